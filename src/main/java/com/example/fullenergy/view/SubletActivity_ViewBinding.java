/*
 * Connects SubletActivity's annotated fields and click handler to the inflated layout and undoes
 * it on unbind. The constructor looks up each view by id and assigns it to the activity field; for
 * the four clickable views it also attaches a debouncing listener that forwards to onViewClicked
 * and keeps the view. unbind nulls the fields and detaches those listeners, and may run only once
 * per binding.
 */
package com.example.fullenergy.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.fullenergy.R;

public class SubletActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here marks the binding as already released.
   */
  private SubletActivity target;

  /**
   * The clickable views are kept in their own fields so unbind can remove their listeners after
   * the activity fields are nulled.
   */
  private View ivReturnView;

  private View tvButtonView;

  private View llShopNaviView;

  private View llShopCallView;

  @UiThread
  public SubletActivity_ViewBinding(SubletActivity target) {
    // Binds against the window's decor view, so every id is searched in the whole content the
    // activity has set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubletActivity_ViewBinding(final SubletActivity subletActivity, View source) {
    this.target = subletActivity;

    View view;
    // findRequiredView throws if the id is missing from the layout, so the layout and the
    // annotated fields must stay in step.
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onViewClicked'");
    subletActivity.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    ivReturnView = view;
    // The debouncing listener ignores repeated taps arriving before the first is handled, so one
    // tap does not open two dialogs or screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        subletActivity.onViewClicked(clicked);
      }
    });
    subletActivity.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    subletActivity.tvDecName = Utils.findRequiredViewAsType(source, R.id.tv_dec_name, "field 'tvDecName'", TextView.class);
    subletActivity.tvDecServer = Utils.findRequiredViewAsType(source, R.id.tv_dec_server, "field 'tvDecServer'", TextView.class);
    subletActivity.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_button, "field 'tvButton' and method 'onViewClicked'");
    subletActivity.tvButton = Utils.castView(view, R.id.tv_button, "field 'tvButton'", TextView.class);
    tvButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        subletActivity.onViewClicked(clicked);
      }
    });
    subletActivity.tvBatteryGroup = Utils.findRequiredViewAsType(source, R.id.tv_battery_group, "field 'tvBatteryGroup'", TextView.class);
    subletActivity.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    subletActivity.tvShopMobile = Utils.findRequiredViewAsType(source, R.id.tv_shop_mobile, "field 'tvShopMobile'", TextView.class);
    subletActivity.tvShopAddress = Utils.findRequiredViewAsType(source, R.id.tv_shop_address, "field 'tvShopAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_shop_navi, "field 'llShopNavi' and method 'onViewClicked'");
    subletActivity.llShopNavi = Utils.castView(view, R.id.ll_shop_navi, "field 'llShopNavi'", LinearLayout.class);
    llShopNaviView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        subletActivity.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shop_call, "field 'llShopCall' and method 'onViewClicked'");
    subletActivity.llShopCall = Utils.castView(view, R.id.ll_shop_call, "field 'llShopCall'", LinearLayout.class);
    llShopCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        subletActivity.onViewClicked(clicked);
      }
    });
    subletActivity.tvExpired = Utils.findRequiredViewAsType(source, R.id.tv_expired, "field 'tvExpired'", TextView.class);
    subletActivity.ivSubletBg = Utils.findRequiredViewAsType(source, R.id.iv_sublet_bg, "field 'ivSubletBg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubletActivity target = this.target;
    // A second call throws rather than clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivReturn = null;
    target.tvTitle = null;
    target.tvDecName = null;
    target.tvDecServer = null;
    target.tvEndTime = null;
    target.tvButton = null;
    target.tvBatteryGroup = null;
    target.tvShopName = null;
    target.tvShopMobile = null;
    target.tvShopAddress = null;
    target.llShopNavi = null;
    target.llShopCall = null;
    target.tvExpired = null;
    target.ivSubletBg = null;

    // Removing the listeners drops their reference to the activity, which the anonymous classes
    // captured.
    ivReturnView.setOnClickListener(null);
    ivReturnView = null;
    tvButtonView.setOnClickListener(null);
    tvButtonView = null;
    llShopNaviView.setOnClickListener(null);
    llShopNaviView = null;
    llShopCallView.setOnClickListener(null);
    llShopCallView = null;
  }
}
