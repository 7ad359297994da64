/*
 * An empty class, with no fields, constructors or methods.
 */
package com.galnevel.Blanchards.Pojo.Request.Payment;

public class PaymentCardDeleteRequest {
}
