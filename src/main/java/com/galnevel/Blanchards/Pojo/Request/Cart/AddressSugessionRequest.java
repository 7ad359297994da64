/*
 * An empty class; an instance holds no values to send.
 */
package com.galnevel.Blanchards.Pojo.Request.Cart;

public class AddressSugessionRequest {
}
