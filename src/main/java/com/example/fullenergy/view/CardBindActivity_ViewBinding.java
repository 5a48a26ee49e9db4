/*
 * Wires CardBindActivity's six view fields to its layout and sends clicks on the return and submit
 * views to the activity's onViewClicked(View). The constructor finds and casts each view under a
 * source root and keeps the two clickable views so that unbind can detach their listeners. unbind
 * nulls the fields, clears both listeners and throws on a repeated call.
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

public class CardBindActivity_ViewBinding implements Unbinder {
  private CardBindActivity target;

  /**
   * These two fields hold the return and submit views only so their listeners can be removed in
   * unbind.
   */
  private View view2131230962;

  private View view2131231269;

  @UiThread
  public CardBindActivity_ViewBinding(CardBindActivity target) {
    // Uses the decor view as the root, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardBindActivity_ViewBinding(final CardBindActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onViewClicked'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", LinearLayout.class);
    view2131230962 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_bar_title, "field 'tvBarTitle'", TextView.class);
    target.tvBarKeep = Utils.findRequiredViewAsType(source, R.id.tv_bar_keep, "field 'tvBarKeep'", TextView.class);
    target.etBindCardNum = Utils.findRequiredViewAsType(source, R.id.et_bind_card_num, "field 'etBindCardNum'", EditText.class);
    target.etBindCardPwd = Utils.findRequiredViewAsType(source, R.id.et_bind_card_pwd, "field 'etBindCardPwd'", EditText.class);
    // Both clickable views route to the same handler with the tapped view, which switches on its
    // id.
    view = Utils.findRequiredView(source, R.id.tv_bind_card_submit, "field 'tvBindCardSubmit' and method 'onViewClicked'");
    target.tvBindCardSubmit = Utils.castView(view, R.id.tv_bind_card_submit, "field 'tvBindCardSubmit'", TextView.class);
    view2131231269 = view;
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
    CardBindActivity target = this.target;
    // The first unbind nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivReturn = null;
    target.tvBarTitle = null;
    target.tvBarKeep = null;
    target.etBindCardNum = null;
    target.etBindCardPwd = null;
    target.tvBindCardSubmit = null;

    // The listeners capture the activity, so they are removed to stop the view tree from holding
    // it.
    view2131230962.setOnClickListener(null);
    view2131230962 = null;
    view2131231269.setOnClickListener(null);
    view2131231269 = null;
  }
}
