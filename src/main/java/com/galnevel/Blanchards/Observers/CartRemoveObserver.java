/*
 * Shared observer that receives each successful reply of makeRemoveProductToCart, as a
 * CartResponse, for its registered screens.
 */
package com.galnevel.Blanchards.Observers;

import com.galnevel.Blanchards.Pojo.Response.Cart.CartResponse;

public class CartRemoveObserver extends BaseObserver<CartResponse> {
    private static final CartRemoveObserver sharedInstance = new CartRemoveObserver();

    public static CartRemoveObserver getSharedInstance() {
        return sharedInstance;
    }
}
