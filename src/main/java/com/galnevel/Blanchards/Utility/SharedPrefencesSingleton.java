/*
 * Reads and writes sign-in values under the KEY_ names in one private preferences file.
 * getInstance must be called before any getter or setter, since it is what sets the preferences on
 * the shared object, and it does so again on every call. Each write uses apply, which updates the
 * in-memory values at once and writes to disk later, so a read straight afterwards already sees
 * the new value.
 */
package com.galnevel.Blanchards.Utility;

import android.content.Context;
import android.content.SharedPreferences;

import com.galnevel.Blanchards.Pojo.Response.Login.LoginResponse;

/** The app's saved sign-in, in its SharedPreferences file PREFS_NAME. */
public class SharedPrefencesSingleton {
    public static final String PREFS_NAME = "store_prefs";
    public static final String KEY_LOGGED_IN = "user_logged_in";
    public static final String KEY_EMAIL = "email_id";
    public static final String KEY_PASSWORD = "password";
    public static final String KEY_USER_ID = "user_id";
    public static final String KEY_STORE_ID = "store_id";
    public static final String KEY_SESSION_ID = "session_id";
    public static final String KEY_LOGIN_TYPE = "login_type";
    public static final String KEY_SOURCE_ID = "source_id";
    /**
     * One shared object; its preferences field stays null until the first getInstance call.
     */
    private static final SharedPrefencesSingleton instance = new SharedPrefencesSingleton();
    private SharedPreferences preferences;

    public static synchronized SharedPrefencesSingleton getInstance(Context context) {
        // The application context, not the caller's, so the static object never keeps a finished
        // screen alive.
        instance.preferences = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return instance;
    }

    public boolean getUserLoggedIn() {
        return preferences.getBoolean(KEY_LOGGED_IN, false);
    }

    public String getEmailId() {
        return preferences.getString(KEY_EMAIL, "");
    }

    public void saveEmailId(String emailId) {
        preferences.edit().putString(KEY_EMAIL, emailId).apply();
    }

    public String getPassword() {
        return preferences.getString(KEY_PASSWORD, "");
    }

    public int getUserId() {
        // 0 when no sign-in has been saved; getStoreId falls back the same way.
        return preferences.getInt(KEY_USER_ID, 0);
    }

    public int getStoreId() {
        return preferences.getInt(KEY_STORE_ID, 0);
    }

    public String getSessionId() {
        return preferences.getString(KEY_SESSION_ID, "");
    }

    /**
     * One edit commits all five values together; the email isn't part of it and is written by
     * saveEmailId.
     */
    public void saveUserLogin(LoginResponse loginResponse, String loginType) {
        preferences.edit()
                .putBoolean(KEY_LOGGED_IN, true)
                .putInt(KEY_USER_ID, loginResponse.getUserId())
                .putInt(KEY_STORE_ID, loginResponse.getStoreId())
                .putString(KEY_SESSION_ID, loginResponse.getSessionId())
                .putString(KEY_LOGIN_TYPE, loginType)
                .apply();
    }

    public void saveSourceId(int sourceId) {
        preferences.edit().putInt(KEY_SOURCE_ID, sourceId).apply();
    }
}
