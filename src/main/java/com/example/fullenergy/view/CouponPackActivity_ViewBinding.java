/*
 * Binds eight views of CouponPackActivity's layout and attaches debounced click listeners to four
 * of them: the back view and the three tab labels. All four forward to onViewClicked(View), which
 * switches on the view id. Each clickable view is also kept in a private field, so unbind can
 * remove its listener after the activity's fields have been cleared. unbind works once; a second
 * call throws IllegalStateException.
 */
package com.example.fullenergy.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.fullenergy.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CouponPackActivity_ViewBinding implements Unbinder {
  private CouponPackActivity target;

  private View ivReturnClickable;
  private View tvCouponUnClickable;
  private View tvCouponUsedClickable;
  private View tvCouponDueClickable;

  @UiThread
  public CouponPackActivity_ViewBinding(CouponPackActivity target) {
    // The decor view is the search root, so every id is found anywhere in the activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponPackActivity_ViewBinding(final CouponPackActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, and findRequiredView uses it in its
    // exception if iv_return is missing.
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onViewClicked'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", LinearLayout.class);
    ivReturnClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Each listener passes the clicked view, so onViewClicked can tell the four sources apart
        // by id while sharing one method.
        target.onViewClicked(v);
      }
    });
    target.tvBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_bar_title, "field 'tvBarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_coupon_un, "field 'tvCouponUn' and method 'onViewClicked'");
    target.tvCouponUn = Utils.castView(view, R.id.tv_coupon_un, "field 'tvCouponUn'", TextView.class);
    tvCouponUnClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_coupon_used, "field 'tvCouponUsed' and method 'onViewClicked'");
    target.tvCouponUsed = Utils.castView(view, R.id.tv_coupon_used, "field 'tvCouponUsed'", TextView.class);
    tvCouponUsedClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_coupon_due, "field 'tvCouponDue' and method 'onViewClicked'");
    target.tvCouponDue = Utils.castView(view, R.id.tv_coupon_due, "field 'tvCouponDue'", TextView.class);
    tvCouponDueClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The list, the empty-state image and the refresh layout need no listener, so
    // findRequiredViewAsType finds and casts each in one call.
    target.rcTarget = Utils.findRequiredViewAsType(source, R.id.rc_target, "field 'rcTarget'", RecyclerView.class);
    target.ivNoneRecord = Utils.findRequiredViewAsType(source, R.id.iv_none_record, "field 'ivNoneRecord'", ImageView.class);
    target.srAlertRefresh = Utils.findRequiredViewAsType(source, R.id.sr_alert_refresh, "field 'srAlertRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponPackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind fail at the check above.
    this.target = null;

    target.ivReturn = null;
    target.tvBarTitle = null;
    target.tvCouponUn = null;
    target.tvCouponUsed = null;
    target.tvCouponDue = null;
    target.rcTarget = null;
    target.ivNoneRecord = null;
    target.srAlertRefresh = null;

    // Listeners are removed through the stored views because the target fields were nulled above.
    // Without this, each view would keep a listener that holds the activity through its captured
    // target.
    ivReturnClickable.setOnClickListener(null);
    ivReturnClickable = null;
    tvCouponUnClickable.setOnClickListener(null);
    tvCouponUnClickable = null;
    tvCouponUsedClickable.setOnClickListener(null);
    tvCouponUsedClickable = null;
    tvCouponDueClickable.setOnClickListener(null);
    tvCouponDueClickable = null;
  }
}
