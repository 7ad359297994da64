/*
 * An empty class; Gson would serialize an instance as just {}.
 */
package com.galnevel.Blanchards.Pojo.Request.Ads;

public class PromotionAdTrackRequest {
}
