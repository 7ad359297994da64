/*
 * Builds one line of text per cart item and shows it in the shared success layout, with an OK
 * button that closes the dialog.
 */
package com.galnevel.Blanchards.Cart;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.galnevel.Blanchards.Pojo.Response.Cart.Item;
import com.galnevel.Blanchards.R;

/** Lists the cart lines of "cart_difference": out of stock, or with less stock than ordered. */
public class CartItemsQuantityDifferDialogue extends DialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialogue_success, container, false);
        // The arguments must hold a CartItemsDifferentsModel under "cart_difference"; an empty
        // list shows an empty message.
        CartItemsDifferentsModel model = (CartItemsDifferentsModel) getArguments().getSerializable("cart_difference");
        StringBuilder text = new StringBuilder();
        for (Item item : model.getCartItems()) {
            text.append(item.getProductName()).append(": ");
            // Quantity here is the stock left, so 0 marks the item as removed.
            if (item.getQuantity() == 0) {
                text.append("out of stock, removed from the cart\n");
            } else {
                // E.g. 3 ordered with 1 in stock gives "Bread: ordered 3, only 1 available"; the
                // final trim drops the last newline.
                text.append("ordered ").append(item.getQuantityOrdered()).append(", only ").append(item.getQuantity()).append(" available\n");
            }
        }
        ((TextView) view.findViewById(R.id.tv_success_info)).setText(text.toString().trim());
        view.findViewById(R.id.btn_ok).setOnClickListener(v -> dismiss());
        return view;
    }
}
