package com.galnevel.Blanchards.Product;

/** Told the quantity picked in the product detail's count popup. */
public interface ProdcutDetailCountListner {
    /**
     * count is the exact text of the tapped entry.
     */
    void onCountSelected(String count);
}
