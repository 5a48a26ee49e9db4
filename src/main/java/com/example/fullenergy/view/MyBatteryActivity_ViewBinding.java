/*
 * Binds MyBatteryActivity's eight view fields from a source hierarchy, looking up each id and
 * casting the view to the field's type. Two views get debouncing click listeners, the return bar
 * and the unbind text. Both pass the clicked view to target.onViewClicked(View), which tells them
 * apart by id. unbind() may run once: it nulls the fields, then detaches both listeners, and
 * throws IllegalStateException on a repeat call.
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

public class MyBatteryActivity_ViewBinding implements Unbinder {
  private MyBatteryActivity target;

  /**
   * Both listener views are held only so unbind() can detach their listeners.
   */
  private View ivReturnView;
  private View tvBatteryUnbindView;

  @UiThread
  public MyBatteryActivity_ViewBinding(MyBatteryActivity target) {
    // The decor view is the default source, so the activity's content view must be set before
    // binding, or findRequiredView throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBatteryActivity_ViewBinding(final MyBatteryActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onViewClicked'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", LinearLayout.class);
    ivReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 on, rather than calling with no argument, lets the shared handler switch on
        // the view's id.
        target.onViewClicked(p0);
      }
    });
    target.tvBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_bar_title, "field 'tvBarTitle'", TextView.class);
    // tvBarKeep is bound without a listener.
    target.tvBarKeep = Utils.findRequiredViewAsType(source, R.id.tv_bar_keep, "field 'tvBarKeep'", TextView.class);
    target.tvBatteryId = Utils.findRequiredViewAsType(source, R.id.tv_battery_id, "field 'tvBatteryId'", TextView.class);
    target.tvBatteryType = Utils.findRequiredViewAsType(source, R.id.tv_battery_type, "field 'tvBatteryType'", TextView.class);
    target.tvBatteryTime = Utils.findRequiredViewAsType(source, R.id.tv_battery_time, "field 'tvBatteryTime'", TextView.class);
    target.tvBatteryStatus = Utils.findRequiredViewAsType(source, R.id.tv_battery_status, "field 'tvBatteryStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_battery_unbind, "field 'tvBatteryUnbind' and method 'onViewClicked'");
    target.tvBatteryUnbind = Utils.castView(view, R.id.tv_battery_unbind, "field 'tvBatteryUnbind'", TextView.class);
    tvBatteryUnbindView = view;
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
    MyBatteryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first turns any later unbind() into the exception above.
    this.target = null;

    target.ivReturn = null;
    target.tvBarTitle = null;
    target.tvBarKeep = null;
    target.tvBatteryId = null;
    target.tvBatteryType = null;
    target.tvBatteryTime = null;
    target.tvBatteryStatus = null;
    target.tvBatteryUnbind = null;

    ivReturnView.setOnClickListener(null);
    ivReturnView = null;
    tvBatteryUnbindView.setOnClickListener(null);
    tvBatteryUnbindView = null;
  }
}
