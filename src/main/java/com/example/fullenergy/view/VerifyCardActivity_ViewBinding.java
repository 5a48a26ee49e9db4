/*
 * Connects VerifyCardActivity's fields to its layout: each required view is found in the decor
 * view or the given root, cast to the field's type and stored. Butter Knife's Utils throws, naming
 * the field, when a view is absent or of the wrong type. The return button, both photo views and
 * the submit button all route clicks into onViewClicked(View), which tells them apart by id.
 * unbind nulls every field and removes the four listeners. A second unbind throws
 * IllegalStateException.
 */
package com.example.fullenergy.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.fullenergy.R;

public class VerifyCardActivity_ViewBinding implements Unbinder {
  private VerifyCardActivity target;

  /**
   * The four clickable views are held here, apart from the activity's fields, so unbind can still
   * remove their listeners after those fields are nulled.
   */
  private View ivReturnView;
  private View ivPhotoFrontView;
  private View ivPhotoBackView;
  private View tvSubmitView;

  @UiThread
  public VerifyCardActivity_ViewBinding(VerifyCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerifyCardActivity_ViewBinding(final VerifyCardActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onViewClicked'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", LinearLayout.class);
    ivReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0, the clicked view, lets the single onViewClicked switch on its id.
        target.onViewClicked(p0);
      }
    });
    target.tvBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_bar_title, "field 'tvBarTitle'", TextView.class);
    target.tvBarKeep = Utils.findRequiredViewAsType(source, R.id.tv_bar_keep, "field 'tvBarKeep'", TextView.class);
    target.tvVerifyInfo = Utils.findRequiredViewAsType(source, R.id.tv_verify_info, "field 'tvVerifyInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_photo_front, "field 'ivPhotoFront' and method 'onViewClicked'");
    target.ivPhotoFront = Utils.castView(view, R.id.iv_photo_front, "field 'ivPhotoFront'", ImageView.class);
    ivPhotoFrontView = view;
    // DebouncingOnClickListener drops a second click that arrives right after the first, so a
    // double tap does not open two dialogs or submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_photo_back, "field 'ivPhotoBack' and method 'onViewClicked'");
    target.ivPhotoBack = Utils.castView(view, R.id.iv_photo_back, "field 'ivPhotoBack'", ImageView.class);
    ivPhotoBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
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
    VerifyCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail at the check above instead of running
    // twice.
    this.target = null;

    target.ivReturn = null;
    target.tvBarTitle = null;
    target.tvBarKeep = null;
    target.tvVerifyInfo = null;
    target.ivPhotoFront = null;
    target.ivPhotoBack = null;
    target.tvSubmit = null;

    // Removing the listeners drops their references to the activity, which they captured as
    // target.
    ivReturnView.setOnClickListener(null);
    ivReturnView = null;
    ivPhotoFrontView.setOnClickListener(null);
    ivPhotoFrontView = null;
    ivPhotoBackView.setOnClickListener(null);
    ivPhotoBackView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
