/*
 * Shared observer that receives each successful reply of makeAddProductToCart, as a CartResponse,
 * for its registered screens.
 */
package com.galnevel.Blanchards.Observers;

import com.galnevel.Blanchards.Pojo.Response.Cart.CartResponse;

public class CartAddObserver extends BaseObserver<CartResponse> {
    private static final CartAddObserver sharedInstance = new CartAddObserver();

    public static CartAddObserver getSharedInstance() {
        return sharedInstance;
    }
}
