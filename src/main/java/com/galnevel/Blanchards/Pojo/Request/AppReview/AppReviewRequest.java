/*
 * An empty class with no fields, constructors or methods declared.
 */
package com.galnevel.Blanchards.Pojo.Request.AppReview;

public class AppReviewRequest {
}
