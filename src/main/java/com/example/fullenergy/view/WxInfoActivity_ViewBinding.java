/*
 * Fills WxInfoActivity's five annotated view fields from a root view and sends clicks on the
 * return button and the info row to onViewClicked. The two clickable views are also kept here so
 * that unbind can remove their listeners after clearing the activity's fields. unbind works once
 * and then throws.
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

public class WxInfoActivity_ViewBinding implements Unbinder {
  private WxInfoActivity target;

  private View viewIvReturn;

  private View viewLlWxInfo;

  @UiThread
  public WxInfoActivity_ViewBinding(WxInfoActivity target) {
    // Uses the activity window's decor view as the root, so this must run after the layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WxInfoActivity_ViewBinding(final WxInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the string names the field and method in
    // that error.
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onViewClicked'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", LinearLayout.class);
    viewIvReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_bar_title, "field 'tvBarTitle'", TextView.class);
    target.tvBarKeep = Utils.findRequiredViewAsType(source, R.id.tv_bar_keep, "field 'tvBarKeep'", TextView.class);
    target.tvWxName = Utils.findRequiredViewAsType(source, R.id.tv_wx_name, "field 'tvWxName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_wx_info, "field 'llWxInfo' and method 'onViewClicked'");
    target.llWxInfo = Utils.castView(view, R.id.ll_wx_info, "field 'llWxInfo'", LinearLayout.class);
    viewLlWxInfo = view;
    // Both listeners call the same method, and the activity chooses what to do by the clicked
    // view's id.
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
    WxInfoActivity target = this.target;
    // Clearing target first makes a repeated unbind fail here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivReturn = null;
    target.tvBarTitle = null;
    target.tvBarKeep = null;
    target.tvWxName = null;
    target.llWxInfo = null;

    // The saved views are used because the activity's fields were already set to null above.
    viewIvReturn.setOnClickListener(null);
    viewIvReturn = null;
    viewLlWxInfo.setOnClickListener(null);
    viewLlWxInfo = null;
  }
}
