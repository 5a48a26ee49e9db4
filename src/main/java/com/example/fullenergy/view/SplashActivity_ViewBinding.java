/*
 * Connects SplashActivity's pager and its "go to main" text to views found by id under a source
 * view. Clicks on the text are forwarded to the no-argument onViewClicked, while the pager gets no
 * click handling. unbind clears both fields and the listener and refuses to run twice.
 */
package com.example.fullenergy.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.fullenergy.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  private View tvGoMainView;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    // Searches from the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    View view;
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_go_main, "field 'tvGoMain' and method 'onViewClicked'");
    target.tvGoMain = Utils.castView(view, R.id.tv_go_main, "field 'tvGoMain'", TextView.class);
    tvGoMainView = view;
    // The debounced click ignores the clicked view, because the activity's handler takes no
    // argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    // Null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpContent = null;
    target.tvGoMain = null;

    // Detaching the listener drops its captured reference to the activity.
    tvGoMainView.setOnClickListener(null);
    tvGoMainView = null;
  }
}
