/*
 * An empty class, declaring no fields or methods at all.
 */
package com.galnevel.Blanchards.Pojo.Request.ProductSearch;

public class ProductSearchRequest {
}
