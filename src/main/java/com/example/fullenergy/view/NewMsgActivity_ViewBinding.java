/*
 * Binds NewMsgActivity's annotated view fields to the views with matching ids and sends clicks on
 * iv_return, ll_title_activity and ll_title_msg to its onViewClicked(View). The constructor looks
 * up each view in source and writes it into the activity's field. For clickable views it also
 * keeps its own reference and installs a DebouncingOnClickListener. unbind reverses this: it
 * clears the activity's fields, then uses the kept references to detach the listeners, and it can
 * run only once.
 */
package com.example.fullenergy.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.fullenergy.R;

public class NewMsgActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses null here to detect a second call.
   */
  private NewMsgActivity target;

  /**
   * Kept apart from the activity's fields because unbind nulls those fields before it detaches the
   * listeners, and the listeners must be removed from these same view objects.
   */
  private View ivReturnView;
  private View llTitleActivityView;
  private View llTitleMsgView;

  @UiThread
  public NewMsgActivity_ViewBinding(NewMsgActivity target) {
    // Searches the whole window's decor view, so the layout must already be set on the activity or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewMsgActivity_ViewBinding(final NewMsgActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when source lacks the id, and the description string names the field
    // and method in that error. castView then checks that the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onViewClicked'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    ivReturnView = view;
    // The listener captures the final target parameter, which links the view to the activity until
    // unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler use findRequiredViewAsType, which looks up and casts in one call
    // and keeps no extra reference.
    target.tvTitleActivity = Utils.findRequiredViewAsType(source, R.id.tv_title_activity, "field 'tvTitleActivity'", TextView.class);
    target.ivTitleActivity = Utils.findRequiredViewAsType(source, R.id.iv_title_activity, "field 'ivTitleActivity'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_title_activity, "field 'llTitleActivity' and method 'onViewClicked'");
    target.llTitleActivity = Utils.castView(view, R.id.ll_title_activity, "field 'llTitleActivity'", LinearLayout.class);
    llTitleActivityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleMsg = Utils.findRequiredViewAsType(source, R.id.tv_title_msg, "field 'tvTitleMsg'", TextView.class);
    target.ivTitleMsg = Utils.findRequiredViewAsType(source, R.id.iv_title_msg, "field 'ivTitleMsg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_title_msg, "field 'llTitleMsg' and method 'onViewClicked'");
    target.llTitleMsg = Utils.castView(view, R.id.ll_title_msg, "field 'llTitleMsg'", LinearLayout.class);
    llTitleMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewMsgActivity target = this.target;
    // A second unbind throws here, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivReturn = null;
    target.tvTitleActivity = null;
    target.ivTitleActivity = null;
    target.llTitleActivity = null;
    target.tvTitleMsg = null;
    target.ivTitleMsg = null;
    target.llTitleMsg = null;
    target.flContainer = null;

    // Removing the listeners drops their captured reference to the activity; the kept view fields
    // are cleared right after.
    ivReturnView.setOnClickListener(null);
    ivReturnView = null;
    llTitleActivityView.setOnClickListener(null);
    llTitleActivityView = null;
    llTitleMsgView.setOnClickListener(null);
    llTitleMsgView = null;
  }
}
