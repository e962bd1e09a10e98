/*
 * Binds a tracker row's name TextView and pin ImageView into a TrackerListAdapter ViewHolder by
 * id, throwing if either view is missing or has the wrong type; ViewHolder's constructor triggers
 * it through ButterKnife.bind. unbind nulls both fields once.
 */
package com.evbebex.omni.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbebex.omni.R;

public class BLEScanningActivity$TrackerListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BLEScanningActivity.TrackerListAdapter.ViewHolder target;

  public BLEScanningActivity$TrackerListAdapter$ViewHolder_ViewBinding(
      BLEScanningActivity.TrackerListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTvBleName = Utils.findRequiredViewAsType(source, R.id.mTvBleName, "field 'mTvBleName'", TextView.class);
    target.ivTracker = Utils.findRequiredViewAsType(source, R.id.ivTracker, "field 'ivTracker'", ImageView.class);
  }

  @Override
  public void unbind() {
    BLEScanningActivity.TrackerListAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvBleName = null;
    target.ivTracker = null;
  }
}
