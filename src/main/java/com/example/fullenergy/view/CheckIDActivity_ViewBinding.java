/*
 * Binds the views of a CheckIDActivity's layout onto its fields and sends clicks on two of them,
 * iv_return and tv_go_renzheng, to the activity's onViewClicked(View). The constructor looks up
 * each view by id through Butter Knife's Utils, which throws if a required view is missing or has
 * the wrong type. unbind later clears those fields and detaches both listeners. The two clickable
 * views are also kept in private fields, so unbind can still reach them after the activity's
 * fields are nulled.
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

public class CheckIDActivity_ViewBinding implements Unbinder {
  private CheckIDActivity target;

  private View ivReturnClickable;
  private View tvGoRenzhengClickable;

  @UiThread
  public CheckIDActivity_ViewBinding(CheckIDActivity target) {
    // The one-argument form uses the window's decor view as the search root, so every id is looked
    // up across the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckIDActivity_ViewBinding(final CheckIDActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView puts this description in its exception if the id is absent; the same view
    // is then cast to the field type and also gets a click listener.
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onViewClicked'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", LinearLayout.class);
    ivReturnClickable = view;
    // The debouncing listener forwards through doClick. Passing the View lets onViewClicked tell
    // iv_return from tv_go_renzheng by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_bar_title, "field 'tvBarTitle'", TextView.class);
    target.tvBarKeep = Utils.findRequiredViewAsType(source, R.id.tv_bar_keep, "field 'tvBarKeep'", TextView.class);
    target.ivRenzhengOk = Utils.findRequiredViewAsType(source, R.id.iv_renzheng_ok, "field 'ivRenzhengOk'", ImageView.class);
    target.tvShenzhengStatus = Utils.findRequiredViewAsType(source, R.id.tv_shenzheng_status, "field 'tvShenzhengStatus'", TextView.class);
    target.llRenzhengStatus = Utils.findRequiredViewAsType(source, R.id.ll_renzheng_status, "field 'llRenzhengStatus'", LinearLayout.class);
    target.tvRenzhengName = Utils.findRequiredViewAsType(source, R.id.tv_renzheng_name, "field 'tvRenzhengName'", TextView.class);
    target.tvRenzhengId = Utils.findRequiredViewAsType(source, R.id.tv_renzheng_id, "field 'tvRenzhengId'", TextView.class);
    target.llHaveId = Utils.findRequiredViewAsType(source, R.id.ll_have_id, "field 'llHaveId'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_go_renzheng, "field 'tvGoRenzheng' and method 'onViewClicked'");
    target.tvGoRenzheng = Utils.castView(view, R.id.tv_go_renzheng, "field 'tvGoRenzheng'", TextView.class);
    tvGoRenzhengClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llNoId = Utils.findRequiredViewAsType(source, R.id.ll_no_id, "field 'llNoId'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckIDActivity target = this.target;
    // A second unbind call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before any other step, so the method stays single-use even if a later line
    // throws.
    this.target = null;

    target.ivReturn = null;
    target.tvBarTitle = null;
    target.tvBarKeep = null;
    target.ivRenzhengOk = null;
    target.tvShenzhengStatus = null;
    target.llRenzhengStatus = null;
    target.tvRenzhengName = null;
    target.tvRenzhengId = null;
    target.llHaveId = null;
    target.tvGoRenzheng = null;
    target.llNoId = null;

    // Listeners are removed through the stored views, not the target's fields, because those
    // fields have just been nulled.
    ivReturnClickable.setOnClickListener(null);
    ivReturnClickable = null;
    tvGoRenzhengClickable.setOnClickListener(null);
    tvGoRenzhengClickable = null;
  }
}
