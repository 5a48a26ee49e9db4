/*
 * Binds WebShareActivity's views from a root view into its fields and sends clicks on three of
 * them to the activity's onViewClicked, then undoes both in unbind. The constructor finds each
 * required view by id and casts it to the field's type. It keeps the three clickable views in its
 * own fields so that unbind can remove their listeners later. unbind works once after
 * construction, and a second call throws.
 */
package com.example.fullenergy.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.fullenergy.R;

public class WebShareActivity_ViewBinding implements Unbinder {
  private WebShareActivity target;

  private View viewIvReturn;

  private View viewLlRightBtn;

  private View viewIvCloseWeb;

  @UiThread
  public WebShareActivity_ViewBinding(WebShareActivity target) {
    // The one-argument form uses the activity window's decor view as the root, so the content
    // layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebShareActivity_ViewBinding(final WebShareActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found under source; the description string names
    // the field and the method in that error.
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onViewClicked'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", LinearLayout.class);
    viewIvReturn = view;
    // The debouncing listener drops a click that follows too closely on the previous one, then
    // calls doClick, which passes the view on so the activity can tell the three sources apart by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_bar_title, "field 'tvBarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_right_btn, "field 'llRightBtn' and method 'onViewClicked'");
    target.llRightBtn = Utils.castView(view, R.id.ll_right_btn, "field 'llRightBtn'", LinearLayout.class);
    viewLlRightBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.wbAgreeInfo = Utils.findRequiredViewAsType(source, R.id.wb_agree_info, "field 'wbAgreeInfo'", WebView.class);
    view = Utils.findRequiredView(source, R.id.iv_close_web, "field 'ivCloseWeb' and method 'onViewClicked'");
    target.ivCloseWeb = Utils.castView(view, R.id.iv_close_web, "field 'ivCloseWeb'", ImageView.class);
    viewIvCloseWeb = view;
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
    WebShareActivity target = this.target;
    // Nulling target first makes a second unbind fail here rather than work on fields that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivReturn = null;
    target.tvBarTitle = null;
    target.llRightBtn = null;
    target.wbAgreeInfo = null;
    target.ivCloseWeb = null;

    // Listeners are removed through the views saved in this object, because the activity's fields
    // were nulled just above.
    viewIvReturn.setOnClickListener(null);
    viewIvReturn = null;
    viewLlRightBtn.setOnClickListener(null);
    viewLlRightBtn = null;
    viewIvCloseWeb.setOnClickListener(null);
    viewIvCloseWeb = null;
  }
}
