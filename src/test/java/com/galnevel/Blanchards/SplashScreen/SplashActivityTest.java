/*
 * Runs SplashActivity under Robolectric with the AppTestSupport rule and checks where each start
 * leads: which activity it opens next, and what it saves through RealmUitlity. Each test first
 * sets up saved state: a saved sign-in, a saved store home, the network, or a Facebook session. It
 * then launches the activity with an intent, either plain, carrying notification extras, or a
 * browsable link. The started intents are read in order through nextStarted or the shadow's
 * getNextStartedActivity and compared by component class name.
 */
package com.galnevel.Blanchards.SplashScreen;

import static com.galnevel.Blanchards.AppTestSupport.nextStarted;
import static com.galnevel.Blanchards.AppTestSupport.saveHome;
import static com.galnevel.Blanchards.AppTestSupport.saveSignIn;
import static com.galnevel.Blanchards.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.facebook.AccessToken;
import com.facebook.login.LoginManager;
import com.galnevel.Blanchards.AppTestSupport;
import com.galnevel.Blanchards.Home.HomeActivity;
import com.galnevel.Blanchards.IntroScreen.IntroScreenActivity;
import com.galnevel.Blanchards.Login.LoginActivity;
import com.galnevel.Blanchards.Product.ProductDetailActivity;
import com.galnevel.Blanchards.R;
import com.galnevel.Blanchards.StoreSelection.StoreSelectionActivity;
import com.galnevel.Blanchards.realmDb.RealmUitlity;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * A store-home response for store 1. Once saveHome stores it, a start with a saved sign-in
     * finds the home already there, and HomeActivity gets call_store_home set to true.
     */
    private static final String HOME_OF_STORE_1 = "{\"StoreId\": 1, \"MainColor\": \"#7B1FA2\", \"CustomerInfo\": {\"CartId\": 601}}";

    /**
     * A new rule instance for each test; it supplies launch and the server that the app signs in
     * against and reports notifications to.
     */
    @Rule
    public AppTestSupport app = new AppTestSupport();

    private SplashActivity start(Intent intent) {
        return app.launch(SplashActivity.class, intent);
    }

    /**
     * Compares class names because an intent's component holds only names. An implicit intent has
     * no component, so getComponent() returns null and the call throws NullPointerException.
     */
    private static void assertOpens(Class<? extends Activity> expected, Intent intent) {
        assertEquals(expected.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void signedOutHidesTheLoadingIconAndOpensTheIntroAfterTheDelay() {
        SplashActivity activity = start(new Intent());
        // When signed out, the loading icon is hidden; compare the no-network test, where it stays
        // as a retry button.
        assertEquals(View.GONE, activity.findViewById(R.id.img_lodaing_icon).getVisibility());

        // At 2900 ms nothing has started yet, and after 200 ms more (3100 ms in all) the intro
        // opens. So the delay lies above 2900 ms and at most 3100 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(shadowOf(activity).getNextStartedActivity());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertOpens(IntroScreenActivity.class, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void savedSignInFetchesAndSavesTheStoreHomeThenOpensHome() {
        saveSignIn("ann@example.com", "wine123");

        Intent next = nextStarted(start(new Intent()));

        assertOpens(HomeActivity.class, next);
        // There is no saved home before this start, so the home is fetched now and the flag that
        // saved-home starts set is absent.
        assertFalse(next.hasExtra("call_store_home"));
        // The fetched response is the one RealmUitlity now holds: store 1 with the same main color
        // as HOME_OF_STORE_1.
        assertEquals(1, RealmUitlity.getSavedStoreHomeResponse().getStoreId());
        assertEquals("#7B1FA2", RealmUitlity.getSavedStoreHomeResponse().getMainColor());
    }

    @Test
    public void savedHomeOfTheSameStoreOpensHomeAtOnce() {
        saveSignIn("ann@example.com", "wine123");
        saveHome(HOME_OF_STORE_1);

        Intent next = nextStarted(start(new Intent()));

        assertOpens(HomeActivity.class, next);
        // With the same store's home already saved, HomeActivity is opened at once with
        // call_store_home true.
        assertTrue(next.getBooleanExtra("call_store_home", false));
    }

    /**
     * Each start replaces the previous saved sign-in, so the four cases run one after another in a
     * single test.
     */
    @Test
    public void signInErrorsLeadAway() {
        // a customer without a store picks one
        saveSignIn("ben@example.com", "beer123");
        assertOpens(StoreSelectionActivity.class, nextStarted(start(new Intent())));
        // a refused sign-in goes back to the intro
        saveSignIn("ann@example.com", "wrong");
        assertOpens(IntroScreenActivity.class, nextStarted(start(new Intent())));
        // a saved sign-in without a password can't sign in
        saveSignIn("ann@example.com", "");
        assertOpens(IntroScreenActivity.class, nextStarted(start(new Intent())));
        // an unreachable server leaves the sign-in to the login screen
        saveSignIn("ann@example.com", "wine123");
        // Stopping the server comes last, since any case after it could no longer reach the
        // server.
        app.server.stop();
        assertOpens(LoginActivity.class, nextStarted(start(new Intent())));
    }

    @Test
    public void withoutNetworkTheRetryIconSignsInOnceTheNetworkIsBack() {
        saveSignIn("ann@example.com", "wine123");
        ConnectivityManager cm = (ConnectivityManager) AppTestSupport.context().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);

        SplashActivity activity = start(new Intent());
        // Runs the work the activity posted to the main looper, so the offline text and icon state
        // are in place before they are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((TextView) activity.findViewById(R.id.tv_loading_text)).getText().toString().startsWith("No internet"));
        // Offline, the loading icon stays enabled so a tap can retry the sign-in.
        assertTrue(activity.findViewById(R.id.img_lodaing_icon).isEnabled());
        assertNull(shadowOf(activity).getNextStartedActivity());

        shadowOf(cm).setActiveNetworkInfo(network);
        // The network is back before the tap, so the retry signs in and opens home, and the
        // loading text is cleared.
        activity.findViewById(R.id.img_lodaing_icon).performClick();

        assertOpens(HomeActivity.class, nextStarted(activity));
        assertEquals("", ((TextView) activity.findViewById(R.id.tv_loading_text)).getText().toString());
    }

    @Test
    public void weblinkNotificationOpensHomeAndTheLinkAndIsTracked() {
        saveSignIn("ann@example.com", "wine123");
        saveHome(HOME_OF_STORE_1);
        // Carries the extras a push notification brings; NotificationId 42 should come back in the
        // tracking call to the server.
        Intent notification = new Intent().putExtra("promotionType", "weblink")
                .putExtra("targetContent", "example.com/sale").putExtra("NotificationId", 42);

        SplashActivity activity = start(notification);

        // The browser intent is started before HomeActivity, so the two nextStarted calls must
        // stay in this order.
        Intent browser = nextStarted(activity);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(Uri.parse("https://example.com/sale"), browser.getData());
        assertOpens(HomeActivity.class, nextStarted(activity));
        // The tracking call may reach the server after the activities start, so this waits for it
        // instead of checking at once.
        waitUntil(() -> !app.server.trackedNotifications.isEmpty());
        assertEquals(42, app.server.trackedNotifications.get(0).get("NotificationId").getAsInt());
    }

    @Test
    public void weblinkWithoutSchemeOnAFirstStartOpensItOverHttpsAndFinishes() {
        saveSignIn("ann@example.com", "wine123");

        // No home is saved, so this is a first start; after opening the link the splash finishes
        // itself.
        SplashActivity activity = start(new Intent().putExtra("promotionType", "weblink").putExtra("targetContent", "shop.example.org/sale"));

        assertEquals(Uri.parse("https://shop.example.org/sale"), nextStarted(activity).getData());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void productNotificationOpensTheProductFromTheSavedHome() {
        saveSignIn("ann@example.com", "wine123");
        saveHome(HOME_OF_STORE_1);

        // The product id arrives as the string "3" and must come out as the int extra 3.
        Intent next = nextStarted(start(new Intent().putExtra("promotionType", "productdetail").putExtra("targetContent", "3")));

        assertOpens(ProductDetailActivity.class, next);
        assertEquals(3, next.getIntExtra(ProductDetailActivity.PRODUCT_ID, 0));
        assertTrue(next.getBooleanExtra("from_splash", false));
    }

    @Test
    public void productNotificationOpensTheProductOnceTheHomeIsFetched() {
        saveSignIn("ann@example.com", "wine123");

        // With no saved home, the product opens only after the home is fetched, and the fetched
        // home is saved as store 1.
        Intent next = nextStarted(start(new Intent().putExtra("promotionType", "productdetail").putExtra("targetContent", "3")));

        assertOpens(ProductDetailActivity.class, next);
        assertEquals(3, next.getIntExtra(ProductDetailActivity.PRODUCT_ID, 0));
        assertEquals(1, RealmUitlity.getSavedStoreHomeResponse().getStoreId());
    }

    @Test
    public void notificationWithoutPromotionTypeOpensHomeWithItsContent() {
        saveSignIn("ann@example.com", "wine123");
        // The same intent is started twice. The first start fetches and saves the home, and the
        // second finds it saved, so both paths are covered.
        Intent notification = new Intent().putExtra("targetContent", "spring-sale");

        // first start: once the home is fetched; then again with that home saved
        for (int start = 0; start < 2; start++) {
            Intent next = nextStarted(start(notification));
            assertOpens(HomeActivity.class, next);
            assertEquals("spring-sale", next.getStringExtra("targetContent"));
        }
    }

    @Test
    public void linkWithAProductIdOpensThatProduct() {
        saveSignIn("ann@example.com", "wine123");

        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://storeapps.example/product?pid=4")).addCategory(Intent.CATEGORY_BROWSABLE);
        // Resolving through the package manager checks that the manifest routes a browsable link
        // to SplashActivity before the activity is started with it.
        ResolveInfo resolved = AppTestSupport.context().getPackageManager().resolveActivity(link, PackageManager.MATCH_DEFAULT_ONLY);
        assertEquals(SplashActivity.class.getName(), resolved.activityInfo.name);

        Intent next = nextStarted(start(link));

        assertOpens(ProductDetailActivity.class, next);
        // The link's pid=4 query parameter becomes the product id extra 4.
        assertEquals(4, next.getIntExtra(ProductDetailActivity.PRODUCT_ID, 0));
    }

    @Test
    public void facebookSessionSignsInWithTheAnsweredAccount() {
        // Empty saved credentials together with a current Facebook token make the start take the
        // Facebook sign-in path.
        saveSignIn("", "");
        AccessToken.setCurrentAccessToken(new AccessToken("ann@example.com"));
        SplashActivity activity = start(new Intent());

        // The Facebook login request is the first intent started, so it is read straight from the
        // shadow to answer it.
        Intent signIn = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginManager.ACTION_LOGIN, signIn.getAction());
        // receiveResult passes the answer to the activity's onActivityResult. RESULT_OK with an
        // email extra opens a session for that account.
        shadowOf(activity).receiveResult(signIn, Activity.RESULT_OK, new Intent().putExtra("email", "ann@example.com"));

        assertOpens(HomeActivity.class, nextStarted(activity));
        // A Facebook sign-in is recorded as login type "F" in the store_prefs preferences.
        assertEquals("F", activity.getSharedPreferences("store_prefs", Context.MODE_PRIVATE).getString("login_type", ""));
    }

    @Test
    public void cancelledFacebookSignInLogsOutAndOpensTheIntro() {
        saveSignIn("", "");
        AccessToken.setCurrentAccessToken(new AccessToken("ann@example.com"));
        SplashActivity activity = start(new Intent());

        Intent signIn = shadowOf(activity).getNextStartedActivity();
        // A cancelled answer reaches onCancel; the activity then logs out, which clears the
        // current token, and returns to the intro.
        shadowOf(activity).receiveResult(signIn, Activity.RESULT_CANCELED, null);

        assertOpens(IntroScreenActivity.class, nextStarted(activity));
        assertNull(AccessToken.getCurrentAccessToken());
    }
}
