/*
 * An empty class; Gson would write an instance as {}.
 */
package com.galnevel.Blanchards.Pojo.Request.Receipe;

public class ReceipeRequest {
}
