/*
 * Store home reply: store id, main colour string, pickup, delivery and shipping flags, the
 * customer's cart info and a list of ads. CustomerInfo's cartItemCount is the only value that can
 * be set, so a cart count read from it can be updated in place without a new reply.
 */
package com.galnevel.Blanchards.Pojo.Response.StoreGetHome;

import java.util.List;

public class StoreGetHomeResponse {
    private int storeId;
    private String mainColor;
    private boolean isPickUp;
    private boolean isDelivery;
    private boolean isShipping;
    private CustomerInfo customerInfo;
    /**
     * Typed as Object, so each entry must be cast or inspected before use.
     */
    private List<Object> listAds;

    public int getStoreId() {
        return storeId;
    }

    public String getMainColor() {
        return mainColor;
    }

    public boolean isPickUp() {
        return isPickUp;
    }

    public boolean isDelivery() {
        return isDelivery;
    }

    public boolean isShipping() {
        return isShipping;
    }

    public CustomerInfo getCustomerInfo() {
        return customerInfo;
    }

    public List<Object> getListAds() {
        return listAds;
    }

    public static class CustomerInfo {
        private int cartId;
        private int cartItemCount;

        public int getCartId() {
            return cartId;
        }

        public int getCartItemCount() {
            return cartItemCount;
        }

        /**
         * The only setter in the file. Nothing bounds the value, so a negative count is stored as
         * given.
         */
        public void setCartItemCount(int cartItemCount) {
            this.cartItemCount = cartItemCount;
        }
    }
}
