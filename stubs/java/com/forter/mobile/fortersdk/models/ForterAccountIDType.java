package com.forter.mobile.fortersdk.models;

/** Stand-in for Forter's SDK (see ForterSDK). */
public enum ForterAccountIDType {
    MERCHANT_ACCOUNT_ID
}
