/*
 * Wires CantBindActivity's five view fields to its layout and sends clicks on the return view to
 * the activity's no-argument onViewClicked(). The constructor finds each view under a source root
 * and keeps the return view so that unbind can detach its listener. unbind clears the fields and
 * the listener, and throws if it is called a second time.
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

public class CantBindActivity_ViewBinding implements Unbinder {
  private CantBindActivity target;

  /**
   * Kept only so unbind can remove the return view's click listener.
   */
  private View view2131230962;

  @UiThread
  public CantBindActivity_ViewBinding(CantBindActivity target) {
    // Searches the window's decor view, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CantBindActivity_ViewBinding(final CantBindActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onViewClicked'");
    // Here the return view must be a LinearLayout or a subclass; if the layout declares another
    // type, the cast throws with the field name in the message.
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", LinearLayout.class);
    view2131230962 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the no-argument form, matching the activity's single-source handler.
        target.onViewClicked();
      }
    });
    target.tvBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_bar_title, "field 'tvBarTitle'", TextView.class);
    target.tvBarKeep = Utils.findRequiredViewAsType(source, R.id.tv_bar_keep, "field 'tvBarKeep'", TextView.class);
    target.llCantBind = Utils.findRequiredViewAsType(source, R.id.ll_cant_bind, "field 'llCantBind'", LinearLayout.class);
    target.tvRemind = Utils.findRequiredViewAsType(source, R.id.tv_remind, "field 'tvRemind'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CantBindActivity target = this.target;
    // A second unbind throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivReturn = null;
    target.tvBarTitle = null;
    target.tvBarKeep = null;
    target.llCantBind = null;
    target.tvRemind = null;

    view2131230962.setOnClickListener(null);
    view2131230962 = null;
  }
}
