/*
 * Shared observer that receives the replies of both insertReviewByUser and updateReviewByUser, and
 * nothing in the observer tells the two apart.
 */
package com.galnevel.Blanchards.Observers;

import com.galnevel.Blanchards.Pojo.Response.Product.ProductRatingResponse;

public class RatingGivenObserver extends BaseObserver<ProductRatingResponse> {
    private static final RatingGivenObserver sharedInstance = new RatingGivenObserver();

    public static RatingGivenObserver getSharedInstance() {
        return sharedInstance;
    }
}
