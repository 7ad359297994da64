package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

/** Stand-in for Firebase Analytics (an analytics service, not served here): writes each event to the log. */
public class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    public static class Event {
        public static final String SELECT_CONTENT = "select_content";
        public static final String ADD_TO_CART = "add_to_cart";
        public static final String VIEW_ITEM = "view_item";
        public static final String ADD_TO_WISHLIST = "add_to_wishlist";
    }

    public static class Param {
        public static final String QUANTITY = "quantity";
        public static final String CURRENCY = "currency";
        public static final String VALUE = "value";
        public static final String ITEMS = "items";
        public static final String ITEM_ID = "item_id";
        public static final String ITEM_NAME = "item_name";
        public static final String ITEM_CATEGORY = "item_category";
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    /**
     * Unlike Firebase Analytics, which records and uploads the event, this stub only writes its
     * name and params to the log.
     */
    public void logEvent(String name, Bundle params) {
        Log.i("FirebaseAnalytics", name + " " + params);
    }
}
