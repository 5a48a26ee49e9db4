/*
 * Connects a CardPayActivity to its layout by finding fifteen required views, casting each to its
 * field's type and storing it on the activity. Clicks on the return view and the submit button
 * both go to target.onViewClicked(View), which chooses by view id. The binding keeps the target
 * and both clickable views so that unbind, which may run once, can null every field and detach
 * both listeners.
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

public class CardPayActivity_ViewBinding implements Unbinder {
  private CardPayActivity target;

  /**
   * Holds the return view for unbinding. The field below does the same for the submit button.
   */
  private View view2131230962;

  private View view2131231420;

  @UiThread
  public CardPayActivity_ViewBinding(CardPayActivity target) {
    // Searches from the window's decor view, so setContentView must already have run or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardPayActivity_ViewBinding(final CardPayActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onViewClicked'");
    // castView throws if the view with this id is not a LinearLayout, so the layout and the field
    // type must agree.
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", LinearLayout.class);
    view2131230962 = view;
    // The debouncing listener filters rapid repeat taps, so a double tap on return or submit is
    // not delivered twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // findRequiredViewAsType combines the required lookup with the checked cast for views that
    // take no click.
    target.tvBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_bar_title, "field 'tvBarTitle'", TextView.class);
    target.tvBarKeep = Utils.findRequiredViewAsType(source, R.id.tv_bar_keep, "field 'tvBarKeep'", TextView.class);
    target.ivCardPhoto = Utils.findRequiredViewAsType(source, R.id.iv_card_photo, "field 'ivCardPhoto'", ImageView.class);
    target.tvCardName = Utils.findRequiredViewAsType(source, R.id.tv_card_name, "field 'tvCardName'", TextView.class);
    target.tvCardDec = Utils.findRequiredViewAsType(source, R.id.tv_card_dec, "field 'tvCardDec'", TextView.class);
    target.tvDiscountContent = Utils.findRequiredViewAsType(source, R.id.tv_discount_content, "field 'tvDiscountContent'", TextView.class);
    target.llDiscountContent = Utils.findRequiredViewAsType(source, R.id.ll_discount_content, "field 'llDiscountContent'", LinearLayout.class);
    target.tvUseContent = Utils.findRequiredViewAsType(source, R.id.tv_use_content, "field 'tvUseContent'", TextView.class);
    target.tvCardPrice = Utils.findRequiredViewAsType(source, R.id.tv_card_price, "field 'tvCardPrice'", TextView.class);
    target.tvCostPrice = Utils.findRequiredViewAsType(source, R.id.tv_cost_price, "field 'tvCostPrice'", TextView.class);
    target.ivDiscount = Utils.findRequiredViewAsType(source, R.id.iv_discount, "field 'ivDiscount'", ImageView.class);
    target.tvCardDesc = Utils.findRequiredViewAsType(source, R.id.tv_card_desc, "field 'tvCardDesc'", TextView.class);
    // Submit is bound to the same handler as return, and the activity's switch on getId separates
    // the two.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    view2131231420 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llCardPay = Utils.findRequiredViewAsType(source, R.id.ll_card_pay, "field 'llCardPay'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardPayActivity target = this.target;
    // The first unbind clears target, so a second unbind throws here rather than touching null
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivReturn = null;
    target.tvBarTitle = null;
    target.tvBarKeep = null;
    target.ivCardPhoto = null;
    target.tvCardName = null;
    target.tvCardDec = null;
    target.tvDiscountContent = null;
    target.llDiscountContent = null;
    target.tvUseContent = null;
    target.tvCardPrice = null;
    target.tvCostPrice = null;
    target.ivDiscount = null;
    target.tvCardDesc = null;
    target.tvSubmit = null;
    target.llCardPay = null;

    // Removes both listeners, which hold the activity, before dropping the view references.
    view2131230962.setOnClickListener(null);
    view2131230962 = null;
    view2131231420.setOnClickListener(null);
    view2131231420 = null;
  }
}
