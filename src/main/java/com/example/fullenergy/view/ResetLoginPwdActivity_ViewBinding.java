/*
 * Connects a ResetLoginPwdActivity to the views in its layout using ButterKnife. The constructor
 * looks up each required view by id, checks its type and stores it in the activity's field. The
 * three clickable views (return, submit, forget-password) get debounced listeners that all call
 * the activity's onViewClicked. unbind undoes this exactly once: it clears every field and
 * listener so the activity stops holding views and the views stop calling it.
 */
package com.example.fullenergy.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.fullenergy.R;

public class ResetLoginPwdActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, and that null is how a second unbind is
   * detected.
   */
  private ResetLoginPwdActivity target;

  /**
   * Kept only so unbind can remove this view's click listener. The other two View fields below
   * serve the same purpose for their views.
   */
  private View viewIvReturn;

  private View viewTvResetSubmit;

  private View viewTvForgetPwd;

  @UiThread
  public ResetLoginPwdActivity_ViewBinding(ResetLoginPwdActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // before this runs or every lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetLoginPwdActivity_ViewBinding(final ResetLoginPwdActivity target, View source) {
    this.target = target;

    View view;
    // Fails at once with an error naming the field and method if the layout has no view with this
    // id. castView then checks that the view is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onViewClicked'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", LinearLayout.class);
    viewIvReturn = view;
    // All three listeners call the same onViewClicked, which has to tell the views apart by id.
    // The debouncing listener stops rapid repeated taps from running the handler several times at
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_bar_title, "field 'tvBarTitle'", TextView.class);
    target.tvBarKeep = Utils.findRequiredViewAsType(source, R.id.tv_bar_keep, "field 'tvBarKeep'", TextView.class);
    target.etOldExPwd = Utils.findRequiredViewAsType(source, R.id.et_old_ex_pwd, "field 'etOldExPwd'", EditText.class);
    target.etNewExPwd = Utils.findRequiredViewAsType(source, R.id.et_new_ex_pwd, "field 'etNewExPwd'", EditText.class);
    target.etNewAgain = Utils.findRequiredViewAsType(source, R.id.et_new_again, "field 'etNewAgain'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_reset_submit, "field 'tvResetSubmit' and method 'onViewClicked'");
    target.tvResetSubmit = Utils.castView(view, R.id.tv_reset_submit, "field 'tvResetSubmit'", TextView.class);
    viewTvResetSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llOldPwd = Utils.findRequiredViewAsType(source, R.id.ll_old_pwd, "field 'llOldPwd'", LinearLayout.class);
    target.tvCurPhone = Utils.findRequiredViewAsType(source, R.id.tv_cur_phone, "field 'tvCurPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "field 'tvForgetPwd' and method 'onViewClicked'");
    target.tvForgetPwd = Utils.castView(view, R.id.tv_forget_pwd, "field 'tvForgetPwd'", TextView.class);
    viewTvForgetPwd = view;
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
    ResetLoginPwdActivity target = this.target;
    // A second unbind throws here because target was already nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivReturn = null;
    target.tvBarTitle = null;
    target.tvBarKeep = null;
    target.etOldExPwd = null;
    target.etNewExPwd = null;
    target.etNewAgain = null;
    target.tvResetSubmit = null;
    target.llOldPwd = null;
    target.tvCurPhone = null;
    target.tvForgetPwd = null;

    // Listeners are detached so the views, if they outlive the activity, no longer call into it.
    viewIvReturn.setOnClickListener(null);
    viewIvReturn = null;
    viewTvResetSubmit.setOnClickListener(null);
    viewTvResetSubmit = null;
    viewTvForgetPwd.setOnClickListener(null);
    viewTvForgetPwd = null;
  }
}
