package com.galnevel.Blanchards.Cart;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/** The checkout of the cart. Its own screen is not part of this build. */
public class ActivityCartDetail extends AppCompatActivity {
    /** The running checkout, which opening the cart closes. */
    public static ActivityCartDetail fa;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reset on every create, so fa is the newest instance; this class never clears it.
        fa = this;
    }
}
