/*
 * One review: its id, the author's name and image, a time-period string, the rating kept as a
 * String and the review text. Only the rating and the text have setters, so those two can be
 * edited in place while the rest stay as received.
 */
package com.galnevel.Blanchards.Pojo.Response.Product;

public class UserReviewModel {
    private int reviewId;
    private String userName;
    private String userImage;
    private String timePeriod;
    private String reviewRating;
    private String reviewDescription;

    public int getReviewId() {
        return reviewId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserImage() {
        return userImage;
    }

    public String getTimePeriod() {
        return timePeriod;
    }

    public String getReviewRating() {
        return reviewRating;
    }

    public void setReviewRating(String reviewRating) {
        this.reviewRating = reviewRating;
    }

    public String getReviewDescription() {
        return reviewDescription;
    }

    public void setReviewDescription(String reviewDescription) {
        this.reviewDescription = reviewDescription;
    }
}
