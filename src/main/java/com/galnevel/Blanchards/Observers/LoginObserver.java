/*
 * Shared observer that receives the server's reply to makeCutomerLoginRequest; failed sign-ins go
 * to ErrorObserver instead.
 */
package com.galnevel.Blanchards.Observers;

import com.galnevel.Blanchards.Pojo.Response.Login.LoginResponse;

public class LoginObserver extends BaseObserver<LoginResponse> {
    private static final LoginObserver sharedInstance = new LoginObserver();

    public static LoginObserver getSharedInstance() {
        return sharedInstance;
    }
}
