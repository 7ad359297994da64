/*
 * Carries one flag, favoriteStatus, read through getFavoriteStatus and never set here.
 */
package com.galnevel.Blanchards.Pojo.Response.Favorite;

public class FavoriteProductUpdateResponse {
    private boolean favoriteStatus;

    public boolean getFavoriteStatus() {
        return favoriteStatus;
    }
}
