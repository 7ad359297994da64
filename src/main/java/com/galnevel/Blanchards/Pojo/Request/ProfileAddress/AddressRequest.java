/*
 * An empty class, with no fields, constructors or methods.
 */
package com.galnevel.Blanchards.Pojo.Request.ProfileAddress;

public class AddressRequest {
}
