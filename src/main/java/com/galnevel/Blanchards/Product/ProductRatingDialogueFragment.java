/*
 * Inflates the rating dialog, prefills its bar and text from the arguments, and on submit sends
 * the bar's rating and the text to the host activity, then dismisses.
 */
package com.galnevel.Blanchards.Product;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;

import androidx.fragment.app.DialogFragment;

import com.galnevel.Blanchards.R;

/**
 * Takes the user's rating and review, prefilled from RATING_GIVEN and RATING_DESC when the user
 * has one, and hands them to the screen that opened it, a ProductRatingListner.
 */
public class ProductRatingDialogueFragment extends DialogFragment {

    public interface ProductRatingListner {
        void onRatingEntered(float rating, String desc);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialogue_product_rating, container, false);
        RatingBar ratingBar = view.findViewById(R.id.rb_rating);
        EditText etReview = view.findViewById(R.id.et_review);
        Bundle args = getArguments();
        // Prefills only when RATING_GIVEN is present, and then sets the text even when RATING_DESC
        // is absent.
        if (args != null && args.getString(ProductDetailActivity.RATING_GIVEN) != null) {
            // The string must parse as a float: "4" gives 4.0 stars, and any other text throws
            // NumberFormatException here.
            ratingBar.setRating(Float.parseFloat(args.getString(ProductDetailActivity.RATING_GIVEN)));
            etReview.setText(args.getString(ProductDetailActivity.RATING_DESC));
        }
        // Casts the host activity, so the activity must implement ProductRatingListner or
        // submitting throws ClassCastException. Dismissing comes after the listener has the
        // values.
        view.findViewById(R.id.btn_submit).setOnClickListener(v -> {
            ((ProductRatingListner) getActivity()).onRatingEntered(ratingBar.getRating(), etReview.getText().toString());
            dismiss();
        });
        return view;
    }
}
