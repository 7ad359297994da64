/*
 * Has no fields or methods; an instance carries no values at all.
 */
package com.galnevel.Blanchards.Pojo.Response.ProductSearch;

public class TopPicksListResponse {
}
