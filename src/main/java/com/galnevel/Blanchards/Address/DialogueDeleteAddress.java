/*
 * Confirmation dialog that reads its text, image and list position from its arguments. On Yes it
 * calls back the host activity and then dismisses; No only dismisses.
 */
package com.galnevel.Blanchards.Address;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.galnevel.Blanchards.R;

/**
 * Asks to confirm a removal: shows the "delete_content" text and the "image_drawable" image, and
 * tells the screen that opened it, a DeleteListner, when the user confirms.
 */
public class DialogueDeleteAddress extends DialogFragment {

    public interface DeleteListner {
        /**
         * isDelete is always true from this dialog, because No sends nothing.
         */
        void onDelete(boolean isDelete, int position);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialogue_delete, container, false);
        ((TextView) view.findViewById(R.id.tv_delete_content)).setText(getArguments().getString("delete_content"));
        ((ImageView) view.findViewById(R.id.img_delete)).setImageResource(getArguments().getInt("image_drawable"));
        Button btnYes = view.findViewById(R.id.btn_yes);
        // The host activity must implement DeleteListner, or this cast throws on the Yes tap; a
        // missing "position" arrives as 0.
        btnYes.setOnClickListener(v -> {
            ((DeleteListner) getActivity()).onDelete(true, getArguments().getInt("position"));
            dismiss();
        });
        view.findViewById(R.id.btn_no).setOnClickListener(v -> dismiss());
        return view;
    }
}
