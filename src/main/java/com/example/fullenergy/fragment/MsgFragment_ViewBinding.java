/*
 * Connects MsgFragment's three view fields to views found by ID in the fragment's layout, and sets
 * them back to null on unbind.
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

public class MsgFragment_ViewBinding implements Unbinder {
  private MsgFragment target;

  @UiThread
  public MsgFragment_ViewBinding(MsgFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType looks up each ID and casts the view; the quoted field name goes into
    // its error when the view is missing or of the wrong type.
    target.rcTarget = Utils.findRequiredViewAsType(source, R.id.rc_target, "field 'rcTarget'", RecyclerView.class);
    target.ivNoneRecord = Utils.findRequiredViewAsType(source, R.id.iv_none_record, "field 'ivNoneRecord'", ImageView.class);
    target.srAlertRefresh = Utils.findRequiredViewAsType(source, R.id.sr_alert_refresh, "field 'srAlertRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgFragment target = this.target;
    // The target is cleared before the fields, so a second unbind call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcTarget = null;
    target.ivNoneRecord = null;
    target.srAlertRefresh = null;
  }
}
