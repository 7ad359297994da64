/*
 * A reply is parsed into this object, and after makeUpdateCartRequest stamps the session id, the
 * same object is sent back as the update body, so every non-null field the server filled goes back
 * with it. Fields without setters are filled only from a reply.
 */
package com.galnevel.Blanchards.Pojo.Response.Cart;

import java.util.List;

/** The cart as the server sends it; CartUpdate takes it back in the same shape. */
public class CartResponse {
    private String sessionId;
    private int cartId;
    private Integer pid;
    private List<Item> listCartItem;
    private int cartItemCount;
    private double totalValue;
    private String storeCouponType;
    private CartPaymentItemUser cartPaymentItemUser;
    private boolean toCallDSP;
    private String cartDsp;
    private String isCheckOutCalculate;

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    /**
     * Boxed, so it is null when the reply has no Pid, and unboxing a null into an int throws.
     */
    public Integer getpID() {
        return pid;
    }

    public List<Item> getListCartItem() {
        return listCartItem;
    }

    public void setListCartItem(List<Item> listCartItem) {
        this.listCartItem = listCartItem;
    }

    public int getCartItemCount() {
        return cartItemCount;
    }

    public double getTotalValue() {
        return totalValue;
    }

    public String getStoreCouponType() {
        return storeCouponType;
    }

    public CartPaymentItemUser getCartPaymentItemUser() {
        return cartPaymentItemUser;
    }

    public void setToCallDSP(boolean toCallDSP) {
        this.toCallDSP = toCallDSP;
    }

    public void setCartDsp(String cartDsp) {
        this.cartDsp = cartDsp;
    }

    public void setIsCheckOutCalculate(String isCheckOutCalculate) {
        this.isCheckOutCalculate = isCheckOutCalculate;
    }

    /**
     * Only the payment type id is kept, and it is 0 when the reply omits it.
     */
    public static class CartPaymentItemUser {
        private int paymentTypeId;

        public int getPaymentTypeId() {
            return paymentTypeId;
        }
    }
}
