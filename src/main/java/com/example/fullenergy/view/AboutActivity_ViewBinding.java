/*
 * Connects AboutActivity's annotated fields to views in a layout and routes clicks on six of them
 * to onViewClicked. The constructor looks up each view by id, checks its type, and stores it in
 * the activity. It attaches a debouncing listener to every clickable view and keeps a reference to
 * each of those views. unbind reverses this by clearing the activity's fields, removing the
 * listeners, and dropping its own references. A binding can be unbound only once.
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

/**
 * Holds the only link between the activity and its views until unbind clears it.
 */
public class AboutActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is what makes a second unbind fail.
   */
  private AboutActivity target;

  /**
   * The clicked views are kept so that unbind can remove their listeners without looking them up
   * again.
   */
  private View ivReturnClick;
  private View llAboutUpdateClick;
  private View llAboutAgreementClick;
  private View llAboutPrivacyClick;
  private View llAboutSubletClick;
  private View llAboutSubletBatClick;

  /**
   * Uses the window's decor view as the root, so any view in the activity's content can be found.
   */
  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The parameter is final so the anonymous listeners can call onViewClicked on this same
   * activity.
   */
  @UiThread
  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    // Fails at once with a message naming the field and method if the layout has no view with this
    // id.
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onViewClicked'");
    // castView checks that the found view is a LinearLayout and reports the field name if it is
    // not.
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", LinearLayout.class);
    ivReturnClick = view;
    // The debouncing listener drops a quick second tap, so onViewClicked does not run twice for
    // one burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These three views take no clicks, so they are looked up and type-checked in one step with no
    // listener.
    target.tvBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_bar_title, "field 'tvBarTitle'", TextView.class);
    target.tvBarKeep = Utils.findRequiredViewAsType(source, R.id.tv_bar_keep, "field 'tvBarKeep'", TextView.class);
    target.tvAboutVersion = Utils.findRequiredViewAsType(source, R.id.tv_about_version, "field 'tvAboutVersion'", TextView.class);
    // The remaining clickable rows repeat the same steps: find, cast, keep the view, and attach a
    // listener to onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_about_update, "field 'llAboutUpdate' and method 'onViewClicked'");
    target.llAboutUpdate = Utils.castView(view, R.id.ll_about_update, "field 'llAboutUpdate'", LinearLayout.class);
    llAboutUpdateClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_about_agreement, "field 'llAboutAgreement' and method 'onViewClicked'");
    target.llAboutAgreement = Utils.castView(view, R.id.ll_about_agreement, "field 'llAboutAgreement'", LinearLayout.class);
    llAboutAgreementClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_about_privacy, "field 'llAboutPrivacy' and method 'onViewClicked'");
    target.llAboutPrivacy = Utils.castView(view, R.id.ll_about_privacy, "field 'llAboutPrivacy'", LinearLayout.class);
    llAboutPrivacyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_about_sublet, "field 'llAboutSublet' and method 'onViewClicked'");
    target.llAboutSublet = Utils.castView(view, R.id.ll_about_sublet, "field 'llAboutSublet'", LinearLayout.class);
    llAboutSubletClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_about_sublet_bat, "field 'llAboutSubletBat' and method 'onViewClicked'");
    target.llAboutSubletBat = Utils.castView(view, R.id.ll_about_sublet_bat, "field 'llAboutSubletBat'", LinearLayout.class);
    llAboutSubletBatClick = view;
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
    AboutActivity target = this.target;
    // A second call throws because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields below so the binding no longer points at the activity.
    this.target = null;

    target.ivReturn = null;
    target.tvBarTitle = null;
    target.tvBarKeep = null;
    target.tvAboutVersion = null;
    target.llAboutUpdate = null;
    target.llAboutAgreement = null;
    target.llAboutPrivacy = null;
    target.llAboutSublet = null;
    target.llAboutSubletBat = null;

    // Removing each listener ends the views' hold on the anonymous listeners, which refer to the
    // activity.
    ivReturnClick.setOnClickListener(null);
    ivReturnClick = null;
    llAboutUpdateClick.setOnClickListener(null);
    llAboutUpdateClick = null;
    llAboutAgreementClick.setOnClickListener(null);
    llAboutAgreementClick = null;
    llAboutPrivacyClick.setOnClickListener(null);
    llAboutPrivacyClick = null;
    llAboutSubletClick.setOnClickListener(null);
    llAboutSubletClick = null;
    llAboutSubletBatClick.setOnClickListener(null);
    llAboutSubletBatClick = null;
  }
}
