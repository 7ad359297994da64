/*
 * An empty class; it has nothing to set or read.
 */
package com.galnevel.Blanchards.Pojo.Request.Event;

public class EventRequest {
}
