package com.google.android.play.core.review;

import com.google.android.play.core.tasks.Task;

/**
 * Stand-in for the Play store's in-app review: there is no app store here, so a review flow is
 * never offered and the request completes unsuccessfully.
 */
public class ReviewManager {
    public Task<ReviewInfo> requestReviewFlow() {
        return new Task<>(false, null);
    }
}
