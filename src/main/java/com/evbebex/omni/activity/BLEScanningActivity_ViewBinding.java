/*
 * Wires BLEScanningActivity's views by looking up the search view and tracker list by id, throwing
 * if either is missing or has the wrong type. It also routes clicks on the Scan and Select buttons
 * to onViewClicked. The one-argument constructor binds against the activity's decor view, and
 * unbind clears fields and listeners once.
 */
package com.evbebex.omni.activity;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SearchView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbebex.omni.R;

public class BLEScanningActivity_ViewBinding implements Unbinder {
  private BLEScanningActivity target;

  private View btnScanView;

  private View btnSelectView;

  @UiThread
  public BLEScanningActivity_ViewBinding(BLEScanningActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BLEScanningActivity_ViewBinding(final BLEScanningActivity target, View source) {
    this.target = target;

    target.searchBeacon = Utils.findRequiredViewAsType(source, R.id.search_beacon, "field 'searchBeacon'", SearchView.class);
    target.listTrackers = Utils.findRequiredViewAsType(source, R.id.listTrackers, "field 'listTrackers'", ListView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnScan, "method 'onViewClicked'");
    btnScanView = view;
    // The debouncing listener drops rapid repeat clicks, so one tap does not start two scans or
    // two link attempts.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSelect, "method 'onViewClicked'");
    btnSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BLEScanningActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchBeacon = null;
    target.listTrackers = null;

    // The listeners are cleared so the buttons no longer refer to the activity through them.
    btnScanView.setOnClickListener(null);
    btnScanView = null;
    btnSelectView.setOnClickListener(null);
    btnSelectView = null;
  }
}
