package com.forter.mobile.fortersdk.models;

/** Stand-in for Forter's SDK (see ForterSDK). */
public enum NavigationType {
    CART
}
