/*
 * Review input that reviewRequest copies into a LoginRequest. reviewID is an Integer, so it can be
 * null, which leaves ReviewId out of the body; pID and reviewRating are ints and are always sent.
 */
package com.galnevel.Blanchards.Pojo.Request.Product;

public class ProductRateRequestModel {
    private int pID;
    private int reviewRating;
    private String reviewDescription;
    private Integer reviewID;

    public int getPID() {
        return pID;
    }

    public void setPID(int pID) {
        this.pID = pID;
    }

    public int getReviewRating() {
        return reviewRating;
    }

    public void setReviewRating(int reviewRating) {
        this.reviewRating = reviewRating;
    }

    public String getReviewDescription() {
        return reviewDescription;
    }

    public void setReviewDescription(String reviewDescription) {
        this.reviewDescription = reviewDescription;
    }

    public Integer getReviewID() {
        return reviewID;
    }

    public void setReviewID(Integer reviewID) {
        this.reviewID = reviewID;
    }
}
