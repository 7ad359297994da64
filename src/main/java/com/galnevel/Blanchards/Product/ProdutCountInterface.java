/*
 * Declares one callback, onSpinnerClicked, receiving the chosen value as a String.
 */
package com.galnevel.Blanchards.Product;

public interface ProdutCountInterface {
    void onSpinnerClicked(String selected);
}
