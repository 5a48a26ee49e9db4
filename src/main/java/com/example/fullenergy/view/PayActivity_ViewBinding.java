/*
 * Binds 26 view fields of PayActivity to their layout ids and attaches click listeners to 10 of
 * them. All 10 go to a single onViewClicked(View), which must tell the views apart by id. For each
 * clickable view the binding keeps its own reference in a field ending in View, next to the
 * activity's field. unbind nulls all 26 activity fields, uses those ten kept references to detach
 * the listeners, and throws if called again. Adding or removing a bound view means changing the
 * constructor, the field list and unbind together.
 */
package com.example.fullenergy.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.fullenergy.R;

public class PayActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind, which is how a repeated unbind is
   * detected.
   */
  private PayActivity target;

  /**
   * Ten kept references, one per clickable view. Their names do not always mirror the activity's
   * fields; for example, rlPopZsView holds the view written to target.rl_pop_zs.
   */
  private View ivReturnView;
  private View tvSelectCouponView;
  private View llAliPayView;
  private View llWxPayView;
  private View btnSubmitView;
  private View llTopTipView;
  private View llZhaosPayView;
  private View rlPopZsView;
  private View tvCloseView;
  private View ivTipView;

  @UiThread
  public PayActivity_ViewBinding(PayActivity target) {
    // Searches the window's decor view, so the layout must be set before this runs. Every required
    // id must be found, or construction stops at the first missing one.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayActivity_ViewBinding(final PayActivity target, View source) {
    this.target = target;

    View view;
    // Every clickable view follows the same four steps: required lookup, cast into the activity's
    // field, keep in this binding's field, and attach a DebouncingOnClickListener that forwards
    // the clicked view.
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onViewClicked'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", LinearLayout.class);
    ivReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are looked up and cast in one step and get no kept reference, so
    // unbind only nulls them.
    target.tvBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_bar_title, "field 'tvBarTitle'", TextView.class);
    target.tvBarKeep = Utils.findRequiredViewAsType(source, R.id.tv_bar_keep, "field 'tvBarKeep'", TextView.class);
    target.tvCardName = Utils.findRequiredViewAsType(source, R.id.tv_card_name, "field 'tvCardName'", TextView.class);
    target.tvCardNum = Utils.findRequiredViewAsType(source, R.id.tv_card_num, "field 'tvCardNum'", TextView.class);
    target.tvSelectRemind = Utils.findRequiredViewAsType(source, R.id.tv_select_remind, "field 'tvSelectRemind'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_select_coupon, "field 'tvSelectCoupon' and method 'onViewClicked'");
    target.tvSelectCoupon = Utils.castView(view, R.id.tv_select_coupon, "field 'tvSelectCoupon'", TextView.class);
    tvSelectCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCardPrice = Utils.findRequiredViewAsType(source, R.id.tv_card_price, "field 'tvCardPrice'", TextView.class);
    target.ivAliPay = Utils.findRequiredViewAsType(source, R.id.iv_ali_pay, "field 'ivAliPay'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_ali_pay, "field 'llAliPay' and method 'onViewClicked'");
    target.llAliPay = Utils.castView(view, R.id.ll_ali_pay, "field 'llAliPay'", LinearLayout.class);
    llAliPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Of the image views only iv_tip has a listener; ivAliPay, ivWxPay and ivZhaoShang are bound
    // without one.
    target.ivWxPay = Utils.findRequiredViewAsType(source, R.id.iv_wx_pay, "field 'ivWxPay'", ImageView.class);
    target.ivZhaoShang = Utils.findRequiredViewAsType(source, R.id.iv_zhaoshang, "field 'ivZhaoShang'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_wx_pay, "field 'llWxPay' and method 'onViewClicked'");
    target.llWxPay = Utils.castView(view, R.id.ll_wx_pay, "field 'llWxPay'", LinearLayout.class);
    llWxPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlStartZs = Utils.findRequiredViewAsType(source, R.id.rl_start_zs, "field 'rlStartZs'", RelativeLayout.class);
    // btnSubmit is cast to Button, so that id must be a Button or a subclass in the layout, or the
    // cast check fails.
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvOrangePrice = Utils.findRequiredViewAsType(source, R.id.tv_orange_price, "field 'tvOrangePrice'", TextView.class);
    target.llTopZs = Utils.findRequiredViewAsType(source, R.id.ll_top_zs, "field 'llTopZs'", LinearLayout.class);
    // Error strings use the activity's field name, so they read ll_top_tip here even though the
    // kept reference is llTopTipView.
    view = Utils.findRequiredView(source, R.id.ll_top_tip, "field 'll_top_tip' and method 'onViewClicked'");
    target.ll_top_tip = Utils.castView(view, R.id.ll_top_tip, "field 'll_top_tip'", LinearLayout.class);
    llTopTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zhaos_pay, "field 'll_zhaos_pay' and method 'onViewClicked'");
    target.ll_zhaos_pay = Utils.castView(view, R.id.ll_zhaos_pay, "field 'll_zhaos_pay'", LinearLayout.class);
    llZhaosPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_activity_list = Utils.findRequiredViewAsType(source, R.id.ll_activity_list, "field 'll_activity_list'", LinearLayout.class);
    // rl_pop_zs and tv_close are both clickable and forward to the same handler, which separates
    // them only by id.
    view = Utils.findRequiredView(source, R.id.rl_pop_zs, "field 'rl_pop_zs' and method 'onViewClicked'");
    target.rl_pop_zs = Utils.castView(view, R.id.rl_pop_zs, "field 'rl_pop_zs'", RelativeLayout.class);
    rlPopZsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_close, "field 'tv_close' and method 'onViewClicked'");
    target.tv_close = Utils.castView(view, R.id.tv_close, "field 'tv_close'", TextView.class);
    tvCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTopRenzheng = Utils.findRequiredViewAsType(source, R.id.tv_top_renzheng, "field 'tvTopRenzheng'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_tip, "field 'iv_tip' and method 'onViewClicked'");
    target.iv_tip = Utils.castView(view, R.id.iv_tip, "field 'iv_tip'", ImageView.class);
    ivTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // viewFlipper must be a ViewFlipper or a subclass. This and ll_tags are bound without click
    // handling.
    target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.viewFlipper, "field 'viewFlipper'", ViewFlipper.class);
    target.ll_tags = Utils.findRequiredViewAsType(source, R.id.ll_tags, "field 'll_tags'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayActivity target = this.target;
    // A second call throws here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivReturn = null;
    target.tvBarTitle = null;
    target.tvBarKeep = null;
    target.tvCardName = null;
    target.tvCardNum = null;
    target.tvSelectRemind = null;
    target.tvSelectCoupon = null;
    target.tvCardPrice = null;
    target.ivAliPay = null;
    target.llAliPay = null;
    target.ivWxPay = null;
    target.ivZhaoShang = null;
    target.llWxPay = null;
    target.rlStartZs = null;
    target.btnSubmit = null;
    target.tvOrangePrice = null;
    target.llTopZs = null;
    target.ll_top_tip = null;
    target.ll_zhaos_pay = null;
    target.ll_activity_list = null;
    target.rl_pop_zs = null;
    target.tv_close = null;
    target.tvTopRenzheng = null;
    target.iv_tip = null;
    target.viewFlipper = null;
    target.ll_tags = null;

    // The listeners capture the activity, so they are removed through the kept references, since
    // target's fields are already null at this point. Each kept reference is then cleared so the
    // binding holds no views.
    ivReturnView.setOnClickListener(null);
    ivReturnView = null;
    tvSelectCouponView.setOnClickListener(null);
    tvSelectCouponView = null;
    llAliPayView.setOnClickListener(null);
    llAliPayView = null;
    llWxPayView.setOnClickListener(null);
    llWxPayView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    llTopTipView.setOnClickListener(null);
    llTopTipView = null;
    llZhaosPayView.setOnClickListener(null);
    llZhaosPayView = null;
    rlPopZsView.setOnClickListener(null);
    rlPopZsView = null;
    tvCloseView.setOnClickListener(null);
    tvCloseView = null;
    ivTipView.setOnClickListener(null);
    ivTipView = null;
  }
}
