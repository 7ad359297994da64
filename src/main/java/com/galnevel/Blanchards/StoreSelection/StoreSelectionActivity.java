package com.galnevel.Blanchards.StoreSelection;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/** Where a customer without a store picks one. Its own screen is not part of this build. */
public class StoreSelectionActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Only the base setup runs; no layout is set.
        super.onCreate(savedInstanceState);
    }
}
