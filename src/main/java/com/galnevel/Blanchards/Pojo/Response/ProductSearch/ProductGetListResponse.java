/*
 * A product list plus a title string; getListProduct returns the held list itself, null until set.
 */
package com.galnevel.Blanchards.Pojo.Response.ProductSearch;

import java.util.List;

public class ProductGetListResponse {
    private List<Product> listProduct;
    private String addOnItemsTitle;

    public List<Product> getListProduct() {
        return listProduct;
    }

    public String getAddOnItemsTitle() {
        return addOnItemsTitle;
    }
}
