package com.galnevel.Blanchards.ShoppingCart;

/** Told a cart line's new quantity. */
public interface CartUpdateListner {
    /**
     * From CartAdapter, count is at least 1 and at most the line's stock.
     */
    void onCartCOuntUpdate(int position, int count);
}
