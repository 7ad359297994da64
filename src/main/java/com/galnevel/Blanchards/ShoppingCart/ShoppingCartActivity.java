/*
 * Shows the shopping cart screen. It picks the checkout button label from the store's pickup,
 * delivery and shipping flags, and on each resume it loads add-on products and then the cart.
 * Results come back through shared observer singletons: registered in onCreate, removed in
 * onDestroy or on back press, and routed by observer type in update() on the UI thread. Each cart
 * response trims unavailable lines, rebuilds or refreshes the cart list, the badge and the add-on
 * strip, and logs analytics. Quantity changes from the adapter return through onCartCOuntUpdate,
 * which writes the quantities onto the held cartResponse and sends it as an update request.
 */
package com.galnevel.Blanchards.ShoppingCart;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galnevel.Blanchards.APIManager.APICallSingleton;
import com.galnevel.Blanchards.Cart.ActivityCartDetail;
import com.galnevel.Blanchards.Cart.CartItemsDifferentsModel;
import com.galnevel.Blanchards.Cart.CartItemsQuantityDifferDialogue;
import com.galnevel.Blanchards.Home.HomeActivity;
import com.galnevel.Blanchards.Models.ProductSearchModel;
import com.galnevel.Blanchards.Observers.AddOnProductsObserver;
import com.galnevel.Blanchards.Observers.CartAddObserver;
import com.galnevel.Blanchards.Observers.CartDetailObserver;
import com.galnevel.Blanchards.Observers.CartPriceCheckObserver;
import com.galnevel.Blanchards.Observers.CartRemoveObserver;
import com.galnevel.Blanchards.Observers.CartUpdateObserver;
import com.galnevel.Blanchards.Observers.ErrorObserver;
import com.galnevel.Blanchards.Pojo.Request.Cart.CartDetailRequest;
import com.galnevel.Blanchards.Pojo.Response.Cart.CartResponse;
import com.galnevel.Blanchards.Pojo.Response.Cart.Item;
import com.galnevel.Blanchards.Pojo.Response.ProductSearch.Product;
import com.galnevel.Blanchards.Pojo.Response.ProductSearch.ProductGetListResponse;
import com.galnevel.Blanchards.R;
import com.galnevel.Blanchards.Search.SearchResultAdapter;
import com.galnevel.Blanchards.Utility.AppConstants;
import com.galnevel.Blanchards.Utility.SharedPrefencesSingleton;
import com.galnevel.Blanchards.Utility.SignInAskActivity;
import com.galnevel.Blanchards.Utility.Utility;
import com.galnevel.Blanchards.realmDb.RealmUitlity;
import com.galnevel.impressions.APIManager.LibraryAPICallSingleton;
import com.galnevel.impressions.Content;
import com.galnevel.impressions.SingleItemTrackRequest;
import com.forter.mobile.fortersdk.ForterSDK;
import com.forter.mobile.fortersdk.models.NavigationType;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import io.realm.RealmList;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * Implements Observer to receive notifications from the cart, add-on and error observer
 * singletons, and CartUpdateListner to get quantity changes back from CartAdapter.
 */
public class ShoppingCartActivity extends AppCompatActivity implements View.OnClickListener, Observer, CartUpdateListner {
  @BindView(R.id.img_nav_back)
  ImageView imgNavBack;

  @BindView(R.id.rv_cartlist)
  public RecyclerView rvCartList;

  @BindView(R.id.tv_toolbar_title)
  TextView tvToolbarTitle;

  @BindView(R.id.btn_continue)
  Button btn_continue;

  @BindView(R.id.tv_cart_count)
  TextView tvCartCount;

  @BindView(R.id.img_cart)
  ImageView imgCart;

  @BindView(R.id.btn_delivery)
  Button btnDelivery;

  @BindView(R.id.btn_pickup)
  Button btnPickup;

  @BindView(R.id.layout_cart)
  RelativeLayout layoutCart;

  @BindView(R.id.layout_cart_empty)
  RelativeLayout layoutCartEmpty;

  @BindView(R.id.layout_toolbar)
  RelativeLayout toolbarLayout;

  @BindView(R.id.img_no_orders_accept)
  ImageView img_no_orders_accept;

  @BindView(R.id.rl_not_accept_orders)
  RelativeLayout rl_not_accept_orders;

  @BindView(R.id.parent_layout)
  RelativeLayout parentLayout;

  @BindView(R.id.tv_sorry)
  TextView tvSorry;

  @BindView(R.id.img_nav_back2)
  ImageView imgNavBack2;

  @BindView(R.id.ll_no_orders_text)
  LinearLayout llNoOrdersText;

  @BindView(R.id.rv_addOnlist)
  RecyclerView rv_addOnlist;

  @BindView(R.id.img_left_arrow)
  ImageView img_left_arrow;

  @BindView(R.id.img_right_arrow)
  ImageView img_right_arrow;

  @BindView(R.id.tv_addon_title)
  TextView tv_addon_title;

  @BindView(R.id.ll_addOn)
  LinearLayout ll_addOn;

  /**
   * The one request reused for every cart detail call; onCreate sets its cart id to 0 and nothing
   * else changes it here.
   */
  CartDetailRequest cartDetailRequest = new CartDetailRequest();
  /**
   * Latest cart response, replaced by each detail, update or price-check notification; onClick and
   * onCartCOuntUpdate read whatever is held at the time.
   */
  CartResponse cartResponse = new CartResponse();
  LinearLayoutManager layoutManager, addonListLayoutManager;
  Context activityContext;
  /**
   * Read once in onCreate from the saved store home response; onCreate uses them to pick the
   * button label, and onResume shows the not-accepting panel when all three are false.
   */
  boolean delivery, pickup, shipping;
  /**
   * The same list instance is handed to CartAdapter, so update() clears and refills it in place,
   * letting notifyDataSetChanged show new data without a new adapter.
   */
  private List<Item> cartItemsList = new ArrayList<>();
  /**
   * Null until the first add-on notification; its product list is sorted and copied into
   * addonListProduct, and remove/add notifications flip its products' in-cart flags.
   */
  ProductGetListResponse addOnProducts;
  SearchResultAdapter addOnProdcutsAdapter;
  /**
   * Backing list for the add-on adapter, cleared and refilled in place for the same reason as
   * cartItemsList.
   */
  RealmList<Product> addonListProduct = new RealmList<>();
  /**
   * Ensures the "Cart" view event is logged only once per activity instance, even though every
   * resume and every add/remove brings a new cart response.
   */
  boolean isLogCartEventCalled = false;
  CartItemsDifferentsModel cartItemsDifferentsModel;
  /**
   * Static, so it is shared across instances; a detail notification replaces it, while update and
   * price-check notifications only refresh the existing one.
   */
  public static CartAdapter cartAdapter;


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_shopping_cart);
    ButterKnife.bind(this);
    activityContext = ShoppingCartActivity.this;
    Utility.setStatusbar(activityContext);
    Utility.setToolbarColor(toolbarLayout);
    Utility.customDialogConfig(activityContext);
    // Closes any open cart detail screen through its static reference, so the cart shown here is
    // not left behind a stale checkout.
    if (ActivityCartDetail.fa != null)
      ActivityCartDetail.fa.finish();
    // Created here rather than when the adapter is attached, because the scroll listener below
    // reads it from the first scroll.
    addonListLayoutManager = new LinearLayoutManager(activityContext, LinearLayoutManager.HORIZONTAL, false);
    ForterSDK.getInstance().trackNavigation(NavigationType.CART, "ShoppingCart");
    imgNavBack.setOnClickListener(this);
    imgNavBack2.setOnClickListener(this);
    btnDelivery.setOnClickListener(this);
    btn_continue.setOnClickListener(this);
    tv_addon_title.setTypeface(tv_addon_title.getTypeface(), Typeface.BOLD);
    // Failures while theming the buttons are ignored, and the buttons keep their layout
    // background.
    try {
      Utility.setBtnBackroundColorToTheme(btn_continue);
      Utility.setBtnBackroundColorToTheme(btnDelivery);
      Utility.setBtnBackroundColorToTheme(btnPickup);
    } catch (Exception e) {
    }
    // Only btnDelivery is shown; its label carries the order mode, and no click listener is
    // attached to btnPickup here.
    btnPickup.setVisibility(View.GONE);
    btnDelivery.setVisibility(View.VISIBLE);
    tvToolbarTitle.setText("Cart");
    tvToolbarTitle.setVisibility(View.VISIBLE);
    pickup = RealmUitlity.getSavedStoreHomeResponse().isPickUp();
    delivery = RealmUitlity.getSavedStoreHomeResponse().isDelivery();
    shipping = RealmUitlity.getSavedStoreHomeResponse().isShipping();

    // The mode's name is used only when exactly one of the three flags is set; any other
    // combination, including none or two or more, gives "Checkout". For example, pickup and
    // delivery both true gives "Checkout". onClick maps these labels back to order_type.
    if (!pickup && !delivery && shipping)
      btnDelivery.setText("Shipping");
    else if (!pickup && delivery && !shipping)
      btnDelivery.setText("Delivery");
    else if (pickup && !delivery && !shipping)
      btnDelivery.setText("Pickup");
    else
      btnDelivery.setText("Checkout");
    FirebaseAnalytics mFirebaseAnalytics;
    mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
    Bundle bundle1 = new Bundle();
    bundle1.putString("Cart", "Shopping Cart");
    mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle1);
    Utility.setAppFontWithType(parentLayout, AppConstants.AppFont_Semi_Bold);
    Utility.setFont(activityContext, tvSorry, null, "montserrat_bold.ttf");

    // Cart id 0 is the value every later detail request is sent with.
    cartDetailRequest.setCartId(0);
    // Registered before onResume starts any request, so the first responses are not missed.
    addObservers();
    rv_addOnlist.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
      }

      @Override
      public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Shows the right arrow while items remain past the visible window, and the left arrow
        // once the strip has scrolled past its first item.
        int pastVisibleItems = 0, visibleItemCount = 0, totalItemCount = 0;
        visibleItemCount = addonListLayoutManager.getChildCount();
        totalItemCount = addonListLayoutManager.getItemCount();
        pastVisibleItems = addonListLayoutManager.findFirstVisibleItemPosition();
        // For example, with 10 items, first visible 7 and 3 visible, 7 + 3 >= 10 hides the right
        // arrow. When nothing is laid out the first position is -1, which fails the second test,
        // so the right arrow is shown.
        if ((visibleItemCount + pastVisibleItems) >= totalItemCount && pastVisibleItems >= 0) {
          img_right_arrow.setVisibility(View.GONE);
        } else {
          img_right_arrow.setVisibility(View.VISIBLE);
        }
        if (pastVisibleItems > 0) {
          img_left_arrow.setVisibility(View.VISIBLE);
        } else {
          img_left_arrow.setVisibility(View.GONE);
        }
      }
    });
  }

  /**
   * Splits the response's lines. A line with getQuantity 0 goes only to the popup list and is
   * dropped from the cart. A line whose ordered amount exceeds getQuantity goes to both lists, so
   * it is reported and kept. Every other line is kept silently. For example, ordered 5 with
   * quantity 3 is reported and kept; quantity 0 is reported and removed.
   */
  private void changeCartItemsData() {
    cartItemsDifferentsModel = new CartItemsDifferentsModel();
    List<Item> items = new ArrayList<Item>();
    List<Item> removeItems = new ArrayList<Item>();
    for (int i = 0; i < cartResponse.getListCartItem().size(); i++) {
      Item item = cartResponse.getListCartItem().get(i);
      if (item.getQuantity() == 0) {
        items.add(item);
      } else if (item.getQuantityOrdered() > item.getQuantity()) {
        items.add(item);
        removeItems.add(item);
      } else {
        removeItems.add(item);
      }
    }
    cartItemsDifferentsModel.setCartItems(items);

    // Errors while showing the popup are swallowed, so the trimming below still runs.
    if (cartItemsDifferentsModel.getCartItems().size() > 0) {
      try {
        showQuantityDifferencePopUp(cartItemsDifferentsModel);
      } catch (Exception e) {

      }
    }
    // Replaces the response's list with the kept lines; update() copies this trimmed list into
    // cartItemsList right after.
    cartResponse.setListCartItem(removeItems);
  }

  /**
   * Removes any dialog already shown under the same tag, so only one popup is present, then passes
   * the model in its arguments under "cart_difference".
   */
  private void showQuantityDifferencePopUp(CartItemsDifferentsModel cartItemsDifferentsModel) {
    FragmentManager fm = getSupportFragmentManager();
    Fragment prev = fm.findFragmentByTag("fragment_edit_ratng");
    if (prev != null) {
      fm.beginTransaction().remove(prev).commit();
    }
    Bundle bundle = new Bundle();
    bundle.putSerializable("cart_difference", cartItemsDifferentsModel);
    CartItemsQuantityDifferDialogue cartItemsQuantityDifferDialogue = new CartItemsQuantityDifferDialogue();
    cartItemsQuantityDifferDialogue.setArguments(bundle);
    cartItemsQuantityDifferDialogue.show(fm, "fragment_edit_ratng");
  }

  /**
   * Runs on every resume, so returning to this screen always reloads add-ons and then the cart.
   */
  @Override
  protected void onResume() {
    super.onResume();
    // With no order mode enabled, shows the not-accepting panel, hides the loader and makes no
    // request.
    if ((!pickup && !delivery && !shipping)) {
      rl_not_accept_orders.setVisibility(View.VISIBLE);
      tvSorry.setTextColor(Color.parseColor(AppConstants.themeColor));
      img_no_orders_accept.setVisibility(View.GONE);
      llNoOrdersText.setVisibility(View.VISIBLE);
      Utility.showORHideDialog(false, "");
    } else {
      Utility.customDialogConfig(activityContext);
      Utility.showORHideDialog(true, "");
      rl_not_accept_orders.setVisibility(View.GONE);
      // Starts the load chain; the cart detail request is sent from update() when the add-on
      // notification arrives.
      maleAddOnProductsCall();
    }
  }

  @Override
  protected void onStop() {
    super.onStop();
  }

  /**
   * Each of these is a shared singleton, so this activity keeps receiving every notification until
   * deleteObservers runs.
   */
  private void addObservers() {
    CartDetailObserver.getSharedInstance().addObserver(this);
    CartRemoveObserver.getSharedInstance().addObserver(this);
    CartAddObserver.getSharedInstance().addObserver(this);
    CartUpdateObserver.getSharedInstance().addObserver(this);
    CartPriceCheckObserver.getSharedInstance().addObserver(this);
    AddOnProductsObserver.getSharedInstance().addObserver(this);
    ErrorObserver.getSharedInstance().addObserver(this);
  }

  /**
   * Called from both onDestroy and onBackPressed; removing an observer that is no longer
   * registered has no effect in java.util.Observable, so the double call is harmless.
   */
  private void deleteObservers() {
    CartRemoveObserver.getSharedInstance().deleteObserver(this);
    CartAddObserver.getSharedInstance().deleteObserver(this);
    CartDetailObserver.getSharedInstance().deleteObserver(this);
    CartUpdateObserver.getSharedInstance().deleteObserver(this);
    CartPriceCheckObserver.getSharedInstance().deleteObserver(this);
    AddOnProductsObserver.getSharedInstance().deleteObserver(this);
    ErrorObserver.getSharedInstance().deleteObserver(this);
  }

  /**
   * Sends the add-on product search with fixed request values; the chain continues in update()
   * when AddOnProductsObserver fires.
   */
  public void maleAddOnProductsCall() {
    ProductSearchModel productSearchRequest = new ProductSearchModel();
    productSearchRequest.setProductType(4);
    productSearchRequest.setCategoryId("");
    productSearchRequest.setPageNumber(1);
    productSearchRequest.setPageSize(0);
    // Initialises the singleton with this activity before the static request method is called.
    APICallSingleton.getInstance(ShoppingCartActivity.this);
    APICallSingleton.makeGetSearchRequest(activityContext, productSearchRequest);
  }

  @Override
  protected void onDestroy() {
    deleteObservers();
    super.onDestroy();
  }

  @Override
  public void onClick(View view) {
    Bundle b;
    switch (view.getId()) {
      case R.id.btn_continue:
        // Sets the shared continue flag before going to the home screen.
        AppConstants.isContinue = true;
        Utility.gotoActivity(activityContext, HomeActivity.class, false, new Bundle());
        break;
      case R.id.img_nav_back2:
      case R.id.img_nav_back:
        finish();
        break;
      case R.id.btn_delivery:
        // A guest is sent to the sign-in prompt; a logged-in user goes to cart detail.
        if (SharedPrefencesSingleton.getInstance(activityContext).getUserLoggedIn()) {
          b = new Bundle();
          // Maps the label chosen in onCreate back to an order_type: Shipping 3, Delivery 2,
          // Pickup 1, Checkout 0.
          if (btnDelivery.getText().equals("Shipping")) {
            b.putInt("order_type", 3);
          } else if (btnDelivery.getText().equals("Delivery")) {
            b.putInt("order_type", 2);
          } else if (btnDelivery.getText().equals("Pickup")) {
            b.putInt("order_type", 1);
          } else if (btnDelivery.getText().equals("Checkout")) {
            b.putInt("order_type", 0);
          }
          // The payment type is passed only when the current response has a payment user;
          // otherwise the bundle has no "payment_type" key.
          if (cartResponse.getCartPaymentItemUser() != null) {
            b.putInt("payment_type", cartResponse.getCartPaymentItemUser().getPaymentTypeId());
          }
          Utility.gotoActivity(activityContext, ActivityCartDetail.class, false, b);
        } else {
          Utility.gotoActivity(activityContext, SignInAskActivity.class, false, new Bundle());
        }
        break;
      case R.id.btn_pickup:
        // Same as btn_delivery but sends no order_type.
        if (SharedPrefencesSingleton.getInstance(activityContext).getUserLoggedIn()) {
          b = new Bundle();
          if (cartResponse.getCartPaymentItemUser() != null) {
            b.putInt("payment_type", cartResponse.getCartPaymentItemUser().getPaymentTypeId());
          }
          Utility.gotoActivity(activityContext, ActivityCartDetail.class, false, b);
        } else {
          Utility.gotoActivity(activityContext, SignInAskActivity.class, false, new Bundle());
        }
        break;
    }
  }

  /**
   * Reads the asset "cart.json" in a single read into a buffer sized by available(), decodes it as
   * UTF-8, and returns null on an IOException.
   */
  public String parseJSONData() {
    String json = null;
    try {
      InputStream is = getAssets().open("cart.json");
      int size = is.available();
      byte[] buffer = new byte[size];
      is.read(buffer);
      is.close();
      json = new String(buffer, "UTF-8");
    } catch (IOException ex) {
      ex.printStackTrace();
      return null;
    }
    return json;
  }

  @Override
  public void update(Observable observer, Object data) {
    // All handling is posted to the UI thread because it touches views. The branches are separate
    // checks on the observer's type, and each casts data to the type it expects.
    runOnUiThread(new Runnable() {

      @Override
      public void run() {
        if (observer instanceof AddOnProductsObserver) {
          // Keeps the add-ons first and only then requests the cart, so the add-on strip has data
          // when the cart response builds it.
          addOnProducts = (ProductGetListResponse) data;
          APICallSingleton.getInstance(activityContext).makeCardDetailRequest(activityContext, cartDetailRequest, false, "No");
        }
        if (observer instanceof CartDetailObserver
                || observer instanceof CartUpdateObserver
                || observer instanceof CartPriceCheckObserver) {
          cartResponse = (CartResponse) data;
          // A coupon type equal to "button" (any case) turns off coupon entry; every other value
          // turns it on.
          if (cartResponse.getStoreCouponType().equalsIgnoreCase("button")) {
            AppConstants.IS_ENTER_COUPON = false;
          } else {
            AppConstants.IS_ENTER_COUPON = true;
          }
          cartItemsList.clear();
          // Only detail and update responses are trimmed and may show the popup; price-check
          // responses are shown as they arrive.
          if (observer instanceof CartDetailObserver || observer instanceof CartUpdateObserver) {
            changeCartItemsData();
          }
          cartItemsList.addAll(cartResponse.getListCartItem());
          // A detail response creates a new adapter and layout manager; update and price-check
          // responses only refresh the existing adapter.
          if (observer instanceof CartDetailObserver) {
            cartAdapter = new CartAdapter(activityContext, cartItemsList, cartResponse, ShoppingCartActivity.this);
            layoutManager = new LinearLayoutManager(activityContext);
            rvCartList.setLayoutManager(layoutManager);
            rvCartList.setAdapter(cartAdapter);
          } else {
            cartAdapter.notifyDataSetChanged();
          }
          layoutCart.setVisibility(View.VISIBLE);
          // An empty cart shows the empty layout, hides the badge, and sets the home cart count to
          // 0 when customer info is saved.
          if (cartResponse.getListCartItem().isEmpty()) {
            layoutCartEmpty.setVisibility(View.VISIBLE);
            layoutCart.setVisibility(View.GONE);
            if (RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo() != null) {
              RealmUitlity.updateCartCountValueInHome(0);
            }
            tvCartCount.setVisibility(View.GONE);
            imgCart.setVisibility(View.GONE);
          } else {
            // The badge shows the number of line items, while the home count takes
            // getCartItemCount from the response, so the two values can differ.
            tvCartCount.setText("" + cartResponse.getListCartItem().size());
            tvCartCount.setVisibility(View.VISIBLE);
            imgCart.setVisibility(View.VISIBLE);
            if (RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo() != null) {
              RealmUitlity.updateCartCountValueInHome(cartResponse.getCartItemCount());
            }

            // Builds one analytics item per remaining line for the cart view event.
            List<com.galnevel.impressions.Item> trackerItems = new ArrayList<>();
            for (int i = 0; i < cartResponse.getListCartItem().size(); i++) {
              com.galnevel.impressions.Item cartItem = new com.galnevel.impressions.Item();
              cartItem.setItemID(cartResponse.getListCartItem().get(i).getPID());
              cartItem.setItemProductId((cartResponse.getListCartItem().get(i).getProductId()));
              cartItem.setItemSKU(cartResponse.getListCartItem().get(i).getSKU());
              cartItem.setItemName(cartResponse.getListCartItem().get(i).getProductName());
              // The category is set twice; the later getCategory() call below overwrites this id
              // string.
              cartItem.setItemCategory(cartResponse.getListCartItem().get(i).getCategoryId() + "");
              cartItem.setItemPrice(cartResponse.getListCartItem().get(i).getPrice());
              cartItem.setItemBrand(cartResponse.getListCartItem().get(i).getBrandedBy());
              cartItem.setItemUpc(cartResponse.getListCartItem().get(i).getUPC());
              cartItem.setItemSize(cartResponse.getListCartItem().get(i).getUnitSize());
              cartItem.setItemOfferPrice(cartResponse.getListCartItem().get(i).getOfferPrice());
              // Any non-zero deal id marks the item as in a deal.
              if (cartResponse.getListCartItem().get(i).getDealId() == 0) {
                cartItem.setItemInDeal(false);
              } else {
                cartItem.setItemInDeal(true);
              }
              cartItem.setItemCategory(cartResponse.getListCartItem().get(i).getCategory());
              cartItem.setItemPopulaity(cartResponse.getListCartItem().get(i).getPopularity());
              cartItem.setInventory(cartResponse.getListCartItem().get(i).getInventory());
              cartItem.setItemReviewsCount(cartResponse.getListCartItem().get(i).getRatingCount());
              cartItem.setItemReviewAverage(cartResponse.getListCartItem().get(i).getRatingAverage());
              cartItem.setItemManufacturer(cartResponse.getListCartItem().get(i).getManufacturedBy());
              cartItem.setItemCount(cartResponse.getListCartItem().get(i).getQuantity());
              cartItem.setItemIsBottleLimit(cartResponse.getListCartItem().get(i).isBottleLimitAtRetail());
              cartItem.setItemDealInventory(cartResponse.getListCartItem().get(i).getDealInventory());
              trackerItems.add(cartItem);
            }
            if (!isLogCartEventCalled) {
              logCartEvent(trackerItems, "Cart", cartResponse.getTotalValue() + "", null);
              isLogCartEventCalled = true;
            }

            layoutCartEmpty.setVisibility(View.GONE);
            layoutCart.setVisibility(View.VISIBLE);

            // The add-on strip is shown only when the add-on response holds at least one product.
            if (addOnProducts != null && addOnProducts.getListProduct() != null && addOnProducts.getListProduct().size() > 0) {
              ll_addOn.setVisibility(View.VISIBLE);
              tv_addon_title.setText(addOnProducts.getAddOnItemsTitle());

              // Sorts ascending by sort number, using subtraction as the comparison result.
              Collections.sort(addOnProducts.getListProduct(), new Comparator<Product>() {
                public int compare(Product o1, Product o2) {
                  return o1.getSortNumber() - o2.getSortNumber();
                }
              });
              addonListProduct.clear();
              addonListProduct.addAll(addOnProducts.getListProduct());

              // The adapter is created once per activity; later responses only refill
              // addonListProduct and notify.
              if (addOnProdcutsAdapter != null) {
                addOnProdcutsAdapter.notifyDataSetChanged();
              } else {
                rv_addOnlist.setLayoutManager(addonListLayoutManager);
                addOnProdcutsAdapter = new SearchResultAdapter(ShoppingCartActivity.this, addonListProduct, true, false, true, "", 0, false, true);
                addOnProdcutsAdapter.setHasStableIds(true);
                rv_addOnlist.setAdapter(addOnProdcutsAdapter);
              }
            } else {
              ll_addOn.setVisibility(View.GONE);
            }
          }
          // Hides the loader for every detail, update or price-check response, whether the cart is
          // empty or not.
          Utility.showORHideDialog(false, "");
        }
        // After a removal, clears the in-cart flag on the first add-on product with a matching
        // pid, refreshes the strip and sets the home count from the response. It then re-requests
        // the cart detail, whose response rebuilds the list.
        if (observer instanceof CartRemoveObserver) {
          Utility.customDialogConfig(activityContext);
          Utility.showORHideDialog(true, "");
          CartResponse response = (CartResponse) data;
          if (response.getpID() != null && addOnProducts != null && addOnProducts.getListProduct() != null) {
            for (int i = 0; i < addOnProducts.getListProduct().size(); i++) {
              if (response.getpID().equals(addOnProducts.getListProduct().get(i).getPid())) {
                addOnProducts.getListProduct().get(i).setInCart(0);
                addOnProdcutsAdapter.notifyDataSetChanged();
                RealmUitlity.updateCartCountValueInHome(response.getCartItemCount());
                break;
              }
            }
          }
          APICallSingleton.getInstance(activityContext).makeCardDetailRequest(activityContext, cartDetailRequest, false, "No");
        }
        // Mirrors the removal branch: marks the matching add-on product as in cart (1) and reloads
        // the cart detail.
        if (observer instanceof CartAddObserver) {
          Utility.customDialogConfig(activityContext);
          Utility.showORHideDialog(true, "");
          CartResponse response = (CartResponse) data;
          if (response.getpID() != null && addOnProducts != null && addOnProducts.getListProduct() != null) {
            for (int i = 0; i < addOnProducts.getListProduct().size(); i++) {
              if (response.getpID().equals(addOnProducts.getListProduct().get(i).getPid())) {
                addOnProducts.getListProduct().get(i).setInCart(1);
                addOnProdcutsAdapter.notifyDataSetChanged();
                RealmUitlity.updateCartCountValueInHome(response.getCartItemCount());
                break;
              }
            }
          }
          APICallSingleton.getInstance(activityContext).makeCardDetailRequest(activityContext, cartDetailRequest, false, "No");
        }

        if (observer instanceof ErrorObserver) {
          Log.d("Cart Response", "" + new Gson().toJson(data));
        }
        // Already on the UI thread here, so runOnUiThread runs this body at once. It hides the
        // loader and shows an alert for any non-null error except "ReLogin" (any case).
        if (observer instanceof ErrorObserver) {
          runOnUiThread(new Runnable() {
            @Override
            public void run() {
              Utility.showORHideDialog(false, "");
              if (data != null && !data.toString().equalsIgnoreCase("ReLogin")) {
                Utility.showStatusAlert(activityContext, "E", "Unknown Error", data.toString(), false);
              }
            }
          });
        }
      }
    });
  }

  @Override
  public void onBackPressed() {
    // Removes the observers right after the default back handling, so notifications still in
    // flight are not handled; onDestroy removes them again as a no-op.
    super.onBackPressed();
    deleteObservers();
  }

  @Override
  public void onCartCOuntUpdate(int position, int count) {
    SingleItemTrackRequest request = Utility.preSingleItemRequest(ShoppingCartActivity.this);
    request.setPageName("Cart");
    request.setControllerName("CartQuantityUpdate");
    request.setControlType("Dropdown");
    request.setEventType("Click");
    request.setEventName("CartQuantityUpdate");
    com.galnevel.impressions.Item trackItem = new com.galnevel.impressions.Item();
    Content content = new Content();
    for (int i = 0; i < cartResponse.getListCartItem().size(); i++) {
      if (i == position) {
        trackItem.setItemID(cartResponse.getListCartItem().get(i).getPID());
        trackItem.setItemProductId(cartResponse.getListCartItem().get(i).getProductId());
        trackItem.setItemSKU(cartResponse.getListCartItem().get(i).getSKU());
        trackItem.setItemName(cartResponse.getListCartItem().get(i).getProductName());
        trackItem.setItemBrand(cartResponse.getListCartItem().get(i).getBrandedBy());
        trackItem.setItemPrice(cartResponse.getListCartItem().get(i).getPrice());
        trackItem.setItemUpc(cartResponse.getListCartItem().get(i).getUPC());
        trackItem.setItemCategory(cartResponse.getListCartItem().get(i).getCategory());
        trackItem.setItemPopulaity(cartResponse.getListCartItem().get(i).getPopularity());
        trackItem.setInventory(cartResponse.getListCartItem().get(i).getInventory());
        trackItem.setItemReviewsCount(cartResponse.getListCartItem().get(i).getRatingCount());
        trackItem.setItemReviewAverage(cartResponse.getListCartItem().get(i).getRatingAverage());
        trackItem.setItemCount(count);
        // The value is set twice; the second wins, giving count × price, e.g. count 3 at price 4.5
        // gives "13.5".
        content.setValue(cartResponse.getTotalValue() + "");
        content.setValue((count * cartResponse.getListCartItem().get(i).getPrice()) + "");
        trackItem.setItemSize(cartResponse.getListCartItem().get(i).getUnitSize());
        trackItem.setItemOfferPrice(cartResponse.getListCartItem().get(i).getOfferPrice());
        if (cartResponse.getListCartItem().get(i).getDealId() == 0) {
          trackItem.setItemInDeal(false);
        } else {
          trackItem.setItemInDeal(true);
        }
        trackItem.setItemManufacturer(cartResponse.getListCartItem().get(i).getManufacturedBy());
        trackItem.setItemPopulaity(cartResponse.getListCartItem().get(i).getPopularity());
        trackItem.setItemIsBottleLimit(cartResponse.getListCartItem().get(i).isBottleLimitAtRetail());
        trackItem.setItemDealInventory(cartResponse.getListCartItem().get(i).getDealInventory());

        // Writes the new count onto the held response, so the update request carries it.
        cartResponse.getListCartItem().get(position).setQuantityOrdered(count);
      } else {
        cartResponse.getListCartItem().get(i).setQuantityOrdered(cartResponse.getListCartItem().get(i).getQuantity());
      }
    }
    Utility.showORHideDialog(true, "");
    // Sets these flags on the same response object that is sent below.
    cartResponse.setToCallDSP(false);
    cartResponse.setCartDsp("Y");
    cartResponse.setIsCheckOutCalculate("No");
    APICallSingleton.getInstance(this).makeUpdateCartRequest(this, cartResponse, false);
    List<com.galnevel.impressions.Item> trackerItems = new ArrayList<>();
    trackerItems.add(trackItem);
    content.setItems(trackerItems);
    request.setContent(content);
    request.setAppVersion(AppConstants.versionName);
    LibraryAPICallSingleton.getInstance(this).makeEventTracking(request);
  }

  /**
   * Sends a "View" tracking event for the given items and value; its only caller here passes a
   * null order number.
   */
  private void logCartEvent(List<com.galnevel.impressions.Item> items, String eventName, String value, String orderNo) {
    SingleItemTrackRequest request = Utility.preSingleItemRequest(ShoppingCartActivity.this);
    request.setPageName("Cart");
    request.setEventType("View");
    request.setEventName(eventName);
    Content content = new Content();
    content.setItems(items);
    content.setValue(value);
    content.setOrderNo(orderNo);
    request.setContent(content);
    request.setAppVersion(AppConstants.versionName);
    LibraryAPICallSingleton.getInstance(this).makeEventTracking(request);
  }
}
