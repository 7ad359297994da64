package com.facebook;

/**
 * Stand-in for Facebook's sign-in SDK (a sign-in service, not rebuilt here): a session is the
 * signed-in account's e-mail. The current token is the active Facebook session of the app.
 */
public class AccessToken {
    private static AccessToken currentAccessToken;
    private final String email;

    public AccessToken(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }

    public static AccessToken getCurrentAccessToken() {
        return currentAccessToken;
    }

    public static void setCurrentAccessToken(AccessToken accessToken) {
        currentAccessToken = accessToken;
    }
}
