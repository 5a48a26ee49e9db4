/*
 * Attaches NewLoginActivity's six view fields and five click listeners. For each clickable id the
 * constructor finds the view, casts it to the field's type (ivReturn is an ImageView here) and
 * stores both the field and a private copy. It then installs a debouncing listener that forwards
 * the view to onViewClicked; fl_container is only looked up and cast. unbind() reverses this once:
 * fields are nulled, each listener is removed and its copy dropped, and a second call throws
 * IllegalStateException.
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
 * Binds the views of NewLoginActivity; every click target goes to onViewClicked.
 */
public class NewLoginActivity_ViewBinding implements Unbinder {
  private NewLoginActivity target;

  /**
   * These five copies mirror the clickable fields so that unbind() can still reach the views after
   * the activity's fields are nulled.
   */
  private View ivReturnView;
  private View tvLoginPwView;
  private View tvLoginSmView;
  private View tvForgetPwdView;
  private View llWxLoginView;

  @UiThread
  public NewLoginActivity_ViewBinding(NewLoginActivity target) {
    // Binding against the decor view requires the content view to be set; any missing id makes
    // findRequiredView throw, naming the field and method from the description.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewLoginActivity_ViewBinding(final NewLoginActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onViewClicked'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    ivReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_pw, "field 'tvLoginPw' and method 'onViewClicked'");
    target.tvLoginPw = Utils.castView(view, R.id.tv_login_pw, "field 'tvLoginPw'", TextView.class);
    tvLoginPwView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_sm, "field 'tvLoginSm' and method 'onViewClicked'");
    target.tvLoginSm = Utils.castView(view, R.id.tv_login_sm, "field 'tvLoginSm'", TextView.class);
    tvLoginSmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The fragment container takes no clicks, so it is bound without keeping a view copy.
    target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "field 'tvForgetPwd' and method 'onViewClicked'");
    target.tvForgetPwd = Utils.castView(view, R.id.tv_forget_pwd, "field 'tvForgetPwd'", TextView.class);
    tvForgetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wx_login, "field 'llWxLogin' and method 'onViewClicked'");
    target.llWxLogin = Utils.castView(view, R.id.ll_wx_login, "field 'llWxLogin'", LinearLayout.class);
    llWxLoginView = view;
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
    NewLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else means a repeated unbind() stops at the check above.
    this.target = null;

    target.ivReturn = null;
    target.tvLoginPw = null;
    target.tvLoginSm = null;
    target.flContainer = null;
    target.tvForgetPwd = null;
    target.llWxLogin = null;

    // The listeners are removed through the kept copies because the activity's fields were nulled
    // just above.
    ivReturnView.setOnClickListener(null);
    ivReturnView = null;
    tvLoginPwView.setOnClickListener(null);
    tvLoginPwView = null;
    tvLoginSmView.setOnClickListener(null);
    tvLoginSmView = null;
    tvForgetPwdView.setOnClickListener(null);
    tvForgetPwdView = null;
    llWxLoginView.setOnClickListener(null);
    llWxLoginView = null;
  }
}
