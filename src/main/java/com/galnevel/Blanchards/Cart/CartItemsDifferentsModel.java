package com.galnevel.Blanchards.Cart;

import com.galnevel.Blanchards.Pojo.Response.Cart.Item;

import java.io.Serializable;
import java.util.List;

/** The cart lines whose stock is below what was ordered. */
public class CartItemsDifferentsModel implements Serializable {
    /**
     * Serializable so the model can travel in a Bundle. The list and its Items must serialize too.
     */
    private List<Item> cartItems;

    public List<Item> getCartItems() {
        return cartItems;
    }

    public void setCartItems(List<Item> cartItems) {
        this.cartItems = cartItems;
    }
}
