package com.galnevel.Blanchards.Utility;

public class GetApi {
    /** The store API; the system property store.api.url points the app at another server. */
    public static String BASE_URL = System.getProperty("store.api.url", "https://storeapps.example/BCAAPI/api/");
    /** The Specs loyalty service. */
    public static String SPECS_URL = "https://specs.example/api/";
}
