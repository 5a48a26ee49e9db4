/*
 * Links SetActivity's fields to views in its layout and forwards taps on the eight clickable rows
 * to onViewClicked. The one-argument constructor uses the window's decor view as the search root.
 * The two-argument constructor looks up each view and casts it to the field's type; each clickable
 * view is also kept in a private field so unbind can remove its listener later. unbind may run
 * only once, and afterwards the activity's view fields and these listeners are cleared.
 */
package com.example.fullenergy.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.fullenergy.R;

public class SetActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which is how a second call is detected.
   */
  private SetActivity target;

  /**
   * These references exist only so that unbind can detach the click listeners; the activity's own
   * fields are cleared separately.
   */
  private View ivReturnView;
  private View llSetResetPhoneView;
  private View llSetResetPasswordView;
  private View llSetAboutView;
  private View llSetShenfenView;
  private View tvSetLogoutView;
  private View llBindWxView;
  private View llSetUserInfoView;

  @UiThread
  public SetActivity_ViewBinding(SetActivity target) {
    // Must be called after the activity's content view is set, because every lookup searches below
    // the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetActivity_ViewBinding(final SetActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and method in this description when
    // the id is missing from the layout. A removed or renamed row therefore fails at bind time
    // rather than as a null later on.
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onViewClicked'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", LinearLayout.class);
    ivReturnView = view;
    // DebouncingOnClickListener drops further clicks until a re-enable callback posted to the main
    // thread has run, so a fast double tap on a row does not open its screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one call and are not kept in a private
    // field, since they have no listener to remove.
    target.tvBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_bar_title, "field 'tvBarTitle'", TextView.class);
    target.tvBarKeep = Utils.findRequiredViewAsType(source, R.id.tv_bar_keep, "field 'tvBarKeep'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_set_reset_phone, "field 'llSetResetPhone' and method 'onViewClicked'");
    target.llSetResetPhone = Utils.castView(view, R.id.ll_set_reset_phone, "field 'llSetResetPhone'", LinearLayout.class);
    llSetResetPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_set_reset_password, "field 'llSetResetPassword' and method 'onViewClicked'");
    target.llSetResetPassword = Utils.castView(view, R.id.ll_set_reset_password, "field 'llSetResetPassword'", LinearLayout.class);
    llSetResetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_set_about, "field 'llSetAbout' and method 'onViewClicked'");
    target.llSetAbout = Utils.castView(view, R.id.ll_set_about, "field 'llSetAbout'", LinearLayout.class);
    llSetAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_set_shenfen, "field 'llSetShenfen' and method 'onViewClicked'");
    target.llSetShenfen = Utils.castView(view, R.id.ll_set_shenfen, "field 'llSetShenfen'", LinearLayout.class);
    llSetShenfenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_set_logout, "field 'tvSetLogout' and method 'onViewClicked'");
    target.tvSetLogout = Utils.castView(view, R.id.tv_set_logout, "field 'tvSetLogout'", TextView.class);
    tvSetLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bind_wx, "field 'llBindWx' and method 'onViewClicked'");
    target.llBindWx = Utils.castView(view, R.id.ll_bind_wx, "field 'llBindWx'", LinearLayout.class);
    llBindWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Every listed field must exist in the layout with a matching view type, or binding stops at
    // the first one that fails.
    target.tvUserMobile = Utils.findRequiredViewAsType(source, R.id.tv_user_mobile, "field 'tvUserMobile'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_set_user_info, "field 'llSetUserInfo' and method 'onViewClicked'");
    target.llSetUserInfo = Utils.castView(view, R.id.ll_set_user_info, "field 'llSetUserInfo'", LinearLayout.class);
    llSetUserInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCurVersion = Utils.findRequiredViewAsType(source, R.id.tv_cur_version, "field 'tvCurVersion'", TextView.class);
    target.tvVerifyStatus = Utils.findRequiredViewAsType(source, R.id.tv_verify_status, "field 'tvVerifyStatus'", TextView.class);
    target.iv_verify = Utils.findRequiredViewAsType(source, R.id.iv_verify, "field 'iv_verify'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetActivity target = this.target;
    // A second call throws here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references into the view tree.
    target.ivReturn = null;
    target.tvBarTitle = null;
    target.tvBarKeep = null;
    target.llSetResetPhone = null;
    target.llSetResetPassword = null;
    target.llSetAbout = null;
    target.llSetShenfen = null;
    target.tvSetLogout = null;
    target.llBindWx = null;
    target.tvUserMobile = null;
    target.llSetUserInfo = null;
    target.tvCurVersion = null;
    target.tvVerifyStatus = null;
    target.iv_verify = null;

    // Each anonymous listener holds the activity, so removing the listeners breaks the link from
    // the views back to it.
    ivReturnView.setOnClickListener(null);
    ivReturnView = null;
    llSetResetPhoneView.setOnClickListener(null);
    llSetResetPhoneView = null;
    llSetResetPasswordView.setOnClickListener(null);
    llSetResetPasswordView = null;
    llSetAboutView.setOnClickListener(null);
    llSetAboutView = null;
    llSetShenfenView.setOnClickListener(null);
    llSetShenfenView = null;
    tvSetLogoutView.setOnClickListener(null);
    tvSetLogoutView = null;
    llBindWxView.setOnClickListener(null);
    llBindWxView = null;
    llSetUserInfoView.setOnClickListener(null);
    llSetUserInfoView = null;
  }
}
