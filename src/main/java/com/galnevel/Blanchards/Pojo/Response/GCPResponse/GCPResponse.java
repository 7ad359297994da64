/*
 * Declares no fields or methods, so every instance holds no data.
 */
package com.galnevel.Blanchards.Pojo.Response.GCPResponse;

public class GCPResponse {
}
