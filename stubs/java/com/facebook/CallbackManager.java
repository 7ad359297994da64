package com.facebook;

import android.app.Activity;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Facebook's sign-in SDK (see AccessToken): routes the result of the sign-in screen
 * to the callback registered for its request code. An answer with RESULT_OK and an "email" extra
 * opens a session for that account; any other answer is a cancel.
 */
public class CallbackManager {
    private final Map<Integer, FacebookCallback<AccessToken>> callbacks = new HashMap<>();

    public static class Factory {
        public static CallbackManager create() {
            return new CallbackManager();
        }
    }

    public void registerCallback(int requestCode, FacebookCallback<AccessToken> callback) {
        callbacks.put(requestCode, callback);
    }

    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        FacebookCallback<AccessToken> callback = callbacks.get(requestCode);
        if (callback == null) {
            return false;
        }
        if (resultCode == Activity.RESULT_OK && data != null && data.getStringExtra("email") != null) {
            AccessToken.setCurrentAccessToken(new AccessToken(data.getStringExtra("email")));
            callback.onSuccess(AccessToken.getCurrentAccessToken());
        } else {
            // Any failure lands here, where the Facebook SDK would call onError for errors.
            callback.onCancel();
        }
        return true;
    }
}
