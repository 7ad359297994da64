/*
 * Setter-only body for the calls in APICallSingleton. sessionRequest fills just the session id,
 * and each call then adds its own fields: the search its four filter and paging values, the
 * reviews the pid plus three review fields, and sign-in its five credentials.
 */
package com.galnevel.Blanchards.Pojo.Request.Login;

/**
 * Shared request body of the sign-in and most store calls (see APIInterface). Each call sets the
 * fields it needs; fields left null are not sent.
 */
public class LoginRequest {
    private String sessionId;
    private String emailId;
    private String password;
    private String loginType;
    /**
     * Gson's upper camel case policy sends this as "IPAddress", the same spelling as LoginModel's
     * field.
     */
    private String iPAddress;
    private String specdata;
    /**
     * These are boxed types, not int or boolean, so a value nobody set stays null and stays out of
     * the body instead of going as 0 or false; a sign-in body therefore has no Pid.
     */
    private Integer pid;
    private Boolean favoriteStatus;
    private Integer productType;
    private String categoryId;
    private Integer pageNumber;
    private Integer pageSize;
    private Integer reviewId;
    private Integer reviewRating;
    private String reviewDescription;

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public void setIPAddress(String iPAddress) {
        this.iPAddress = iPAddress;
    }

    public void setSpecdata(String specdata) {
        this.specdata = specdata;
    }

    public void setPid(Integer pid) {
        this.pid = pid;
    }

    public void setFavoriteStatus(Boolean favoriteStatus) {
        this.favoriteStatus = favoriteStatus;
    }

    public void setProductType(Integer productType) {
        this.productType = productType;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setPageNumber(Integer pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setReviewId(Integer reviewId) {
        this.reviewId = reviewId;
    }

    public void setReviewRating(Integer reviewRating) {
        this.reviewRating = reviewRating;
    }

    public void setReviewDescription(String reviewDescription) {
        this.reviewDescription = reviewDescription;
    }
}
