/*
 * Connects ProductDetailActivity's view fields to the views of its layout and later disconnects
 * them. The constructor finds each view by resource id under a root view, casts it to the field's
 * type and assigns it; unbind clears the target and then sets every bound field to null. Each
 * lookup is required, so if an id is absent from the layout or its view has another type, building
 * the binding fails with an IllegalStateException that names the field from the description
 * string. Binding must come before unbind, and unbind may run only once.
 */
package com.galnevel.Blanchards.Product;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevel.Blanchards.R;

public class ProductDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here marks the bindings as already
   * released.
   */
  private ProductDetailActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs. If it is not, the views are not found and the first required lookup
   * throws.
   */
  public ProductDetailActivity_ViewBinding(ProductDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each step assigns straight into the activity's fields, so they cannot be private. The
   * description strings only label the error raised when a lookup fails.
   */
  public ProductDetailActivity_ViewBinding(ProductDetailActivity target, View source) {
    this.target = target;

    // img_product and img_product_dup are separate ImageViews with their own ids, and the layout
    // must contain both.
    target.img_product = Utils.findRequiredViewAsType(source, R.id.img_product, "field 'img_product'", ImageView.class);
    target.img_product_dup = Utils.findRequiredViewAsType(source, R.id.img_product_dup, "field 'img_product_dup'", ImageView.class);
    target.img_user = Utils.findRequiredViewAsType(source, R.id.img_user, "field 'img_user'", ImageView.class);
    target.img_rated_user = Utils.findRequiredViewAsType(source, R.id.img_rated_user, "field 'img_rated_user'", ImageView.class);
    target.tv_item_name = Utils.findRequiredViewAsType(source, R.id.tv_item_name, "field 'tv_item_name'", TextView.class);
    target.tv_item_description = Utils.findRequiredViewAsType(source, R.id.tv_item_description, "field 'tv_item_description'", TextView.class);
    target.tv_upc_sku = Utils.findRequiredViewAsType(source, R.id.tv_upc_sku, "field 'tv_upc_sku'", TextView.class);
    target.tvItemCategory = Utils.findRequiredViewAsType(source, R.id.tv_item_category, "field 'tvItemCategory'", TextView.class);
    target.tvItemSize = Utils.findRequiredViewAsType(source, R.id.tv_item_size, "field 'tvItemSize'", TextView.class);
    target.tv_item_cost = Utils.findRequiredViewAsType(source, R.id.tv_item_cost, "field 'tv_item_cost'", TextView.class);
    target.tv_sale_price = Utils.findRequiredViewAsType(source, R.id.tv_sale_price, "field 'tv_sale_price'", TextView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.tv_rated_user_name = Utils.findRequiredViewAsType(source, R.id.tv_rated_user_name, "field 'tv_rated_user_name'", TextView.class);
    target.tv_user_rated_time = Utils.findRequiredViewAsType(source, R.id.tv_user_rated_time, "field 'tv_user_rated_time'", TextView.class);
    target.tv_rated_time = Utils.findRequiredViewAsType(source, R.id.tv_rated_time, "field 'tv_rated_time'", TextView.class);
    target.tv_user_rating_desc = Utils.findRequiredViewAsType(source, R.id.tv_user_rating_desc, "field 'tv_user_rating_desc'", TextView.class);
    target.tv_rating_desc = Utils.findRequiredViewAsType(source, R.id.tv_rating_desc, "field 'tv_rating_desc'", TextView.class);
    target.tv_rating = Utils.findRequiredViewAsType(source, R.id.tv_rating, "field 'tv_rating'", TextView.class);
    target.btnDropDown = Utils.findRequiredViewAsType(source, R.id.btn_drop_down, "field 'btnDropDown'", Button.class);
    // The five star bars are bound from five down to one. Each field is matched by id, so this
    // order does not decide which bar shows which share.
    target.progress_five_star = Utils.findRequiredViewAsType(source, R.id.progress_five_star, "field 'progress_five_star'", ProgressBar.class);
    target.progress_four_star = Utils.findRequiredViewAsType(source, R.id.progress_four_star, "field 'progress_four_star'", ProgressBar.class);
    target.progress_three_star = Utils.findRequiredViewAsType(source, R.id.progress_three_star, "field 'progress_three_star'", ProgressBar.class);
    target.progress_two_star = Utils.findRequiredViewAsType(source, R.id.progress_two_star, "field 'progress_two_star'", ProgressBar.class);
    target.progress_one_star = Utils.findRequiredViewAsType(source, R.id.progress_one_star, "field 'progress_one_star'", ProgressBar.class);
    target.btn_add_to_cart = Utils.findRequiredViewAsType(source, R.id.btn_add_to_cart, "field 'btn_add_to_cart'", Button.class);
    target.btn_remove_from_cart = Utils.findRequiredViewAsType(source, R.id.btn_remove_from_cart, "field 'btn_remove_from_cart'", Button.class);
    target.btn_subscribe = Utils.findRequiredViewAsType(source, R.id.btn_subscribe, "field 'btn_subscribe'", Button.class);
    target.img_favour = Utils.findRequiredViewAsType(source, R.id.img_favour, "field 'img_favour'", ImageView.class);
    target.img_edit_rating = Utils.findRequiredViewAsType(source, R.id.img_edit_rating, "field 'img_edit_rating'", ImageView.class);
    // Field btn_back takes the view with id img_nav_back. Field names and ids differ here, so
    // searching for either name alone misses the other.
    target.btn_back = Utils.findRequiredViewAsType(source, R.id.img_nav_back, "field 'btn_back'", ImageView.class);
    // btn_cart is bound to the id img_search, while imgCart below takes img_cart. Changing either
    // id in the layout means changing the matching line here.
    target.btn_cart = Utils.findRequiredViewAsType(source, R.id.img_search, "field 'btn_cart'", ImageView.class);
    target.rb_user_rating_given = Utils.findRequiredViewAsType(source, R.id.rb_user_rating_given, "field 'rb_user_rating_given'", RatingBar.class);
    target.rb_rating_given = Utils.findRequiredViewAsType(source, R.id.rb_rating_given, "field 'rb_rating_given'", RatingBar.class);
    target.rtbProductRating = Utils.findRequiredViewAsType(source, R.id.rtbProductRating, "field 'rtbProductRating'", RatingBar.class);
    target.tv_write_review = Utils.findRequiredViewAsType(source, R.id.tv_write_review, "field 'tv_write_review'", TextView.class);
    target.tv_see_all_reviews = Utils.findRequiredViewAsType(source, R.id.tv_see_all_reviews, "field 'tv_see_all_reviews'", TextView.class);
    target.pd_details_layout = Utils.findRequiredViewAsType(source, R.id.pd_details_layout, "field 'pd_details_layout'", LinearLayout.class);
    target.pro_name_size_ll = Utils.findRequiredViewAsType(source, R.id.pro_name_size_ll, "field 'pro_name_size_ll'", LinearLayout.class);
    target.pro_desc_ll = Utils.findRequiredViewAsType(source, R.id.pro_desc_ll, "field 'pro_desc_ll'", LinearLayout.class);
    target.ll_items_count = Utils.findRequiredViewAsType(source, R.id.ll_items_count, "field 'll_items_count'", LinearLayout.class);
    target.root_layout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'root_layout'", RelativeLayout.class);
    target.review_row = Utils.findRequiredViewAsType(source, R.id.review_row, "field 'review_row'", RelativeLayout.class);
    target.layoutDrop = Utils.findRequiredViewAsType(source, R.id.layout_drop, "field 'layoutDrop'", LinearLayout.class);
    target.imgCart = Utils.findRequiredViewAsType(source, R.id.img_cart, "field 'imgCart'", ImageView.class);
    target.tvCartCount = Utils.findRequiredViewAsType(source, R.id.tv_cart_count, "field 'tvCartCount'", TextView.class);
    target.user_rating_layout = Utils.findRequiredViewAsType(source, R.id.user_rating_layout, "field 'user_rating_layout'", LinearLayout.class);
    target.other_rating_layout = Utils.findRequiredViewAsType(source, R.id.other_rating_layout, "field 'other_rating_layout'", LinearLayout.class);
    target.rating_layout_mini = Utils.findRequiredViewAsType(source, R.id.rating_layout_mini, "field 'rating_layout_mini'", LinearLayout.class);
    target.llReviews = Utils.findRequiredViewAsType(source, R.id.ll_reviews, "field 'llReviews'", LinearLayout.class);
    target.totalRatingsLayout = Utils.findRequiredViewAsType(source, R.id.total_ratings_layout, "field 'totalRatingsLayout'", LinearLayout.class);
    target.ll_add_cart = Utils.findRequiredViewAsType(source, R.id.ll_add_cart, "field 'll_add_cart'", LinearLayout.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'toolbarLayout'", RelativeLayout.class);
    target.tv_top_seller = Utils.findRequiredViewAsType(source, R.id.tv_top_seller, "field 'tv_top_seller'", TextView.class);
    target.tv_no_reviews = Utils.findRequiredViewAsType(source, R.id.tv_no_reviews, "field 'tv_no_reviews'", TextView.class);
    target.txt_reviews = Utils.findRequiredViewAsType(source, R.id.txt_reviews, "field 'txt_reviews'", TextView.class);
    target.tvDealText = Utils.findRequiredViewAsType(source, R.id.tv_deal_text, "field 'tvDealText'", TextView.class);
    // Bound with findRequiredView and no cast, so a view of any type at view_divider is accepted;
    // only its absence throws.
    target.view_divider = Utils.findRequiredView(source, R.id.view_divider, "field 'view_divider'");
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    // title and tv_no_product_text take the ids tv_toolbar_title and noProductText, which differ
    // from their field names.
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'title'", TextView.class);
    target.tv_no_product_text = Utils.findRequiredViewAsType(source, R.id.noProductText, "field 'tv_no_product_text'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copies target into a local first, so the field can be cleared while the views are still
    // released through the copy.
    ProductDetailActivity target = this.target;
    // A second unbind finds target already null and throws here instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding holds no reference to the activity from this
    // point on.
    this.target = null;

    // Nulling each field drops the activity's references to the views; code that reads these
    // fields afterwards gets null.
    target.img_product = null;
    target.img_product_dup = null;
    target.img_user = null;
    target.img_rated_user = null;
    target.tv_item_name = null;
    target.tv_item_description = null;
    target.tv_upc_sku = null;
    target.tvItemCategory = null;
    target.tvItemSize = null;
    target.tv_item_cost = null;
    target.tv_sale_price = null;
    target.tv_user_name = null;
    target.tv_rated_user_name = null;
    target.tv_user_rated_time = null;
    target.tv_rated_time = null;
    target.tv_user_rating_desc = null;
    target.tv_rating_desc = null;
    target.tv_rating = null;
    target.btnDropDown = null;
    target.progress_five_star = null;
    target.progress_four_star = null;
    target.progress_three_star = null;
    target.progress_two_star = null;
    target.progress_one_star = null;
    target.btn_add_to_cart = null;
    target.btn_remove_from_cart = null;
    target.btn_subscribe = null;
    target.img_favour = null;
    target.img_edit_rating = null;
    target.btn_back = null;
    target.btn_cart = null;
    target.rb_user_rating_given = null;
    target.rb_rating_given = null;
    target.rtbProductRating = null;
    target.tv_write_review = null;
    target.tv_see_all_reviews = null;
    target.pd_details_layout = null;
    target.pro_name_size_ll = null;
    target.pro_desc_ll = null;
    target.ll_items_count = null;
    target.root_layout = null;
    target.review_row = null;
    target.layoutDrop = null;
    target.imgCart = null;
    target.tvCartCount = null;
    target.user_rating_layout = null;
    target.other_rating_layout = null;
    target.rating_layout_mini = null;
    target.llReviews = null;
    target.totalRatingsLayout = null;
    target.ll_add_cart = null;
    target.toolbarLayout = null;
    target.tv_top_seller = null;
    target.tv_no_reviews = null;
    target.txt_reviews = null;
    target.tvDealText = null;
    target.view_divider = null;
    target.scrollView = null;
    target.title = null;
    target.tv_no_product_text = null;
  }
}
