/*
 * Binds OfflineExcActivity's four view fields and sends clicks on iv_return and tv_go_check to its
 * onViewClicked(View), which tells them apart by id. Each clickable view is also kept in a field
 * of this binding, so unbind can detach its listener after the activity's fields are cleared.
 * unbind throws if it runs a second time.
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

public class OfflineExcActivity_ViewBinding implements Unbinder {
  private OfflineExcActivity target;

  private View ivReturnView;
  private View tvGoCheckView;

  @UiThread
  public OfflineExcActivity_ViewBinding(OfflineExcActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OfflineExcActivity_ViewBinding(final OfflineExcActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onViewClicked'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", LinearLayout.class);
    ivReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners pass the clicked view through, and the activity's switch on its id picks
        // the action.
        target.onViewClicked(p0);
      }
    });
    target.tvBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_bar_title, "field 'tvBarTitle'", TextView.class);
    target.tvBarKeep = Utils.findRequiredViewAsType(source, R.id.tv_bar_keep, "field 'tvBarKeep'", TextView.class);
    // tv_go_check is required as well, so a layout without it fails here at bind time rather than
    // at click time.
    view = Utils.findRequiredView(source, R.id.tv_go_check, "field 'tvGoCheck' and method 'onViewClicked'");
    target.tvGoCheck = Utils.castView(view, R.id.tv_go_check, "field 'tvGoCheck'", TextView.class);
    tvGoCheckView = view;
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
    OfflineExcActivity target = this.target;
    // target doubles as the bound flag: it is null only after a previous unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivReturn = null;
    target.tvBarTitle = null;
    target.tvBarKeep = null;
    target.tvGoCheck = null;

    ivReturnView.setOnClickListener(null);
    ivReturnView = null;
    // Detaching through the kept references removes the listeners' captured link to the activity
    // once its fields are gone.
    tvGoCheckView.setOnClickListener(null);
    tvGoCheckView = null;
  }
}
