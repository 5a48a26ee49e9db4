/*
 * Connects a ResetPhoneActivity to its layout using ButterKnife. The constructor finds each
 * required view by id, checks its type and assigns the activity's fields. The four clickable views
 * (return, captcha image, send SMS, submit) get debounced listeners that all call onViewClicked.
 * unbind runs exactly once: it nulls every field and removes the four listeners through the View
 * references kept here.
 */
package com.example.fullenergy.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.fullenergy.R;

public class ResetPhoneActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. It is nulled by unbind, which is how a repeated unbind is detected.
   */
  private ResetPhoneActivity target;

  /**
   * The four View fields exist only so unbind can detach their click listeners.
   */
  private View viewIvReturn;

  private View viewIvImgYzm;

  private View viewTvSendSmYzm;

  private View viewTvSubmit;

  @UiThread
  public ResetPhoneActivity_ViewBinding(ResetPhoneActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetPhoneActivity_ViewBinding(final ResetPhoneActivity target, View source) {
    // Each later lookup throws, naming the field, if the id is missing from the layout or the view
    // has a different type.
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onViewClicked'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", LinearLayout.class);
    viewIvReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_bar_title, "field 'tvBarTitle'", TextView.class);
    target.tvBarKeep = Utils.findRequiredViewAsType(source, R.id.tv_bar_keep, "field 'tvBarKeep'", TextView.class);
    target.tvOldPhone = Utils.findRequiredViewAsType(source, R.id.tv_old_phone, "field 'tvOldPhone'", TextView.class);
    target.etNewPhone = Utils.findRequiredViewAsType(source, R.id.et_new_phone, "field 'etNewPhone'", EditText.class);
    target.etImgYzm = Utils.findRequiredViewAsType(source, R.id.et_img_yzm, "field 'etImgYzm'", EditText.class);
    // Tapping the captcha image is wired like a button so the activity can fetch a new image.
    view = Utils.findRequiredView(source, R.id.iv_img_yzm, "field 'ivImgYzm' and method 'onViewClicked'");
    target.ivImgYzm = Utils.castView(view, R.id.iv_img_yzm, "field 'ivImgYzm'", ImageView.class);
    viewIvImgYzm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The SMS code field is only bound here; the activity adds its own text watcher to it.
    target.etSmYzm = Utils.findRequiredViewAsType(source, R.id.et_sm_yzm, "field 'etSmYzm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send_sm_yzm, "field 'tvSendSmYzm' and method 'onViewClicked'");
    target.tvSendSmYzm = Utils.castView(view, R.id.tv_send_sm_yzm, "field 'tvSendSmYzm'", TextView.class);
    viewTvSendSmYzm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    viewTvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The captcha row and its divider are bound without listeners. The activity only switches
    // their visibility.
    target.llImgYzm = Utils.findRequiredViewAsType(source, R.id.ll_img_yzm, "field 'llImgYzm'", LinearLayout.class);
    target.ivImgYzmDivide = Utils.findRequiredViewAsType(source, R.id.iv_img_yzm_divide, "field 'ivImgYzmDivide'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetPhoneActivity target = this.target;
    // Throws on a second call because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivReturn = null;
    target.tvBarTitle = null;
    target.tvBarKeep = null;
    target.tvOldPhone = null;
    target.etNewPhone = null;
    target.etImgYzm = null;
    target.ivImgYzm = null;
    target.etSmYzm = null;
    target.tvSendSmYzm = null;
    target.tvSubmit = null;
    target.llImgYzm = null;
    target.ivImgYzmDivide = null;

    // Detaching the listeners means views kept alive elsewhere no longer call onViewClicked on a
    // finished activity.
    viewIvReturn.setOnClickListener(null);
    viewIvReturn = null;
    viewIvImgYzm.setOnClickListener(null);
    viewIvImgYzm = null;
    viewTvSendSmYzm.setOnClickListener(null);
    viewTvSendSmYzm = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
  }
}
