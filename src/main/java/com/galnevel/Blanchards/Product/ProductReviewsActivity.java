package com.galnevel.Blanchards.Product;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/** All reviews of the product in the product_id extra. Its own screen is not part of this build. */
public class ProductReviewsActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Sets no content view, so the window stays blank.
        super.onCreate(savedInstanceState);
    }
}
