/*
 * Connects HasBindActivity's fields to its layout and forwards taps on the return and re-verify
 * views to onViewClicked. The constructor looks up five views, casts each one to its field's type,
 * and attaches debouncing listeners to the two clickable ones, keeping them for later. unbind may
 * be called only once: it nulls the five fields and removes both listeners.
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

public class HasBindActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value here marks the bindings as already released.
   */
  private HasBindActivity target;

  private View viewIvReturn;
  private View viewTvReVerify;

  @UiThread
  public HasBindActivity_ViewBinding(HasBindActivity target) {
    // Uses the window's decor view as the root, so all five ids must exist in activity_has_bind's
    // view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HasBindActivity_ViewBinding(final HasBindActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if iv_return is missing, and castView throws if the view is not
    // a LinearLayout. This matches the field's declared type in HasBindActivity.
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onViewClicked'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", LinearLayout.class);
    viewIvReturn = view;
    // onViewClicked switches on the view id, so iv_return finishes the activity and tv_reVerify
    // starts re-verification. Taps that come too quickly after each other are dropped by the
    // debouncing base class.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_bar_title, "field 'tvBarTitle'", TextView.class);
    target.tvBarKeep = Utils.findRequiredViewAsType(source, R.id.tv_bar_keep, "field 'tvBarKeep'", TextView.class);
    target.tvHasBindMsg = Utils.findRequiredViewAsType(source, R.id.tv_hasBind_msg, "field 'tvHasBindMsg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_reVerify, "field 'tvReVerify' and method 'onViewClicked'");
    target.tvReVerify = Utils.castView(view, R.id.tv_reVerify, "field 'tvReVerify'", TextView.class);
    viewTvReVerify = view;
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
    HasBindActivity target = this.target;
    // Reading into a local and nulling the field first makes a second call throw, while this call
    // still clears every field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivReturn = null;
    target.tvBarTitle = null;
    target.tvBarKeep = null;
    target.tvHasBindMsg = null;
    target.tvReVerify = null;

    // Detaching both listeners releases the activity reference that each anonymous listener
    // captured.
    viewIvReturn.setOnClickListener(null);
    viewIvReturn = null;
    viewTvReVerify.setOnClickListener(null);
    viewTvReVerify = null;
  }
}
