/*
 * Inflates a dialog that shows the "success_info" argument and, on OK, calls the hosting activity
 * before closing itself. It must be given arguments holding that key, and the activity showing it
 * must implement SuccessOkListner; otherwise onCreateView or the click throws. The callback always
 * receives true.
 */
package com.galnevel.Blanchards.Utility;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.galnevel.Blanchards.R;

/** Shows the "success_info" message; OK tells the screen that opened it, a SuccessOkListner. */
public class SuccessDialogue extends DialogFragment {

    public interface SuccessOkListner {
        void onOkClicked(boolean isOk);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialogue_success, container, false);
        ((TextView) view.findViewById(R.id.tv_success_info)).setText(getArguments().getString("success_info"));
        view.findViewById(R.id.btn_ok).setOnClickListener(v -> {
            ((SuccessOkListner) getActivity()).onOkClicked(true);
            // Dismissed after the activity has handled the callback.
            dismiss();
        });
        return view;
    }
}
