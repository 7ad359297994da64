/*
 * An empty class, with no fields or methods declared here.
 */
package com.galnevel.Blanchards.Pojo.Request.Orders;

public class OrdersCancleRequest {
}
