/*
 * An empty class with no members; Gson would write it as {}.
 */
package com.galnevel.Blanchards.Pojo.Request.Invite;

public class UserInviteRequest {
}
