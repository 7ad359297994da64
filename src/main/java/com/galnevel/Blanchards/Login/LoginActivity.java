package com.galnevel.Blanchards.Login;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/** The sign-in screen. Its own screen is not part of this build. */
public class LoginActivity extends AppCompatActivity {
    /**
     * Only calls super; no layout is set here.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
