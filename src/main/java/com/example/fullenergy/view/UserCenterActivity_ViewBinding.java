/*
 * Wires UserCenterActivity's layout to its fields and clicks. The constructor looks up each view
 * by id under the given root and stores it in the activity's matching field. For eight clickable
 * views it also installs a listener that forwards to the single target.onViewClicked, which tells
 * the views apart by id. It keeps its own reference to each clickable view so unbind can detach
 * those listeners later. The bindings are made once on the UI thread after the layout is set, and
 * unbind may run only once; a second call throws.
 */
package com.example.fullenergy.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.fullenergy.R;

public class UserCenterActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind, which sets it to null; that null is how a repeated
   * unbind is detected.
   */
  private UserCenterActivity target;

  /**
   * Clickable views are held here as well as in the activity, so unbind can still reach them after
   * it has nulled the activity's fields.
   */
  private View llReturnClick;
  private View llSetClick;
  private View ivCenterImgClick;
  private View llOpenInfoClick;
  private View tvCardNameClick;
  private View llCardInfoClick;
  private View llCouponInfoClick;
  private View flOrderInfoClick;

  @UiThread
  public UserCenterActivity_ViewBinding(UserCenterActivity target) {
    // Uses the window's decor view as the search root, so ids anywhere in the activity's content
    // are found; getWindow needs the activity to have its window, so bind after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserCenterActivity_ViewBinding(final UserCenterActivity target, View source) {
    this.target = target;

    View view;
    // If the id is absent, findRequiredView throws with a message naming this field and method, so
    // a layout that drops ll_return fails at bind time instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.ll_return, "field 'llReturn' and method 'onViewClicked'");
    // castView checks the found view against LinearLayout; if ll_return became a different widget,
    // binding fails here with the field named.
    target.llReturn = Utils.castView(view, R.id.ll_return, "field 'llReturn'", LinearLayout.class);
    llReturnClick = view;
    // The debouncing listener ignores a repeat click that comes before the first is handled, so a
    // quick double tap does not run onViewClicked twice; every clickable view shares that one
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_set, "field 'llSet' and method 'onViewClicked'");
    target.llSet = Utils.castView(view, R.id.ll_set, "field 'llSet'", LinearLayout.class);
    llSetClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_center_img, "field 'ivCenterImg' and method 'onViewClicked'");
    target.ivCenterImg = Utils.castView(view, R.id.iv_center_img, "field 'ivCenterImg'", ImageView.class);
    ivCenterImgClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are bound without a listener, so they need no click entry in unbind.
    target.tvCenterPhone = Utils.findRequiredViewAsType(source, R.id.tv_center_phone, "field 'tvCenterPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_open_info, "field 'llOpenInfo' and method 'onViewClicked'");
    target.llOpenInfo = Utils.castView(view, R.id.ll_open_info, "field 'llOpenInfo'", LinearLayout.class);
    llOpenInfoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivCenterVip = Utils.findRequiredViewAsType(source, R.id.iv_center_vip, "field 'ivCenterVip'", ImageView.class);
    target.tvCenterVip = Utils.findRequiredViewAsType(source, R.id.tv_center_vip, "field 'tvCenterVip'", TextView.class);
    target.tvCardRemind = Utils.findRequiredViewAsType(source, R.id.tv_card_remind, "field 'tvCardRemind'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_card_name, "field 'tvCardName' and method 'onViewClicked'");
    target.tvCardName = Utils.castView(view, R.id.tv_card_name, "field 'tvCardName'", TextView.class);
    tvCardNameClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCardDes = Utils.findRequiredViewAsType(source, R.id.tv_card_des, "field 'tvCardDes'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_card_info, "field 'llCardInfo' and method 'onViewClicked'");
    target.llCardInfo = Utils.castView(view, R.id.ll_card_info, "field 'llCardInfo'", LinearLayout.class);
    llCardInfoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCouponNum = Utils.findRequiredViewAsType(source, R.id.tv_coupon_num, "field 'tvCouponNum'", TextView.class);
    target.tvCouponDes = Utils.findRequiredViewAsType(source, R.id.tv_coupon_des, "field 'tvCouponDes'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_coupon_info, "field 'llCouponInfo' and method 'onViewClicked'");
    target.llCouponInfo = Utils.castView(view, R.id.ll_coupon_info, "field 'llCouponInfo'", LinearLayout.class);
    llCouponInfoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivCenterOrderBg = Utils.findRequiredViewAsType(source, R.id.iv_center_order_bg, "field 'ivCenterOrderBg'", ImageView.class);
    target.tvOrderName = Utils.findRequiredViewAsType(source, R.id.tv_order_name, "field 'tvOrderName'", TextView.class);
    target.tvOrderDes = Utils.findRequiredViewAsType(source, R.id.tv_order_des, "field 'tvOrderDes'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvBikeRemind = Utils.findRequiredViewAsType(source, R.id.tv_bike_remind, "field 'tvBikeRemind'", TextView.class);
    // This is the only clickable FrameLayout; the class passed to castView must match the activity
    // field's declared type.
    view = Utils.findRequiredView(source, R.id.fl_order_info, "field 'flOrderInfo' and method 'onViewClicked'");
    target.flOrderInfo = Utils.castView(view, R.id.fl_order_info, "field 'flOrderInfo'", FrameLayout.class);
    flOrderInfoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as the support-library RecyclerView, so the layout must use that same class for the
    // cast to pass.
    target.rcMineYiqi = Utils.findRequiredViewAsType(source, R.id.rc_mine_yiqi, "field 'rcMineYiqi'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserCenterActivity target = this.target;
    // A second unbind fails here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields drops its hold on the view tree; any activity code that
    // reads them after unbind sees null.
    target.llReturn = null;
    target.llSet = null;
    target.ivCenterImg = null;
    target.tvCenterPhone = null;
    target.llOpenInfo = null;
    target.ivCenterVip = null;
    target.tvCenterVip = null;
    target.tvCardRemind = null;
    target.tvCardName = null;
    target.tvCardDes = null;
    target.llCardInfo = null;
    target.tvCouponNum = null;
    target.tvCouponDes = null;
    target.llCouponInfo = null;
    target.ivCenterOrderBg = null;
    target.tvOrderName = null;
    target.tvOrderDes = null;
    target.tvOrderTime = null;
    target.tvBikeRemind = null;
    target.flOrderInfo = null;
    target.rcMineYiqi = null;

    // The listener is removed before the reference is dropped, because the listener object
    // captures the activity and would keep it reachable through the view.
    llReturnClick.setOnClickListener(null);
    llReturnClick = null;
    llSetClick.setOnClickListener(null);
    llSetClick = null;
    ivCenterImgClick.setOnClickListener(null);
    ivCenterImgClick = null;
    llOpenInfoClick.setOnClickListener(null);
    llOpenInfoClick = null;
    tvCardNameClick.setOnClickListener(null);
    tvCardNameClick = null;
    llCardInfoClick.setOnClickListener(null);
    llCardInfoClick = null;
    llCouponInfoClick.setOnClickListener(null);
    llCouponInfoClick = null;
    flOrderInfoClick.setOnClickListener(null);
    flOrderInfoClick = null;
  }
}
