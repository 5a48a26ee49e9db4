/*
 * Binds UnBuyBikeActivity's four view fields by id, and sends clicks on the return and scan views
 * to onViewClicked through debouncing listeners. unbind nulls the fields, removes both listeners
 * through the two stored views, and throws if it is called again.
 */
package com.example.fullenergy.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.fullenergy.R;

public class UnBuyBikeActivity_ViewBinding implements Unbinder {
  private UnBuyBikeActivity target;

  private View ivReturnView;
  private View tvScanBuyView;

  @UiThread
  public UnBuyBikeActivity_ViewBinding(UnBuyBikeActivity target) {
    // The decor view is the search root, so the layout must be set before this constructor is
    // called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UnBuyBikeActivity_ViewBinding(final UnBuyBikeActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws here, with the description naming the field and method that need it.
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onViewClicked'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", LinearLayout.class);
    ivReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_bar_title, "field 'tvBarTitle'", TextView.class);
    // The keep view is bound even though the activity never uses it; like the title, it gets no
    // listener.
    target.tvBarKeep = Utils.findRequiredViewAsType(source, R.id.tv_bar_keep, "field 'tvBarKeep'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_scan_buy, "field 'tvScanBuy' and method 'onViewClicked'");
    target.tvScanBuy = Utils.castView(view, R.id.tv_scan_buy, "field 'tvScanBuy'", TextView.class);
    tvScanBuyView = view;
    // Quick repeated taps are dropped, so a double tap does not start two scanner launches.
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
    UnBuyBikeActivity target = this.target;
    // The first unbind nulls target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivReturn = null;
    target.tvBarTitle = null;
    target.tvBarKeep = null;
    target.tvScanBuy = null;

    // Listeners are cleared through the stored views, because the target fields are already null.
    ivReturnView.setOnClickListener(null);
    ivReturnView = null;
    tvScanBuyView.setOnClickListener(null);
    tvScanBuyView = null;
  }
}
