package com.forter.mobile.fortersdk;

import android.util.Log;

import com.forter.mobile.fortersdk.models.ForterAccountIDType;
import com.forter.mobile.fortersdk.models.NavigationType;

/** Stand-in for Forter's fraud-prevention SDK (not served here): keeps the account id and logs navigation. */
public class ForterSDK {
    private static final ForterSDK instance = new ForterSDK();
    private String accountUID;

    public static ForterSDK getInstance() {
        return instance;
    }

    public void setAccountUID(ForterAccountIDType type, String accountUID) {
        this.accountUID = type + ":" + accountUID;
    }

    public void trackNavigation(NavigationType type, String screenName) {
        Log.i("ForterSDK", accountUID + " " + type + " " + screenName);
    }
}
