/*
 * An empty class, declaring no fields and no methods of its own.
 */
package com.galnevel.Blanchards.Pojo.Request.Customer;

public class CustomerProfileUpdateRequest {
}
