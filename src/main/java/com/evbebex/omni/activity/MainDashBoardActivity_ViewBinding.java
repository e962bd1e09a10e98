/*
 * Binds MainDashBoardActivity's views from a layout into its fields and sends clicks on ten of
 * them to its onViewClicked, which receives the clicked view. The constructor looks each view up
 * once and keeps every clickable one so that unbind can detach its listener. unbind then clears
 * the activity's fields and may run only once. Four views get both a field and a click handler,
 * eight get only a field, and six get only a click handler.
 */
package com.evbebex.omni.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mapbox.mapboxsdk.maps.MapView;
import com.evbebex.omni.R;

public class MainDashBoardActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it is null after unbind, which is how a second unbind is detected.
   */
  private MainDashBoardActivity target;

  /**
   * This and the nine fields below keep each clickable view so unbind can remove its listener. The
   * logout, help, settings, profile, history and shop views have no field on the activity, so
   * these are their only references here.
   */
  private View imgMenuView;

  private View rlShareView;

  private View llMyloadsView;

  private View llNearbyView;

  private View llLogoutView;

  private View llHelpView;

  private View llSettingsView;

  private View llProfileView;

  private View llHistoryView;

  private View llShopView;

  public MainDashBoardActivity_ViewBinding(MainDashBoardActivity target) {
    // With no view given, lookups search the activity's whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MainDashBoardActivity_ViewBinding(final MainDashBoardActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent from source or the view has another
    // type; the quoted text names the field in that error.
    target.llTopButtons = Utils.findRequiredViewAsType(source, R.id.ll_top_buttons, "field 'llTopButtons'", LinearLayout.class);
    // A view that is both a field and a click target is found once, cast into the field, kept for
    // unbind, and then given the listener.
    view = Utils.findRequiredView(source, R.id.img_menu, "field 'imgMenu' and method 'onViewClicked'");
    target.imgMenu = Utils.castView(view, R.id.img_menu, "field 'imgMenu'", ImageView.class);
    imgMenuView = view;
    // DebouncingOnClickListener drops clicks that arrive before the next frame after a handled
    // click, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    target.standardBottomSheet = Utils.findRequiredViewAsType(source, R.id.standardBottomSheet, "field 'standardBottomSheet'", FrameLayout.class);
    target.txtBottomSheetTitle = Utils.findRequiredViewAsType(source, R.id.txt_bottom_sheet_title, "field 'txtBottomSheetTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_beacon, "field 'searchView'", SearchView.class);
    view = Utils.findRequiredView(source, R.id.rl_share, "field 'rlShare' and method 'onViewClicked'");
    target.rlShare = Utils.castView(view, R.id.rl_share, "field 'rlShare'", RelativeLayout.class);
    rlShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_myloads, "field 'llMyloads' and method 'onViewClicked'");
    target.llMyloads = Utils.castView(view, R.id.ll_myloads, "field 'llMyloads'", LinearLayout.class);
    llMyloadsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_nearby, "field 'llNearby' and method 'onViewClicked'");
    target.llNearby = Utils.castView(view, R.id.ll_nearby, "field 'llNearby'", LinearLayout.class);
    llNearbyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // viewLoads and viewNearby are plain Views bound without a click handler.
    target.viewLoads = Utils.findRequiredView(source, R.id.view_loads, "field 'viewLoads'");
    target.viewNearby = Utils.findRequiredView(source, R.id.view_nearby, "field 'viewNearby'");
    // From here on the views are click targets only, so the description in each lookup names just
    // the method.
    view = Utils.findRequiredView(source, R.id.ll_logout, "method 'onViewClicked'");
    llLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_help, "method 'onViewClicked'");
    llHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_settings, "method 'onViewClicked'");
    llSettingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_profile, "method 'onViewClicked'");
    llProfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_history, "method 'onViewClicked'");
    llHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shop, "method 'onViewClicked'");
    llShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainDashBoardActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the twelve field-bound views are cleared on the activity; the six click-only views
    // never had fields there.
    target.llTopButtons = null;
    target.imgMenu = null;
    target.mapView = null;
    target.standardBottomSheet = null;
    target.txtBottomSheetTitle = null;
    target.recyclerView = null;
    target.searchView = null;
    target.rlShare = null;
    target.llMyloads = null;
    target.llNearby = null;
    target.viewLoads = null;
    target.viewNearby = null;

    // Each stored view loses its listener before its reference is dropped, so a view that outlives
    // the binding no longer calls into the activity.
    imgMenuView.setOnClickListener(null);
    imgMenuView = null;
    rlShareView.setOnClickListener(null);
    rlShareView = null;
    llMyloadsView.setOnClickListener(null);
    llMyloadsView = null;
    llNearbyView.setOnClickListener(null);
    llNearbyView = null;
    llLogoutView.setOnClickListener(null);
    llLogoutView = null;
    llHelpView.setOnClickListener(null);
    llHelpView = null;
    llSettingsView.setOnClickListener(null);
    llSettingsView = null;
    llProfileView.setOnClickListener(null);
    llProfileView = null;
    llHistoryView.setOnClickListener(null);
    llHistoryView = null;
    llShopView.setOnClickListener(null);
    llShopView = null;
  }
}
