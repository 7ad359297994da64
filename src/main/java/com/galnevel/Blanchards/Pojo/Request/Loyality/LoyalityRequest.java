/*
 * An empty class, declaring no fields, constructors or methods.
 */
package com.galnevel.Blanchards.Pojo.Request.Loyality;

public class LoyalityRequest {
}
