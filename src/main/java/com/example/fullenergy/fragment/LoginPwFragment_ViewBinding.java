/*
 * Wires LoginPwFragment's four view fields to the layout and routes clicks on the submit button
 * and the visibility icon to onViewClicked, which tells them apart by view id. The two clickable
 * views are also held here so that unbind can detach their listeners after the fragment's fields
 * are cleared.
 */
package com.example.fullenergy.fragment;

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

public class LoginPwFragment_ViewBinding implements Unbinder {
  private LoginPwFragment target;

  private View btGetSmView;

  private View ivOpenPwdView;

  @UiThread
  public LoginPwFragment_ViewBinding(final LoginPwFragment target, View source) {
    this.target = target;

    View view;
    target.etLoginAdmin = Utils.findRequiredViewAsType(source, R.id.et_login_admin, "field 'etLoginAdmin'", EditText.class);
    target.etLoginPwd = Utils.findRequiredViewAsType(source, R.id.et_login_pwd, "field 'etLoginPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_get_sm, "field 'btGetSm' and method 'onViewClicked'");
    target.btGetSm = Utils.castView(view, R.id.bt_get_sm, "field 'btGetSm'", TextView.class);
    btGetSmView = view;
    // ButterKnife's debouncing listener drops a click that arrives before the next frame, so a
    // fast double tap on submit does not start two logins.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_open_pwd, "field 'ivOpenPwd' and method 'onViewClicked'");
    target.ivOpenPwd = Utils.castView(view, R.id.iv_open_pwd, "field 'ivOpenPwd'", ImageView.class);
    ivOpenPwdView = view;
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
    LoginPwFragment target = this.target;
    // A second unbind throws, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etLoginAdmin = null;
    target.etLoginPwd = null;
    target.btGetSm = null;
    target.ivOpenPwd = null;

    // Listeners are detached so these views no longer call back into the fragment after unbinding.
    btGetSmView.setOnClickListener(null);
    btGetSmView = null;
    ivOpenPwdView.setOnClickListener(null);
    ivOpenPwdView = null;
  }
}
