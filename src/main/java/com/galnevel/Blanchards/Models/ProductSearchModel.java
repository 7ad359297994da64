/*
 * Filter and paging input for the product list search. makeGetSearchRequest copies all four fields
 * into a LoginRequest, and the three ints, which are 0 when never set, are always sent.
 */
package com.galnevel.Blanchards.Models;

public class ProductSearchModel {
    private int productType;
    private String categoryId;
    /**
     * No range check here; the value goes to the server as given.
     */
    private int pageNumber;
    private int pageSize;

    public int getProductType() {
        return productType;
    }

    public void setProductType(int productType) {
        this.productType = productType;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
