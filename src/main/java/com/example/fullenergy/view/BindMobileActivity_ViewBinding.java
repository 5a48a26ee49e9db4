/*
 * Connects BindMobileActivity's annotated fields and click handler to the views of its layout, and
 * disconnects them again. The constructor looks up each required view and casts it into the
 * activity's field. For the three clickable views it also keeps a reference and attaches a
 * debouncing listener that forwards to onViewClicked. unbind reverses both steps.
 */
package com.example.fullenergy.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.fullenergy.R;

public class BindMobileActivity_ViewBinding implements Unbinder {
  private BindMobileActivity target;

  private View view2131230962;

  private View view2131231345;

  private View view2131231420;

  @UiThread
  public BindMobileActivity_ViewBinding(BindMobileActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindMobileActivity_ViewBinding(final BindMobileActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is missing from the layout. A
    // renamed or removed view therefore breaks binding at startup rather than later.
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onViewClicked'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    view2131230962 = view;
    // Debouncing drops rapid repeat taps before they reach onViewClicked, which receives the
    // clicked view and switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    target.etSmCode = Utils.findRequiredViewAsType(source, R.id.et_sm_code, "field 'etSmCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_sm_yzm, "field 'tvGetSmYzm' and method 'onViewClicked'");
    target.tvGetSmYzm = Utils.castView(view, R.id.tv_get_sm_yzm, "field 'tvGetSmYzm'", TextView.class);
    view2131231345 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    view2131231420 = view;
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
    BindMobileActivity target = this.target;
    // Clearing target before anything else makes a second unbind call throw instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivReturn = null;
    target.etMobile = null;
    target.etSmCode = null;
    target.tvGetSmYzm = null;
    target.tvSubmit = null;

    // Listeners are removed so that the kept views no longer hold the activity after unbinding.
    view2131230962.setOnClickListener(null);
    view2131230962 = null;
    view2131231345.setOnClickListener(null);
    view2131231345 = null;
    view2131231420.setOnClickListener(null);
    view2131231420 = null;
  }
}
