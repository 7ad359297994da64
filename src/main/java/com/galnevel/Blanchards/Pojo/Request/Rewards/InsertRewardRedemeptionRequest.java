/*
 * An empty class, with no members declared in it.
 */
package com.galnevel.Blanchards.Pojo.Request.Rewards;

public class InsertRewardRedemeptionRequest {
}
