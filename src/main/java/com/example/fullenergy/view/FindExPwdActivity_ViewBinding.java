/*
 * Connects FindExPwdActivity's fields to views found under a root view, and sends clicks on four
 * of those views to onViewClicked. unbind undoes this: it clears every field and detaches the four
 * listeners. It can run only once per binding.
 */
package com.example.fullenergy.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.fullenergy.R;

public class FindExPwdActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks this binding as cleared.
   */
  private FindExPwdActivity target;

  /**
   * The four click-bearing views are kept here only so unbind can remove their listeners.
   */
  private View view2131230962;

  private View view2131231342;

  private View view2131231405;

  private View view2131230934;

  @UiThread
  public FindExPwdActivity_ViewBinding(FindExPwdActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindExPwdActivity_ViewBinding(final FindExPwdActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method for the error raised if the view is
    // missing.
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onViewClicked'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", LinearLayout.class);
    view2131230962 = view;
    // ButterKnife's debouncing listener drops a repeat click that arrives right after another, so
    // a double tap triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are looked up and cast in one step, and no reference to them is
    // kept.
    target.tvBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_bar_title, "field 'tvBarTitle'", TextView.class);
    target.tvBarKeep = Utils.findRequiredViewAsType(source, R.id.tv_bar_keep, "field 'tvBarKeep'", TextView.class);
    target.tvCurPhone = Utils.findRequiredViewAsType(source, R.id.tv_cur_phone, "field 'tvCurPhone'", TextView.class);
    target.etForgetSmYzm = Utils.findRequiredViewAsType(source, R.id.et_forget_sm_yzm, "field 'etForgetSmYzm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_forget_sm_yzm, "field 'tvForgetSmYzm' and method 'onViewClicked'");
    target.tvForgetSmYzm = Utils.castView(view, R.id.tv_forget_sm_yzm, "field 'tvForgetSmYzm'", TextView.class);
    view2131231342 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etNewExPwd = Utils.findRequiredViewAsType(source, R.id.et_new_ex_pwd, "field 'etNewExPwd'", EditText.class);
    target.etExPwdAgain = Utils.findRequiredViewAsType(source, R.id.et_ex_pwd_again, "field 'etExPwdAgain'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_reset_submit, "field 'tvResetSubmit' and method 'onViewClicked'");
    target.tvResetSubmit = Utils.castView(view, R.id.tv_reset_submit, "field 'tvResetSubmit'", TextView.class);
    view2131231405 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etForgetImgYzm = Utils.findRequiredViewAsType(source, R.id.et_forget_img_yzm, "field 'etForgetImgYzm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_img_yzm, "field 'ivImgYzm' and method 'onViewClicked'");
    target.ivImgYzm = Utils.castView(view, R.id.iv_img_yzm, "field 'ivImgYzm'", ImageView.class);
    view2131230934 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llImgYzm = Utils.findRequiredViewAsType(source, R.id.ll_img_yzm, "field 'llImgYzm'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindExPwdActivity target = this.target;
    // A second unbind fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so the null check above catches any repeat call.
    this.target = null;

    target.ivReturn = null;
    target.tvBarTitle = null;
    target.tvBarKeep = null;
    target.tvCurPhone = null;
    target.etForgetSmYzm = null;
    target.tvForgetSmYzm = null;
    target.etNewExPwd = null;
    target.etExPwdAgain = null;
    target.tvResetSubmit = null;
    target.etForgetImgYzm = null;
    target.ivImgYzm = null;
    target.llImgYzm = null;

    // Listeners are detached so the views stop pointing back to the activity through
    // onViewClicked.
    view2131230962.setOnClickListener(null);
    view2131230962 = null;
    view2131231342.setOnClickListener(null);
    view2131231342 = null;
    view2131231405.setOnClickListener(null);
    view2131231405 = null;
    view2131230934.setOnClickListener(null);
    view2131230934 = null;
  }
}
