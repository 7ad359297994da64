/*
 * An empty class, with no fields, constructors or methods declared.
 */
package com.galnevel.Blanchards.Pojo.Request.ForgotPassword;

public class ForgotPasswordRequest {
}
