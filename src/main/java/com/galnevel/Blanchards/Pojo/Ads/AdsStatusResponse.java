/*
 * An empty class: no fields or methods, so an instance carries no data.
 */
package com.galnevel.Blanchards.Pojo.Ads;

public class AdsStatusResponse {
}
