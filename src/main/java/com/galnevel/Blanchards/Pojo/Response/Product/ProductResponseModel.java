/*
 * Wraps a Product with extra detail strings, an average rating, a review count, per-star
 * RatingSummary entries, one UserReviewModel in userReview and a list of them in
 * productReviewList. Only pid can be set from outside, and everything else is read through
 * getters. The lists come back as held, so a caller that changes a returned list changes this
 * object's list.
 */
package com.galnevel.Blanchards.Pojo.Response.Product;

import com.galnevel.Blanchards.Pojo.Response.ProductSearch.Product;

import io.realm.annotations.PrimaryKey;

import java.util.List;

public class ProductResponseModel {
    /**
     * Realm's annotation marking pid as the primary key. setPid is the only way to fill it here.
     */
    @PrimaryKey
    private Integer pid;
    private Product product;
    private String category;
    private String type;
    private String varietal;
    private String country;
    private String region;
    private String productDescription;
    private float ratingAverage;
    private int reviewTotalCount;
    private List<RatingSummary> ratingSummary;
    private UserReviewModel userReview;
    private List<UserReviewModel> productReviewList;

    /**
     * pid has no getter in this class, so a caller can set the key but cannot read it back through
     * it.
     */
    public void setPid(Integer pid) {
        this.pid = pid;
    }

    public Product getProduct() {
        return product;
    }

    public String getCategory() {
        return category;
    }

    public String getType() {
        return type;
    }

    public String getVarietal() {
        return varietal;
    }

    public String getCountry() {
        return country;
    }

    public String getRegion() {
        return region;
    }

    public String getProductDescription() {
        return productDescription;
    }

    public float getRatingAverage() {
        return ratingAverage;
    }

    public int getReviewTotalCount() {
        return reviewTotalCount;
    }

    public List<RatingSummary> getRatingSummary() {
        return ratingSummary;
    }

    public UserReviewModel getUserReview() {
        return userReview;
    }

    public List<UserReviewModel> getProductReviewList() {
        return productReviewList;
    }

    /** One entry per star, one star first: the share of reviews, in percent, with that rating. */
    public static class RatingSummary {
        private double percentage;

        public double getPercentage() {
            return percentage;
        }
    }
}
