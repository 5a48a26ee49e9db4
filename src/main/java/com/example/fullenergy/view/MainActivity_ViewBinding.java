/*
 * Attaches the views of a MainActivity layout to the activity's fields and sends every click on
 * the tappable ones to one handler, target.onViewClicked(View). The two-argument constructor
 * searches a source view for each id, casts the match to the field's type and stores it on the
 * target. For each of the 21 clickable views it also keeps the view in a field of its own and
 * attaches a debouncing listener that forwards the clicked view. unbind() undoes this once: it
 * drops the target, nulls the 36 view fields on the activity, then detaches and forgets each
 * listener. The constructor must run after the activity's layout is inflated, and unbind() must
 * run at most once per instance.
 */
package com.example.fullenergy.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.fullenergy.R;

/**
 * Implementing Unbinder lets the owner hold this object only as an Unbinder and release every
 * binding with one unbind() call.
 */
public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() sets it to null, and its null check uses
   * that to detect a second call.
   */
  private MainActivity target;

  /**
   * This field and the twenty like it hold the same View objects that the constructor also stores
   * in the activity's fields. They are kept here so unbind() can still reach each view to remove
   * its listener after the activity's fields have been nulled.
   */
  private View flMainMineClickView;

  private View flMainMsgClickView;

  private View tvTopBarOfflineClickView;

  private View tvTopBarLoginClickView;

  private View tvTopRenzhengClickView;

  private View ivCloseRenzhengClickView;

  private View tvTopRemindCouponClickView;

  private View ivCloseRemindCouponClickView;

  private View tvTopRemindCardClickView;

  private View ivCloseRemindCardClickView;

  private View tvTopRemindSubletClickView;

  private View ivCloseRemindSubletClickView;

  private View tvTopRemindRushClickView;

  private View ivCloseRemindRushClickView;

  private View ivMainBuyBikeClickView;

  private View ivMainBuyCardClickView;

  private View ivMainBindBatClickView;

  private View ivMainAutoClickView;

  private View ivMainLocationClickView;

  private View llMainScanClickView;

  private View ivMainServClickView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the search root, so the lookup covers the whole window;
    // setContentView must already have run, otherwise the first required lookup finds nothing and
    // throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    // The target is stored before any lookup, but it is only meaningful to unbind() if the
    // constructor finishes; a throw partway leaves no object to unbind.
    this.target = target;

    // Scratch variable reused by each clickable view: it holds the untyped lookup result so the
    // same View can be both cast into the activity field and kept for its listener.
    View view;
    // findRequiredViewAsType finds the id under source and casts it in one step; if the id is
    // absent or the view is not a LinearLayout it throws IllegalStateException, and the quoted
    // description is what appears in that message.
    target.llMainMap = Utils.findRequiredViewAsType(source, R.id.ll_main_map, "field 'llMainMap'", LinearLayout.class);
    target.ivMainMine = Utils.findRequiredViewAsType(source, R.id.iv_main_mine, "field 'ivMainMine'", ImageView.class);
    target.ivIconRemind = Utils.findRequiredViewAsType(source, R.id.iv_icon_remind, "field 'ivIconRemind'", ImageView.class);
    // The description names both the field and the method because this view serves both; a missing
    // id here reports that the click binding failed too.
    view = Utils.findRequiredView(source, R.id.fl_main_mine, "field 'flMainMine' and method 'onViewClicked'");
    // castView checks the already-found view against FrameLayout; a layout that changes this id to
    // another view class fails here rather than later in the activity.
    target.flMainMine = Utils.castView(view, R.id.fl_main_mine, "field 'flMainMine'", FrameLayout.class);
    flMainMineClickView = view;
    // DebouncingOnClickListener swallows a second click that arrives before it re-enables itself
    // on the next main-loop pass, so a double tap on this view opens its action only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every listener in this constructor calls the same onViewClicked, so that method must
        // tell the 21 views apart by the clicked view's id.
        target.onViewClicked(clicked);
      }
    });
    target.ivMainMsg = Utils.findRequiredViewAsType(source, R.id.iv_main_msg, "field 'ivMainMsg'", ImageView.class);
    target.ivMsgRemind = Utils.findRequiredViewAsType(source, R.id.iv_msg_remind, "field 'ivMsgRemind'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fl_main_msg, "field 'flMainMsg' and method 'onViewClicked'");
    target.flMainMsg = Utils.castView(view, R.id.fl_main_msg, "field 'flMainMsg'", FrameLayout.class);
    flMainMsgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Same find, cast, keep and listen sequence as above, repeated for each clickable view; only
    // the id, the field and the cast class change.
    view = Utils.findRequiredView(source, R.id.tv_top_bar_offline, "field 'tvTopBarOffline' and method 'onViewClicked'");
    target.tvTopBarOffline = Utils.castView(view, R.id.tv_top_bar_offline, "field 'tvTopBarOffline'", TextView.class);
    tvTopBarOfflineClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Containers such as this one are bound with a single typed lookup and get no listener, so no
    // ClickView field exists for them and unbind() only nulls their activity field.
    target.llTopOffline = Utils.findRequiredViewAsType(source, R.id.ll_top_offline, "field 'llTopOffline'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_top_bar_login, "field 'tvTopBarLogin' and method 'onViewClicked'");
    target.tvTopBarLogin = Utils.castView(view, R.id.tv_top_bar_login, "field 'tvTopBarLogin'", TextView.class);
    tvTopBarLoginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llTopLogin = Utils.findRequiredViewAsType(source, R.id.ll_top_login, "field 'llTopLogin'", LinearLayout.class);
    // Each top-bar strip from here down has a text view and a close icon, both clickable, followed
    // by its LinearLayout container; both views report to the same handler, which tells them apart
    // by id.
    view = Utils.findRequiredView(source, R.id.tv_top_renzheng, "field 'tvTopRenzheng' and method 'onViewClicked'");
    target.tvTopRenzheng = Utils.castView(view, R.id.tv_top_renzheng, "field 'tvTopRenzheng'", TextView.class);
    tvTopRenzhengClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close_renzheng, "field 'ivCloseRenzheng' and method 'onViewClicked'");
    target.ivCloseRenzheng = Utils.castView(view, R.id.iv_close_renzheng, "field 'ivCloseRenzheng'", ImageView.class);
    ivCloseRenzhengClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llTopRenzheng = Utils.findRequiredViewAsType(source, R.id.ll_top_renzheng, "field 'llTopRenzheng'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_top_remind_coupon, "field 'tvTopRemindCoupon' and method 'onViewClicked'");
    target.tvTopRemindCoupon = Utils.castView(view, R.id.tv_top_remind_coupon, "field 'tvTopRemindCoupon'", TextView.class);
    tvTopRemindCouponClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close_remind_coupon, "field 'ivCloseRemindCoupon' and method 'onViewClicked'");
    target.ivCloseRemindCoupon = Utils.castView(view, R.id.iv_close_remind_coupon, "field 'ivCloseRemindCoupon'", ImageView.class);
    ivCloseRemindCouponClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llTopRemindCoupon = Utils.findRequiredViewAsType(source, R.id.ll_top_remind_coupon, "field 'llTopRemindCoupon'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_top_remind_card, "field 'tvTopRemindCard' and method 'onViewClicked'");
    target.tvTopRemindCard = Utils.castView(view, R.id.tv_top_remind_card, "field 'tvTopRemindCard'", TextView.class);
    tvTopRemindCardClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close_remind_card, "field 'ivCloseRemindCard' and method 'onViewClicked'");
    target.ivCloseRemindCard = Utils.castView(view, R.id.iv_close_remind_card, "field 'ivCloseRemindCard'", ImageView.class);
    ivCloseRemindCardClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llTopRemindCard = Utils.findRequiredViewAsType(source, R.id.ll_top_remind_card, "field 'llTopRemindCard'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_top_remind_sublet, "field 'tvTopRemindSublet' and method 'onViewClicked'");
    target.tvTopRemindSublet = Utils.castView(view, R.id.tv_top_remind_sublet, "field 'tvTopRemindSublet'", TextView.class);
    tvTopRemindSubletClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close_remind_sublet, "field 'ivCloseRemindSublet' and method 'onViewClicked'");
    target.ivCloseRemindSublet = Utils.castView(view, R.id.iv_close_remind_sublet, "field 'ivCloseRemindSublet'", ImageView.class);
    ivCloseRemindSubletClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llTopRemindSublet = Utils.findRequiredViewAsType(source, R.id.ll_top_remind_sublet, "field 'llTopRemindSublet'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_top_remind_rush, "field 'tvTopRemindRush' and method 'onViewClicked'");
    target.tvTopRemindRush = Utils.castView(view, R.id.tv_top_remind_rush, "field 'tvTopRemindRush'", TextView.class);
    tvTopRemindRushClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close_remind_rush, "field 'ivCloseRemindRush' and method 'onViewClicked'");
    target.ivCloseRemindRush = Utils.castView(view, R.id.iv_close_remind_rush, "field 'ivCloseRemindRush'", ImageView.class);
    ivCloseRemindRushClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llTopRemindRush = Utils.findRequiredViewAsType(source, R.id.ll_top_remind_rush, "field 'llTopRemindRush'", LinearLayout.class);
    // Bound only as a FrameLayout for the activity to use; taps on it are not routed to
    // onViewClicked.
    target.flTopBar = Utils.findRequiredViewAsType(source, R.id.fl_top_bar, "field 'flTopBar'", FrameLayout.class);
    // The buy-bike, buy-card and bind-battery icons below are bound like the top-bar views and add
    // three more entries to onViewClicked's id dispatch.
    view = Utils.findRequiredView(source, R.id.iv_main_buy_bike, "field 'ivMainBuyBike' and method 'onViewClicked'");
    target.ivMainBuyBike = Utils.castView(view, R.id.iv_main_buy_bike, "field 'ivMainBuyBike'", ImageView.class);
    ivMainBuyBikeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_main_buy_card, "field 'ivMainBuyCard' and method 'onViewClicked'");
    target.ivMainBuyCard = Utils.castView(view, R.id.iv_main_buy_card, "field 'ivMainBuyCard'", ImageView.class);
    ivMainBuyCardClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_main_bind_bat, "field 'ivMainBindBat' and method 'onViewClicked'");
    target.ivMainBindBat = Utils.castView(view, R.id.iv_main_bind_bat, "field 'ivMainBindBat'", ImageView.class);
    ivMainBindBatClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llMainCard = Utils.findRequiredViewAsType(source, R.id.ll_main_card, "field 'llMainCard'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_main_auto, "field 'ivMainAuto' and method 'onViewClicked'");
    target.ivMainAuto = Utils.castView(view, R.id.iv_main_auto, "field 'ivMainAuto'", ImageView.class);
    ivMainAutoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_main_location, "field 'ivMainLocation' and method 'onViewClicked'");
    target.ivMainLocation = Utils.castView(view, R.id.iv_main_location, "field 'ivMainLocation'", ImageView.class);
    ivMainLocationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_main_scan, "field 'llMainScan' and method 'onViewClicked'");
    // Unlike the other clickable views, this one is cast to LinearLayout; its field in
    // MainActivity must have that type or castView throws.
    target.llMainScan = Utils.castView(view, R.id.ll_main_scan, "field 'llMainScan'", LinearLayout.class);
    llMainScanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_main_serv, "field 'ivMainServ' and method 'onViewClicked'");
    target.ivMainServ = Utils.castView(view, R.id.iv_main_serv, "field 'ivMainServ'", ImageView.class);
    ivMainServClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Last lookup; if any earlier required id is missing, the constructor throws before reaching
    // here and views bound until then keep their listeners and field values.
    target.llMainNav = Utils.findRequiredViewAsType(source, R.id.ll_main_nav, "field 'llMainNav'", LinearLayout.class);
  }

  /**
   * CallSuper obliges any subclass that overrides unbind() to call this version so the activity
   * fields and listeners are still released.
   */
  @Override
  @CallSuper
  public void unbind() {
    // A local copy keeps the activity reachable for the nulling below after this.target itself has
    // been cleared.
    MainActivity target = this.target;
    // A second unbind() finds the target already null and throws instead of repeating the cleanup
    // on views that no longer hold bindings.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the cleanup, so even if a later step throws, a repeated call is
    // still rejected by the check above.
    this.target = null;

    // After these assignments the activity's view fields read null; activity code that runs after
    // unbind() and touches them gets a NullPointerException.
    target.llMainMap = null;
    target.ivMainMine = null;
    target.ivIconRemind = null;
    target.flMainMine = null;
    target.ivMainMsg = null;
    target.ivMsgRemind = null;
    target.flMainMsg = null;
    target.tvTopBarOffline = null;
    target.llTopOffline = null;
    target.tvTopBarLogin = null;
    target.llTopLogin = null;
    target.tvTopRenzheng = null;
    target.ivCloseRenzheng = null;
    target.llTopRenzheng = null;
    target.tvTopRemindCoupon = null;
    target.ivCloseRemindCoupon = null;
    target.llTopRemindCoupon = null;
    target.tvTopRemindCard = null;
    target.ivCloseRemindCard = null;
    target.llTopRemindCard = null;
    target.tvTopRemindSublet = null;
    target.ivCloseRemindSublet = null;
    target.llTopRemindSublet = null;
    target.tvTopRemindRush = null;
    target.ivCloseRemindRush = null;
    target.llTopRemindRush = null;
    target.flTopBar = null;
    target.ivMainBuyBike = null;
    target.ivMainBuyCard = null;
    target.ivMainBindBat = null;
    target.llMainCard = null;
    target.ivMainAuto = null;
    target.ivMainLocation = null;
    target.llMainScan = null;
    target.ivMainServ = null;
    target.llMainNav = null;

    // Each listener captured the final target, so removing it drops the view's path back to the
    // activity; the field is then nulled so this binder no longer holds the view either.
    flMainMineClickView.setOnClickListener(null);
    flMainMineClickView = null;
    flMainMsgClickView.setOnClickListener(null);
    flMainMsgClickView = null;
    tvTopBarOfflineClickView.setOnClickListener(null);
    tvTopBarOfflineClickView = null;
    tvTopBarLoginClickView.setOnClickListener(null);
    tvTopBarLoginClickView = null;
    tvTopRenzhengClickView.setOnClickListener(null);
    tvTopRenzhengClickView = null;
    ivCloseRenzhengClickView.setOnClickListener(null);
    ivCloseRenzhengClickView = null;
    tvTopRemindCouponClickView.setOnClickListener(null);
    tvTopRemindCouponClickView = null;
    ivCloseRemindCouponClickView.setOnClickListener(null);
    ivCloseRemindCouponClickView = null;
    tvTopRemindCardClickView.setOnClickListener(null);
    tvTopRemindCardClickView = null;
    ivCloseRemindCardClickView.setOnClickListener(null);
    ivCloseRemindCardClickView = null;
    tvTopRemindSubletClickView.setOnClickListener(null);
    tvTopRemindSubletClickView = null;
    ivCloseRemindSubletClickView.setOnClickListener(null);
    ivCloseRemindSubletClickView = null;
    tvTopRemindRushClickView.setOnClickListener(null);
    tvTopRemindRushClickView = null;
    ivCloseRemindRushClickView.setOnClickListener(null);
    ivCloseRemindRushClickView = null;
    ivMainBuyBikeClickView.setOnClickListener(null);
    ivMainBuyBikeClickView = null;
    ivMainBuyCardClickView.setOnClickListener(null);
    ivMainBuyCardClickView = null;
    ivMainBindBatClickView.setOnClickListener(null);
    ivMainBindBatClickView = null;
    ivMainAutoClickView.setOnClickListener(null);
    ivMainAutoClickView = null;
    ivMainLocationClickView.setOnClickListener(null);
    ivMainLocationClickView = null;
    llMainScanClickView.setOnClickListener(null);
    llMainScanClickView = null;
    ivMainServClickView.setOnClickListener(null);
    ivMainServClickView = null;
  }
}
