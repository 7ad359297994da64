/*
 * Drives ShoppingCartActivity under Robolectric against the test store server that the
 * AppTestSupport rule starts for each test. Tests sign in through the splash screen, then add
 * products through the app's API singleton or write a saved store home before opening the cart.
 * Assertions read the two RecyclerViews (cart lines and add-ons), the cart count in the saved
 * Realm home, and the tracking events the server recorded. The customer each test signs in as
 * decides the starting cart and whether the store takes orders.
 */
package com.galnevel.Blanchards.ShoppingCart;

import static com.galnevel.Blanchards.AppTestSupport.context;
import static com.galnevel.Blanchards.AppTestSupport.nextStarted;
import static com.galnevel.Blanchards.AppTestSupport.saveHome;
import static com.galnevel.Blanchards.AppTestSupport.shown;
import static com.galnevel.Blanchards.AppTestSupport.waitForProgress;
import static com.galnevel.Blanchards.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevel.Blanchards.APIManager.APICallSingleton;
import com.galnevel.Blanchards.AppTestSupport;
import com.galnevel.Blanchards.Cart.ActivityCartDetail;
import com.galnevel.Blanchards.Home.HomeActivity;
import com.galnevel.Blanchards.Observers.CartAddObserver;
import com.galnevel.Blanchards.Pojo.Request.Cart.CartDetailRequest;
import com.galnevel.Blanchards.R;
import com.galnevel.Blanchards.Utility.AppConstants;
import com.galnevel.Blanchards.Utility.SharedPrefencesSingleton;
import com.galnevel.Blanchards.Utility.SignInAskActivity;
import com.galnevel.Blanchards.realmDb.RealmUitlity;

import java.util.Observer;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/**
 * Every test runs on a 411 by 891 dp screen. findViewHolderForAdapterPosition returns null for
 * rows that are not laid out, so this size decides which rows the tests can reach.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class ShoppingCartActivityTest {
    @Rule
    public AppTestSupport app = new AppTestSupport();

    /**
     * Adds a product through the app's own API call instead of the UI, then runs the looper until
     * CartAddObserver notifies. The observer is removed afterwards so it does not outlive this
     * call.
     */
    private static void addToCart(int pid, int quantity) {
        AtomicBoolean added = new AtomicBoolean();
        Observer observer = (observable, value) -> added.set(true);
        CartAddObserver.getSharedInstance().addObserver(observer);
        CartDetailRequest request = new CartDetailRequest();
        request.setpId(pid);
        // The request takes the quantity as a String, so the int is turned into text.
        request.setQuantity("" + quantity);
        APICallSingleton.getInstance(context()).makeAddProductToCart(context(), request, "");
        waitUntil(added::get);
        CartAddObserver.getSharedInstance().deleteObserver(observer);
    }

    /**
     * Returns only once the progress dialog is gone, so the cart reply has been bound.
     */
    private ShoppingCartActivity open() {
        ShoppingCartActivity activity = app.launch(ShoppingCartActivity.class, new Intent());
        waitForProgress();
        return activity;
    }


    private static RecyclerView list(ShoppingCartActivity activity, int id) {
        return activity.findViewById(id);
    }

    /**
     * Reads a text view in one cart row. It throws NullPointerException if that row has not been
     * laid out.
     */
    private static String lineText(ShoppingCartActivity activity, int position, int id) {
        return ((TextView) list(activity, R.id.rv_cartlist).findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    /**
     * Counts recorded events by name. The server is fresh for each test, so counts start at zero.
     */
    private long events(String eventName) {
        return app.server.trackedEvents.stream().filter(e -> e.get("eventName").getAsString().equals(eventName)).count();
    }

    @Test
    public void openingListsTheLinesAndTheAddOns() {
        app.signIn("ann@example.com", "wine123");
        // One line of quantity 1 plus 2 of product 1 gives 2 lines. The badge shows the 2 lines,
        // while the saved home count is 1 + 2 = 3.
        addToCart(1, 2);
        ShoppingCartActivity activity = app.launch(ShoppingCartActivity.class, new Intent());
        // Launched directly, so the progress dialog can be seen before the cart reply.
        assertTrue(ShadowDialog.getLatestDialog() != null);
        waitForProgress();

        assertEquals(2, list(activity, R.id.rv_cartlist).getAdapter().getItemCount());
        assertEquals("Highland Single Malt", lineText(activity, 0, R.id.tv_name));
        assertEquals("700 ml", lineText(activity, 0, R.id.tv_size));
        assertEquals("$45.00", lineText(activity, 0, R.id.tv_price));
        assertEquals("2", lineText(activity, 1, R.id.tv_quantity));
        assertEquals("2", ((TextView) activity.findViewById(R.id.tv_cart_count)).getText().toString());
        assertEquals(3, RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo().getCartItemCount());
        assertFalse(AppConstants.IS_ENTER_COUPON);
        assertEquals("Add to your order", ((TextView) activity.findViewById(R.id.tv_addon_title)).getText().toString());
        RecyclerView addOns = list(activity, R.id.rv_addOnlist);
        assertEquals("Ice Bag", ((TextView) addOns.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_name)).getText().toString());
        // The add-on adapter's item ids are checked in order: 6, then 5.
        assertEquals(6, addOns.getAdapter().getItemId(0));
        assertEquals(5, addOns.getAdapter().getItemId(1));
        assertFalse(shown(activity, R.id.img_right_arrow));
        // Opening the cart tracks exactly one Cart event.
        assertEquals(1, events("Cart"));
    }

    @Test
    public void anEmptyCartShowsTheEmptyLayout() {
        app.signIn("ann@example.com", "wine123");
        ShoppingCartActivity activity = open();
        // Removing the only line empties the cart. The empty layout replaces the cart layout, and
        // the saved count drops to 0.
        list(activity, R.id.rv_cartlist).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_remove).performClick();
        waitUntil(() -> shown(activity, R.id.layout_cart_empty));
        assertFalse(shown(activity, R.id.layout_cart));
        assertEquals(0, RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo().getCartItemCount());
    }

    @Test
    public void aStoreThatTakesNoOrdersLoadsNothing() {
        app.signIn("cleo@example.com", "gin123");
        ShoppingCartActivity activity = app.launch(ShoppingCartActivity.class, new Intent());

        // This customer's store takes no orders, so the notice shows and no cart request is made;
        // that is why no progress dialog appears.
        assertTrue(shown(activity, R.id.rl_not_accept_orders));
        assertFalse(shown(activity, R.id.layout_cart));
        assertNull(ShadowDialog.getLatestDialog());
        activity.findViewById(R.id.img_nav_back2).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void linesShortOfStockAreListedAndOutOfStockOnesLeave() {
        app.signIn("ann@example.com", "wine123");
        // Product 3 is out of stock and product 4 has only 3 left. Asking for 2 and 5 makes the
        // opening report both differences in one dialog, one line each.
        addToCart(3, 2);
        addToCart(4, 5);
        ShoppingCartActivity activity = open();

        DialogFragment difference = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("fragment_edit_ratng");
        String listed = ((TextView) difference.getView().findViewById(R.id.tv_success_info)).getText().toString();
        assertEquals("Harbor IPA 6-pack: out of stock, removed from the cart\nSparkling Rose: ordered 5, only 3 available", listed);
        // Product 3 has left the cart, so two lines remain: the original one and product 4.
        assertEquals(2, list(activity, R.id.rv_cartlist).getAdapter().getItemCount());
        assertEquals("Sparkling Rose", lineText(activity, 1, R.id.tv_name));
    }

    @Test
    public void changingAQuantityUpdatesTheCart() {
        app.signIn("ann@example.com", "wine123");
        ShoppingCartActivity activity = open();

        // Plus raises the first line from 1 to 2. The update is tracked once, and no second Cart
        // event follows.
        list(activity, R.id.rv_cartlist).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_plus).performClick();
        waitForProgress();

        assertEquals("2", lineText(activity, 0, R.id.tv_quantity));
        assertEquals(2, RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo().getCartItemCount());
        assertEquals(1, events("CartQuantityUpdate"));
        assertEquals(1, events("Cart"));
    }

    @Test
    public void addingAndRemovingAnAddOn() {
        app.signIn("ann@example.com", "wine123");
        ShoppingCartActivity activity = open();
        RecyclerView addOns = list(activity, R.id.rv_addOnlist);

        // Adding the first add-on creates a second cart line and turns its button to Remove. The
        // second tap undoes both.
        addOns.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_cart).performClick();
        waitUntil(() -> list(activity, R.id.rv_cartlist).getAdapter().getItemCount() == 2);
        waitForProgress();
        assertEquals("Remove", ((TextView) addOns.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_cart)).getText().toString());
        assertEquals(2, RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo().getCartItemCount());

        addOns.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_cart).performClick();
        waitUntil(() -> list(activity, R.id.rv_cartlist).getAdapter().getItemCount() == 1);
        waitForProgress();
        assertEquals("Add", ((TextView) addOns.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_cart)).getText().toString());
        assertEquals(1, RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo().getCartItemCount());
    }

    @Test
    public void theCheckoutLabelAndOrderTypeFollowTheStoresModes() {
        app.signIn("ann@example.com", "wine123");
        // Each row holds the store's mode JSON, the expected button label and the expected
        // order_type. A single mode names the button and sets shipping 3, delivery 2 or pickup 1.
        // Pickup together with delivery gives "Checkout" and 0.
        String[][] cases = {
                {"\"IsShipping\": true", "Shipping", "3"},
                {"\"IsDelivery\": true", "Delivery", "2"},
                {"\"IsPickUp\": true", "Pickup", "1"},
                {"\"IsPickUp\": true, \"IsDelivery\": true", "Checkout", "0"}};
        for (String[] modes : cases) {
            // Overwrites the saved store home, so the screen reads only these modes.
            saveHome("{\"StoreId\": 1, " + modes[0] + ", \"CustomerInfo\": {\"CartId\": 601, \"CartItemCount\": 1}}");
            ShoppingCartActivity activity = open();
            TextView checkout = activity.findViewById(R.id.btn_delivery);
            assertEquals(modes[1], checkout.getText().toString());
            checkout.performClick();
            Intent next = nextStarted(activity);
            assertEquals(ActivityCartDetail.class.getName(), next.getComponent().getClassName());
            assertEquals(Integer.parseInt(modes[2]), next.getIntExtra("order_type", -1));
            // payment_type is 2 in every mode.
            assertEquals(2, next.getIntExtra("payment_type", -1));
        }
    }

    @Test
    public void buttons() {
        app.signIn("ann@example.com", "wine123");
        ActivityCartDetail checkout = app.launch(ActivityCartDetail.class, new Intent());
        ShoppingCartActivity activity = open();
        // Opening the cart finishes an ActivityCartDetail that is already open.
        assertTrue(checkout.isFinishing());

        activity.findViewById(R.id.btn_continue).performClick();
        assertEquals(HomeActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        // Clearing only the logged-in flag is enough for the checkout button to ask for sign-in,
        // even though the rest of the saved sign-in stays.
        activity.getSharedPreferences(SharedPrefencesSingleton.PREFS_NAME, Context.MODE_PRIVATE).edit()
                .putBoolean(SharedPrefencesSingleton.KEY_LOGGED_IN, false).commit();
        activity.findViewById(R.id.btn_delivery).performClick();
        assertEquals(SignInAskActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        activity.findViewById(R.id.img_nav_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void serverErrorsShowAnAlertExceptReLogin() {
        app.signIn("ann@example.com", "wine123");
        // The server answers an expired session id by asking for a new login, and that case must
        // not raise an alert.
        saveSession("expired");
        app.launch(ShoppingCartActivity.class, new Intent());
        waitForProgress();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // With the server stopped the request fails, and the alert shows the connection error,
        // which names the server's host.
        app.server.stop();
        app.launch(ShoppingCartActivity.class, new Intent());
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(alert).getMessage().toString().contains("127.0.0.1"));
    }

    /**
     * Overwrites only the session id; the rest of the saved sign-in stays.
     */
    private static void saveSession(String sessionId) {
        context().getSharedPreferences(SharedPrefencesSingleton.PREFS_NAME, Context.MODE_PRIVATE).edit()
                .putString(SharedPrefencesSingleton.KEY_SESSION_ID, sessionId).commit();
    }
}
