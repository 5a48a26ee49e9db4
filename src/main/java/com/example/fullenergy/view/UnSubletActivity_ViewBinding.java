/*
 * Binds UnSubletActivity's five view fields by id, and sends clicks on the return, bike and
 * battery views to onViewClicked through debouncing listeners. The three clicked views are stored
 * so unbind can remove their listeners after the target's fields are nulled. unbind runs once; a
 * second call throws IllegalStateException.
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

public class UnSubletActivity_ViewBinding implements Unbinder {
  private UnSubletActivity target;

  private View ivReturnView;
  private View tvSubletBikeView;
  private View tvSubletBatteryView;

  @UiThread
  public UnSubletActivity_ViewBinding(UnSubletActivity target) {
    // Searching the decor view requires the activity's content to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UnSubletActivity_ViewBinding(final UnSubletActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onViewClicked'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", LinearLayout.class);
    ivReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_bar_title, "field 'tvBarTitle'", TextView.class);
    target.tvBarKeep = Utils.findRequiredViewAsType(source, R.id.tv_bar_keep, "field 'tvBarKeep'", TextView.class);
    // The bike and battery views share onViewClicked, which sets subletType from the view id, so
    // the two ids must stay distinct.
    view = Utils.findRequiredView(source, R.id.tv_sublet_bike, "field 'tvSubletBike' and method 'onViewClicked'");
    target.tvSubletBike = Utils.castView(view, R.id.tv_sublet_bike, "field 'tvSubletBike'", TextView.class);
    tvSubletBikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sublet_battery, "field 'tvSubletBattery' and method 'onViewClicked'");
    target.tvSubletBattery = Utils.castView(view, R.id.tv_sublet_battery, "field 'tvSubletBattery'", TextView.class);
    tvSubletBatteryView = view;
    // Debouncing drops quick repeated taps, so one tap opens only one scanner.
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
    UnSubletActivity target = this.target;
    // The first unbind sets target to null, which makes a second call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivReturn = null;
    target.tvBarTitle = null;
    target.tvBarKeep = null;
    target.tvSubletBike = null;
    target.tvSubletBattery = null;

    // The stored views are used because the target's fields were nulled just above.
    ivReturnView.setOnClickListener(null);
    ivReturnView = null;
    tvSubletBikeView.setOnClickListener(null);
    tvSubletBikeView = null;
    tvSubletBatteryView.setOnClickListener(null);
    tvSubletBatteryView = null;
  }
}
