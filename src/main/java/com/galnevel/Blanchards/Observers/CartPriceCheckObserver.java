/*
 * Shared observer that receives makeUpdateCartRequest replies only when isPriceCheck is true, kept
 * apart from CartUpdateObserver.
 */
package com.galnevel.Blanchards.Observers;

import com.galnevel.Blanchards.Pojo.Response.Cart.CartResponse;

public class CartPriceCheckObserver extends BaseObserver<CartResponse> {
    private static final CartPriceCheckObserver sharedInstance = new CartPriceCheckObserver();

    public static CartPriceCheckObserver getSharedInstance() {
        return sharedInstance;
    }
}
