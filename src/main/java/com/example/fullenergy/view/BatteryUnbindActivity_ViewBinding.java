/*
 * Wires BatteryUnbindActivity's views to its fields and routes clicks on iv_return and
 * tv_unbing_submit to onViewClicked through a debouncing listener. The radio buttons, radio group
 * and text field are only looked up and assigned here; the activity sets its own listener on the
 * group. view2131230962 and view2131231445 keep the two clickable views, so unbind can clear their
 * listeners after nulling every bound field. A second unbind throws rather than running twice.
 */
package com.example.fullenergy.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.fullenergy.R;

public class BatteryUnbindActivity_ViewBinding implements Unbinder {
  /**
   * This becomes null after unbind, and that null is the signal checked at the start of unbind.
   */
  private BatteryUnbindActivity target;

  private View view2131230962;

  private View view2131231445;

  @UiThread
  public BatteryUnbindActivity_ViewBinding(BatteryUnbindActivity target) {
    // The decor view is searched, so the activity's content view must already be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BatteryUnbindActivity_ViewBinding(final BatteryUnbindActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout, using the description string
    // to name the field and method.
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onViewClicked'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", LinearLayout.class);
    view2131230962 = view;
    // Rapid repeated clicks are filtered, so a double tap on back or submit reaches onViewClicked
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_bar_title, "field 'tvBarTitle'", TextView.class);
    target.tvBarKeep = Utils.findRequiredViewAsType(source, R.id.tv_bar_keep, "field 'tvBarKeep'", TextView.class);
    target.tvUnbindBarttery = Utils.findRequiredViewAsType(source, R.id.tv_unbind_barttery, "field 'tvUnbindBarttery'", TextView.class);
    target.rbReason1 = Utils.findRequiredViewAsType(source, R.id.rb_reason1, "field 'rbReason1'", RadioButton.class);
    target.rbReason2 = Utils.findRequiredViewAsType(source, R.id.rb_reason2, "field 'rbReason2'", RadioButton.class);
    target.rbReason3 = Utils.findRequiredViewAsType(source, R.id.rb_reason3, "field 'rbReason3'", RadioButton.class);
    target.rbReason4 = Utils.findRequiredViewAsType(source, R.id.rb_reason4, "field 'rbReason4'", RadioButton.class);
    // The group is only assigned here; BatteryUnbindActivity registers itself as the
    // checked-change listener in initView.
    target.rgUnbindReason = Utils.findRequiredViewAsType(source, R.id.rg_unbind_reason, "field 'rgUnbindReason'", RadioGroup.class);
    target.etOtherResean = Utils.findRequiredViewAsType(source, R.id.et_other_resean, "field 'etOtherResean'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_unbing_submit, "field 'tvUnbingSubmit' and method 'onViewClicked'");
    target.tvUnbingSubmit = Utils.castView(view, R.id.tv_unbing_submit, "field 'tvUnbingSubmit'", TextView.class);
    view2131231445 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BatteryUnbindActivity target = this.target;
    // Reading target into a local before nulling the field lets the fields be cleared while any
    // later call fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivReturn = null;
    target.tvBarTitle = null;
    target.tvBarKeep = null;
    target.tvUnbindBarttery = null;
    target.rbReason1 = null;
    target.rbReason2 = null;
    target.rbReason3 = null;
    target.rbReason4 = null;
    target.rgUnbindReason = null;
    target.etOtherResean = null;
    target.tvUnbingSubmit = null;

    // Detaching the listeners drops their captured reference to the activity, since the views may
    // outlive it.
    view2131230962.setOnClickListener(null);
    view2131230962 = null;
    view2131231445.setOnClickListener(null);
    view2131231445 = null;
  }
}
