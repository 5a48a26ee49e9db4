/*
 * Connects a CardRecordActivity to its layout by finding six required views and storing them in
 * the activity's fields. A click on the return view goes to the activity's no-argument
 * onViewClicked. unbind, which may run only once, nulls the fields and detaches that listener.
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

public class CardRecordActivity_ViewBinding implements Unbinder {
  private CardRecordActivity target;

  /**
   * Holds the return view so unbind can clear its listener.
   */
  private View view2131230962;

  @UiThread
  public CardRecordActivity_ViewBinding(CardRecordActivity target) {
    // Searches from the decor view, so the activity's content must be set first or the lookups
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardRecordActivity_ViewBinding(final CardRecordActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onViewClicked'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", LinearLayout.class);
    view2131230962 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The handler takes no view because return is the only bound click.
        target.onViewClicked();
      }
    });
    target.tvBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_bar_title, "field 'tvBarTitle'", TextView.class);
    target.tvBarKeep = Utils.findRequiredViewAsType(source, R.id.tv_bar_keep, "field 'tvBarKeep'", TextView.class);
    target.rcTarget = Utils.findRequiredViewAsType(source, R.id.rc_target, "field 'rcTarget'", RecyclerView.class);
    target.ivNoneRecord = Utils.findRequiredViewAsType(source, R.id.iv_none_record, "field 'ivNoneRecord'", ImageView.class);
    // Throws if sr_alert_refresh is missing or is not a SmartRefreshLayout.
    target.srAlertRefresh = Utils.findRequiredViewAsType(source, R.id.sr_alert_refresh, "field 'srAlertRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardRecordActivity target = this.target;
    // A repeated unbind throws because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivReturn = null;
    target.tvBarTitle = null;
    target.tvBarKeep = null;
    target.rcTarget = null;
    target.ivNoneRecord = null;
    target.srAlertRefresh = null;

    // Removes the listener that holds the activity before dropping the view.
    view2131230962.setOnClickListener(null);
    view2131230962 = null;
  }
}
