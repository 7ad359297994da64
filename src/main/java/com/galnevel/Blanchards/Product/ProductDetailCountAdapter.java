/*
 * Holds the caller's list of count strings, the count button and the listener. Each bind sets a
 * row's text, marks the row selected when its text equals the button's current text, and wires a
 * tap to listener.onCountSelected with that string. The adapter keeps no selection of its own, so
 * the mark follows the button only as rows are rebound.
 */
package com.galnevel.Blanchards.Product;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnevel.Blanchards.R;

import java.util.List;

/**
 * The quantities of the count popup. The one that the count button shows is marked selected, and
 * a tapped one goes to the listener, which closes the popup.
 */
public class ProductDetailCountAdapter extends RecyclerView.Adapter<ProductDetailCountAdapter.ViewHolder> {
    private final List<String> counts;
    private final Button countButton;
    private final ProdcutDetailCountListner listener;

    public ProductDetailCountAdapter(List<String> counts, PopupWindow popupWindow, Button countButton, ProdcutDetailCountListner listener) {
        this.counts = counts;
        this.countButton = countButton;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row view itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.product_count_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String count = counts.get(position);
        holder.tvCount.setText(count);
        // An exact string comparison made at bind time: "1" and " 1" differ, and a row stays
        // marked until it is rebound after the button's text changes.
        holder.tvCount.setSelected(count.equals(countButton.getText().toString()));
        // Each bind sets a new listener that captures this row's string, so a recycled holder
        // reports its current count and not an earlier one.
        holder.tvCount.setOnClickListener(v -> listener.onCountSelected(count));
    }

    @Override
    public int getItemCount() {
        // The list is the caller's own, so a later change to it shows only after a notify call.
        return counts.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvCount;

        ViewHolder(View itemView) {
            super(itemView);
            tvCount = itemView.findViewById(R.id.tv_count);
        }
    }
}
