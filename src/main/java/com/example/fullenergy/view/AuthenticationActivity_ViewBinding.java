/*
 * Connects AuthenticationActivity's toolbar, inputs, verify button and tip row to a layout. Clicks
 * on the return view, the verify button and the tip row all go to onViewClicked, which tells them
 * apart by id. unbind clears the fields and listeners and can run only once.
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

/**
 * Holds the activity until unbind sets it to null.
 */
public class AuthenticationActivity_ViewBinding implements Unbinder {
  private AuthenticationActivity target;

  /**
   * The three clickable views are kept so unbind can detach their listeners.
   */
  private View ivReturnClick;
  private View tvVerifyClick;
  private View llTopTipClick;

  /**
   * Uses the window's decor view as the root for every lookup.
   */
  @UiThread
  public AuthenticationActivity_ViewBinding(AuthenticationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthenticationActivity_ViewBinding(final AuthenticationActivity target, View source) {
    this.target = target;

    View view;
    // Fails with a message naming the field and method if the return view is missing or is not a
    // LinearLayout.
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onViewClicked'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", LinearLayout.class);
    ivReturnClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The toolbar texts and both input fields take no clicks, so they are only found and
    // type-checked.
    target.tvBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_bar_title, "field 'tvBarTitle'", TextView.class);
    target.tvBarKeep = Utils.findRequiredViewAsType(source, R.id.tv_bar_keep, "field 'tvBarKeep'", TextView.class);
    target.etCardName = Utils.findRequiredViewAsType(source, R.id.et_card_name, "field 'etCardName'", EditText.class);
    target.etCardId = Utils.findRequiredViewAsType(source, R.id.et_card_id, "field 'etCardId'", EditText.class);
    // The verify button shares onViewClicked, which sends the typed values when this id is tapped.
    view = Utils.findRequiredView(source, R.id.tv_verify, "field 'tvVerify' and method 'onViewClicked'");
    target.tvVerify = Utils.castView(view, R.id.tv_verify, "field 'tvVerify'", TextView.class);
    tvVerifyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The tip row also goes to onViewClicked, where a tap stores the denied flag and opens the
    // denied screen.
    view = Utils.findRequiredView(source, R.id.ll_top_tip, "field 'llTopTip' and method 'onViewClicked'");
    target.llTopTip = Utils.castView(view, R.id.ll_top_tip, "field 'llTopTip'", LinearLayout.class);
    llTopTipClick = view;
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
    AuthenticationActivity target = this.target;
    // Throws on a repeated call, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivReturn = null;
    target.tvBarTitle = null;
    target.tvBarKeep = null;
    target.etCardName = null;
    target.etCardId = null;
    target.tvVerify = null;
    target.llTopTip = null;

    // Detaching each listener ends the views' hold on the activity before the references are
    // dropped.
    ivReturnClick.setOnClickListener(null);
    ivReturnClick = null;
    tvVerifyClick.setOnClickListener(null);
    tvVerifyClick = null;
    llTopTipClick.setOnClickListener(null);
    llTopTipClick = null;
  }
}
