/*
 * Connects eight view fields of SuggestionActivity to views found by id under a root view, and
 * sends clicks on the return, call-server and submit-suggestion views to the activity's single
 * onViewClicked. Only those three clicked views are kept in fields, because unbind must remove
 * their listeners after the target's fields are already cleared. unbind works once: it nulls the
 * stored target first, so a second call throws IllegalStateException.
 */
package com.example.fullenergy.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.fullenergy.R;

/**
 * A null target means the bindings have been cleared; this is the state unbind checks.
 */
public class SuggestionActivity_ViewBinding implements Unbinder {
  private SuggestionActivity target;

  private View ivReturnView;
  private View tvCallServerView;
  private View tvSubmitSuggestionView;

  @UiThread
  public SuggestionActivity_ViewBinding(SuggestionActivity target) {
    // The decor view is searched, so the activity's content must be set before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuggestionActivity_ViewBinding(final SuggestionActivity target, View source) {
    this.target = target;

    View view;
    // The three clicked views share one handler, and onViewClicked tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onViewClicked'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", LinearLayout.class);
    ivReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title and keep views, like the list, input and counter views below, get fields only and
    // no listener.
    target.tvBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_bar_title, "field 'tvBarTitle'", TextView.class);
    target.tvBarKeep = Utils.findRequiredViewAsType(source, R.id.tv_bar_keep, "field 'tvBarKeep'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_call_server, "field 'tvCallServer' and method 'onViewClicked'");
    target.tvCallServer = Utils.castView(view, R.id.tv_call_server, "field 'tvCallServer'", TextView.class);
    tvCallServerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType finds and casts in one step, so a view of the wrong type fails here
    // and not later in the activity.
    target.rcSuggestion = Utils.findRequiredViewAsType(source, R.id.rc_suggestion, "field 'rcSuggestion'", RecyclerView.class);
    target.etSuggestion = Utils.findRequiredViewAsType(source, R.id.et_suggestion, "field 'etSuggestion'", EditText.class);
    target.tvSurplusSuggestion = Utils.findRequiredViewAsType(source, R.id.tv_surplus_suggestion, "field 'tvSurplusSuggestion'", TextView.class);
    // The submit view is stored like the other clicked views so unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.tv_submit_suggestion, "field 'tvSubmitSuggestion' and method 'onViewClicked'");
    target.tvSubmitSuggestion = Utils.castView(view, R.id.tv_submit_suggestion, "field 'tvSubmitSuggestion'", TextView.class);
    tvSubmitSuggestionView = view;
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
    SuggestionActivity target = this.target;
    // This rejects a second unbind, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivReturn = null;
    target.tvBarTitle = null;
    target.tvBarKeep = null;
    target.tvCallServer = null;
    target.rcSuggestion = null;
    target.etSuggestion = null;
    target.tvSurplusSuggestion = null;
    target.tvSubmitSuggestion = null;

    // The saved views are used here because the target's fields were nulled above.
    ivReturnView.setOnClickListener(null);
    ivReturnView = null;
    tvCallServerView.setOnClickListener(null);
    tvCallServerView = null;
    tvSubmitSuggestionView.setOnClickListener(null);
    tvSubmitSuggestionView = null;
  }
}
