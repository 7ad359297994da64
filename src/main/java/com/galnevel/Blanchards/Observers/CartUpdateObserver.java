/*
 * Shared observer that receives makeUpdateCartRequest replies when isPriceCheck is false;
 * price-check replies go elsewhere.
 */
package com.galnevel.Blanchards.Observers;

import com.galnevel.Blanchards.Pojo.Response.Cart.CartResponse;

public class CartUpdateObserver extends BaseObserver<CartResponse> {
    private static final CartUpdateObserver sharedInstance = new CartUpdateObserver();

    public static CartUpdateObserver getSharedInstance() {
        return sharedInstance;
    }
}
