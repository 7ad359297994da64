/*
 * Holds one cart line's product data as fields read through getters, with quantityOrdered the only
 * value a caller can change, through setQuantityOrdered. Every field is a primitive or a String,
 * so with Serializable an instance can go through Java serialization whole. Getter names such as
 * getPID and getSKU differ in case from the fields pid and sKU they return.
 */
package com.galnevel.Blanchards.Pojo.Response.Cart;

import java.io.Serializable;

/** One cart line: quantity is what the stock allows, quantityOrdered what the customer asked for. */
public class Item implements Serializable {
    private int pid;
    private String productId;
    private String productName;
    private String sKU;
    private String uPC;
    private int categoryId;
    private String category;
    private String unitSize;
    private double price;
    private double offerPrice;
    private String brandedBy;
    private String manufacturedBy;
    private int popularity;
    private int inventory;
    private int quantity;
    private int quantityOrdered;
    private int dealId;
    private int dealInventory;
    private boolean isBottleLimitAtRetail;
    private int ratingCount;
    private float ratingAverage;

    /**
     * Named in capitals while the field is pid, so a search for getPid finds nothing in this
     * class.
     */
    public int getPID() {
        return pid;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getSKU() {
        return sKU;
    }

    public String getUPC() {
        return uPC;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getCategory() {
        return category;
    }

    public String getUnitSize() {
        return unitSize;
    }

    public double getPrice() {
        return price;
    }

    public double getOfferPrice() {
        return offerPrice;
    }

    public String getBrandedBy() {
        return brandedBy;
    }

    public String getManufacturedBy() {
        return manufacturedBy;
    }

    public int getPopularity() {
        return popularity;
    }

    public int getInventory() {
        return inventory;
    }

    public int getQuantity() {
        return quantity;
    }

    public int getQuantityOrdered() {
        return quantityOrdered;
    }

    /**
     * The only setter here, so every other field keeps the value it was filled with. Nothing
     * checks the new value against quantity or inventory, so a caller can store more than the
     * stock allows.
     */
    public void setQuantityOrdered(int quantityOrdered) {
        this.quantityOrdered = quantityOrdered;
    }

    public int getDealId() {
        return dealId;
    }

    public int getDealInventory() {
        return dealInventory;
    }

    public boolean isBottleLimitAtRetail() {
        return isBottleLimitAtRetail;
    }

    public int getRatingCount() {
        return ratingCount;
    }

    public float getRatingAverage() {
        return ratingAverage;
    }
}
