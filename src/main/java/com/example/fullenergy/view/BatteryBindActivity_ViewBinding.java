/*
 * Wires BatteryBindActivity's fields and click handler to the views in its layout, and undoes that
 * wiring on unbind. The constructor looks up each required view by id under the source view, which
 * is the window's decor view when no source is given, and assigns it to the matching field. For
 * iv_return, iv_scan_battery and tv_bind_battery it installs a debouncing listener that forwards
 * to onViewClicked. Those three views are also kept in view2131230962, view2131230963 and
 * view2131231268 so unbind can detach their listeners.
 */
package com.example.fullenergy.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.fullenergy.R;

public class BatteryBindActivity_ViewBinding implements Unbinder {
  /**
   * This becomes null after unbind, and that null is how a repeated unbind is detected.
   */
  private BatteryBindActivity target;

  private View view2131230962;

  private View view2131230963;

  private View view2131231268;

  @UiThread
  public BatteryBindActivity_ViewBinding(BatteryBindActivity target) {
    // The decor view is searched, so the activity's content view must already be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BatteryBindActivity_ViewBinding(final BatteryBindActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onViewClicked'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", LinearLayout.class);
    view2131230962 = view;
    // The debouncing listener drops a click that arrives right after another one, so a quick
    // double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_bar_title, "field 'tvBarTitle'", TextView.class);
    target.tvBarKeep = Utils.findRequiredViewAsType(source, R.id.tv_bar_keep, "field 'tvBarKeep'", TextView.class);
    target.etBindBattery = Utils.findRequiredViewAsType(source, R.id.et_bind_battery, "field 'etBindBattery'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_scan_battery, "field 'ivScanBattery' and method 'onViewClicked'");
    target.ivScanBattery = Utils.castView(view, R.id.iv_scan_battery, "field 'ivScanBattery'", ImageView.class);
    view2131230963 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bind_battery, "field 'tvBindBattery' and method 'onViewClicked'");
    target.tvBindBattery = Utils.castView(view, R.id.tv_bind_battery, "field 'tvBindBattery'", TextView.class);
    view2131231268 = view;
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
    BatteryBindActivity target = this.target;
    // A second unbind throws instead of silently clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivReturn = null;
    target.tvBarTitle = null;
    target.tvBarKeep = null;
    target.etBindBattery = null;
    target.ivScanBattery = null;
    target.tvBindBattery = null;

    // Removing the listeners drops the references they hold to the activity through the captured
    // target.
    view2131230962.setOnClickListener(null);
    view2131230962 = null;
    view2131230963.setOnClickListener(null);
    view2131230963 = null;
    view2131231268.setOnClickListener(null);
    view2131231268 = null;
  }
}
