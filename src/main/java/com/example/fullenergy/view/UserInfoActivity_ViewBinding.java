/*
 * Binds UserInfoActivity's layout. Each id is looked up under the given root and stored in the
 * activity's field, and five of those views get a click listener that forwards to
 * target.onViewClicked, which dispatches by view id. References to those five are kept here so
 * unbind can remove their listeners after nulling the activity's fields. The bindings are made
 * once on the UI thread after the layout is set, and unbind may be called only once.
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

public class UserInfoActivity_ViewBinding implements Unbinder {
  private UserInfoActivity target;

  private View ivReturnClick;
  private View ivCenterImgClick;
  private View llUserPhoneClick;
  private View llUserNameClick;
  private View llUserSexClick;

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    // Throws with a message naming the field and method if the layout has no iv_return, and
    // castView then checks that the view is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onViewClicked'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", LinearLayout.class);
    ivReturnClick = view;
    // Repeat clicks that come before the first is handled are ignored, and all five clickable
    // views share onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views get no listener and need no entry in the click cleanup.
    target.tvBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_bar_title, "field 'tvBarTitle'", TextView.class);
    target.tvBarKeep = Utils.findRequiredViewAsType(source, R.id.tv_bar_keep, "field 'tvBarKeep'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_center_img, "field 'ivCenterImg' and method 'onViewClicked'");
    target.ivCenterImg = Utils.castView(view, R.id.iv_center_img, "field 'ivCenterImg'", ImageView.class);
    ivCenterImgClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_user_phone, "field 'llUserPhone' and method 'onViewClicked'");
    target.llUserPhone = Utils.castView(view, R.id.ll_user_phone, "field 'llUserPhone'", LinearLayout.class);
    llUserPhoneClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_user_name, "field 'llUserName' and method 'onViewClicked'");
    target.llUserName = Utils.castView(view, R.id.ll_user_name, "field 'llUserName'", LinearLayout.class);
    llUserNameClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUserSex = Utils.findRequiredViewAsType(source, R.id.tv_user_sex, "field 'tvUserSex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_user_sex, "field 'llUserSex' and method 'onViewClicked'");
    target.llUserSex = Utils.castView(view, R.id.ll_user_sex, "field 'llUserSex'", LinearLayout.class);
    llUserSexClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_name and iv_sex are bound without listeners; the activity only switches their visibility.
    target.iv_name = Utils.findRequiredViewAsType(source, R.id.iv_name, "field 'iv_name'", ImageView.class);
    target.iv_sex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'iv_sex'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoActivity target = this.target;
    // A repeated unbind throws here before any field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivReturn = null;
    target.tvBarTitle = null;
    target.tvBarKeep = null;
    target.ivCenterImg = null;
    target.tvUserPhone = null;
    target.llUserPhone = null;
    target.tvUserName = null;
    target.llUserName = null;
    target.tvUserSex = null;
    target.llUserSex = null;
    target.iv_name = null;
    target.iv_sex = null;

    // Listeners are removed before the references are dropped, because each listener captures the
    // activity and would keep it reachable through its view.
    ivReturnClick.setOnClickListener(null);
    ivReturnClick = null;
    ivCenterImgClick.setOnClickListener(null);
    ivCenterImgClick = null;
    llUserPhoneClick.setOnClickListener(null);
    llUserPhoneClick = null;
    llUserNameClick.setOnClickListener(null);
    llUserNameClick = null;
    llUserSexClick.setOnClickListener(null);
    llUserSexClick = null;
  }
}
