/*
 * Connects AddPhotoActivity's views to its click handler. The constructor looks up the profile
 * image, close, save and take-photo views in the source view and stores the profile image in the
 * activity's field. It then gives each view a debouncing listener that forwards to target.onClick.
 * Each view is kept in a field so that unbind can detach its listener later.
 */
package com.evbebex.omni.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbebex.omni.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AddPhotoActivity_ViewBinding implements Unbinder {
  private AddPhotoActivity target;

  private View view7f080122;

  private View view7f0801fb;

  private View view7f0801fe;

  private View view7f080099;

  public AddPhotoActivity_ViewBinding(AddPhotoActivity target) {
    // When no source is given, the activity window's decor view is searched, which covers its
    // whole layout.
    this(target, target.getWindow().getDecorView());
  }

  public AddPhotoActivity_ViewBinding(final AddPhotoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent, and the description names the member that
    // needed the view.
    view = Utils.findRequiredView(source, R.id.ivUserProfile, "field 'ivUserProfile' and method 'onClick'");
    target.ivUserProfile = Utils.castView(view, R.id.ivUserProfile, "field 'ivUserProfile'", CircleImageView.class);
    view7f080122 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvClose, "method 'onClick'");
    view7f0801fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSave, "method 'onClick'");
    view7f0801fe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnTakePhoto, "method 'onClick'");
    view7f080099 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddPhotoActivity target = this.target;
    // unbind may run only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUserProfile = null;

    view7f080122.setOnClickListener(null);
    view7f080122 = null;
    view7f0801fb.setOnClickListener(null);
    view7f0801fb = null;
    view7f0801fe.setOnClickListener(null);
    view7f0801fe = null;
    view7f080099.setOnClickListener(null);
    view7f080099 = null;
  }
}
