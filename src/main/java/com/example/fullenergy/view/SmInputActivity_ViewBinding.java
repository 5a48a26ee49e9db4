/*
 * Connects SmInputActivity's view fields to views found by id under a source view. Clicks on the
 * return icon and the resend text are routed to the activity's onViewClicked through ButterKnife
 * debouncing listeners. unbind clears every field and listener and may run only once.
 */
package com.example.fullenergy.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.fullenergy.R;
import com.example.fullenergy.widget.SmInputView;

public class SmInputActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind runs; null afterwards marks the bindings as cleared.
   */
  private SmInputActivity target;

  /**
   * Kept so that unbind can detach the click listener.
   */
  private View ivReturnView;

  private View tvGetSmView;

  @UiThread
  public SmInputActivity_ViewBinding(SmInputActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SmInputActivity_ViewBinding(final SmInputActivity target, View source) {
    this.target = target;

    View view;
    // Fails with the quoted description when the id is missing from the layout, because the view
    // is required.
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onViewClicked'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    ivReturnView = view;
    // The debouncing listener drops rapid repeated clicks and forwards the clicked view, so the
    // activity can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSmMobile = Utils.findRequiredViewAsType(source, R.id.tv_sm_mobile, "field 'tvSmMobile'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_get_sm, "field 'tvGetSm' and method 'onViewClicked'");
    target.tvGetSm = Utils.castView(view, R.id.tv_get_sm, "field 'tvGetSm'", TextView.class);
    tvGetSmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.sivInputCode = Utils.findRequiredViewAsType(source, R.id.siv_input_code, "field 'sivInputCode'", SmInputView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SmInputActivity target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivReturn = null;
    target.tvSmMobile = null;
    target.tvGetSm = null;
    target.sivInputCode = null;

    // The listeners capture the target, so they are removed to stop the views from keeping the
    // activity reachable.
    ivReturnView.setOnClickListener(null);
    ivReturnView = null;
    tvGetSmView.setOnClickListener(null);
    tvGetSmView = null;
  }
}
