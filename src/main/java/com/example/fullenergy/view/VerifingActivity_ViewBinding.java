/*
 * Binds VerifingActivity's views: the constructor finds the return button and the two title-bar
 * text views in the window's decor view, or in a given root, and stores them in the activity's
 * fields. A click on the return button calls the activity's no-argument onViewClicked. unbind
 * clears the fields again. unbind may run only once; a second call throws IllegalStateException
 * because target is already null.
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

public class VerifingActivity_ViewBinding implements Unbinder {
  private VerifingActivity target;

  /**
   * Kept only so unbind can detach the click listener from the return button after the activity's
   * field is nulled.
   */
  private View ivReturnView;

  @UiThread
  public VerifingActivity_ViewBinding(VerifingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerifingActivity_ViewBinding(final VerifingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onViewClicked'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", LinearLayout.class);
    ivReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_bar_title, "field 'tvBarTitle'", TextView.class);
    target.tvBarKeep = Utils.findRequiredViewAsType(source, R.id.tv_bar_keep, "field 'tvBarKeep'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VerifingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind fail at the check above.
    this.target = null;

    target.ivReturn = null;
    target.tvBarTitle = null;
    target.tvBarKeep = null;

    ivReturnView.setOnClickListener(null);
    ivReturnView = null;
  }
}
