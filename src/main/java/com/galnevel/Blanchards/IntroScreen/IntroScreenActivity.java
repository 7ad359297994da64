package com.galnevel.Blanchards.IntroScreen;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/** The introduction shown to a signed-out user. Its own screen is not part of this build. */
public class IntroScreenActivity extends AppCompatActivity {
    /**
     * Only calls super, so this class sets no layout.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
