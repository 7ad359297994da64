/*
 * Binds each cart Item to a cart_item row and turns the row's buttons into requests. Minus and
 * plus work out the new quantity from the item's current value and pass it, with the row's
 * position at click time, to the listener; the adapter never changes a quantity itself. Remove
 * shows the shared progress dialog and posts a request built from the item's PID, with its UPC, to
 * the cart API. Rows show whatever the held list contains when they are bound.
 */
package com.galnevel.Blanchards.ShoppingCart;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnevel.Blanchards.APIManager.APICallSingleton;
import com.galnevel.Blanchards.Pojo.Request.Cart.CartDetailRequest;
import com.galnevel.Blanchards.Pojo.Response.Cart.CartResponse;
import com.galnevel.Blanchards.Pojo.Response.Cart.Item;
import com.galnevel.Blanchards.R;
import com.galnevel.Blanchards.Utility.Utility;

import java.util.List;
import java.util.Locale;

/**
 * The cart's lines: name, size, price and quantity. Minus and plus hand the new quantity to the
 * CartUpdateListner (at least 1, at most the stock); remove takes the line off the cart on the
 * server.
 */
public class CartAdapter extends RecyclerView.Adapter<CartAdapter.ViewHolder> {
    private final Context context;
    /**
     * Kept by reference, not copied, so getItemCount and every bind read the caller's list as it
     * is now; whoever changes it must notify this adapter.
     */
    private final List<Item> items;
    private final CartUpdateListner listener;

    public CartAdapter(Context context, List<Item> items, CartResponse cartResponse, CartUpdateListner listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.cart_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Each listener below captures this item, so a click reads its quantity at click time;
        // rebinding the row replaces these listeners.
        Item item = items.get(position);
        holder.tvName.setText(item.getProductName());
        holder.tvSize.setText(item.getUnitSize());
        // Locale.US fixes the decimal point, so 12.5 shows as $12.50 in every device locale.
        holder.tvPrice.setText(String.format(Locale.US, "$%.2f", item.getPrice()));
        // Joined with an empty string to make text, because setText with an int would look it up
        // as a resource id.
        holder.tvQuantity.setText("" + item.getQuantityOrdered());
        holder.btnMinus.setOnClickListener(v -> {
            // At quantity 1 minus does nothing, so a line can only leave the cart through remove.
            if (item.getQuantityOrdered() > 1) {
                // The position is read when clicked, not when bound, so it stays right after rows
                // above move; it is RecyclerView.NO_POSITION (-1) while a layout is pending.
                listener.onCartCOuntUpdate(holder.getAdapterPosition(), item.getQuantityOrdered() - 1);
            }
        });
        holder.btnPlus.setOnClickListener(v -> {
            // With inventory 5, plus at 4 asks for 5, and at 5 does nothing.
            if (item.getQuantityOrdered() < item.getInventory()) {
                listener.onCartCOuntUpdate(holder.getAdapterPosition(), item.getQuantityOrdered() + 1);
            }
        });
        holder.btnRemove.setOnClickListener(v -> {
            // Shows only if customDialogConfig already made a dialog for this screen; otherwise
            // the call returns at once.
            Utility.showORHideDialog(true, "");
            CartDetailRequest request = new CartDetailRequest();
            request.setpId(item.getPID());
            APICallSingleton.getInstance(context).makeRemoveProductToCart(context, request, item.getUPC());
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Finds each row's views once, when the row is created, so binding doesn't search the layout
     * again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvName, tvSize, tvPrice, tvQuantity;
        final View btnMinus, btnPlus, btnRemove;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvSize = itemView.findViewById(R.id.tv_size);
            tvPrice = itemView.findViewById(R.id.tv_price);
            tvQuantity = itemView.findViewById(R.id.tv_quantity);
            btnMinus = itemView.findViewById(R.id.btn_minus);
            btnPlus = itemView.findViewById(R.id.btn_plus);
            btnRemove = itemView.findViewById(R.id.btn_remove);
        }
    }
}
