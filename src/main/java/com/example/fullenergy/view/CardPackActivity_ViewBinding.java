/*
 * Connects a CardPackActivity to its layout by looking up six required views, storing them in the
 * activity's fields, and sending clicks on the return icon and the card-record row to
 * target.onViewClicked(View). The constructor must run before unbind, and unbind may run only
 * once. The binding keeps the target and both clickable views so unbind can clear the fields and
 * detach the listeners.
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

public class CardPackActivity_ViewBinding implements Unbinder {
  private CardPackActivity target;

  /**
   * Keeps the return view after construction so unbind can remove its listener.
   */
  private View view2131230962;

  private View view2131231008;

  @UiThread
  public CardPackActivity_ViewBinding(CardPackActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardPackActivity_ViewBinding(final CardPackActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and its message uses this description of the
    // field and method.
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onViewClicked'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    view2131230962 = view;
    // ButterKnife's debouncing listener filters rapid repeat taps before they reach the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both clickable views call the same handler, and the activity tells them apart by the
        // passed view.
        target.onViewClicked(v);
      }
    });
    target.tvBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_bar_title, "field 'tvBarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_card_record, "field 'llCardRecord' and method 'onViewClicked'");
    target.llCardRecord = Utils.castView(view, R.id.ll_card_record, "field 'llCardRecord'", LinearLayout.class);
    view2131231008 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rcTarget = Utils.findRequiredViewAsType(source, R.id.rc_target, "field 'rcTarget'", RecyclerView.class);
    target.ivNoneRecord = Utils.findRequiredViewAsType(source, R.id.iv_none_record, "field 'ivNoneRecord'", ImageView.class);
    target.srAlertRefresh = Utils.findRequiredViewAsType(source, R.id.sr_alert_refresh, "field 'srAlertRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardPackActivity target = this.target;
    // Clearing target on the first call makes any second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivReturn = null;
    target.tvBarTitle = null;
    target.llCardRecord = null;
    target.rcTarget = null;
    target.ivNoneRecord = null;
    target.srAlertRefresh = null;

    // Detaches the click listeners, which still reference the activity, before dropping the views.
    view2131230962.setOnClickListener(null);
    view2131230962 = null;
    view2131231008.setOnClickListener(null);
    view2131231008 = null;
  }
}
