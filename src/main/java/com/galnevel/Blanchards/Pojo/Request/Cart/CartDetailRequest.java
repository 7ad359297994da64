/*
 * Body for the cart detail, add and remove calls. The caller sets the item fields, and
 * APICallSingleton then writes the session id plus either the two checkout flags or the UPC. The
 * int and boolean fields are always sent, so an unset cartId goes as 0.
 */
package com.galnevel.Blanchards.Pojo.Request.Cart;

public class CartDetailRequest {
    private int cartId;
    private String quantity;
    private int dealId;
    private int pid;
    private String upc;
    private String sessionId;
    private boolean toCallDSP;
    private String isCheckOutCalculate;

    public void setCartId(int cartId) {
        this.cartId = cartId;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public void setDealId(int dealId) {
        this.dealId = dealId;
    }

    /**
     * Writes pid, which the JSON names "Pid".
     */
    public void setpId(int pid) {
        this.pid = pid;
    }

    public void setUpc(String upc) {
        this.upc = upc;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setToCallDSP(boolean toCallDSP) {
        this.toCallDSP = toCallDSP;
    }

    public void setIsCheckOutCalculate(String isCheckOutCalculate) {
        this.isCheckOutCalculate = isCheckOutCalculate;
    }
}
