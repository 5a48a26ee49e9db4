/*
 * Binds six views of CheckResultActivity's layout to its fields and wires a click on the back view
 * to onViewClicked(), which takes no argument. unbind nulls those fields and removes that single
 * listener, and it may be called only once.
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
import com.example.fullenergy.widget.CountDownView;

public class CheckResultActivity_ViewBinding implements Unbinder {
  private CheckResultActivity target;

  private View ivReturnClickable;

  @UiThread
  public CheckResultActivity_ViewBinding(CheckResultActivity target) {
    // Uses the window's decor view as the root, so the ids are searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckResultActivity_ViewBinding(final CheckResultActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onViewClicked'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", LinearLayout.class);
    ivReturnClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The call has no argument, matching CheckResultActivity.onViewClicked(), so the clicked
        // view is not passed on.
        target.onViewClicked();
      }
    });
    target.tvBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_bar_title, "field 'tvBarTitle'", TextView.class);
    target.tvBarKeep = Utils.findRequiredViewAsType(source, R.id.tv_bar_keep, "field 'tvBarKeep'", TextView.class);
    target.cdvWaitProgress = Utils.findRequiredViewAsType(source, R.id.cdv_wait_progress, "field 'cdvWaitProgress'", CountDownView.class);
    target.tvWaiting = Utils.findRequiredViewAsType(source, R.id.tv_waiting, "field 'tvWaiting'", TextView.class);
    target.llyWaiting = Utils.findRequiredViewAsType(source, R.id.lly_waiting, "field 'llyWaiting'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckResultActivity target = this.target;
    // A repeated unbind throws, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivReturn = null;
    target.tvBarTitle = null;
    target.tvBarKeep = null;
    target.cdvWaitProgress = null;
    target.tvWaiting = null;
    target.llyWaiting = null;

    // ivReturnClickable keeps the view reachable after target.ivReturn has been nulled above.
    ivReturnClickable.setOnClickListener(null);
    ivReturnClickable = null;
  }
}
