package com.galnevel.impressions;

import java.util.List;

/** What a tracked event is about: its items, their value and the order, if any. */
public class Content {
    /**
     * Gson serializes these fields under their own names, and fields that are still null are left
     * out of the JSON.
     */
    private List<Item> items;
    private String value;
    private String orderNo;

    public void setItems(List<Item> items) {
        this.items = items;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
