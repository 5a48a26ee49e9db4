/*
 * Connects StartActivity's advert image and countdown text to views found by id under a source
 * view. Clicks on the countdown text go to the activity's no-argument onViewClicked through a
 * debouncing listener. unbind clears both fields and the listener and may be called only once.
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

public class StartActivity_ViewBinding implements Unbinder {
  private StartActivity target;

  private View tvStartTimeView;

  @UiThread
  public StartActivity_ViewBinding(StartActivity target) {
    // The decor view is the search root, so the layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StartActivity_ViewBinding(final StartActivity target, View source) {
    this.target = target;

    View view;
    target.ivStartAdv = Utils.findRequiredViewAsType(source, R.id.iv_start_adv, "field 'ivStartAdv'", ImageView.class);
    // Missing ids fail here, and the quoted description names the field and method in the error.
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onViewClicked'");
    target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    tvStartTimeView = view;
    // Rapid repeated clicks are filtered out before they reach the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StartActivity target = this.target;
    // A second unbind throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivStartAdv = null;
    target.tvStartTime = null;

    // Removing the listener releases its captured reference to the activity.
    tvStartTimeView.setOnClickListener(null);
    tvStartTimeView = null;
  }
}
