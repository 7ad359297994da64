package com.galnevel.Blanchards;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.facebook.AccessToken;
import com.galnevel.Blanchards.Pojo.Response.Product.ProductResponseModel;
import com.galnevel.Blanchards.Pojo.Response.StoreGetHome.StoreGetHomeResponse;
import com.galnevel.Blanchards.SplashScreen.SplashActivity;
import com.galnevel.Blanchards.Utility.GetApi;
import com.galnevel.Blanchards.Utility.SharedPrefencesSingleton;
import com.galnevel.Blanchards.Utility.Utility;
import com.galnevel.Blanchards.realmDb.RealmUitlity;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.GsonBuilder;

import io.realm.Realm;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import storeserver.StoreServer;

/**
 * Runs the store server stand-in for one test (or the start), points the app at it, and starts
 * and drives the app's screens; the screens it started are destroyed afterwards, so that no
 * screen stays registered on the observer singletons.
 */
public class AppTestSupport extends ExternalResource {
    public StoreServer server;
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Override
    public void before() throws Exception {
        // The server is started first, so that its URLs exist for the lines below.
        server = StoreServer.start();
        // Both the app's own API and the tracking client are pointed at this server. APIClient
        // reads impressions.api.url on every call, so it switches without a restart.
        GetApi.BASE_URL = server.apiUrl();
        System.setProperty("store.api.url", server.apiUrl());
        System.setProperty("impressions.api.url", server.trackingUrl());
        // Without this, a home or product detail cached by an earlier test would bind before any
        // fetch.
        Realm.getDefaultInstance().delete(StoreGetHomeResponse.class);
        Realm.getDefaultInstance().delete(ProductResponseModel.class);
        // Clears any Facebook sign-in left over from an earlier test.
        AccessToken.setCurrentAccessToken(null);
    }

    @Override
    public void after() {
        // Every screen this rule launched is destroyed here, so none stays registered on the
        // observer singletons.
        for (ActivityController<?> controller : controllers) {
            controller.pause().stop().destroy();
        }
        server.stop();
    }

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** The saved sign-in that the login screen leaves. */
    public static void saveSignIn(String email, String password) {
        // commit writes synchronously, so the values are stored before the splash screen reads
        // them.
        context().getSharedPreferences(SharedPrefencesSingleton.PREFS_NAME, Context.MODE_PRIVATE).edit()
                .putBoolean(SharedPrefencesSingleton.KEY_LOGGED_IN, true)
                .putString(SharedPrefencesSingleton.KEY_EMAIL, email)
                .putString(SharedPrefencesSingleton.KEY_PASSWORD, password)
                .commit();
    }

    /** A store home saved by an earlier start. */
    public static void saveHome(String json) {
        // The saved JSON uses upper-camel-case keys such as "StoreId".
        RealmUitlity.saveStoreHomeResponse(new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.UPPER_CAMEL_CASE).create()
                .fromJson(json, StoreGetHomeResponse.class));
    }

    /** Signs in as the splash screen does, which saves the session and the store home. */
    public void signIn(String email, String password) {
        saveSignIn(email, password);
        // Waits until the splash screen starts its next screen; by then the session and the store
        // home are saved.
        nextStarted(launch(SplashActivity.class, new Intent()));
    }

    public static boolean shown(Activity activity, int id) {
        // The id must exist in the activity's layout; a missing view throws NullPointerException.
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    public <T extends Activity> T launch(Class<T> activityClass, Intent intent) {
        // setup() takes the activity through create, start and resume, and makes it visible.
        ActivityController<T> controller = Robolectric.buildActivity(activityClass, intent).setup();
        controllers.add(controller);
        return controller.get();
    }

    /** Runs the main looper, while the server answers, until the condition holds (10 s at most). */
    public static void waitUntil(BooleanSupplier condition) {
        // This is a wall-clock deadline of 10000 ms, that is, 10 s.
        long deadline = System.currentTimeMillis() + 10000;
        // The looper is run once before the first check, so callbacks that are already posted
        // count.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out");
            }
            try {
                // The sleep lets the server and network threads answer; the next idle then
                // delivers their main-thread callbacks.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /** Waits until the app's progress dialog (Utility.showORHideDialog) is no longer showing. */
    public static void waitForProgress() {
        waitUntil(() -> {
            // This reads a private static field by name, so renaming it in Utility breaks every
            // wait. Null means the dialog was never shown.
            Dialog progress = ReflectionHelpers.getStaticField(Utility.class, "progressDialog");
            return progress == null || !progress.isShowing();
        });
    }

    /** Waits for the activity to start another screen, and returns the intent. */
    public static Intent nextStarted(Activity activity) {
        // peek leaves the intent queued and get removes it, so each call consumes exactly one
        // started screen.
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }
}
