/*
 * Binds a RealmList of Product to cards, reading each product at its position. Each bind loads the
 * image with Glide, shows the name and priceDisplay, and labels the button from inCart. A tap on
 * the button shows the progress dialog and sends either a remove request or an add-one request
 * through APICallSingleton. A tap on the card opens ProductDetailActivity with the pid, the image
 * and the isFromCart flag. The list is the caller's own RealmList, so changes to it show only
 * after the adapter is notified.
 */
package com.galnevel.Blanchards.Search;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galnevel.Blanchards.APIManager.APICallSingleton;
import com.galnevel.Blanchards.Pojo.Request.Cart.CartDetailRequest;
import com.galnevel.Blanchards.Pojo.Response.ProductSearch.Product;
import com.galnevel.Blanchards.Product.ProductDetailActivity;
import com.galnevel.Blanchards.R;
import com.galnevel.Blanchards.Utility.Utility;
import com.galnevel.Blanchards.realmDb.RealmUitlity;

import io.realm.RealmList;

/**
 * Product cards: image, name, price and an add or remove button that follows the product's cart
 * state. A tapped card opens the product's detail; from the cart's add-on strip, that detail goes
 * back to the cart.
 */
public class SearchResultAdapter extends RecyclerView.Adapter<SearchResultAdapter.ViewHolder> {
    private final Context context;
    private final RealmList<Product> products;
    /**
     * Used only when launching the detail screen; the card and its button behave the same either
     * way.
     */
    private final boolean isFromCart;

    public SearchResultAdapter(Context context, RealmList<Product> products, boolean isHorizontal, boolean isFromSearch, boolean isAddOn,
                               String searchText, int categoryId, boolean isFromFavourite, boolean isFromCart) {
        this.context = context;
        this.products = products;
        this.isFromCart = isFromCart;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.search_result_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Product product = products.get(position);
        // Glide shows the gallery placeholder until the image loads or when the image URL is null.
        // Loading into the held ImageView replaces any earlier request for a recycled row.
        Glide.with(context).load(product.getProductImg()).placeholder(android.R.drawable.ic_menu_gallery).into(holder.imgProduct);
        holder.tvName.setText(product.getProductName());
        holder.tvPrice.setText(product.getPriceDisplay());
        // Any inCart above zero counts as in the cart, so 1 and 5 both show Remove, while 0 or
        // less shows Add.
        holder.btnCart.setText(product.getInCart() > 0 ? "Remove" : "Add");
        holder.btnCart.setOnClickListener(v -> {
            Utility.showORHideDialog(true, "");
            CartDetailRequest request = new CartDetailRequest();
            request.setpId(product.getPid());
            // inCart is read at tap time from the same object, so a setInCart after binding
            // changes which call a tap sends even before the row rebinds. Both branches send the
            // pid and the UPC.
            if (product.getInCart() > 0) {
                APICallSingleton.getInstance(context).makeRemoveProductToCart(context, request, product.getUPC());
            } else {
                // Quantity travels as the string "1", so each Add tap asks for a single unit.
                request.setQuantity("1");
                request.setDealId(product.getDealId());
                // Needs a saved home response that has customer info; a null at either step throws
                // NullPointerException before any request is sent, after the dialog is already
                // shown.
                request.setCartId(RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo().getCartId());
                APICallSingleton.getInstance(context).makeAddProductToCart(context, request, product.getUPC());
            }
        });
        holder.itemView.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            // The literal keys "image" and "add_on_products" must match the keys the detail screen
            // reads, since only PRODUCT_ID comes from a shared constant.
            bundle.putInt(ProductDetailActivity.PRODUCT_ID, product.getPid());
            bundle.putString("image", product.getProductImg());
            bundle.putBoolean("add_on_products", isFromCart);
            Utility.gotoActivity(context, ProductDetailActivity.class, isFromCart, bundle);
        });
    }

    /**
     * Takes effect only when setHasStableIds(true) is set; pid is then the row id, so two products
     * with the same pid would share an id.
     */
    @Override
    public long getItemId(int position) {
        return products.get(position).getPid();
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView imgProduct;
        final TextView tvName, tvPrice;
        final Button btnCart;

        ViewHolder(View itemView) {
            super(itemView);
            imgProduct = itemView.findViewById(R.id.img_product);
            tvName = itemView.findViewById(R.id.tv_name);
            tvPrice = itemView.findViewById(R.id.tv_price);
            btnCart = itemView.findViewById(R.id.btn_cart);
        }
    }
}
