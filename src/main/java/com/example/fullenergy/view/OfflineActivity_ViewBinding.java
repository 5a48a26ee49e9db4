/*
 * Binds OfflineActivity's ivReturn, tvBarTitle and tvBarKeep to their views and sends ivReturn's
 * clicks to the no-argument onViewClicked. unbind clears the three fields, detaches the click
 * listener and throws if it is called a second time.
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

public class OfflineActivity_ViewBinding implements Unbinder {
  private OfflineActivity target;

  private View ivReturnView;

  @UiThread
  public OfflineActivity_ViewBinding(OfflineActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OfflineActivity_ViewBinding(final OfflineActivity target, View source) {
    this.target = target;

    View view;
    // iv_return must be a LinearLayout in this layout; castView checks that type, and the lookup
    // fails if the id is absent.
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onViewClicked'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", LinearLayout.class);
    ivReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view p0 is dropped because the target method takes no argument.
        target.onViewClicked();
      }
    });
    target.tvBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_bar_title, "field 'tvBarTitle'", TextView.class);
    target.tvBarKeep = Utils.findRequiredViewAsType(source, R.id.tv_bar_keep, "field 'tvBarKeep'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OfflineActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivReturn = null;
    target.tvBarTitle = null;
    target.tvBarKeep = null;

    // Uses the binding's own ivReturnView because target.ivReturn was already nulled above.
    ivReturnView.setOnClickListener(null);
    ivReturnView = null;
  }
}
