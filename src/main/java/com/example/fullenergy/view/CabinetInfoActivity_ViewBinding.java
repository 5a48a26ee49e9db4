/*
 * Binds the views of a CabinetInfoActivity layout to the activity's fields and sends clicks on
 * four of them (return, navigation, copy, call) to the activity's onViewClicked(View). The
 * constructor looks up every view under a source root and casts it to the field's type. It also
 * keeps the four clickable views in private fields so that unbind can detach their listeners
 * later. unbind may run only once after construction: it nulls the activity's view fields, then
 * clears and drops the listeners.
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

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.example.fullenergy.R;

public class CabinetInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it is set to null by unbind, which is how a second unbind call is
   * detected.
   */
  private CabinetInfoActivity target;

  /**
   * Holds the return view so unbind can remove its click listener; the next three fields do the
   * same for the navigation, copy and call views.
   */
  private View view2131230962;

  private View view2131231280;

  private View view2131231311;

  private View view2131231358;

  @UiThread
  public CabinetInfoActivity_ViewBinding(CabinetInfoActivity target) {
    // Uses the window's decor view as the search root, so every bound id must already be in the
    // activity's content hierarchy when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CabinetInfoActivity_ViewBinding(final CabinetInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is absent or the
    // view's class doesn't match. A layout change that drops or retypes a view therefore fails
    // here rather than as a later NullPointerException.
    target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'convenientBanner'", ConvenientBanner.class);
    // Clickable views are fetched as a plain View and then cast for the field, so one reference
    // both fills the field and receives the listener.
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onViewClicked'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    view2131230962 = view;
    // ButterKnife's debouncing listener ignores a click that arrives while the previous one is
    // still being handled, so a double tap reaches onViewClicked once. Each of the four listeners
    // passes the tapped view, so the activity can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvQtyFull60 = Utils.findRequiredViewAsType(source, R.id.tv_qty_full_60, "field 'tvQtyFull60'", TextView.class);
    target.tvQty8060 = Utils.findRequiredViewAsType(source, R.id.tv_qty_80_60, "field 'tvQty8060'", TextView.class);
    target.tvQty5060 = Utils.findRequiredViewAsType(source, R.id.tv_qty_50_60, "field 'tvQty5060'", TextView.class);
    target.llSurplus60 = Utils.findRequiredViewAsType(source, R.id.ll_surplus_60, "field 'llSurplus60'", LinearLayout.class);
    target.tvQtyFull48 = Utils.findRequiredViewAsType(source, R.id.tv_qty_full_48, "field 'tvQtyFull48'", TextView.class);
    target.tvQty8048 = Utils.findRequiredViewAsType(source, R.id.tv_qty_80_48, "field 'tvQty8048'", TextView.class);
    target.tvQty5048 = Utils.findRequiredViewAsType(source, R.id.tv_qty_50_48, "field 'tvQty5048'", TextView.class);
    target.llSurplus48 = Utils.findRequiredViewAsType(source, R.id.ll_surplus_48, "field 'llSurplus48'", LinearLayout.class);
    target.tvCabinetName = Utils.findRequiredViewAsType(source, R.id.tv_cabinet_name, "field 'tvCabinetName'", TextView.class);
    target.tvBatTotalExchange = Utils.findRequiredViewAsType(source, R.id.tv_bat_total_exchange, "field 'tvBatTotalExchange'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cabinet_navi, "field 'tvCabinetNavi' and method 'onViewClicked'");
    target.tvCabinetNavi = Utils.castView(view, R.id.tv_cabinet_navi, "field 'tvCabinetNavi'", TextView.class);
    view2131231280 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCabinetOpenTime = Utils.findRequiredViewAsType(source, R.id.tv_cabinet_open_time, "field 'tvCabinetOpenTime'", TextView.class);
    target.ivCabinetOpen24 = Utils.findRequiredViewAsType(source, R.id.iv_cabinet_open_24, "field 'ivCabinetOpen24'", ImageView.class);
    target.tvCabinetNum = Utils.findRequiredViewAsType(source, R.id.tv_cabinet_num, "field 'tvCabinetNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_copy_cabinet, "field 'tvCopyCabinet' and method 'onViewClicked'");
    target.tvCopyCabinet = Utils.castView(view, R.id.tv_copy_cabinet, "field 'tvCopyCabinet'", TextView.class);
    view2131231311 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCabinetPhone = Utils.findRequiredViewAsType(source, R.id.tv_cabinet_phone, "field 'tvCabinetPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_marker_call, "field 'tvMarkerCall' and method 'onViewClicked'");
    target.tvMarkerCall = Utils.castView(view, R.id.tv_marker_call, "field 'tvMarkerCall'", TextView.class);
    view2131231358 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCabinetAddress = Utils.findRequiredViewAsType(source, R.id.tv_cabinet_address, "field 'tvCabinetAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CabinetInfoActivity target = this.target;
    // The first unbind nulls target, so any later call throws here instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the views be collected even while the activity object is still
    // referenced.
    target.convenientBanner = null;
    target.ivReturn = null;
    target.tvQtyFull60 = null;
    target.tvQty8060 = null;
    target.tvQty5060 = null;
    target.llSurplus60 = null;
    target.tvQtyFull48 = null;
    target.tvQty8048 = null;
    target.tvQty5048 = null;
    target.llSurplus48 = null;
    target.tvCabinetName = null;
    target.tvBatTotalExchange = null;
    target.tvCabinetNavi = null;
    target.tvCabinetOpenTime = null;
    target.ivCabinetOpen24 = null;
    target.tvCabinetNum = null;
    target.tvCopyCabinet = null;
    target.tvCabinetPhone = null;
    target.tvMarkerCall = null;
    target.tvCabinetAddress = null;

    // The anonymous listeners capture target, so leaving them attached would keep the activity
    // reachable from the view tree; each is removed and its view reference dropped.
    view2131230962.setOnClickListener(null);
    view2131230962 = null;
    view2131231280.setOnClickListener(null);
    view2131231280 = null;
    view2131231311.setOnClickListener(null);
    view2131231311 = null;
    view2131231358.setOnClickListener(null);
    view2131231358 = null;
  }
}
