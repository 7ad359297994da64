package com.google.android.play.core.review;

/** Stand-in for the Play store's in-app review (there is no app store here, see ReviewManager). */
public class ReviewInfo {
}
