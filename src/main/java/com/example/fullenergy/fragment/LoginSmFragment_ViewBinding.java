/*
 * Binds LoginSmFragment's phone field, clear icon and request button, and sends clicks on the icon
 * and the button to the shared onViewClicked, which switches on view id. Every lookup is required,
 * so a layout lacking any of the three ids fails while this object is being built.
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

public class LoginSmFragment_ViewBinding implements Unbinder {
  private LoginSmFragment target;

  /**
   * Held so that unbind can detach the click listener after the fragment's own field is nulled.
   */
  private View ivCleanEtView;

  private View btGetSmView;

  @UiThread
  public LoginSmFragment_ViewBinding(final LoginSmFragment target, View source) {
    this.target = target;

    View view;
    target.etLoginAdmin = Utils.findRequiredViewAsType(source, R.id.et_login_admin, "field 'etLoginAdmin'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clean_et, "field 'ivCleanEt' and method 'onViewClicked'");
    target.ivCleanEt = Utils.castView(view, R.id.iv_clean_et, "field 'ivCleanEt'", ImageView.class);
    ivCleanEtView = view;
    // The debouncing listener ignores a click that comes before the next frame, so a fast double
    // tap does not clear the field twice or request two codes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_get_sm, "field 'btGetSm' and method 'onViewClicked'");
    target.btGetSm = Utils.castView(view, R.id.bt_get_sm, "field 'btGetSm'", TextView.class);
    btGetSmView = view;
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
    LoginSmFragment target = this.target;
    // Throws on a second unbind, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etLoginAdmin = null;
    target.ivCleanEt = null;
    target.btGetSm = null;

    ivCleanEtView.setOnClickListener(null);
    ivCleanEtView = null;
    btGetSmView.setOnClickListener(null);
    btGetSmView = null;
  }
}
