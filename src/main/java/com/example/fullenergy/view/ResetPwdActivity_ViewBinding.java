/*
 * Connects a ResetPwdActivity to its layout using ButterKnife. The constructor finds and
 * type-checks the return icon, both password fields, the submit button and the back text, and
 * assigns them to the activity's fields. The three clickable views get debounced listeners that
 * call onViewClicked. unbind may run once: it nulls the fields and removes those listeners.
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

public class ResetPwdActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind nulls it, so a second unbind can be detected.
   */
  private ResetPwdActivity target;

  /**
   * These View fields are kept only so unbind can remove their click listeners.
   */
  private View viewIvReturn;

  private View viewBtResetPwdSubmit;

  private View viewTvReturnPre;

  @UiThread
  public ResetPwdActivity_ViewBinding(ResetPwdActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetPwdActivity_ViewBinding(final ResetPwdActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onViewClicked'");
    // Here the return view must be an ImageView; castView fails with the field name if the layout
    // has a different type.
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    viewIvReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etResetPwd = Utils.findRequiredViewAsType(source, R.id.et_reset_pwd, "field 'etResetPwd'", EditText.class);
    target.etResetPwdAgain = Utils.findRequiredViewAsType(source, R.id.et_reset_pwd_again, "field 'etResetPwdAgain'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_reset_pwd_submit, "field 'btResetPwdSubmit' and method 'onViewClicked'");
    target.btResetPwdSubmit = Utils.castView(view, R.id.bt_reset_pwd_submit, "field 'btResetPwdSubmit'", TextView.class);
    viewBtResetPwdSubmit = view;
    // The submit button and the back text both call the same onViewClicked, which tells them apart
    // by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_return_pre, "field 'tvReturnPre' and method 'onViewClicked'");
    target.tvReturnPre = Utils.castView(view, R.id.tv_return_pre, "field 'tvReturnPre'", TextView.class);
    viewTvReturnPre = view;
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
    ResetPwdActivity target = this.target;
    // Throws if bindings were already cleared by an earlier call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivReturn = null;
    target.etResetPwd = null;
    target.etResetPwdAgain = null;
    target.btResetPwdSubmit = null;
    target.tvReturnPre = null;

    // Removing the listeners stops detached views from calling back into the activity after
    // unbinding.
    viewIvReturn.setOnClickListener(null);
    viewIvReturn = null;
    viewBtResetPwdSubmit.setOnClickListener(null);
    viewBtResetPwdSubmit = null;
    viewTvReturnPre.setOnClickListener(null);
    viewTvReturnPre = null;
  }
}
