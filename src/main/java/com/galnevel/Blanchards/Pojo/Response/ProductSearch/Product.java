/*
 * Carries one product's ids, name, image, size, codes, prices both as numbers and as display
 * strings, inventory and deal figures, and several flags. Only inCart and isFavorite have setters,
 * so those two can change on a held object while every other field keeps its parsed value.
 * SearchResultAdapter reads inCart to choose between adding and removing, and it shows
 * priceDisplay as given instead of formatting price.
 */
package com.galnevel.Blanchards.Pojo.Response.ProductSearch;

/** A product as the product list and the product detail both send it. */
public class Product {
    private int pid;
    private String productId;
    private String productName;
    private String productImg;
    private String size;
    private String sKU;
    private String uPC;
    private String brand;
    private String manufacturer;
    private int popularity;
    private double price;
    /**
     * Shown as given by SearchResultAdapter. Nothing here keeps it in step with price.
     */
    private String priceDisplay;
    private double offerPrice;
    private String offerPriceDisplay;
    private int inventory;
    /**
     * In SearchResultAdapter, any value above zero shows Remove and sends a remove call, while
     * zero or below shows Add and adds one unit. A negative count therefore behaves like zero.
     */
    private int inCart;
    private int dealId;
    private int dealInventory;
    private String dealInventoryMessage;
    private boolean isBottleLimitAtRetail;
    private boolean isUnLimited;
    private boolean isFavorite;
    private boolean isTopPicks;
    private int sortNumber;

    public int getPid() {
        return pid;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductImg() {
        return productImg;
    }

    public String getSize() {
        return size;
    }

    public String getSKU() {
        return sKU;
    }

    public String getUPC() {
        return uPC;
    }

    public String getBrand() {
        return brand;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public int getPopularity() {
        return popularity;
    }

    public double getPrice() {
        return price;
    }

    public String getPriceDisplay() {
        return priceDisplay;
    }

    public double getOfferPrice() {
        return offerPrice;
    }

    public String getOfferPriceDisplay() {
        return offerPriceDisplay;
    }

    public int getInventory() {
        return inventory;
    }

    public int getInCart() {
        return inCart;
    }

    public void setInCart(int inCart) {
        this.inCart = inCart;
    }

    public int getDealId() {
        return dealId;
    }

    public int getDealInventory() {
        return dealInventory;
    }

    public String getDealInventoryMessage() {
        return dealInventoryMessage;
    }

    public boolean isBottleLimitAtRetail() {
        return isBottleLimitAtRetail;
    }

    public boolean isUnLimited() {
        return isUnLimited;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    public void setFavorite(boolean favorite) {
        isFavorite = favorite;
    }

    public boolean isTopPicks() {
        return isTopPicks;
    }

    public int getSortNumber() {
        return sortNumber;
    }
}
