/*
 * Copies the views of ShoppingCartActivity's layout into its fields by id, and later clears them.
 * The one-argument constructor searches the activity's whole window, so the content view must be
 * set first. Each lookup through Utils.findRequiredViewAsType throws when the id is absent or the
 * view has another type, naming the quoted field in the message. unbind nulls target before the
 * fields, so it can run once; a second call throws IllegalStateException.
 */
package com.galnevel.Blanchards.ShoppingCart;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevel.Blanchards.R;

public class ShoppingCartActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null as its already-cleared mark.
   */
  private ShoppingCartActivity target;

  public ShoppingCartActivity_ViewBinding(ShoppingCartActivity target) {
    // The decor view is the window's root, so any id in the activity's content view can be found
    // under it.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any root can be given, but every id below must exist under source.
   */
  public ShoppingCartActivity_ViewBinding(ShoppingCartActivity target, View source) {
    this.target = target;

    // The lookups don't depend on each other, but the first missing or mistyped view stops the
    // constructor and leaves the fields after it unset.
    target.imgNavBack = Utils.findRequiredViewAsType(source, R.id.img_nav_back, "field 'imgNavBack'", ImageView.class);
    target.rvCartList = Utils.findRequiredViewAsType(source, R.id.rv_cartlist, "field 'rvCartList'", RecyclerView.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.btn_continue = Utils.findRequiredViewAsType(source, R.id.btn_continue, "field 'btn_continue'", Button.class);
    target.tvCartCount = Utils.findRequiredViewAsType(source, R.id.tv_cart_count, "field 'tvCartCount'", TextView.class);
    target.imgCart = Utils.findRequiredViewAsType(source, R.id.img_cart, "field 'imgCart'", ImageView.class);
    target.btnDelivery = Utils.findRequiredViewAsType(source, R.id.btn_delivery, "field 'btnDelivery'", Button.class);
    target.btnPickup = Utils.findRequiredViewAsType(source, R.id.btn_pickup, "field 'btnPickup'", Button.class);
    target.layoutCart = Utils.findRequiredViewAsType(source, R.id.layout_cart, "field 'layoutCart'", RelativeLayout.class);
    target.layoutCartEmpty = Utils.findRequiredViewAsType(source, R.id.layout_cart_empty, "field 'layoutCartEmpty'", RelativeLayout.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'toolbarLayout'", RelativeLayout.class);
    target.img_no_orders_accept = Utils.findRequiredViewAsType(source, R.id.img_no_orders_accept, "field 'img_no_orders_accept'", ImageView.class);
    target.rl_not_accept_orders = Utils.findRequiredViewAsType(source, R.id.rl_not_accept_orders, "field 'rl_not_accept_orders'", RelativeLayout.class);
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parent_layout, "field 'parentLayout'", RelativeLayout.class);
    target.tvSorry = Utils.findRequiredViewAsType(source, R.id.tv_sorry, "field 'tvSorry'", TextView.class);
    target.imgNavBack2 = Utils.findRequiredViewAsType(source, R.id.img_nav_back2, "field 'imgNavBack2'", ImageView.class);
    target.llNoOrdersText = Utils.findRequiredViewAsType(source, R.id.ll_no_orders_text, "field 'llNoOrdersText'", LinearLayout.class);
    target.rv_addOnlist = Utils.findRequiredViewAsType(source, R.id.rv_addOnlist, "field 'rv_addOnlist'", RecyclerView.class);
    target.img_left_arrow = Utils.findRequiredViewAsType(source, R.id.img_left_arrow, "field 'img_left_arrow'", ImageView.class);
    target.img_right_arrow = Utils.findRequiredViewAsType(source, R.id.img_right_arrow, "field 'img_right_arrow'", ImageView.class);
    target.tv_addon_title = Utils.findRequiredViewAsType(source, R.id.tv_addon_title, "field 'tv_addon_title'", TextView.class);
    target.ll_addOn = Utils.findRequiredViewAsType(source, R.id.ll_addOn, "field 'll_addOn'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // A local copy keeps the fields reachable after this.target is cleared.
    ShoppingCartActivity target = this.target;
    // Clearing twice is a usage error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views, so they can be collected;
    // the activity must not use them after this.
    target.imgNavBack = null;
    target.rvCartList = null;
    target.tvToolbarTitle = null;
    target.btn_continue = null;
    target.tvCartCount = null;
    target.imgCart = null;
    target.btnDelivery = null;
    target.btnPickup = null;
    target.layoutCart = null;
    target.layoutCartEmpty = null;
    target.toolbarLayout = null;
    target.img_no_orders_accept = null;
    target.rl_not_accept_orders = null;
    target.parentLayout = null;
    target.tvSorry = null;
    target.imgNavBack2 = null;
    target.llNoOrdersText = null;
    target.rv_addOnlist = null;
    target.img_left_arrow = null;
    target.img_right_arrow = null;
    target.tv_addon_title = null;
    target.ll_addOn = null;
  }
}
