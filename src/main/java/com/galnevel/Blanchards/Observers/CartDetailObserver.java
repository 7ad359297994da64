/*
 * Shared observer that receives each successful reply of makeCardDetailRequest, as a CartResponse,
 * for its registered screens.
 */
package com.galnevel.Blanchards.Observers;

import com.galnevel.Blanchards.Pojo.Response.Cart.CartResponse;

public class CartDetailObserver extends BaseObserver<CartResponse> {
    private static final CartDetailObserver sharedInstance = new CartDetailObserver();

    public static CartDetailObserver getSharedInstance() {
        return sharedInstance;
    }
}
