/*
 * Binds views in an AfterJobActivity layout to the activity's fields and sends clicks on ten
 * buttons to the activity's onViewClicked, following ButterKnife's Unbinder contract. The
 * constructor finds each required view under a root view, checks its type and stores it in the
 * target. For each button it also keeps the view in a private field and attaches a debouncing
 * click listener. unbind reverses this: it clears the target's fields, removes each listener
 * through the kept views and drops them. It works once per binding.
 */
package com.evbebex.omni.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.maps.MapView;
import com.evbebex.omni.R;

public class AfterJobActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and reset to null by unbind, so null means this binding has already
   * been cleared.
   */
  private AfterJobActivity target;

  /**
   * Each private View field keeps one clickable button, so unbind can remove its listener after
   * the matching activity field has been nulled.
   */
  private View view7f08009d;

  private View view7f08009c;

  private View view7f0800a4;

  private View view7f08009e;

  private View view7f0800a3;

  private View view7f08009f;

  private View view7f08009b;

  private View view7f0800a2;

  private View view7f0800a1;

  private View view7f0800a0;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set;
   * otherwise the required lookups below fail.
   */
  public AfterJobActivity_ViewBinding(AfterJobActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each Utils.findRequired call throws if the id is missing under source or the view has the
   * wrong type; the quoted description string only feeds that error message.
   */
  public AfterJobActivity_ViewBinding(final AfterJobActivity target, View source) {
    this.target = target;

    View view;
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_beacon, "field 'searchView'", SearchView.class);
    target.standardBottomSheet = Utils.findRequiredViewAsType(source, R.id.standardBottomSheet, "field 'standardBottomSheet'", FrameLayout.class);
    target.imgMenu = Utils.findRequiredViewAsType(source, R.id.img_menu, "field 'imgMenu'", ImageView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.txtMiles = Utils.findRequiredViewAsType(source, R.id.txt_miles, "field 'txtMiles'", TextView.class);
    target.txtStatus = Utils.findRequiredViewAsType(source, R.id.txt_status, "field 'txtStatus'", TextView.class);
    target.llLoads = Utils.findRequiredViewAsType(source, R.id.ll_loads, "field 'llLoads'", LinearLayout.class);
    target.llStatusBtn = Utils.findRequiredViewAsType(source, R.id.ll_status_btn, "field 'llStatusBtn'", LinearLayout.class);
    // Each button is looked up once as a plain View and then type-checked by castView, so the
    // activity field, the kept reference and the listener all use the same instance.
    view = Utils.findRequiredView(source, R.id.btn_confirm_job, "field 'btnConfirmJob' and method 'onViewClicked'");
    target.btnConfirmJob = Utils.castView(view, R.id.btn_confirm_job, "field 'btnConfirmJob'", TextView.class);
    view7f08009d = view;
    // DebouncingOnClickListener skips a click that arrives right after another, so a double tap
    // does not call onViewClicked twice. All ten buttons share onViewClicked, which has to tell
    // them apart by v's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_arrived_to_deliver, "field 'btnArrivedToDeliver' and method 'onViewClicked'");
    target.btnArrivedToDeliver = Utils.castView(view, R.id.btn_arrived_to_deliver, "field 'btnArrivedToDeliver'", TextView.class);
    view7f08009c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_unload, "field 'btnUnload' and method 'onViewClicked'");
    target.btnUnload = Utils.castView(view, R.id.btn_unload, "field 'btnUnload'", TextView.class);
    view7f0800a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delivered, "field 'btnDelivered' and method 'onViewClicked'");
    target.btnDelivered = Utils.castView(view, R.id.btn_delivered, "field 'btnDelivered'", TextView.class);
    view7f08009e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_rejected, "field 'btnRejected' and method 'onViewClicked'");
    target.btnRejected = Utils.castView(view, R.id.btn_rejected, "field 'btnRejected'", TextView.class);
    view7f0800a3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_finished, "field 'btnFinished' and method 'onViewClicked'");
    target.btnFinished = Utils.castView(view, R.id.btn_finished, "field 'btnFinished'", TextView.class);
    view7f08009f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Lookups are independent of each other, so this container can be bound between the two button
    // groups without affecting them.
    target.llPreStatusBtn = Utils.findRequiredViewAsType(source, R.id.ll_pre_status_btn, "field 'llPreStatusBtn'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_arrive_collection, "field 'btnArriveCollection' and method 'onViewClicked'");
    target.btnArriveCollection = Utils.castView(view, R.id.btn_arrive_collection, "field 'btnArriveCollection'", TextView.class);
    view7f08009b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pickup, "field 'btnPickup' and method 'onViewClicked'");
    target.btnPickup = Utils.castView(view, R.id.btn_pickup, "field 'btnPickup'", TextView.class);
    view7f0800a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_loaded, "field 'btnLoaded' and method 'onViewClicked'");
    target.btnLoaded = Utils.castView(view, R.id.btn_loaded, "field 'btnLoaded'", TextView.class);
    view7f0800a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Last of the ten buttons; it follows the same find, cast, keep and listen steps as the
    // others.
    view = Utils.findRequiredView(source, R.id.btn_left_side, "field 'btnLeftSide' and method 'onViewClicked'");
    target.btnLeftSide = Utils.castView(view, R.id.btn_left_side, "field 'btnLeftSide'", TextView.class);
    view7f0800a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is copied to a local before it is reset, so the steps below can still reach the
    // activity to clear its fields.
    AfterJobActivity target = this.target;
    // A second unbind throws here instead of going on to call setOnClickListener on kept views
    // that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's view fields lets them be collected even if the activity object
    // outlives its layout.
    target.mapView = null;
    target.searchView = null;
    target.standardBottomSheet = null;
    target.imgMenu = null;
    target.address = null;
    target.txtMiles = null;
    target.txtStatus = null;
    target.llLoads = null;
    target.llStatusBtn = null;
    target.btnConfirmJob = null;
    target.btnArrivedToDeliver = null;
    target.btnUnload = null;
    target.btnDelivered = null;
    target.btnRejected = null;
    target.btnFinished = null;
    target.llPreStatusBtn = null;
    target.btnArriveCollection = null;
    target.btnPickup = null;
    target.btnLoaded = null;
    target.btnLeftSide = null;

    // Each anonymous listener captures the final target, so removing it breaks the
    // button-to-activity reference. For example, if btn_confirm_job kept its listener, the button
    // would still hold the activity.
    view7f08009d.setOnClickListener(null);
    view7f08009d = null;
    view7f08009c.setOnClickListener(null);
    view7f08009c = null;
    view7f0800a4.setOnClickListener(null);
    view7f0800a4 = null;
    view7f08009e.setOnClickListener(null);
    view7f08009e = null;
    view7f0800a3.setOnClickListener(null);
    view7f0800a3 = null;
    view7f08009f.setOnClickListener(null);
    view7f08009f = null;
    view7f08009b.setOnClickListener(null);
    view7f08009b = null;
    view7f0800a2.setOnClickListener(null);
    view7f0800a2 = null;
    view7f0800a1.setOnClickListener(null);
    view7f0800a1 = null;
    // Last of the ten listener removals; after this the binding holds no views and no target.
    view7f0800a0.setOnClickListener(null);
    view7f0800a0 = null;
  }
}
