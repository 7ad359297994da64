/*
 * An empty class, with no fields, constructors or methods of its own.
 */
package com.galnevel.Blanchards.AdsPromotions;

public class PromtionAdrackResponse {
}
