/*
 * Connects PayOkActivity's four view fields to views found by id, and sends clicks on the return,
 * home and card-pack views to the activity's one onViewClicked method. The constructor fills the
 * fields and stores the three clicked views. unbind reverses this: it nulls the fields, then
 * removes the listeners through the stored views. A binding can be cleared once; a second unbind
 * throws.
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

/**
 * Binds the views of PayOkActivity; back, home and card pack go to onViewClicked.
 */
public class PayOkActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null means the bindings are cleared.
   */
  private PayOkActivity target;

  private View ivReturnView;
  private View tvGoHomeView;
  private View tvGoCardPackView;

  @UiThread
  public PayOkActivity_ViewBinding(PayOkActivity target) {
    // The search root is the window's decor view, so the activity's layout must already be set
    // when this runs, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayOkActivity_ViewBinding(final PayOkActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onViewClicked'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", LinearLayout.class);
    // This view is kept so unbind can still remove its listener after target.ivReturn has been set
    // to null.
    ivReturnView = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so a double tap does
    // not run onViewClicked twice and open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title has no click handler, so only its field is set and no view is stored for it.
    target.tvBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_bar_title, "field 'tvBarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_go_home, "field 'tvGoHome' and method 'onViewClicked'");
    target.tvGoHome = Utils.castView(view, R.id.tv_go_home, "field 'tvGoHome'", TextView.class);
    tvGoHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_card_pack, "field 'tvGoCardPack' and method 'onViewClicked'");
    target.tvGoCardPack = Utils.castView(view, R.id.tv_go_card_pack, "field 'tvGoCardPack'", TextView.class);
    tvGoCardPackView = view;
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
    PayOkActivity target = this.target;
    // The first unbind nulls target, so any later call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivReturn = null;
    target.tvBarTitle = null;
    target.tvGoHome = null;
    target.tvGoCardPack = null;

    // Listeners are removed through the stored views, because the target's own fields were nulled
    // just above.
    ivReturnView.setOnClickListener(null);
    ivReturnView = null;
    tvGoHomeView.setOnClickListener(null);
    tvGoHomeView = null;
    tvGoCardPackView.setOnClickListener(null);
    tvGoCardPackView = null;
  }
}
