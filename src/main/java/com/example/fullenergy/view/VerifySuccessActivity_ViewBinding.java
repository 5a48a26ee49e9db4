/*
 * Binds VerifySuccessActivity's return control, bar title and keep views, and its re-verify text
 * into the activity's fields. Taps on the two clickable views go to the activity's onViewClicked
 * through debouncing listeners. The one-argument constructor binds against the window's decor
 * view, so the content view must already be set. unbind clears the fields and listeners and throws
 * if it is called a second time.
 */
package com.example.fullenergy.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.fullenergy.R;

public class VerifySuccessActivity_ViewBinding implements Unbinder {
  private VerifySuccessActivity target;

  /**
   * The raw views are kept here because unbind nulls the target's fields first and then still has
   * to remove the listeners from these views.
   */
  private View ivReturnView;

  private View tvReVerifyView;

  @UiThread
  public VerifySuccessActivity_ViewBinding(VerifySuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerifySuccessActivity_ViewBinding(final VerifySuccessActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onViewClicked'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", LinearLayout.class);
    ivReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_bar_title, "field 'tvBarTitle'", TextView.class);
    target.tvBarKeep = Utils.findRequiredViewAsType(source, R.id.tv_bar_keep, "field 'tvBarKeep'", TextView.class);
    // findRequiredView is used here rather than findRequiredViewAsType because the untyped view is
    // stored for unbind and given a click listener, and only then cast for the field.
    view = Utils.findRequiredView(source, R.id.tv_reVerify, "field 'tvReVerify' and method 'onViewClicked'");
    target.tvReVerify = Utils.castView(view, R.id.tv_reVerify, "field 'tvReVerify'", TextView.class);
    tvReVerifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VerifySuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so a repeated call fails at the check above instead
    // of running again.
    this.target = null;

    target.ivReturn = null;
    target.tvBarTitle = null;
    target.tvBarKeep = null;
    target.tvReVerify = null;

    ivReturnView.setOnClickListener(null);
    ivReturnView = null;
    tvReVerifyView.setOnClickListener(null);
    tvReVerifyView = null;
  }
}
