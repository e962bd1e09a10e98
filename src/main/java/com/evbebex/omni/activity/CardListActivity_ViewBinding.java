/*
 * Binds CardListActivity's progress overlay to progressLayout and routes taps on the cancel text
 * to onViewClicked through a debouncing listener; the one-argument constructor uses the window's
 * decor view as the search root.
 */
package com.evbebex.omni.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbebex.omni.R;

public class CardListActivity_ViewBinding implements Unbinder {
  private CardListActivity target;

  private View tvCancelView;

  public CardListActivity_ViewBinding(CardListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CardListActivity_ViewBinding(final CardListActivity target, View source) {
    this.target = target;

    View view;
    target.progressLayout = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'progressLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tvCancel, "method 'onViewClicked'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CardListActivity target = this.target;
    // unbind clears the field and detaches the listener, and may run only once; a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressLayout = null;

    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
