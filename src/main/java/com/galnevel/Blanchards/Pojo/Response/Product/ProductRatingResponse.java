/*
 * Holds one string, successMessage, with a getter and no setter.
 */
package com.galnevel.Blanchards.Pojo.Response.Product;

public class ProductRatingResponse {
    private String successMessage;

    public String getSuccessMessage() {
        return successMessage;
    }
}
