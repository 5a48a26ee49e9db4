/*
 * Connects ActivityFragment's three view fields to the inflated layout and clears them again on
 * unbind. Each lookup is required, so a layout missing rc_target, iv_none_record or
 * sr_alert_refresh fails while this object is being built, not later through a null field.
 */
package com.example.fullenergy.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.fullenergy.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActivityFragment_ViewBinding implements Unbinder {
  private ActivityFragment target;

  @UiThread
  public ActivityFragment_ViewBinding(ActivityFragment target, View source) {
    this.target = target;

    target.rcTarget = Utils.findRequiredViewAsType(source, R.id.rc_target, "field 'rcTarget'", RecyclerView.class);
    target.ivNoneRecord = Utils.findRequiredViewAsType(source, R.id.iv_none_record, "field 'ivNoneRecord'", ImageView.class);
    target.srAlertRefresh = Utils.findRequiredViewAsType(source, R.id.sr_alert_refresh, "field 'srAlertRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityFragment target = this.target;
    // Unbinding twice is an error: the first call nulls target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcTarget = null;
    target.ivNoneRecord = null;
    target.srAlertRefresh = null;
  }
}
