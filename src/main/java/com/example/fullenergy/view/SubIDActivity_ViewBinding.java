/*
 * Binds the view fields of SubIDActivity to views found under a root view and routes clicks on the
 * return, front-photo, back-photo and submit views to its onViewClicked. Lookups fail fast if a
 * required view is missing. unbind() clears the fields and listeners and may be called only once
 * per instance.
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

public class SubIDActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a second unbind is detected.
   */
  private SubIDActivity target;

  /**
   * The clickable views are kept so that unbind can remove their listeners.
   */
  private View ivReturnView;

  private View ivPhotoFrontView;

  private View ivPhotoBackView;

  private View tvSubmitView;

  @UiThread
  public SubIDActivity_ViewBinding(SubIDActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubIDActivity_ViewBinding(final SubIDActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing, with a message naming the field and method that needed it;
    // castView then checks the type.
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onViewClicked'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", LinearLayout.class);
    ivReturnView = view;
    // The debouncing listener drops a repeated click that arrives before the previous one is
    // handled, so a double tap does not open two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views without a click handler are only looked up and type-checked.
    target.tvBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_bar_title, "field 'tvBarTitle'", TextView.class);
    target.tvBarKeep = Utils.findRequiredViewAsType(source, R.id.tv_bar_keep, "field 'tvBarKeep'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_photo_front, "field 'ivPhotoFront' and method 'onViewClicked'");
    target.ivPhotoFront = Utils.castView(view, R.id.iv_photo_front, "field 'ivPhotoFront'", ImageView.class);
    ivPhotoFrontView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_photo_back, "field 'ivPhotoBack' and method 'onViewClicked'");
    target.ivPhotoBack = Utils.castView(view, R.id.iv_photo_back, "field 'ivPhotoBack'", ImageView.class);
    ivPhotoBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.etCardName = Utils.findRequiredViewAsType(source, R.id.et_card_name, "field 'etCardName'", EditText.class);
    target.etCardId = Utils.findRequiredViewAsType(source, R.id.et_card_id, "field 'etCardId'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SubIDActivity target = this.target;
    // A second call fails here instead of clearing already-null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivReturn = null;
    target.tvBarTitle = null;
    target.tvBarKeep = null;
    target.ivPhotoFront = null;
    target.ivPhotoBack = null;
    target.etCardName = null;
    target.etCardId = null;
    target.tvSubmit = null;

    // Removing the listeners stops the views from holding references back to the activity.
    ivReturnView.setOnClickListener(null);
    ivReturnView = null;
    ivPhotoFrontView.setOnClickListener(null);
    ivPhotoFrontView = null;
    ivPhotoBackView.setOnClickListener(null);
    ivPhotoBackView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
