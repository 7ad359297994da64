package com.galnevel.Blanchards.Home;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/** The store's home screen. Its own screen is not part of this build. */
public class HomeActivity extends AppCompatActivity {
    /**
     * Only calls super; no layout is set here.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
