/*
 * Connects BuyBikeActivity's seventeen annotated view fields and its click handler to the layout,
 * and releases them in unbind. The constructor looks up every view by id and stores it in the
 * matching field. Five views are clickable: the return icon, the action button, the bind-battery
 * text, and the shop navigation and call rows. These are also kept in fields and given debouncing
 * listeners that all forward to onViewClicked. unbind clears the target reference first, then the
 * fields, then the listeners.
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

public class BuyBikeActivity_ViewBinding implements Unbinder {
  private BuyBikeActivity target;

  private View view2131230962;

  private View view2131231267;

  private View view2131231048;

  private View view2131231047;

  private View view2131231272;

  @UiThread
  public BuyBikeActivity_ViewBinding(BuyBikeActivity target) {
    // The decor view is the search root, so the activity layout has to be in place before binding,
    // and every id below must exist in it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyBikeActivity_ViewBinding(final BuyBikeActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups fail with the description text when an id is missing, so a layout change
    // that drops any of these views fails at bind time.
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onViewClicked'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    view2131230962 = view;
    // All five listeners forward to the same onViewClicked, which tells them apart by view id;
    // debouncing ignores quick repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are looked up and cast in one step, and no extra reference is
    // kept for them.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDecName = Utils.findRequiredViewAsType(source, R.id.tv_dec_name, "field 'tvDecName'", TextView.class);
    target.tvDecServer = Utils.findRequiredViewAsType(source, R.id.tv_dec_server, "field 'tvDecServer'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_button, "field 'tvButton' and method 'onViewClicked'");
    target.tvButton = Utils.castView(view, R.id.tv_button, "field 'tvButton'", TextView.class);
    view2131231272 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTimeH = Utils.findRequiredViewAsType(source, R.id.tv_time_h, "field 'tvTimeH'", TextView.class);
    target.tvTimeM = Utils.findRequiredViewAsType(source, R.id.tv_time_m, "field 'tvTimeM'", TextView.class);
    target.tvTimeS = Utils.findRequiredViewAsType(source, R.id.tv_time_s, "field 'tvTimeS'", TextView.class);
    target.tvBindInfo = Utils.findRequiredViewAsType(source, R.id.tv_bind_info, "field 'tvBindInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_bind_bat, "field 'tvBindBat' and method 'onViewClicked'");
    target.tvBindBat = Utils.castView(view, R.id.tv_bind_bat, "field 'tvBindBat'", TextView.class);
    view2131231267 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llRemindBind is the container the activity shows or hides for the reminder. tvTimeH, tvTimeM
    // and tvTimeS are the views handed to its countdown.
    target.llRemindBind = Utils.findRequiredViewAsType(source, R.id.ll_remind_bind, "field 'llRemindBind'", LinearLayout.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvShopMobile = Utils.findRequiredViewAsType(source, R.id.tv_shop_mobile, "field 'tvShopMobile'", TextView.class);
    target.tvShopAddress = Utils.findRequiredViewAsType(source, R.id.tv_shop_address, "field 'tvShopAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_shop_navi, "field 'llShopNavi' and method 'onViewClicked'");
    target.llShopNavi = Utils.castView(view, R.id.ll_shop_navi, "field 'llShopNavi'", LinearLayout.class);
    view2131231048 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shop_call, "field 'llShopCall' and method 'onViewClicked'");
    target.llShopCall = Utils.castView(view, R.id.ll_shop_call, "field 'llShopCall'", LinearLayout.class);
    view2131231047 = view;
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
    BuyBikeActivity target = this.target;
    // Once target is null, a second call throws, so unbind can succeed only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivReturn = null;
    target.tvTitle = null;
    target.tvDecName = null;
    target.tvDecServer = null;
    target.tvEndTime = null;
    target.tvButton = null;
    target.tvTimeH = null;
    target.tvTimeM = null;
    target.tvTimeS = null;
    target.tvBindInfo = null;
    target.tvBindBat = null;
    target.llRemindBind = null;
    target.tvShopName = null;
    target.tvShopMobile = null;
    target.tvShopAddress = null;
    target.llShopNavi = null;
    target.llShopCall = null;

    // Each listener is removed before its reference is dropped, so these five views stop pointing
    // back to the activity through their listeners.
    view2131230962.setOnClickListener(null);
    view2131230962 = null;
    view2131231272.setOnClickListener(null);
    view2131231272 = null;
    view2131231267.setOnClickListener(null);
    view2131231267 = null;
    view2131231048.setOnClickListener(null);
    view2131231048 = null;
    view2131231047.setOnClickListener(null);
    view2131231047 = null;
  }
}
