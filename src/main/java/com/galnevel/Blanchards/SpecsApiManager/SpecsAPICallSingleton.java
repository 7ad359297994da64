/*
 * Posts a SpecsLoginRequest to the login path under GetApi.SPECS_URL and publishes the outcome to
 * one of two shared observers. The reply is parsed into a JsonElement rather than a typed class.
 * The call is queued by Retrofit and its callbacks arrive later, on Android on the main thread, so
 * callers watch the observers instead of reading a return value.
 */
package com.galnevel.Blanchards.SpecsApiManager;

import android.content.Context;

import com.galnevel.Blanchards.Observers.Specs.SpecsErrorObserver;
import com.galnevel.Blanchards.Observers.Specs.SpecsLoginObserver;
import com.galnevel.Blanchards.Pojo.Request.Specs.SpecsLoginRequest;
import com.galnevel.Blanchards.Utility.GetApi;
import com.google.gson.JsonElement;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Calls the Specs loyalty service. Its replies differ in shape, so the sign-in reply is handed to
 * SpecsLoginObserver as plain JSON; a failure goes to SpecsErrorObserver.
 */
public class SpecsAPICallSingleton {
    /**
     * Made eagerly; getInstance returns this one object whatever context it is given.
     */
    private static final SpecsAPICallSingleton instance = new SpecsAPICallSingleton();

    interface SpecsAPIInterface {
        /**
         * Relative path: Retrofit appends it to SPECS_URL, which must end in a slash.
         */
        @POST("login")
        Call<JsonElement> specsLogin(@Body SpecsLoginRequest specsLoginRequest);
    }

    public static SpecsAPICallSingleton getInstance(Context context) {
        return instance;
    }

    public static void makeSpecsLoginRequest(Context context, SpecsLoginRequest specsLoginRequest) {
        // A new Retrofit client and service proxy are built for every call; nothing is kept
        // between sign-ins.
        new Retrofit.Builder().baseUrl(GetApi.SPECS_URL).addConverterFactory(GsonConverterFactory.create()).build()
                .create(SpecsAPIInterface.class).specsLogin(specsLoginRequest).enqueue(new Callback<JsonElement>() {
                    @Override
                    public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                        // Retrofit leaves the body null for non-2xx replies and for 2xx replies
                        // without content; both report code and reason, for example "401
                        // Unauthorized".
                        if (response.body() != null) {
                            SpecsLoginObserver.getSharedInstance().setValue(response.body());
                        } else {
                            SpecsErrorObserver.getSharedInstance().setValue(response.code() + " " + response.message());
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonElement> call, Throwable t) {
                        // Network and parsing failures pass only the throwable's message, which
                        // can be null.
                        SpecsErrorObserver.getSharedInstance().setValue(t.getMessage());
                    }
                });
    }
}
