/*
 * Binds CartActivity's list, text views and three clickable views, and sends taps on the checkout
 * button, the change-address text and the back button to onViewClicked with the tapped view, so
 * the activity can switch on its id. Each listener is a DebouncingOnClickListener, so repeated
 * fast taps do not each call the handler. unbind gives the fields back as null and detaches the
 * listeners.
 */
package com.evbebex.omni.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbebex.omni.R;

public class CartActivity_ViewBinding implements Unbinder {
  private CartActivity target;

  private View btnCartView;

  private View txtChangeAddressView;

  private View btnBackView;

  /**
   * Searches the whole window from its decor view for the bound ids.
   */
  public CartActivity_ViewBinding(CartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CartActivity_ViewBinding(final CartActivity target, View source) {
    this.target = target;

    View view;
    target.rvProductList = Utils.findRequiredViewAsType(source, R.id.rvProductList, "field 'rvProductList'", RecyclerView.class);
    // The checkout button is both a field and a click target, so it is found once, cast for the
    // field and kept for unbinding.
    view = Utils.findRequiredView(source, R.id.btnCart, "field 'btnCart' and method 'onViewClicked'");
    target.btnCart = Utils.castView(view, R.id.btnCart, "field 'btnCart'", TextView.class);
    btnCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.shippingRate = Utils.findRequiredViewAsType(source, R.id.shipping_rate, "field 'shippingRate'", TextView.class);
    target.shippingToAddress = Utils.findRequiredViewAsType(source, R.id.shipping_to_address, "field 'shippingToAddress'", TextView.class);
    target.txtTotal = Utils.findRequiredViewAsType(source, R.id.txt_total, "field 'txtTotal'", TextView.class);
    // The change-address text is handled like the checkout button, as a field and as a click
    // target from one lookup.
    view = Utils.findRequiredView(source, R.id.txt_change_address, "field 'tvChangeAddress' and method 'onViewClicked'");
    target.tvChangeAddress = Utils.castView(view, R.id.txt_change_address, "field 'tvChangeAddress'", TextView.class);
    txtChangeAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtSubTotal = Utils.findRequiredViewAsType(source, R.id.txt_subtotal, "field 'txtSubTotal'", TextView.class);
    // The back button has a listener but no field, so only its view is kept.
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'onViewClicked'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CartActivity target = this.target;
    // A second unbind throws, since the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvProductList = null;
    target.btnCart = null;
    target.shippingRate = null;
    target.shippingToAddress = null;
    target.txtTotal = null;
    target.tvChangeAddress = null;
    target.txtSubTotal = null;

    // Listeners are removed from the kept views so they no longer reach the activity.
    btnCartView.setOnClickListener(null);
    btnCartView = null;
    txtChangeAddressView.setOnClickListener(null);
    txtChangeAddressView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
