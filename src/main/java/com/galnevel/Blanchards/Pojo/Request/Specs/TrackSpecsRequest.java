/*
 * An empty class; there are no fields in it.
 */
package com.galnevel.Blanchards.Pojo.Request.Specs;

public class TrackSpecsRequest {
}
