/*
 * Wires VerifyDeniedActivity's layout views into its fields and sends taps on the return and
 * re-verify controls to its single onViewClicked handler. The constructor looks up each view by id
 * under a root view, which by default is the window's decor view, so it must run after the
 * activity's content view has been set. unbind then nulls every bound field and detaches both
 * click listeners, and it may run only once.
 */
package com.example.fullenergy.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.fullenergy.R;

public class VerifyDeniedActivity_ViewBinding implements Unbinder {
  private VerifyDeniedActivity target;

  /**
   * Kept apart from the target's field so that unbind can still detach this view's listener after
   * the field has been nulled.
   */
  private View ivReturnView;

  private View btnReVerifyView;

  @UiThread
  public VerifyDeniedActivity_ViewBinding(VerifyDeniedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerifyDeniedActivity_ViewBinding(final VerifyDeniedActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into Butter Knife's error if the id is absent from the layout,
    // and names both the field and the click method that depend on it.
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onViewClicked'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", LinearLayout.class);
    ivReturnView = view;
    // Butter Knife's debouncing listener keeps a burst of taps from reaching onViewClicked more
    // than once at a time. Both clickable views share this one handler, which tells them apart by
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_bar_title, "field 'tvBarTitle'", TextView.class);
    target.tvBarKeep = Utils.findRequiredViewAsType(source, R.id.tv_bar_keep, "field 'tvBarKeep'", TextView.class);
    target.tvBaseMsg = Utils.findRequiredViewAsType(source, R.id.tv_base_msg, "field 'tvBaseMsg'", TextView.class);
    target.ivFront = Utils.findRequiredViewAsType(source, R.id.iv_front, "field 'ivFront'", ImageView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.tv_reason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tv_reason'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_reVerify, "field 'btnReVerify' and method 'onViewClicked'");
    target.btnReVerify = Utils.castView(view, R.id.btn_reVerify, "field 'btnReVerify'", Button.class);
    btnReVerifyView = view;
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
    VerifyDeniedActivity target = this.target;
    // A second call stops here, before it touches fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivReturn = null;
    target.tvBarTitle = null;
    target.tvBarKeep = null;
    target.tvBaseMsg = null;
    target.ivFront = null;
    target.ivBack = null;
    target.tvCreateTime = null;
    target.tv_reason = null;
    target.btnReVerify = null;

    ivReturnView.setOnClickListener(null);
    ivReturnView = null;
    btnReVerifyView.setOnClickListener(null);
    btnReVerifyView = null;
  }
}
