/*
 * ButterKnife binding for BuyRecordActivity. The constructor finds each annotated view in the
 * given root, stores it in the activity's fields and attaches the return-button click handler.
 * unbind reverses this by clearing those fields and that listener. It has to run exactly once,
 * after binding.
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

public class BuyRecordActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind uses it to detect a second call.
   */
  private BuyRecordActivity target;

  /**
   * Kept so that unbind can remove the click listener it attached.
   */
  private View viewReturn;

  @UiThread
  public BuyRecordActivity_ViewBinding(BuyRecordActivity target) {
    // Uses the window's decor view as the root, so every id must exist somewhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyRecordActivity_ViewBinding(final BuyRecordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, and the quoted text names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onViewClicked'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", LinearLayout.class);
    viewReturn = view;
    // DebouncingOnClickListener drops rapid repeat taps, so onViewClicked, and with it finish,
    // runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.tvBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_bar_title, "field 'tvBarTitle'", TextView.class);
    target.tvBarKeep = Utils.findRequiredViewAsType(source, R.id.tv_bar_keep, "field 'tvBarKeep'", TextView.class);
    target.rcTarget = Utils.findRequiredViewAsType(source, R.id.rc_target, "field 'rcTarget'", RecyclerView.class);
    target.ivNoneRecord = Utils.findRequiredViewAsType(source, R.id.iv_none_record, "field 'ivNoneRecord'", ImageView.class);
    target.srAlertRefresh = Utils.findRequiredViewAsType(source, R.id.sr_alert_refresh, "field 'srAlertRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyRecordActivity target = this.target;
    // A second unbind fails fast here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivReturn = null;
    target.tvBarTitle = null;
    target.tvBarKeep = null;
    target.rcTarget = null;
    target.ivNoneRecord = null;
    target.srAlertRefresh = null;

    // Removes the listener so it no longer refers to the activity.
    viewReturn.setOnClickListener(null);
    viewReturn = null;
  }
}
