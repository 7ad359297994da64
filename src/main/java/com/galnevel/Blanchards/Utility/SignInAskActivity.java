package com.galnevel.Blanchards.Utility;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/** Asks a signed-out user to sign in. Its own screen is not part of this build. */
public class SignInAskActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Only the base setup runs; no layout is set.
        super.onCreate(savedInstanceState);
    }
}
