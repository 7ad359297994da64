package com.galnevel.impressions.APIManager.RetrofitConfig;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit client of the tracking service at apiUrl, which the app sets at start; the system
 * property impressions.api.url points it at another server.
 */
public class APIClient {
    public static String apiUrl = "";
    private static Retrofit retrofit;

    /**
     * Synchronized so that concurrent callers check and replace the one cached client together.
     */
    public static synchronized Retrofit getClient() {
        // The system property wins over apiUrl whenever it is set.
        String url = System.getProperty("impressions.api.url", apiUrl);
        // The client is rebuilt whenever the resolved URL differs from the cached one. Retrofit
        // rejects a base URL that is not a valid http(s) URL.
        if (retrofit == null || !retrofit.baseUrl().toString().equals(url)) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(url)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
