/*
 * Shows one product's detail screen. onCreate reads the product id from the intent, draws any copy
 * saved in Realm at once, and always requests fresh detail through APICallSingleton. Every server
 * reply arrives through the shared java.util.Observable instances this activity registers with.
 * update() moves onto the UI thread, checks which observable fired, saves new detail to Realm and
 * rebinds the views through bindProductDetails. Favourite, rating, add, remove and quantity
 * actions send requests and log analytics and tracking events, and their replies come back through
 * update(). Observers are removed in finishActivity and in onDestroy.
 */
package com.galnevel.Blanchards.Product;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.galnevel.Blanchards.APIManager.APICallSingleton;
import com.galnevel.Blanchards.Address.DialogueDeleteAddress;
import com.galnevel.Blanchards.Home.HomeActivity;
import com.galnevel.Blanchards.Observers.CartAddObserver;
import com.galnevel.Blanchards.Observers.CartRemoveObserver;
import com.galnevel.Blanchards.Observers.ErrorObserver;
import com.galnevel.Blanchards.Observers.FavoriteProductUpdateObserver;
import com.galnevel.Blanchards.Observers.LoginObserver;
import com.galnevel.Blanchards.Observers.ProductDetailObserver;
import com.galnevel.Blanchards.Observers.RatingGivenObserver;
import com.galnevel.Blanchards.Pojo.Request.Cart.CartDetailRequest;
import com.galnevel.Blanchards.Pojo.Request.Product.ProductRateRequestModel;
import com.galnevel.Blanchards.Pojo.Response.Cart.CartResponse;
import com.galnevel.Blanchards.Pojo.Response.Favorite.FavoriteProductUpdateResponse;
import com.galnevel.Blanchards.Pojo.Response.Product.ProductRatingResponse;
import com.galnevel.Blanchards.Pojo.Response.Product.ProductResponseModel;
import com.galnevel.Blanchards.Pojo.Response.Product.UserReviewModel;
import com.galnevel.Blanchards.R;
import com.galnevel.Blanchards.ShoppingCart.ShoppingCartActivity;
import com.galnevel.Blanchards.Utility.AppConstants;
import com.galnevel.Blanchards.Utility.SharedPrefencesSingleton;
import com.galnevel.Blanchards.Utility.SignInAskActivity;
import com.galnevel.Blanchards.Utility.SuccessDialogue;
import com.galnevel.Blanchards.Utility.Utility;
import com.galnevel.Blanchards.realmDb.RealmUitlity;
import com.galnevel.impressions.APIManager.LibraryAPICallSingleton;
import com.galnevel.impressions.Content;
import com.galnevel.impressions.Item;
import com.galnevel.impressions.SingleItemTrackRequest;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

/**
 * One object plays every role the screen needs: click listener, callback for the success, rating
 * and delete dialogs, count listener for the quantity popup, and Observer of the shared
 * observables. Each interface method below is one of these entry points, and all of them share
 * productResponse and pid.
 */
public class ProductDetailActivity extends AppCompatActivity implements View.OnClickListener,
        SuccessDialogue.SuccessOkListner, ProdutCountInterface, Observer, ProductRatingDialogueFragment.ProductRatingListner, DialogueDeleteAddress.DeleteListner,ProdcutDetailCountListner {
    /**
     * Intent extra holding the product id. It is also put into the bundle for
     * ProductReviewsActivity so that screen loads the same product.
     */
    public static final String PRODUCT_ID = "product_id";
    /**
     * Dialog argument key for the user's existing rating string. It is set only when the user
     * already has a review.
     */
    public static final String RATING_GIVEN = "rating_given";
    /**
     * Dialog argument key for the user's existing review text. It is paired with RATING_GIVEN.
     */
    public static final String RATING_DESC = "rating_desc";
    /**
     * Boolean intent extra. When true, bindProductDetails never makes the category line visible
     * and only hides it when the line is empty.
     */
    public static final String IS_WINE_CLUB = "is_wine_club";
    /**
     * Set to this in onCreate. It is passed to every API request, to the dialog helpers and to the
     * cart badge code.
     */
    Context activityContext;
    @BindView(R.id.img_product)
    ImageView img_product;
    /**
     * Shows the image passed in the intent's "image" extra until Glide reports the full image in
     * img_product as ready. Only then is this view hidden.
     */
    @BindView(R.id.img_product_dup)
    ImageView img_product_dup;
    @BindView(R.id.img_user)
    ImageView img_user;
    @BindView(R.id.img_rated_user)
    ImageView img_rated_user;
    @BindView(R.id.tv_item_name)
    TextView tv_item_name;
    @BindView(R.id.tv_item_description)
    TextView tv_item_description;
    @BindView(R.id.tv_upc_sku)
    TextView tv_upc_sku;
    @BindView(R.id.tv_item_category)
    TextView tvItemCategory;
    @BindView(R.id.tv_item_size)
    TextView tvItemSize;
    @BindView(R.id.tv_item_cost)
    TextView tv_item_cost;
    @BindView(R.id.tv_sale_price)
    TextView tv_sale_price;
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;
    @BindView(R.id.tv_rated_user_name)
    TextView tv_rated_user_name;
    @BindView(R.id.tv_user_rated_time)
    TextView tv_user_rated_time;
    @BindView(R.id.tv_rated_time)
    TextView tv_rated_time;
    @BindView(R.id.tv_user_rating_desc)
    TextView tv_user_rating_desc;
    @BindView(R.id.tv_rating_desc)
    TextView tv_rating_desc;
    @BindView(R.id.tv_rating)
    TextView tv_rating;
    /**
     * Holds the chosen quantity as text. The add-to-cart and quantity-update paths parse it with
     * Integer.parseInt, so it must always hold digits.
     */
    @BindView(R.id.btn_drop_down)
    Button btnDropDown;
    /**
     * The five star-bucket bars are fed from getRatingSummary(), with index 0 for one star up to
     * index 4 for five stars.
     */
    @BindView(R.id.progress_five_star)
    ProgressBar progress_five_star;
    @BindView(R.id.progress_four_star)
    ProgressBar progress_four_star;
    @BindView(R.id.progress_three_star)
    ProgressBar progress_three_star;
    @BindView(R.id.progress_two_star)
    ProgressBar progress_two_star;
    @BindView(R.id.progress_one_star)
    ProgressBar progress_one_star;
    @BindView(R.id.btn_add_to_cart)
    Button btn_add_to_cart;
    @BindView(R.id.btn_remove_from_cart)
    Button btn_remove_from_cart;
    @BindView(R.id.btn_subscribe)
    Button btn_subscribe;
    @BindView(R.id.img_favour)
    ImageView img_favour;
    @BindView(R.id.img_edit_rating)
    ImageView img_edit_rating;
    /**
     * The toolbar back image is bound under the name btn_back and ends the screen through
     * finishActivity.
     */
    @BindView(R.id.img_nav_back)
    ImageView btn_back;
    /**
     * The toolbar image with id img_search is bound as btn_cart. Clicking it only shows a toast;
     * the real cart link is imgCart.
     */
    @BindView(R.id.img_search)
    ImageView btn_cart;
    @BindView(R.id.rb_user_rating_given)
    RatingBar rb_user_rating_given;
    @BindView(R.id.rb_rating_given)
    RatingBar rb_rating_given;
    @BindView(R.id.rtbProductRating)
    RatingBar rtbProductRating;
    @BindView(R.id.tv_write_review)
    TextView tv_write_review;
    @BindView(R.id.tv_see_all_reviews)
    TextView tv_see_all_reviews;
    @BindView(R.id.pd_details_layout)
    LinearLayout pd_details_layout;
    @BindView(R.id.pro_name_size_ll)
    LinearLayout pro_name_size_ll;
    @BindView(R.id.pro_desc_ll)
    LinearLayout pro_desc_ll;
    @BindView(R.id.ll_items_count)
    LinearLayout ll_items_count;
    @BindView(R.id.root_layout)
    RelativeLayout root_layout;
    @BindView(R.id.review_row)
    RelativeLayout review_row;
    @BindView(R.id.layout_drop)
    LinearLayout layoutDrop;
    /**
     * Cart icon and count badge. onCreate fills them from the saved home response and the cart add
     * and remove replies refresh them.
     */
    @BindView(R.id.img_cart)
    ImageView imgCart;
    @BindView(R.id.tv_cart_count)
    TextView tvCartCount;
    @BindView(R.id.user_rating_layout)
    LinearLayout user_rating_layout;
    @BindView(R.id.other_rating_layout)
    LinearLayout other_rating_layout;
    @BindView(R.id.rating_layout_mini)
    LinearLayout rating_layout_mini;
    @BindView(R.id.ll_reviews)
    LinearLayout llReviews;
    @BindView(R.id.total_ratings_layout)
    LinearLayout totalRatingsLayout;
    @BindView(R.id.ll_add_cart)
    LinearLayout ll_add_cart;
    @BindView(R.id.layout_toolbar)
    RelativeLayout toolbarLayout;

    @BindView(R.id.tv_top_seller)
    TextView tv_top_seller;
    @BindView(R.id.tv_no_reviews)
    TextView tv_no_reviews;
    @BindView(R.id.txt_reviews)
    TextView txt_reviews;
    @BindView(R.id.tv_deal_text)
    TextView tvDealText;
    @BindView(R.id.view_divider)
    View view_divider;
    @BindView(R.id.scrollView)
    ScrollView scrollView;

    @BindView(R.id.tv_toolbar_title)
    TextView title;
    /**
     * Hidden until ErrorObserver delivers a non-null value, whose toString() is then shown here.
     */
    @BindView(R.id.noProductText)
    TextView tv_no_product_text;

    /**
     * Copied from the product's inventory on each bind. A value of zero or below disables the
     * add-to-cart button.
     */
    int itemsInStock = 0;
    /**
     * Opened in onCreate and closed in onDestroy, so Realm stays open for the whole life of the
     * screen.
     */
    Realm mRealm;
    /**
     * The last bound detail, from cache or network. Each ProductDetailObserver reply replaces it.
     * The click handlers and logging methods read it without a null check, so they rely on a
     * detail having been bound first.
     */
    ProductResponseModel productResponse;
    /**
     * Read from the intent once in onCreate. Every detail, favourite, cart and review request for
     * this screen uses it.
     */
    private int pid;
    UserReviewModel userReviewModel = new UserReviewModel();
    /**
     * Created each time the quantity popup opens. onSpinnerClicked and onCountSelected dismiss it,
     * so they run only after initiatePopupWindow has set it.
     */
    private PopupWindow pw;
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * A Firebase item bundle that bindProductDetails rewrites on each bind. The add-to-cart and
     * wishlist events copy it, so they carry the id, name and category of the last bound detail.
     */
    Bundle analyticsItem = new Bundle();
    private ProdcutDetailCountListner prodcutDetailCountListner;

    /**
     * The order of the steps matters: the layout is inflated before ButterKnife binds, the views
     * are bound before any is touched, and observers are registered before the detail request is
     * sent.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_details);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        ButterKnife.bind(this);
        // Below API 26 the screen is locked to portrait. On newer versions orientation is left to
        // the manifest and the system.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        Utility.setAppFontWithType(root_layout, AppConstants.AppFont_Semi_Bold);
        activityContext = this;
        Utility.setStatusbar(activityContext);
        Utility.setToolbarColor(toolbarLayout);
        // The details stay hidden until a detail is bound. Both the cache branch below and the
        // ProductDetailObserver branch of update() make them visible.
        pd_details_layout.setVisibility(View.GONE);
        title.setText("Details");
        btn_cart.setImageResource(R.drawable.cart_icon_empty);

        img_favour.setOnClickListener(this);
        btn_cart.setOnClickListener(this);
        btn_add_to_cart.setOnClickListener(this);
        btn_remove_from_cart.setOnClickListener(this);
        tv_see_all_reviews.setOnClickListener(this);
        tv_write_review.setOnClickListener(this);
        img_edit_rating.setOnClickListener(this);
        btn_back.setOnClickListener(this);
        imgCart.setOnClickListener(this);
        tvCartCount.setOnClickListener(this);
        // The default quantity is 1. bindProductDetails overwrites it with the in-cart count when
        // the item is already in the cart.
        btnDropDown.setText("1");

        img_favour.setImageResource(R.drawable.favourites_icon);

        // The extras are read without a null check. Bundle.getInt returns 0 when PRODUCT_ID is
        // absent, so a missing id requests product 0.
        Bundle bundle = getIntent().getExtras();

        pid = bundle.getInt(PRODUCT_ID);

        Log.d("ProductDetailActivity", "onCreate: "+pid + "  " +bundle.getString("image"));
        // The intent's image URL, if any, goes into the placeholder view so a picture appears
        // before the detail arrives.
        if (bundle.containsKey("image"))
        Glide.with(this).load(bundle.getString("image")).into(img_product_dup);

        // On each scroll this measures the gap between the bottom of the scroll content and the
        // bottom of the visible area. For example, content bottom 2400, view height 1800 and
        // scrollY 595 give a gap of 5, which counts as reaching the end. The product name is then
        // recorded as review-viewed, but only when the product has reviews. The listener fires on
        // every scroll change near the end, so it can record the name more than once.
        scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                // Scrolled to (near) the bottom, where the reviews are shown
                View view = scrollView.getChildAt(scrollView.getChildCount() - 1);
                int diff = (view.getBottom() - (scrollView.getHeight() + scrollView
                        .getScrollY()));
                if(diff<=10){
                    if (productResponse!=null){
                        if (productResponse.getReviewTotalCount()>0)
                            Utility.addBlueconicPropertyValue(ProductDetailActivity.this, AppConstants.BL_PD_REVIEW_ID, productResponse.getProduct().getProductName());
                    }
                }
            }
        });
        // Observers are added before the request at the end of onCreate so the reply cannot arrive
        // before this activity is listening.
        addObservers();
        Utility.customDialogConfig(activityContext);
        // The cart badge starts from the saved home response. A count of 0 hides it. With no saved
        // response or customer info, the badge keeps its layout default.
        if (RealmUitlity.getSavedStoreHomeResponse() != null && RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo() != null) {
            if (RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo().getCartItemCount() != 0) {
                tvCartCount.setText("" + RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo().getCartItemCount());
                tvCartCount.setVisibility(View.VISIBLE);
                imgCart.setContentDescription("Cart with " + tvCartCount.getText().toString() + " items");
            } else {
                tvCartCount.setVisibility(View.GONE);
                imgCart.setContentDescription("Cart with 0 items");
            }
        }
            // Any failure while applying the theme colour is ignored, and the buttons keep their
            // layout colours.
            try {
                Utility.setBtnBackroundColorToTheme(btn_add_to_cart);
                Utility.setBtnBackroundColorToTheme(btn_remove_from_cart);
                Utility.setBtnBackroundColorToTheme(tv_top_seller);
            } catch (Exception e) {

            }
            // Runs after the root-wide semi-bold font is set, so these per-view fonts override it
            // for the body texts.
            initFontToViews();

        Utility.addBlueconicScreenName(ProductDetailActivity.this, AppConstants.BL_PRODUCT_CLICK);
        // This Realm instance is held until onDestroy. The detail cache is read through
        // RealmUitlity on the next line.
        mRealm = Realm.getDefaultInstance();
        // A cached detail renders immediately with fromCache=true, which skips the tracking view
        // event. The network request below still runs in both cases and rebinds with fresh data.
        productResponse = RealmUitlity.getSavedProductDetailFromRealm(pid);
        // With no usable cached detail, a progress dialog covers the screen. update() hides it
        // when any observable fires.
        if (productResponse != null && productResponse.getProduct() != null) {
            pd_details_layout.setVisibility(View.VISIBLE);
            btn_add_to_cart.setVisibility(View.VISIBLE);

            Log.e("qa_dev","pNmae:"+productResponse.getProduct().getProductName());
            bindProductDetails(productResponse,true);

        } else {

            Utility.showORHideDialog(true, "");
        }
        layoutDrop.setOnClickListener(this);
        // Always sent, even when a cached copy was bound. The reply rebinds with fresh data and
        // overwrites the cache.
        APICallSingleton.getInstance(activityContext).makeProductDetailRequest(activityContext, pid);
        ll_add_cart.setVisibility(View.VISIBLE);
        Utility.setBlueconicPageViewValue(ProductDetailActivity.this, AppConstants.BL_PD_DETAIL_ID);
    }

    /**
     * Body texts get the regular font and the error text gets semi-bold, applied one view at a
     * time on top of the whole-tree font set in onCreate.
     */
    private void initFontToViews() {

        Utility.setFont(ProductDetailActivity.this, tv_item_description, null, AppConstants.AppFont_Regular);
        Utility.setFont(ProductDetailActivity.this, tv_upc_sku, null, AppConstants.AppFont_Regular);
        Utility.setFont(ProductDetailActivity.this, tv_write_review, null, AppConstants.AppFont_Regular);
        Utility.setFont(ProductDetailActivity.this, tv_rating_desc, null, AppConstants.AppFont_Regular);
        Utility.setFont(ProductDetailActivity.this, tv_see_all_reviews, null, AppConstants.AppFont_Regular);
        Utility.setFont(ProductDetailActivity.this, tv_no_product_text, null, AppConstants.AppFont_Semi_Bold);

    }

    /**
     * Registers with seven shared observables. Each one calls the same update(), which tells them
     * apart by type.
     */
    private void addObservers() {
        ProductDetailObserver.getSharedInstance().addObserver(this);
        LoginObserver.getSharedInstance().addObserver(this);
        FavoriteProductUpdateObserver.getSharedInstance().addObserver(this);
        RatingGivenObserver.getSharedInstance().addObserver(this);
        CartAddObserver.getSharedInstance().addObserver(this);
        CartRemoveObserver.getSharedInstance().addObserver(this);
        ErrorObserver.getSharedInstance().addObserver(this);
    }

    /**
     * Mirrors addObservers. It is called from both finishActivity and onDestroy.
     * java.util.Observable.deleteObserver ignores an observer that is not registered, so the
     * second call does nothing.
     */
    private void deleteObservers() {
        ProductDetailObserver.getSharedInstance().deleteObserver(this);
        LoginObserver.getSharedInstance().deleteObserver(this);
        FavoriteProductUpdateObserver.getSharedInstance().deleteObserver(this);
        RatingGivenObserver.getSharedInstance().deleteObserver(this);
        CartAddObserver.getSharedInstance().deleteObserver(this);
        CartRemoveObserver.getSharedInstance().deleteObserver(this);
        ErrorObserver.getSharedInstance().deleteObserver(this);

    }

    /**
     * Routes every click registered in onCreate and bindProductDetails. The network actions show
     * the progress dialog, and update() hides it when the reply arrives.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Sends the opposite of the current favourite flag and logs the intended new state
            // first. The icon changes only when FavoriteProductUpdateObserver reports the server's
            // status to setFavouriteStatus.
            case R.id.img_favour:
                Utility.showORHideDialog(true, "");
                logFavuoriteEvent(!productResponse.getProduct().isFavorite());
                APICallSingleton.getInstance(activityContext).makeFavoriteUpdateRequest(activityContext, pid, !productResponse.getProduct().isFavorite());
                Utility.addBlueconicScreenName(ProductDetailActivity.this, AppConstants.BL_Add_FAVOURITE);
                break;
            // Logged-in users get the rating dialog, pre-filled with their existing rating and
            // text when they have a review, so they edit it rather than start blank. The dialog
            // answers through onRatingEntered. Users who are not logged in are sent to the sign-in
            // screen.
            case R.id.img_edit_rating:
            case R.id.tv_write_review:
                if (SharedPrefencesSingleton.getInstance(activityContext).getUserLoggedIn()) {
                    FragmentManager fm = getSupportFragmentManager();
                    Fragment addressDialog = fm.findFragmentByTag("fragment_edit_name");
                    if (addressDialog != null) {
                        fm.beginTransaction().remove(addressDialog).commit();
                    }
                    Bundle bundle = new Bundle();
                    if (productResponse.getUserReview() != null && productResponse.getUserReview().getReviewRating() != null) {
                        bundle.putString(RATING_DESC, productResponse.getUserReview().getReviewDescription());
                        bundle.putString(RATING_GIVEN, productResponse.getUserReview().getReviewRating());
                    }
                    ProductRatingDialogueFragment fragment = new ProductRatingDialogueFragment();
                    fragment.setArguments(bundle);
                    fragment.show(fm, "fragment_edit_ratng");
                } else {
                    goToLogin();
                }
                break;
            case R.id.img_nav_back:
                finishActivity();
                break;
            case R.id.img_search:
                Toast.makeText(this, "cart", Toast.LENGTH_SHORT).show();
                break;
            // Opens the full review list for the same product id.
            case R.id.tv_see_all_reviews:
                Bundle b = new Bundle();
                b.putInt(PRODUCT_ID, pid);
                Utility.gotoActivity(ProductDetailActivity.this, ProductReviewsActivity.class, false, b);
                break;
            // The click listener is removed when stock is out or the deal is used up, so this case
            // runs only for a clickable button.
            case R.id.btn_add_to_cart:
                // The Firebase add_to_cart event is logged only while the button reads the
                // add-to-cart text. Its value is quantity times unit price, for example 3 × 12.5 =
                // 37.5.
                if (btn_add_to_cart.getText().toString().equalsIgnoreCase(getString(R.string.add_to_cart))) {
                    int quantity = Integer.parseInt(btnDropDown.getText().toString());
                    // The copy constructor keeps QUANTITY out of the shared analyticsItem, which
                    // later events reuse.
                    Bundle params = new Bundle(analyticsItem);
                    params.putLong(FirebaseAnalytics.Param.QUANTITY, quantity);

                    Bundle eventParams = new Bundle();


                    eventParams.putString(FirebaseAnalytics.Param.CURRENCY, "USD");
                    eventParams.putDouble(FirebaseAnalytics.Param.VALUE, quantity * productResponse.getProduct().getPrice());
                    eventParams.putParcelableArray(FirebaseAnalytics.Param.ITEMS, new Parcelable[]{params});
                    mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.ADD_TO_CART, eventParams);
                }
                Utility.showORHideDialog(true, "");
                // The request carries the quantity as text, the cart id from the saved home
                // response (read without a null check), the deal id and pid. The UPC is passed
                // separately, and the reply arrives through CartAddObserver.
                CartDetailRequest requestModel = new CartDetailRequest();
                requestModel.setQuantity(btnDropDown.getText().toString());
                requestModel.setCartId(RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo().getCartId());
                requestModel.setDealId(productResponse.getProduct().getDealId());
                requestModel.setpId(pid);
                Utility.fbEventAddCart(ProductDetailActivity.this,productResponse.getProduct().getProductName(),productResponse.getProduct().getPrice());
                logAddCartEvent(Integer.parseInt(btnDropDown.getText().toString()), "AddToCart", "Button");
                APICallSingleton.getInstance(activityContext).makeAddProductToCart(activityContext, requestModel, productResponse.getProduct().getUPC());

                Utility.addBlueconicScreenName(ProductDetailActivity.this, AppConstants.BL_Add_CART);
                break;
            case R.id.layout_drop:
                // Opens the quantity list under the quantity button. A choice comes back through
                // onCountSelected.
                initiatePopupWindow(btnDropDown);
                break;
            case R.id.btn_remove_from_cart:
                Utility.addBlueconicScreenName(ProductDetailActivity.this, AppConstants.BL_DELETE_CART);
                // Only asks for confirmation here. The removal request is sent from onDelete after
                // the user confirms.
                showDeleteDialogue();
                break;
            case R.id.tv_cart_count:
            case R.id.img_cart:
                Utility.gotoActivity(activityContext, ShoppingCartActivity.class, true, new Bundle());
                break;
        }
    }

    /**
     * super.onBackPressed runs first. finishActivity then still removes the observers and may open
     * Home or the cart.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finishActivity();
    }

    /**
     * Removes the observers first so this screen gets no more updates. With from_splash set, Home
     * is opened. With add_on_products set, the cart is opened and finish() is not called here.
     * Otherwise the screen finishes. For example, from_splash true and add_on_products false opens
     * Home and then finishes.
     */
    private void finishActivity() {
        deleteObservers();
        if (getIntent().getExtras().getBoolean("from_splash", false))
            Utility.gotoActivity(activityContext, HomeActivity.class, true, new Bundle());
        if(getIntent().getExtras().getBoolean("add_on_products", false)){
            Utility.gotoActivity(activityContext, ShoppingCartActivity.class,true,new Bundle());
        }
        else
            finish();
    }

    /**
     * Opens the sign-in prompt without passing product data.
     */
    private void goToLogin() {
        Utility.gotoActivity(activityContext, SignInAskActivity.class, false, new Bundle());
    }

    /**
     * Only closes the popup. pw must already exist, so this relies on initiatePopupWindow having
     * run.
     */
    @Override
    public void onSpinnerClicked(String selected) {
        pw.dismiss();
    }

    /**
     * Removes any dialog with the tag "fragment_edit_name", then shows the confirmation dialog
     * with the remove-from-cart message and the cart icon. The answer arrives in onDelete.
     */
    private void showDeleteDialogue() {
        FragmentManager fm = getSupportFragmentManager();
        Fragment addressDialog = fm.findFragmentByTag("fragment_edit_name");
        if (addressDialog != null) {
            fm.beginTransaction().remove(addressDialog).commit();
        }
        Bundle bundle = new Bundle();
        bundle.putString("delete_content", getString(R.string.wnat_remove_from_cart));
        bundle.putInt("image_drawable", R.drawable.cart_icon_active);
        DialogueDeleteAddress successDialog = new DialogueDeleteAddress();
        successDialog.setArguments(bundle);
        successDialog.show(fm, "fragment_edit_ratng");
    }

    /**
     * Binds a full response into the views. fromCache is true for the cached copy and suppresses
     * the one-time tracking view event. The analytics view_item event is logged on every call, so
     * it fires twice when a cached copy is followed by the network copy. Category, type, varietal,
     * country, region, SKU and UPC are compared against "" with no null check, so the model must
     * supply non-null strings.
     */
    private void bindProductDetails(ProductResponseModel productResponse, boolean fromCache) {
        // An in-cart count of 0 shows the default quantity 1. Otherwise the count itself is shown,
        // for example 3 gives "3".
        if (productResponse.getProduct().getInCart() == 0) {
            btnDropDown.setText("1");
        } else {
            btnDropDown.setText("" + productResponse.getProduct().getInCart());
        }

        // The tag, icon and spoken description all follow the favourite flag from the bound model.
        if (productResponse.getProduct().isFavorite()) {
            img_favour.setTag("favour");
            img_favour.setImageResource(R.drawable.favorites_filled_icon);
            img_favour.setContentDescription("Remove From favourite");
        } else {
            img_favour.setTag("un_favour");
            img_favour.setContentDescription("Add to favourite");
            img_favour.setImageResource(R.drawable.favorites_icon);
        }
        Utility.addBlueconicPropertyValue(ProductDetailActivity.this, AppConstants.BL_PD_VIEWED_ID, productResponse.getProduct().getProductName());
        Map<String, String > eventparams = new HashMap<>();
        eventparams.put("PName", productResponse.getProduct().getProductName());
        eventparams.put("App", getString(R.string.app_name));
        eventparams.put("Store_ID", "" + SharedPrefencesSingleton.getInstance(this).getStoreId());

        // Overwritten on each bind, so the later add-to-cart and wishlist events describe this
        // detail.
        analyticsItem.putString(FirebaseAnalytics.Param.ITEM_ID, productResponse.getProduct().getSKU());
        analyticsItem.putString(FirebaseAnalytics.Param.ITEM_NAME, productResponse.getProduct().getProductName());
        analyticsItem.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, productResponse.getCategory());

        // view_item carries the unit price as its value, with the same item bundle.
        Bundle eventParams = new Bundle();

        eventParams.putString(FirebaseAnalytics.Param.CURRENCY, "USD");
        eventParams.putDouble(FirebaseAnalytics.Param.VALUE, productResponse.getProduct().getPrice());
        eventParams.putParcelableArray(FirebaseAnalytics.Param.ITEMS, new Parcelable[]{analyticsItem});
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, eventParams);
        // The flag inside logProductViewEvent also limits network binds to one tracking event per
        // activity. The re-request after a rating rebinds with fromCache false, but it does not
        // send a second view event.
        if (!fromCache){
            logProductViewEvent();
        }

        // When the image is ready the placeholder is hidden and the main image shown. Returning
        // false lets Glide still put the drawable into img_product. On failure the placeholder
        // stays on screen.
        if (productResponse.getProduct().getProductImg() != null) {
            Glide.with(this).load(productResponse.getProduct().getProductImg())
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            img_product_dup.setVisibility(View.GONE);
                            img_product.setVisibility(View.VISIBLE);
                            return false;
                        }
                    }
                    )
                    .into(img_product);
        }
        tv_item_name.setText(productResponse.getProduct().getProductName());

        // A deal id above zero shows the deal inventory message. Otherwise the message is hidden.
        if (productResponse.getProduct().getDealId() > 0) {
            tvDealText.setVisibility(View.VISIBLE);
            tvDealText.setText(productResponse.getProduct().getDealInventoryMessage());
        } else tvDealText.setVisibility(View.GONE);

        // The top-pick badge takes the place of the divider.
        if (productResponse.getProduct().isTopPicks()) {
            tv_top_seller.setVisibility(View.VISIBLE);
            view_divider.setVisibility(View.GONE);
        } else {
            tv_top_seller.setVisibility(View.GONE);
            view_divider.setVisibility(View.VISIBLE);
        }


        // Builds the wine path by appending each non-empty part after "/ ". For example category
        // "Wine", type "Red", varietal "Merlot", country "France" and an empty region give "Wine/
        // Red/ Merlot/ France". Category, type and varietal are also recorded as viewed
        // properties.
        String category = "";
        if (!productResponse.getCategory().equalsIgnoreCase("")) {
            category = productResponse.getCategory();
            Utility.addBlueconicPropertyValue(ProductDetailActivity.this, AppConstants.BL_PD_VIEWED_CAT_ID, productResponse.getCategory());
        }
        if (!productResponse.getType().equalsIgnoreCase("")) {
            Utility.addBlueconicPropertyValue(ProductDetailActivity.this, AppConstants.BL_PD_VIEWED_TYPE_ID, productResponse.getType());
            category = category + "/ " + productResponse.getType();
        }
        if (!productResponse.getVarietal().equalsIgnoreCase("")) {
            Utility.addBlueconicPropertyValue(ProductDetailActivity.this, AppConstants.BL_PD_VIEWED_VAR_ID, productResponse.getVarietal());
            category = category + "/ " + productResponse.getVarietal();
        }
        if (!productResponse.getCountry().equalsIgnoreCase("")) {
            category = category + "/ " + productResponse.getCountry();
        }
        if (!productResponse.getRegion().equalsIgnoreCase("")) {
            category = category + "/ " + productResponse.getRegion();
        }
        // Liquor and Beer show only category and type, for example "Beer/ Lager". Wine shows the
        // full path built above, and any other category shows only itself.
        if (productResponse.getCategory().equalsIgnoreCase("Liquor") || productResponse.getCategory().equalsIgnoreCase("Beer")) {
            tvItemCategory.setText(productResponse.getCategory() + "/ " + productResponse.getType());
        } else if (productResponse.getCategory().equalsIgnoreCase("Wine")) {
            tvItemCategory.setText(category);
        } else {
            tvItemCategory.setText(productResponse.getCategory());
        }
        // An empty line is hidden. A non-empty line is made visible only outside the wine-club
        // flow, and otherwise keeps its current visibility.
        if (tvItemCategory.getText().toString().equalsIgnoreCase("")) {
            tvItemCategory.setVisibility(View.GONE);
        } else if (!getIntent().getExtras().getBoolean(IS_WINE_CLUB)) {
            tvItemCategory.setVisibility(View.VISIBLE);
        }

        tvItemSize.setText(productResponse.getProduct().getSize());
        tv_item_cost.setText(productResponse.getProduct().getPriceDisplay());
        tv_sale_price.setText(productResponse.getProduct().getOfferPriceDisplay());

        // The list price is struck through only when an offer price exists and is lower. For
        // example, price 20 and offer 15 strike 20 and show 15. An offer of 0 or 25 shows plain 20
        // and hides the sale price. strPrice keeps whichever price is shown, for the spoken
        // description.
        String strPrice = "";
        if ((productResponse.getProduct().getOfferPrice() > 0) && (productResponse.getProduct().getOfferPrice() < productResponse.getProduct().getPrice())) {
            tv_item_cost.setTextColor(getResources().getColor(R.color.striked_price));
            tv_item_cost.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            // The sale price takes the theme colour, or a fixed colour if that call throws.
            try {
                Utility.setTextViewTextColorToTheme(tv_sale_price);
            }catch(Exception e) {
                tv_sale_price.setTextColor(getResources().getColor(R.color.vivid_color));

        }
        strPrice=tv_sale_price.getText().toString();
            tv_sale_price.setVisibility(View.VISIBLE);
        }

        else{
            tv_item_cost.setTextColor(getResources().getColor(R.color.black));
            tv_item_cost.setPaintFlags(0);
            tv_sale_price.setVisibility(View.GONE);
             strPrice=tv_item_cost.getText().toString();
        }

        pro_desc_ll.setContentDescription("Product Description "+productResponse.getProductDescription());
        pro_name_size_ll.setContentDescription(productResponse.getProduct().getProductName()+" "+tvItemCategory.getText().toString()+" "+tvItemSize.getText().toString()+" "+strPrice);

        tv_item_description.setText(productResponse.getProductDescription());

        // Both codes give "SKU: X | UPC: Y", only a UPC gives "UPC: Y", and neither hides the
        // line.
        String upc_sku = "";
        if (!productResponse.getProduct().getSKU().equalsIgnoreCase("")) {
            upc_sku = "SKU: " + productResponse.getProduct().getSKU();
        }
        if (!productResponse.getProduct().getUPC().equalsIgnoreCase("")) {
            if (upc_sku.equalsIgnoreCase("")) {
                upc_sku = "UPC: " + productResponse.getProduct().getUPC();
            } else {
                upc_sku = upc_sku + " | " + "UPC: " + productResponse.getProduct().getUPC();
            }
        }
        if (!upc_sku.equalsIgnoreCase(""))
            tv_upc_sku.setText(upc_sku);
        else {
            tv_upc_sku.setVisibility(View.GONE);
        }

        // The button is reset to enabled "add to cart" on every bind. Stock, deal and cart rules
        // below then adjust it, so an earlier bind's disabled state does not carry over.
        ll_items_count.setVisibility(View.VISIBLE);
        itemsInStock = productResponse.getProduct().getInventory();
        btn_add_to_cart.setAlpha(1);
        btn_add_to_cart.setText(R.string.add_to_cart);

        // Out of stock: the button is dimmed, loses its listener, shows the no-stock text, and the
        // remove button is hidden.
        if (itemsInStock <= 0) {
            btn_add_to_cart.setAlpha((float) 0.5);
            btn_add_to_cart.setOnClickListener(null);
            btn_add_to_cart.setText(R.string.no_stock_available);
            btn_remove_from_cart.setVisibility(View.GONE);
        } else {
            btn_add_to_cart.setOnClickListener(this);
        }
        // A deal whose inventory is used up, for an item that is in stock, with no retail bottle
        // limit and not unlimited, disables the button as already purchased.
        if (productResponse.getProduct().getDealId() > 0 && itemsInStock > 0 && productResponse.getProduct().getDealInventory() <= 0 && !productResponse.getProduct().isBottleLimitAtRetail() && !productResponse.getProduct().isUnLimited()) {
            btn_add_to_cart.setText(R.string.already_purchased);
            btn_add_to_cart.setAlpha(0.5f);
            btn_add_to_cart.setOnClickListener(null);
        }
        // An item already in the cart swaps the add button for the remove button and shows the
        // in-cart count as the quantity.
        if (productResponse.getProduct().getInCart() > 0) {
            btn_add_to_cart.setVisibility(View.GONE);
            btnDropDown.setText("" + productResponse.getProduct().getInCart());
            btn_remove_from_cart.setVisibility(View.VISIBLE);
        } else {
            btn_add_to_cart.setVisibility(View.VISIBLE);
            btn_remove_from_cart.setVisibility(View.GONE);
        }
        // The quantity selector stays usable while the button reads add to cart or while the item
        // is in the cart. Out of stock or already purchased with nothing in the cart hides it. The
        // check compares exact resource text.
        if (btn_add_to_cart.getText().toString().equalsIgnoreCase(getResources().getString(R.string.add_to_cart))) {
            layoutDrop.setOnClickListener(this);
            ll_items_count.setVisibility(View.VISIBLE);
        } else if (btn_remove_from_cart.getVisibility() == View.VISIBLE) {
            layoutDrop.setOnClickListener(this);
            ll_items_count.setVisibility(View.VISIBLE);
        } else {
            layoutDrop.setOnClickListener(null);
            ll_items_count.setVisibility(View.GONE);
        }
        // A positive average shows one full star tinted yellow next to the number. An average of 0
        // hides the star and clears the text. Tinting is applied only on API 21 and later.
        float rating = productResponse.getRatingAverage();
        tv_rating.setText("" + rating);
        if (rating > 0) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                rtbProductRating.getProgressDrawable().setTint(getResources().getColor(R.color.yellow));
            }
            rtbProductRating.setRating(1);
            rtbProductRating.setVisibility(View.VISIBLE);
            txt_reviews.setText(rating + "");
            rating_layout_mini.setContentDescription(txt_reviews.getText().toString() + " Rating");
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                rtbProductRating.getProgressDrawable().setTint(getResources().getColor(R.color.divider_bg_color));
            }
            rtbProductRating.setVisibility(View.INVISIBLE);
            txt_reviews.setText("");
            rating_layout_mini.setContentDescription("");
        }
        // Uses the singular only for exactly 1, for example "1 review", "0 reviews", "5 reviews".
        if (productResponse.getReviewTotalCount() == 1)
            tv_no_reviews.setText(productResponse.getReviewTotalCount() + " review");
        else
            tv_no_reviews.setText(productResponse.getReviewTotalCount() + " reviews");
        // With no summary every bar gets the empty drawable. Otherwise the summary must have at
        // least five entries, index 0 (one star) to 4 (five stars). A zero bucket gets the empty
        // drawable, the one-star bar red and the others green. Percentages are cut to int, so 66.7
        // becomes 66.
        if (productResponse.getRatingSummary() == null || productResponse.getRatingSummary().size() == 0) {

            progress_five_star.setProgressDrawable(getResources().getDrawable(R.drawable.empty_rating_progress));
            progress_four_star.setProgressDrawable(getResources().getDrawable(R.drawable.empty_rating_progress));
            progress_three_star.setProgressDrawable(getResources().getDrawable(R.drawable.empty_rating_progress));
            progress_two_star.setProgressDrawable(getResources().getDrawable(R.drawable.empty_rating_progress));
            progress_one_star.setProgressDrawable(getResources().getDrawable(R.drawable.empty_rating_progress));
        } else {
            if(productResponse.getRatingSummary().get(0).getPercentage()==0){
                progress_one_star.setProgressDrawable(getResources().getDrawable(R.drawable.empty_rating_progress));
            } else {
                progress_one_star.setProgressDrawable(getResources().getDrawable(R.drawable.red_progress));
            }
            if(productResponse.getRatingSummary().get(1).getPercentage()==0){
                progress_two_star.setProgressDrawable(getResources().getDrawable(R.drawable.empty_rating_progress));
            } else {
                progress_two_star.setProgressDrawable(getResources().getDrawable(R.drawable.green_progress));
            }
            if(productResponse.getRatingSummary().get(2).getPercentage()==0){
                progress_three_star.setProgressDrawable(getResources().getDrawable(R.drawable.empty_rating_progress));
            } else {
                progress_three_star.setProgressDrawable(getResources().getDrawable(R.drawable.green_progress));
            }
            if(productResponse.getRatingSummary().get(3).getPercentage()==0){
                progress_four_star.setProgressDrawable(getResources().getDrawable(R.drawable.empty_rating_progress));
            } else {
                progress_four_star.setProgressDrawable(getResources().getDrawable(R.drawable.green_progress));
            }
            if(productResponse.getRatingSummary().get(4).getPercentage()==0){
                progress_five_star.setProgressDrawable(getResources().getDrawable(R.drawable.empty_rating_progress));
            } else {
                progress_five_star.setProgressDrawable(getResources().getDrawable(R.drawable.green_progress));
            }
            progress_one_star.setProgress((int) productResponse.getRatingSummary().get(0).getPercentage());
            progress_two_star.setProgress((int) productResponse.getRatingSummary().get(1).getPercentage());
            progress_three_star.setProgress((int) productResponse.getRatingSummary().get(2).getPercentage());
            progress_four_star.setProgress((int) productResponse.getRatingSummary().get(3).getPercentage());
            progress_five_star.setProgress((int) productResponse.getRatingSummary().get(4).getPercentage());

        }

        // If the user has reviewed, their review replaces the write-review link. Otherwise the
        // link is shown and their panel hidden.
        if (productResponse.getUserReview() != null && productResponse.getUserReview().getReviewRating() != null) {
            user_rating_layout.setVisibility(View.VISIBLE);
            tv_write_review.setVisibility(View.GONE);
            bindRatingGiven(productResponse.getUserReview());
        } else {
            user_rating_layout.setVisibility(View.GONE);
            tv_write_review.setVisibility(View.VISIBLE);

        }

        // Only the first review in the list is shown. See-all appears only when the total is 2 or
        // more. An empty list leaves the panel as it was.
        if (productResponse.getProductReviewList() != null && productResponse.getProductReviewList().size() != 0) {
            other_rating_layout.setVisibility(View.VISIBLE);
            bindOtherUserRating(productResponse.getProductReviewList().get(0));
            if (productResponse.getReviewTotalCount() < 2) {
                tv_see_all_reviews.setVisibility(View.GONE);
            } else {
                tv_see_all_reviews.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * Loads the reviewer image only for a non-empty URL. The rating string is parsed as a float,
     * so it must be numeric, like "4.0". The row's spoken description joins name, time, rating and
     * text.
     */
    private void bindOtherUserRating(UserReviewModel userReviewModel) {
        if (userReviewModel.getUserImage() != null && !userReviewModel.getUserImage().equalsIgnoreCase("")) {
            Glide.with(this).load(userReviewModel.getUserImage()).into(img_rated_user);
        }
        tv_rated_user_name.setText(userReviewModel.getUserName());
        tv_rated_time.setText(userReviewModel.getTimePeriod());
        rb_rating_given.setRating(Float.parseFloat(userReviewModel.getReviewRating()));
        tv_rating_desc.setText(userReviewModel.getReviewDescription());
        review_row.setContentDescription(userReviewModel.getUserName()+" Product rated "+userReviewModel.getTimePeriod()+" product rating is "+userReviewModel.getReviewRating()+" "+ userReviewModel.getReviewDescription());
    }

    /**
     * Fills the user's own review panel. A blank name becomes "You" and a blank time "N/A". The
     * spoken description uses the raw model values, not these defaults.
     */
    private void bindRatingGiven(UserReviewModel userReviewModel) {

        if (userReviewModel.getUserImage() != null && !userReviewModel.getUserImage().equalsIgnoreCase("")) {
            Glide.with(this).load(userReviewModel.getUserImage()).into(img_user);
        }
        tv_user_name.setText(userReviewModel.getUserName());
        tv_user_rated_time.setText(userReviewModel.getTimePeriod());
        rb_user_rating_given.setRating(Float.parseFloat(userReviewModel.getReviewRating()));
        tv_user_rating_desc.setText(userReviewModel.getReviewDescription());

        if (tv_user_name.getText().toString().trim().isEmpty())
            tv_user_name.setText("You");

        if (tv_user_rating_desc.getText().toString().trim().isEmpty())
            tv_user_rating_desc.setText("");

        if (tv_user_rated_time.getText().toString().trim().isEmpty())
            tv_user_rated_time.setText("N/A");


        user_rating_layout.setContentDescription(userReviewModel.getUserName()+" Product rated "+userReviewModel.getTimePeriod()+" product rating is "+userReviewModel.getReviewRating()+" "+ userReviewModel.getReviewDescription());

    }
    /**
     * Set once the view event is sent, so an activity instance sends at most one.
     */
    private boolean loggedProdcutView = false;
    /**
     * Builds a single-item View/ViewProduct tracking request from the bound detail. The item is
     * marked in a deal when the deal id is non-zero. The request is sent through
     * LibraryAPICallSingleton.
     */
    private void logProductViewEvent() {
        if (loggedProdcutView)
            return;
        loggedProdcutView = true;
        SingleItemTrackRequest singleItemTrackRequest = Utility.preSingleItemRequest(this);
        singleItemTrackRequest.setPageName("ProductDetail");
        singleItemTrackRequest.setControllerName("");
        singleItemTrackRequest.setEventType("View");
        singleItemTrackRequest.setEventName("ViewProduct");

        Item item = new Item();
        item.setItemID(productResponse.getProduct().getPid());
        item.setItemProductId(productResponse.getProduct().getProductId());
        item.setItemSKU(productResponse.getProduct().getSKU());
        item.setItemName(productResponse.getProduct().getProductName());
        item.setItemCategory(productResponse.getCategory());
        item.setItemPrice(productResponse.getProduct().getPrice());
        item.setItemBrand(productResponse.getProduct().getBrand());
        item.setInventory(productResponse.getProduct().getInventory());
        item.setKeyWord(AppConstants.SCAN_RESULTS);
        item.setItemManufacturer(productResponse.getProduct().getManufacturer());
        item.setItemPopulaity(productResponse.getProduct().getPopularity());
        item.setItemUpc(productResponse.getProduct().getUPC());
        item.setItemType(productResponse.getType());
        item.setItemVarietal(productResponse.getVarietal());
        item.setItemSize(productResponse.getProduct().getSize());
        item.setItemOfferPrice(productResponse.getProduct().getOfferPrice());
        item.setItemIsTopPick(productResponse.getProduct().isTopPicks());
        if (productResponse.getProduct().getDealId() == 0)
            item.setItemInDeal(false);
        else
            item.setItemInDeal(true);
        item.setItemIsBottleLimit(productResponse.getProduct().isBottleLimitAtRetail());
        item.setItemDealInventory(productResponse.getProduct().getDealInventory());
        item.setItemReviewAverage(productResponse.getRatingAverage());
        item.setItemReviewsCount(productResponse.getReviewTotalCount());
        item.setItemCountry(productResponse.getCountry());
        item.setItemRegion(productResponse.getRegion());


        Content content = new Content();
        List<Item> items = new ArrayList<>();
        items.add(item);
        content.setItems(items);
        singleItemTrackRequest.setContent(content);
        singleItemTrackRequest.setAppVersion(AppConstants.versionName);
        LibraryAPICallSingleton.getInstance(this).makeEventTracking(singleItemTrackRequest);

    }

    /**
     * May be called off the main thread, so all work is posted to the UI thread. The branch is
     * chosen by the observable's type. LoginObserver has no branch of its own; for it only the
     * dialog is hidden.
     */
    @Override
    public void update(Observable o, final Object arg) {


        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Fresh detail is cached in Realm under the product's own pid, the screen is
                // shown, and everything is rebound with fromCache false.
                if (o instanceof ProductDetailObserver) {
                    productResponse = (ProductResponseModel) arg;
                    RealmUitlity.saveProductDetailToRealm(productResponse, productResponse.getProduct().getPid());
                    pd_details_layout.setVisibility(View.VISIBLE);
                    btn_add_to_cart.setVisibility(View.VISIBLE);
                    Utility.fbEventProductDetail(ProductDetailActivity.this,productResponse.getProduct().getProductName(),productResponse.getProduct().getPrice());
                    bindProductDetails(productResponse,false);

                }
                // The favourite flag is saved in Realm and the icon updated. The add_to_wishlist
                // event, with quantity 1 and the unit price, is logged only when the product is
                // now a favourite. Nothing happens if no detail has been bound.
                if (o instanceof FavoriteProductUpdateObserver) {
                    FavoriteProductUpdateResponse favoriteProductUpdateResponse = (FavoriteProductUpdateResponse) arg;
                    if (productResponse != null && productResponse.getProduct() != null) {
                        RealmUitlity.updateFavouriteValueInProducts(pid, favoriteProductUpdateResponse.getFavoriteStatus());
                        if (favoriteProductUpdateResponse.getFavoriteStatus()){
                            Bundle params = new Bundle(analyticsItem);
                            params.putLong(FirebaseAnalytics.Param.QUANTITY, 1);

                            Bundle eventParams = new Bundle();
                            eventParams.putString(FirebaseAnalytics.Param.CURRENCY, "USD");
                            eventParams.putDouble(FirebaseAnalytics.Param.VALUE, 1 * productResponse.getProduct().getPrice());
                            eventParams.putParcelableArray(FirebaseAnalytics.Param.ITEMS, new Parcelable[]{params});
                            mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.ADD_TO_WISHLIST, eventParams);
                        }

                        setFavouriteStatus(favoriteProductUpdateResponse.getFavoriteStatus());
                    }
                }
                // A successful add shows the remove button and sets the badge from the server
                // count (0 hides it). The count is then saved into the cached home response.
                if (o instanceof CartAddObserver) {
                    btn_add_to_cart.setVisibility(View.GONE);
                    btn_remove_from_cart.setVisibility(View.VISIBLE);
                    CartResponse cartResponse = (CartResponse) arg;
                    tvCartCount.setText("" + cartResponse.getCartItemCount());
                    if (cartResponse.getCartItemCount() == 0) {
                        tvCartCount.setVisibility(View.GONE);
                        imgCart.setContentDescription("Cart with 0 items");
                    }
                    else {
                        tvCartCount.setVisibility(View.VISIBLE);
                        imgCart.setContentDescription("Cart with " + tvCartCount.getText().toString() + " items");
                    }
                    RealmUitlity.updateCartCountValueInHome(cartResponse.getCartItemCount());




                    ReviewManager manager = ReviewManagerFactory.create(ProductDetailActivity.this);
                    Task<ReviewInfo> request = manager.requestReviewFlow();
                    request.addOnCompleteListener(task -> {
                        if (task.isSuccessful()) {
                            Log.e("qa_dev","review success");// We got the ReviewInfo object
                            ReviewInfo reviewInfo = task.getResult();
                        } else {
                            // There was some problem, continue regardless of the result.
                            Log.e("qa_dev","review problem");

                        }
                    });


                }
                // After a removal the add button returns, the quantity resets to 1 and the
                // selector is usable again. The new cart count is saved to the cached home
                // response.
                if (o instanceof CartRemoveObserver) {
                    btn_add_to_cart.setVisibility(View.VISIBLE);
                    btn_remove_from_cart.setVisibility(View.GONE);
                    CartResponse cartResponse = (CartResponse) arg;
                    tvCartCount.setText("" + cartResponse.getCartItemCount());
                    if (cartResponse.getCartItemCount() == 0) {
                        tvCartCount.setVisibility(View.GONE);
                        imgCart.setContentDescription("Cart with 0 items");
                    }
                    else {
                        tvCartCount.setVisibility(View.VISIBLE);
                        imgCart.setContentDescription("Cart with " + tvCartCount.getText().toString() + " items");
                    }
                    btnDropDown.setText("1");
                    layoutDrop.setOnClickListener(ProductDetailActivity.this);
                    ll_items_count.setVisibility(View.VISIBLE);
                    RealmUitlity.updateCartCountValueInHome(cartResponse.getCartItemCount());


                }
                // A non-empty success message shows a dialog that cannot be cancelled and requests
                // the detail again, so the user's review panel shows the new rating. An empty
                // message changes nothing.
                if (o instanceof RatingGivenObserver) {
                    ProductRatingResponse productRatingResponse = (ProductRatingResponse) arg;
                    if (!productRatingResponse.getSuccessMessage().isEmpty()) {
                        FragmentManager fm = getSupportFragmentManager();
                        Bundle bundle = new Bundle();
                        bundle.putString("success_info", productRatingResponse.getSuccessMessage());
                        SuccessDialogue successDialog = new SuccessDialogue();
                        successDialog.setArguments(bundle);
                        successDialog.setCancelable(false);
                        successDialog.show(fm, "fragment_edit_ratng");
                        APICallSingleton.getInstance(activityContext).makeProductDetailRequest(activityContext, pid);

                    }

                }
                // Runs after the branches for every notification, so any reply ends the progress
                // dialog started by a request.
                Utility.showORHideDialog(false, "");
                if (o instanceof ErrorObserver) {
                    // This code already runs on the UI thread, so the inner Runnable runs at once.
                    // It shows the error text only when arg is non-null.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Utility.showORHideDialog(false, "");
                            if (arg != null) {
                                tv_no_product_text.setVisibility(View.VISIBLE);
                                tv_no_product_text.setText((arg.toString()));
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Updates the model flag so the next favourite click sends the opposite value, then swaps the
     * icon.
     */
    private void setFavouriteStatus(boolean isFavourite) {
        productResponse.getProduct().setFavorite(isFavourite);
        if (isFavourite) {
            img_favour.setImageResource(R.drawable.favorites_filled_icon);
        } else {
            img_favour.setImageResource(R.drawable.favorites_icon);
        }
    }

    /**
     * Removes the observers, releases the Utility plugins and closes the Realm instance opened in
     * onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        deleteObservers();
        Utility.destroyPlugins();
        mRealm.close();
    }

    /**
     * Nothing to do here: the detail refresh was already requested when the success dialog was
     * shown.
     */
    @Override
    public void onOkClicked(boolean isOk) {

    }

    /**
     * The rating is cut to int for the request, so 3.5 is sent as 3. If the user already has a
     * review, its id is attached and an update is sent. Otherwise a new review is inserted. Either
     * way the reply arrives through RatingGivenObserver.
     */
    @Override
    public void onRatingEntered(float rating, String desc) {
        userReviewModel = new UserReviewModel();
        userReviewModel.setReviewDescription(desc);
        userReviewModel.setReviewRating(String.valueOf(rating));
        ProductRateRequestModel model = new ProductRateRequestModel();
        model.setPID(pid);
        model.setReviewRating((int) rating);
        model.setReviewDescription(desc);
        Utility.showORHideDialog(true, "");
        if (productResponse.getUserReview() != null && productResponse.getUserReview().getReviewRating() != null) {
            model.setReviewID(productResponse.getUserReview().getReviewId());
            APICallSingleton.getInstance(activityContext).updateReviewByUser(activityContext, model);
        } else
            APICallSingleton.getInstance(activityContext).insertReviewByUser(activityContext, model);
    }

    /**
     * Ignores both arguments. Removal is keyed by pid alone, with the UPC passed separately, and
     * the reply arrives through CartRemoveObserver.
     */
    @Override
    public void onDelete(boolean isDelete, int position) {
        Utility.showORHideDialog(true, "");
        CartDetailRequest cartDetailRequest = new CartDetailRequest();
        cartDetailRequest.setpId(pid);
        APICallSingleton.getInstance(activityContext).makeRemoveProductToCart(activityContext, cartDetailRequest, productResponse.getProduct().getUPC());
        logRemoveCartEvents();
    }

    /**
     * Shows a list of quantities under the quantity button. The adapter receives the popup, the
     * button and this listener, so a choice reaches onCountSelected. Any exception is printed and
     * the popup is skipped.
     */
    private void initiatePopupWindow(Button btnDropDown) {
        try {
            //We need to get the instance of the LayoutInflater, use the context of this activity
            LayoutInflater inflater = (LayoutInflater) this
                    .getSystemService(LAYOUT_INFLATER_SERVICE);
            //Inflate the view from a predefined XML layout
            View layout = inflater.inflate(R.layout.product_count_popup_window,
                    (ViewGroup) findViewById(R.id.popup_element));
            // create a 320px width and 570px height PopupWindow
            pw = new PopupWindow(layout, 320, 570, true);
            // display the popup below the button
            Rect rect = Utility.locateView(btnDropDown);
            pw.showAtLocation(btnDropDown, Gravity.TOP | Gravity.LEFT, rect.left, rect.bottom);
            pw.setOutsideTouchable(true);
            pw.setFocusable(true);
            pw.setBackgroundDrawable(new BitmapDrawable());
            ArrayList<String> mSpinnerList = new ArrayList<>();
            // The list runs from 1 to the inventory, capped at 20. An inventory of 7 gives "1" to
            // "7". An inventory of 50, 0 or below gives "1" to "20".
            int availableCount = productResponse.getProduct().getInventory();
            if (availableCount <= 0 || availableCount > 20)
                availableCount = 20;
            for (int i = 0; i < availableCount; i++) {
                mSpinnerList.add("" + (i + 1));
            }
            ProductDetailCountAdapter countAdapter = new ProductDetailCountAdapter(mSpinnerList, pw, btnDropDown, this);
            RecyclerView recyclerView = layout.findViewById(R.id.my_recycler_view);
            LinearLayout linearLayout = layout.findViewById(R.id.popup_element);
            Utility.setAppFont(linearLayout);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(countAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the chosen quantity and closes the popup. If the item is already in the cart, the new
     * quantity is sent through the same add-to-cart request, and the reply comes through
     * CartAddObserver. Otherwise the quantity is only kept for a later add.
     */
    @Override
    public void onCountSelected(String count) {
        Log.e("qa_dev","selected count:"+count);
        btnDropDown.setText(count);
        pw.dismiss();
        if(btn_remove_from_cart.getVisibility() == View.VISIBLE){
            Utility.showORHideDialog(true,"");
            CartDetailRequest requestModel = new CartDetailRequest();
            requestModel.setQuantity(btnDropDown.getText().toString());
            requestModel.setCartId(RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo().getCartId());
            requestModel.setDealId(productResponse.getProduct().getDealId());
            requestModel.setpId(pid);
            logAddCartEvent(Integer.parseInt(btnDropDown.getText().toString()),"CartQuantityUpdate","Dropdown");
            APICallSingleton.getInstance(activityContext).makeAddProductToCart(activityContext,requestModel,productResponse.getProduct().getUPC());
        }
    }


    /**
     * Sends a Click/RemoveCart tracking event from the Button control, with the bound item's
     * fields and no quantity.
     */
    private void logRemoveCartEvents()
    {
        SingleItemTrackRequest singleItemTrackRequest = Utility.preSingleItemRequest(this);
        singleItemTrackRequest.setPageName("ProductDetail");
        singleItemTrackRequest.setControllerName("RemoveCart");
        singleItemTrackRequest.setControlType("Button");
        singleItemTrackRequest.setEventType("Click");
        singleItemTrackRequest.setEventName("RemoveCart");


        Item item = new Item();
        item.setItemID(productResponse.getProduct().getPid());
        item.setItemProductId(productResponse.getProduct().getProductId());
        item.setItemSKU(productResponse.getProduct().getSKU());
        item.setItemName(productResponse.getProduct().getProductName());
        item.setItemCategory(productResponse.getCategory());
        item.setItemPrice(productResponse.getProduct().getPrice());
        item.setItemBrand(productResponse.getProduct().getBrand());
        item.setInventory(productResponse.getProduct().getInventory());
        item.setKeyWord(AppConstants.SCAN_RESULTS);
        item.setItemUpc(productResponse.getProduct().getUPC());
        item.setItemType(productResponse.getType());
        item.setItemVarietal(productResponse.getVarietal());
        item.setItemSize(productResponse.getProduct().getSize());
        item.setItemOfferPrice(productResponse.getProduct().getOfferPrice());
        item.setItemIsTopPick(productResponse.getProduct().isTopPicks());
        if (productResponse.getProduct().getDealId() == 0)
            item.setItemInDeal(false);
        else
            item.setItemInDeal(true);
        item.setItemManufacturer(productResponse.getProduct().getManufacturer());
        item.setItemPopulaity(productResponse.getProduct().getPopularity());
        item.setItemIsBottleLimit(productResponse.getProduct().isBottleLimitAtRetail());
        item.setItemDealInventory(productResponse.getProduct().getDealInventory());
        item.setItemReviewAverage(productResponse.getRatingAverage());
        item.setItemReviewsCount(productResponse.getReviewTotalCount());
        item.setItemCountry(productResponse.getCountry());
        item.setItemRegion(productResponse.getRegion());

        Content content = new Content();
        List<Item> items = new ArrayList<>();
        items.add(item);
        content.setItems(items);
        singleItemTrackRequest.setContent(content);
        singleItemTrackRequest.setAppVersion(AppConstants.versionName);
        LibraryAPICallSingleton.getInstance(this).makeEventTracking(singleItemTrackRequest);

    }

    /**
     * contName serves as both controller and event name. The item count is the quantity, and the
     * content value is quantity times unit price as text, for example 3 × 10 gives 30.
     */
    private void logAddCartEvent(int quantity,String contName, String controltype) {
        SingleItemTrackRequest singleItemTrackRequest = Utility.preSingleItemRequest(this);
        singleItemTrackRequest.setPageName("ProductDetail");
        singleItemTrackRequest.setControllerName(contName);
        singleItemTrackRequest.setControlType(controltype);
        singleItemTrackRequest.setEventType("Click");
        singleItemTrackRequest.setEventName(contName);

        Item item = new Item();
        item.setItemID(productResponse.getProduct().getPid());
        item.setItemProductId(productResponse.getProduct().getProductId());
        item.setItemSKU(productResponse.getProduct().getSKU());
        item.setItemName(productResponse.getProduct().getProductName());
        item.setItemCategory(productResponse.getCategory());
        item.setItemPrice(productResponse.getProduct().getPrice());
        item.setItemCount(quantity);
        item.setItemBrand(productResponse.getProduct().getBrand());
        item.setInventory(productResponse.getProduct().getInventory());
        item.setKeyWord(AppConstants.SCAN_RESULTS);
        item.setItemUpc(productResponse.getProduct().getUPC());
        item.setItemType(productResponse.getType());
        item.setItemVarietal(productResponse.getVarietal());
        item.setItemSize(productResponse.getProduct().getSize());
        item.setItemOfferPrice(productResponse.getProduct().getOfferPrice());
        item.setItemIsTopPick(productResponse.getProduct().isTopPicks());
        item.setItemManufacturer(productResponse.getProduct().getManufacturer());
        item.setItemPopulaity(productResponse.getProduct().getPopularity());
        if (productResponse.getProduct().getDealId() == 0)
            item.setItemInDeal(false);
        else
            item.setItemInDeal(true);
        item.setItemIsBottleLimit(productResponse.getProduct().isBottleLimitAtRetail());
        item.setItemDealInventory(productResponse.getProduct().getDealInventory());
        item.setItemReviewAverage(productResponse.getRatingAverage());
        item.setItemReviewsCount(productResponse.getReviewTotalCount());
        item.setItemCountry(productResponse.getCountry());
        item.setItemRegion(productResponse.getRegion());

        Content content = new Content();
        List<Item> items = new ArrayList<>();
        items.add(item);
        content.setItems(items);
        content.setValue(quantity*productResponse.getProduct().getPrice()+"");
        singleItemTrackRequest.setContent(content);
        singleItemTrackRequest.setAppVersion(AppConstants.versionName);
        LibraryAPICallSingleton.getInstance(this).makeEventTracking(singleItemTrackRequest);

    }

    /**
     * Receives the state the user is switching to, so true logs AddToFavorite and false logs
     * RemoveFavorite. It is called before the request, whatever the server later answers.
     */
    private void logFavuoriteEvent(boolean isAdding) {
        SingleItemTrackRequest singleItemTrackRequest = Utility.preSingleItemRequest(this);
        singleItemTrackRequest.setPageName("ProductDetail");
        singleItemTrackRequest.setControlType("Image");
        singleItemTrackRequest.setEventType("Click");
        if (isAdding) {
            singleItemTrackRequest.setEventName("AddToFavorite");
            singleItemTrackRequest.setControllerName("AddToFavorite");
        }
        else {
            singleItemTrackRequest.setEventName("RemoveFavorite");
            singleItemTrackRequest.setControllerName("RemoveFavorite");
        }

        Item item = new Item();
        item.setItemID(productResponse.getProduct().getPid());
        item.setItemProductId(productResponse.getProduct().getProductId());
        item.setItemManufacturer(productResponse.getProduct().getManufacturer());
        item.setItemPopulaity(productResponse.getProduct().getPopularity());
        item.setItemSKU(productResponse.getProduct().getSKU());
        item.setItemName(productResponse.getProduct().getProductName());
        item.setItemCategory(productResponse.getCategory());
        item.setItemPrice(productResponse.getProduct().getPrice());
        item.setItemBrand(productResponse.getProduct().getBrand());
        item.setInventory(productResponse.getProduct().getInventory());
        item.setKeyWord(AppConstants.SCAN_RESULTS);
        item.setItemUpc(productResponse.getProduct().getUPC());
        item.setItemType(productResponse.getType());
        item.setItemVarietal(productResponse.getVarietal());
        item.setItemSize(productResponse.getProduct().getSize());
        item.setItemOfferPrice(productResponse.getProduct().getOfferPrice());
        item.setItemIsTopPick(productResponse.getProduct().isTopPicks());
        if (productResponse.getProduct().getDealId() == 0)
            item.setItemInDeal(false);
        else
            item.setItemInDeal(true);
        item.setItemIsBottleLimit(productResponse.getProduct().isBottleLimitAtRetail());
        item.setItemDealInventory(productResponse.getProduct().getDealInventory());
        item.setItemReviewAverage(productResponse.getRatingAverage());
        item.setItemReviewsCount(productResponse.getReviewTotalCount());
        item.setItemCountry(productResponse.getCountry());
        item.setItemRegion(productResponse.getRegion());

        Content content = new Content();
        List<Item> items = new ArrayList<>();
        items.add(item);
        content.setItems(items);
        singleItemTrackRequest.setContent(content);
        singleItemTrackRequest.setAppVersion(AppConstants.versionName);
        LibraryAPICallSingleton.getInstance(this).makeEventTracking(singleItemTrackRequest);

    }
}
