/*
 * Has no fields or methods; an instance carries no values at all.
 */
package com.galnevel.Blanchards.Pojo.Response.Payments;

public class PaymentCartGetListResponse {
}
