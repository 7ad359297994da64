/*
 * Shared observer that passes each successful reply of makeProductDetailRequest, for whichever pid
 * was requested, to all registered screens.
 */
package com.galnevel.Blanchards.Observers;

import com.galnevel.Blanchards.Pojo.Response.Product.ProductResponseModel;

public class ProductDetailObserver extends BaseObserver<ProductResponseModel> {
    private static final ProductDetailObserver sharedInstance = new ProductDetailObserver();

    public static ProductDetailObserver getSharedInstance() {
        return sharedInstance;
    }
}
