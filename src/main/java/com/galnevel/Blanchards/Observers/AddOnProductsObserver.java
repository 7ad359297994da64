/*
 * Shared observer that makeGetSearchRequest feeds with each product list reply; screens must
 * register through getSharedInstance before the search returns.
 */
package com.galnevel.Blanchards.Observers;

import com.galnevel.Blanchards.Pojo.Response.ProductSearch.ProductGetListResponse;

public class AddOnProductsObserver extends BaseObserver<ProductGetListResponse> {
    private static final AddOnProductsObserver sharedInstance = new AddOnProductsObserver();

    public static AddOnProductsObserver getSharedInstance() {
        return sharedInstance;
    }
}
