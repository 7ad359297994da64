/*
 * Shared observer that receives each successful reply of makeFavoriteUpdateRequest; as one shared
 * instance, it lets every registered screen see every product's update.
 */
package com.galnevel.Blanchards.Observers;

import com.galnevel.Blanchards.Pojo.Response.Favorite.FavoriteProductUpdateResponse;

public class FavoriteProductUpdateObserver extends BaseObserver<FavoriteProductUpdateResponse> {
    private static final FavoriteProductUpdateObserver sharedInstance = new FavoriteProductUpdateObserver();

    public static FavoriteProductUpdateObserver getSharedInstance() {
        return sharedInstance;
    }
}
