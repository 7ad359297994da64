/*
 * Holds one product for a tracked event, with a setter for each field and no getters. The fields
 * reach the tracking service only when the Gson converter that APIClient installs serializes the
 * request body. Gson takes the JSON keys from the field names, so renaming a field changes the key
 * the server receives.
 */
package com.galnevel.impressions;

/** A product as a tracked event describes it. */
public class Item {
    /**
     * The tests match tracked events on itemID. Gson leaves out null fields by default, so an
     * unset String is absent from the JSON, while an unset number or flag is sent as 0 or false.
     */
    private int itemID;
    private String itemProductId;
    private String itemSKU;
    private String itemName;
    private String itemCategory;
    /**
     * Sent as a JSON number. A price that was never set goes out as 0, not as a missing key.
     */
    private double itemPrice;
    private String itemBrand;
    private String itemUpc;
    private String itemSize;
    private double itemOfferPrice;
    private boolean itemInDeal;
    private int itemPopulaity;
    private int inventory;
    private int itemReviewsCount;
    private float itemReviewAverage;
    private String itemManufacturer;
    /**
     * Carries the quantity in cart events. The product tests expect 3 after three bottles are
     * added, and 2 after the quantity is changed to two.
     */
    private int itemCount;
    private boolean itemIsBottleLimit;
    /**
     * For a product in a deal, the view-tracking test expects a non-zero value here. Left unset,
     * it is sent as 0.
     */
    private int itemDealInventory;
    private String keyWord;
    private String itemType;
    private String itemVarietal;
    private boolean itemIsTopPick;
    private String itemCountry;
    private String itemRegion;

    public void setItemID(int itemID) {
        this.itemID = itemID;
    }

    public void setItemProductId(String itemProductId) {
        this.itemProductId = itemProductId;
    }

    public void setItemSKU(String itemSKU) {
        this.itemSKU = itemSKU;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setItemCategory(String itemCategory) {
        this.itemCategory = itemCategory;
    }

    public void setItemPrice(double itemPrice) {
        this.itemPrice = itemPrice;
    }

    public void setItemBrand(String itemBrand) {
        this.itemBrand = itemBrand;
    }

    public void setItemUpc(String itemUpc) {
        this.itemUpc = itemUpc;
    }

    public void setItemSize(String itemSize) {
        this.itemSize = itemSize;
    }

    public void setItemOfferPrice(double itemOfferPrice) {
        this.itemOfferPrice = itemOfferPrice;
    }

    public void setItemInDeal(boolean itemInDeal) {
        this.itemInDeal = itemInDeal;
    }

    public void setItemPopulaity(int itemPopulaity) {
        this.itemPopulaity = itemPopulaity;
    }

    public void setInventory(int inventory) {
        this.inventory = inventory;
    }

    public void setItemReviewsCount(int itemReviewsCount) {
        this.itemReviewsCount = itemReviewsCount;
    }

    public void setItemReviewAverage(float itemReviewAverage) {
        this.itemReviewAverage = itemReviewAverage;
    }

    public void setItemManufacturer(String itemManufacturer) {
        this.itemManufacturer = itemManufacturer;
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    public void setItemIsBottleLimit(boolean itemIsBottleLimit) {
        this.itemIsBottleLimit = itemIsBottleLimit;
    }

    public void setItemDealInventory(int itemDealInventory) {
        this.itemDealInventory = itemDealInventory;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public void setItemVarietal(String itemVarietal) {
        this.itemVarietal = itemVarietal;
    }

    public void setItemIsTopPick(boolean itemIsTopPick) {
        this.itemIsTopPick = itemIsTopPick;
    }

    public void setItemCountry(String itemCountry) {
        this.itemCountry = itemCountry;
    }

    public void setItemRegion(String itemRegion) {
        this.itemRegion = itemRegion;
    }
}
