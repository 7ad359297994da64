/*
 * Posts tracking events to the tracking service as JSON, without waiting for the reply, through
 * the Retrofit client that APIClient builds. Only the outcome is logged: the HTTP status on a
 * response, the exception message on a failure. Nothing retries, and nothing is reported back to
 * the caller.
 */
package com.galnevel.impressions.APIManager;

import android.content.Context;
import android.util.Log;

import com.galnevel.impressions.APIManager.RetrofitConfig.APIClient;
import com.galnevel.impressions.SingleItemTrackRequest;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

/** Sends the app's tracking events to the tracking service; a failed event is only logged. */
public class LibraryAPICallSingleton {
    /**
     * Created eagerly when the class loads, so getInstance needs no locking.
     */
    private static final LibraryAPICallSingleton instance = new LibraryAPICallSingleton();

    interface TrackingInterface {
        @POST("Tracking/EventTrack")
        Call<ResponseBody> trackEvent(@Body SingleItemTrackRequest request);
    }

    /**
     * The context argument is not used; each call returns the same instance.
     */
    public static LibraryAPICallSingleton getInstance(Context context) {
        return instance;
    }

    public void makeEventTracking(SingleItemTrackRequest request) {
        // Builds a new service proxy for each event from APIClient.getClient(), which rebuilds its
        // Retrofit only when the URL changes. A changed apiUrl or system property therefore takes
        // effect on the next event.
        APIClient.getClient().create(TrackingInterface.class).trackEvent(request).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                Log.d("Impressions", request.getEventName() + ": " + response.code());
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.w("Impressions", request.getEventName() + ": " + t.getMessage());
            }
        });
    }
}
