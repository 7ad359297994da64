/*
 * Holds a sign-in reply's access flag, user id, store id and session id; every field has a getter
 * and none has a setter.
 */
package com.galnevel.Blanchards.Pojo.Response.Login;

public class LoginResponse {
    private boolean isAccess;
    private int userId;
    private int storeId;
    private String sessionId;

    public boolean getIsAccess() {
        return isAccess;
    }

    public int getUserId() {
        return userId;
    }

    public int getStoreId() {
        return storeId;
    }

    public String getSessionId() {
        return sessionId;
    }
}
