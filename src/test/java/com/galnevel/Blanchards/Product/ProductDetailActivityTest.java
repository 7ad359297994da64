/*
 * Drives ProductDetailActivity under Robolectric against the test store server, which the
 * AppTestSupport rule starts before each test and points the app at. Tests that need a customer
 * first sign in through the splash screen. Each screen is opened with a PRODUCT_ID extra, and the
 * main looper runs until the progress dialog closes. The assertions then read the views, the Realm
 * copy the screen saves, and the tracking events the server collected as JSON. Different product
 * ids select server fixtures that are on sale, in the cart, out of stock or in a deal; id 99 is
 * one the server rejects.
 */
package com.galnevel.Blanchards.Product;

import static com.galnevel.Blanchards.AppTestSupport.nextStarted;
import static com.galnevel.Blanchards.AppTestSupport.shown;
import static com.galnevel.Blanchards.AppTestSupport.waitForProgress;
import static com.galnevel.Blanchards.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Paint;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevel.Blanchards.AppTestSupport;
import com.galnevel.Blanchards.Home.HomeActivity;
import com.galnevel.Blanchards.R;
import com.galnevel.Blanchards.ShoppingCart.ShoppingCartActivity;
import com.galnevel.Blanchards.Utility.SignInAskActivity;
import com.galnevel.Blanchards.realmDb.RealmUitlity;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ProductDetailActivityTest {
    /**
     * JUnit calls the rule's before and after around each test. Every test therefore gets a fresh
     * server, empty Realm home and product tables and no access token, and the screens it launched
     * are destroyed afterwards.
     */
    @Rule
    public AppTestSupport app = new AppTestSupport();

    /**
     * Returns only once the progress dialog is gone, so the detail request has completed and been
     * bound. Tests that must see the dialog, or the state before the reply, call app.launch
     * directly.
     */
    private ProductDetailActivity open(Intent intent) {
        ProductDetailActivity activity = app.launch(ProductDetailActivity.class, intent);
        waitForProgress();
        return activity;
    }

    /**
     * Opens a product by PRODUCT_ID alone, with neither the from_splash nor the add_on_products
     * extra.
     */
    private ProductDetailActivity open(int pid) {
        return open(new Intent().putExtra(ProductDetailActivity.PRODUCT_ID, pid));
    }


    /**
     * Casts to TextView, so it throws ClassCastException for another view type, and
     * NullPointerException when the id is not in the layout.
     */
    private static String text(ProductDetailActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Polls for up to ten seconds until the server has recorded an event with this name. It then
     * returns the first item of the first match in the server's list; if that event has no items,
     * get(0) throws.
     */
    private JsonObject trackedItem(String eventName) {
        waitUntil(() -> app.server.trackedEvents.stream().anyMatch(e -> e.get("eventName").getAsString().equals(eventName)));
        JsonObject event = app.server.trackedEvents.stream().filter(e -> e.get("eventName").getAsString().equals(eventName)).findFirst().get();
        return event.getAsJsonObject("content").getAsJsonArray("items").get(0).getAsJsonObject();
    }

    @Test
    public void openingFetchesSavesAndBindsTheDetail() {
        app.signIn("ann@example.com", "wine123");
        ProductDetailActivity activity = app.launch(ProductDetailActivity.class, new Intent().putExtra(ProductDetailActivity.PRODUCT_ID, 1));
        // Launched without open(), so the progress dialog is still up while the detail request is
        // pending.
        assertNotNull(ShadowDialog.getLatestDialog());
        waitForProgress();

        assertEquals("Chateau Rouge Merlot", text(activity, R.id.tv_item_name));
        assertEquals("750 ml", text(activity, R.id.tv_item_size));
        assertEquals("A soft red with plum and cherry notes.", text(activity, R.id.tv_item_description));
        // With 2 reviews, one five-star and one four-star, each of those bars shows 50 and the
        // one-star bar 0, and the average is (5 + 4) / 2 = 4.5.
        assertEquals("4.5", text(activity, R.id.txt_reviews));
        assertEquals("2 reviews", text(activity, R.id.tv_no_reviews));
        assertEquals(50, ((android.widget.ProgressBar) activity.findViewById(R.id.progress_five_star)).getProgress());
        assertEquals(50, ((android.widget.ProgressBar) activity.findViewById(R.id.progress_four_star)).getProgress());
        assertEquals(0, ((android.widget.ProgressBar) activity.findViewById(R.id.progress_one_star)).getProgress());
        assertEquals("Dana", text(activity, R.id.tv_rated_user_name));
        assertTrue(shown(activity, R.id.tv_see_all_reviews));
        assertTrue(shown(activity, R.id.tv_write_review));
        // The signed-in customer has no review of this product, so their own rating block stays
        // hidden.
        assertFalse(shown(activity, R.id.user_rating_layout));
        assertEquals("1", text(activity, R.id.tv_cart_count));
        // The detail is also written to Realm under its product id; the next test relies on this
        // copy to show the detail at once.
        assertEquals("Chateau Rouge Merlot", RealmUitlity.getSavedProductDetailFromRealm(1).getProduct().getProductName());
    }

    @Test
    public void aSavedDetailShowsAtOnceAndIsRefreshed() {
        app.signIn("ann@example.com", "wine123");
        open(1);
        // Counts the ViewProduct events so far, so the later wait can tell that reopening fetched
        // and tracked again and did not stop at the saved copy.
        long views = app.server.trackedEvents.stream().filter(e -> e.get("eventName").getAsString().equals("ViewProduct")).count();

        // Launched without waiting. The name and the details layout must already be filled from
        // Realm before any reply arrives.
        ProductDetailActivity activity = app.launch(ProductDetailActivity.class, new Intent().putExtra(ProductDetailActivity.PRODUCT_ID, 1));
        assertEquals("Chateau Rouge Merlot", text(activity, R.id.tv_item_name));
        assertTrue(shown(activity, R.id.pd_details_layout));

        waitUntil(() -> app.server.trackedEvents.stream().filter(e -> e.get("eventName").getAsString().equals("ViewProduct")).count() > views);
    }

    @Test
    public void bindingFollowsPriceStockDealCartAndCategory() {
        app.signIn("ann@example.com", "wine123");
        // a sale price strikes the regular price through; wine shows its whole path
        ProductDetailActivity wine = open(1);
        // Product 1 is on sale, so the regular price carries the strike-through paint flag and the
        // sale price is shown. The mask checks only that bit, because other paint flags may also
        // be set.
        assertTrue((((TextView) wine.findViewById(R.id.tv_item_cost)).getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        assertTrue(shown(wine, R.id.tv_sale_price));
        // Wine joins category, type, varietal, country and region with "/ ".
        assertEquals("Wine/ Red/ Merlot/ France/ Bordeaux", text(wine, R.id.tv_item_category));
        // With both present, SKU and UPC are joined by " | ". Product 3 below has only a UPC, and
        // the SKU part and its separator are left out.
        assertEquals("SKU: 1001 | UPC: 0081234510012", text(wine, R.id.tv_upc_sku));
        // no sale: the price alone; liquor shows category and type; in the cart: remove and its quantity
        ProductDetailActivity liquor = open(2);
        assertEquals(0, ((TextView) liquor.findViewById(R.id.tv_item_cost)).getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG);
        assertFalse(shown(liquor, R.id.tv_sale_price));
        assertEquals("Liquor/ Scotch", text(liquor, R.id.tv_item_category));
        assertTrue(shown(liquor, R.id.tv_top_seller));
        // Product 2 is already in the cart, so the remove button replaces the add button.
        assertTrue(shown(liquor, R.id.btn_remove_from_cart));
        assertFalse(shown(liquor, R.id.btn_add_to_cart));
        // out of stock
        ProductDetailActivity beer = open(3);
        // Out of stock replaces the button text and hides the quantity selector.
        assertEquals("No stock available", text(beer, R.id.btn_add_to_cart));
        assertFalse(shown(beer, R.id.ll_items_count));
        assertEquals("UPC: 0083000130011", text(beer, R.id.tv_upc_sku));
        assertEquals("0 reviews", text(beer, R.id.tv_no_reviews));
        // a deal this customer has used up
        ProductDetailActivity usedDeal = open(7);
        // Product 7 is a deal this customer has used up, so both the button and the deal text say
        // so instead of offering the add.
        assertEquals("Already purchased", text(usedDeal, R.id.btn_add_to_cart));
        assertEquals("Deal used up", text(usedDeal, R.id.tv_deal_text));
        // a deal still open can be added; other categories show the category alone
        assertEquals("Add to cart", text(open(4), R.id.btn_add_to_cart));
        assertEquals("Accessories", text(open(5), R.id.tv_item_category));
    }

    @Test
    public void theHeartFollowsTheServersFavouriteState() {
        app.signIn("ann@example.com", "wine123");
        ProductDetailActivity activity = open(1);

        // Each tap toggles the favourite on the server, and the icon follows the reply. The
        // drawable is identified by the resource it was created from.
        activity.findViewById(R.id.img_favour).performClick();
        waitForProgress();
        assertEquals(R.drawable.favorites_filled_icon, shadowOf(((android.widget.ImageView) activity.findViewById(R.id.img_favour)).getDrawable()).getCreatedFromResId());
        // Only the first tap's AddToFavorite event is checked; no event is asserted for the second
        // tap.
        assertEquals(1, trackedItem("AddToFavorite").get("itemID").getAsInt());

        activity.findViewById(R.id.img_favour).performClick();
        waitForProgress();
        assertEquals(R.drawable.favorites_icon, shadowOf(((android.widget.ImageView) activity.findViewById(R.id.img_favour)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void addChangeAndRemoveFromTheCart() {
        app.signIn("ann@example.com", "wine123");
        ProductDetailActivity activity = open(1);

        // layout_drop opens the quantity popup. Its PopupWindow is read from the private field pw
        // by reflection, so renaming that field breaks this test.
        activity.findViewById(R.id.layout_drop).performClick();
        PopupWindow popup = ReflectionHelpers.getField(activity, "pw");
        RecyclerView counts = popup.getContentView().findViewById(R.id.my_recycler_view);
        // The popup's RecyclerView lays out on the looper, so the test waits for more than two
        // rows before clicking position 2.
        AppTestSupport.waitUntil(() -> counts.getChildCount() > 2);
        assertEquals(12, counts.getAdapter().getItemCount());
        // Position 2 is the third of the 12 rows, quantity 3, which then shows on the drop-down
        // button.
        counts.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals("3", text(activity, R.id.btn_drop_down));

        activity.findViewById(R.id.btn_add_to_cart).performClick();
        waitForProgress();
        // Adding 3 bottles moves the badge from 1 to 4.
        assertEquals("4", text(activity, R.id.tv_cart_count));
        assertTrue(shown(activity, R.id.btn_remove_from_cart));
        assertFalse(shown(activity, R.id.btn_add_to_cart));
        assertEquals(3, trackedItem("AddToCart").get("itemCount").getAsInt());

        activity.findViewById(R.id.layout_drop).performClick();
        RecyclerView again = ((PopupWindow) ReflectionHelpers.getField(activity, "pw")).getContentView().findViewById(R.id.my_recycler_view);
        AppTestSupport.waitUntil(() -> again.getChildCount() > 1);
        // With the product in the cart, picking position 1 (quantity 2) updates the cart line
        // straight away. The badge falls from 4 to 3, and a CartQuantityUpdate event carries the
        // new count.
        again.findViewHolderForAdapterPosition(1).itemView.performClick();
        waitForProgress();
        assertEquals("3", text(activity, R.id.tv_cart_count));
        assertEquals(2, trackedItem("CartQuantityUpdate").get("itemCount").getAsInt());

        activity.findViewById(R.id.btn_remove_from_cart).performClick();
        // The removal confirmation is found under the same fragment tag as the rating dialogs.
        DialogFragment confirm = dialog(activity);
        assertEquals(activity.getString(R.string.wnat_remove_from_cart), ((TextView) confirm.getView().findViewById(R.id.tv_delete_content)).getText().toString());
        confirm.getView().findViewById(R.id.btn_yes).performClick();
        waitForProgress();
        assertTrue(shown(activity, R.id.btn_add_to_cart));
        assertFalse(shown(activity, R.id.btn_remove_from_cart));
        // After the removal the selector resets to 1, and the badge and the saved home count both
        // return to 1.
        assertEquals("1", text(activity, R.id.btn_drop_down));
        assertEquals("1", text(activity, R.id.tv_cart_count));
        assertEquals(1, RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo().getCartItemCount());
        assertEquals("Chateau Rouge Merlot", trackedItem("RemoveCart").get("itemName").getAsString());
    }

    /**
     * Waits until a dialog fragment with the tag fragment_edit_ratng exists and its view has been
     * created, since its buttons can be clicked only after inflation. The tests look up the
     * confirm, rating and success dialogs all by this one tag.
     */
    private DialogFragment dialog(ProductDetailActivity activity) {
        AppTestSupport.waitUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("fragment_edit_ratng") != null
                && ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("fragment_edit_ratng")).getView() != null);
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("fragment_edit_ratng");
    }

    /**
     * Fills in and submits whichever tagged dialog is showing. The caller must have opened the
     * rating dialog first, or the lookup may return another fragment with the same tag.
     */
    private void rate(ProductDetailActivity activity, float rating, String review) {
        DialogFragment rate = dialog(activity);
        ((RatingBar) rate.getView().findViewById(R.id.rb_rating)).setRating(rating);
        ((EditText) rate.getView().findViewById(R.id.et_review)).setText(review);
        rate.getView().findViewById(R.id.btn_submit).performClick();
    }

    @Test
    public void aReviewIsWrittenThenUpdated() {
        app.signIn("ann@example.com", "wine123");
        ProductDetailActivity activity = open(2);

        activity.findViewById(R.id.tv_write_review).performClick();
        rate(activity, 4, "Peaty");
        // The own-review layout appears once the server accepts the review. The success dialog
        // then takes the same tag.
        AppTestSupport.waitUntil(() -> shown(activity, R.id.user_rating_layout));
        DialogFragment success = dialog(activity);
        assertEquals("Thank you for your review", ((TextView) success.getView().findViewById(R.id.tv_success_info)).getText().toString());
        success.getView().findViewById(R.id.btn_ok).performClick();
        assertEquals("Ann", text(activity, R.id.tv_user_name));
        assertEquals("Peaty", text(activity, R.id.tv_user_rating_desc));
        // With one review the count reads "1 review", in the singular.
        assertEquals("1 review", text(activity, R.id.tv_no_reviews));

        // The edit button reopens the dialog, filled in with the saved text.
        activity.findViewById(R.id.img_edit_rating).performClick();
        DialogFragment prefilled = dialog(activity);
        assertEquals("Peaty", ((EditText) prefilled.getView().findViewById(R.id.et_review)).getText().toString());
        // Editing replaces the review and does not add a second one, so the text changes while the
        // count stays at 1.
        rate(activity, 2, "Too smoky");
        AppTestSupport.waitUntil(() -> text(activity, R.id.tv_user_rating_desc).equals("Too smoky"));
        assertEquals("Your review has been updated", ((TextView) dialog(activity).getView().findViewById(R.id.tv_success_info)).getText().toString());
        assertEquals("1 review", text(activity, R.id.tv_no_reviews));
    }

    @Test
    public void signedOutWriteAReviewAsksToSignIn() {
        // No sign-in has happened: preferences are fresh for each Robolectric test and the rule
        // cleared the access token. The write-review tap must therefore start SignInAskActivity
        // instead of opening the dialog.
        ProductDetailActivity activity = app.launch(ProductDetailActivity.class, new Intent().putExtra(ProductDetailActivity.PRODUCT_ID, 1));

        activity.findViewById(R.id.tv_write_review).performClick();

        assertEquals(SignInAskActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
    }

    @Test
    public void navigation() {
        app.signIn("ann@example.com", "wine123");
        ProductDetailActivity activity = open(1);
        activity.findViewById(R.id.tv_see_all_reviews).performClick();
        Intent reviews = nextStarted(activity);
        assertEquals(ProductReviewsActivity.class.getName(), reviews.getComponent().getClassName());
        // The reviews screen receives the same PRODUCT_ID extra.
        assertEquals(1, reviews.getIntExtra(ProductDetailActivity.PRODUCT_ID, 0));
        activity.findViewById(R.id.img_cart).performClick();
        assertEquals(ShoppingCartActivity.class.getName(), nextStarted(activity).getComponent().getClassName());

        // With from_splash set, back starts HomeActivity.
        ProductDetailActivity fromSplash = open(new Intent().putExtra(ProductDetailActivity.PRODUCT_ID, 1).putExtra("from_splash", true));
        fromSplash.onBackPressed();
        assertEquals(HomeActivity.class.getName(), nextStarted(fromSplash).getComponent().getClassName());

        // With add_on_products set, the toolbar back button starts ShoppingCartActivity.
        ProductDetailActivity fromAddOns = open(new Intent().putExtra(ProductDetailActivity.PRODUCT_ID, 5).putExtra("add_on_products", true));
        fromAddOns.findViewById(R.id.img_nav_back).performClick();
        assertEquals(ShoppingCartActivity.class.getName(), nextStarted(fromAddOns).getComponent().getClassName());

        // Without either extra, back only finishes the screen and starts nothing.
        ProductDetailActivity plain = open(2);
        plain.findViewById(R.id.img_nav_back).performClick();
        assertTrue(plain.isFinishing());
        assertEquals(null, shadowOf(plain).getNextStartedActivity());
    }

    @Test
    public void aServerErrorShowsItsMessage() {
        app.signIn("ann@example.com", "wine123");
        // The server rejects id 99, and its error message appears unchanged in noProductText.
        ProductDetailActivity activity = open(99);

        assertTrue(shown(activity, R.id.noProductText));
        assertEquals("Product 99 is not available", text(activity, R.id.noProductText));
    }

    @Test
    public void viewingTracksTheProduct() {
        app.signIn("ann@example.com", "wine123");
        open(4);

        // ViewProduct carries the Item fields filled from the detail. Because Gson leaves out
        // nulls, a present itemUpc shows the field was set; for this deal product itemInDeal is
        // true and itemDealInventory is non-zero.
        JsonObject item = trackedItem("ViewProduct");
        assertEquals("Sparkling Rose", item.get("itemName").getAsString());
        assertEquals("Wine", item.get("itemCategory").getAsString());
        assertTrue(item.get("itemInDeal").getAsBoolean());
        assertNotNull(item.get("itemUpc"));
        assertNotEquals(0, item.get("itemDealInventory").getAsInt());
    }
}
