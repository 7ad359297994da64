/*
 * Shared observer that receives the LoginModel, an e-mail plus type "F", built after a successful
 * Facebook sign-in.
 */
package com.galnevel.Blanchards.Observers;

import com.galnevel.Blanchards.Models.LoginModel;

public class FacebookObserver extends BaseObserver<LoginModel> {
    private static final FacebookObserver sharedInstance = new FacebookObserver();

    public static FacebookObserver getSharedInstance() {
        return sharedInstance;
    }
}
