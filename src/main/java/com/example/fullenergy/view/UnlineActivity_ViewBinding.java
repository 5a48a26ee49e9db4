/*
 * Connects UnlineActivity's annotated fields and its click handler to the views of its layout and
 * later undoes this. The constructor looks up each view by id, stores it in the matching field,
 * and sends clicks on the return and call views through debounced listeners to onViewClicked.
 * unbind clears those fields and listeners, and it can run only once per binding.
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

public class UnlineActivity_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private UnlineActivity target;
    /**
     * Kept only so unbind can remove the click listener from this view.
     */
    private View ivReturnView;
    private View callServerView;

    @UiThread
    public UnlineActivity_ViewBinding(UnlineActivity target) {
        // Without an explicit root, views are searched in the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UnlineActivity_ViewBinding(final UnlineActivity target, View source) {
        this.target = target;
        // This lookup is kept as a plain View so it can serve both as the field and as the click
        // source.
        View view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onViewClicked'");
        target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", LinearLayout.class);
        ivReturnView = view;
        // The debouncing listener ignores rapid repeat taps before calling into the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_bar_title, "field 'tvBarTitle'", TextView.class);
        target.tvBarKeep = Utils.findRequiredViewAsType(source, R.id.tv_bar_keep, "field 'tvBarKeep'", TextView.class);
        target.tvCode1 = Utils.findRequiredViewAsType(source, R.id.tv_code_1, "field 'tvCode1'", TextView.class);
        target.tvCode2 = Utils.findRequiredViewAsType(source, R.id.tv_code_2, "field 'tvCode2'", TextView.class);
        target.tvCode3 = Utils.findRequiredViewAsType(source, R.id.tv_code_3, "field 'tvCode3'", TextView.class);
        target.tvCode4 = Utils.findRequiredViewAsType(source, R.id.tv_code_4, "field 'tvCode4'", TextView.class);
        target.tvCode5 = Utils.findRequiredViewAsType(source, R.id.tv_code_5, "field 'tvCode5'", TextView.class);
        target.tvCode6 = Utils.findRequiredViewAsType(source, R.id.tv_code_6, "field 'tvCode6'", TextView.class);
        target.llShowCode = Utils.findRequiredViewAsType(source, R.id.ll_show_code, "field 'llShowCode'", LinearLayout.class);
        target.tvErrorMsg = Utils.findRequiredViewAsType(source, R.id.tv_error_msg, "field 'tvErrorMsg'", TextView.class);
        target.tvUnExchange = Utils.findRequiredViewAsType(source, R.id.tv_un_exchange, "field 'tvUnExchange'", TextView.class);
        target.ivUnlineFailed = Utils.findRequiredViewAsType(source, R.id.iv_unline_failed, "field 'ivUnlineFailed'", ImageView.class);
        target.llShowFail = Utils.findRequiredViewAsType(source, R.id.ll_show_fail, "field 'llShowFail'", LinearLayout.class);
        // Like the return button, this view is stored so its listener can be cleared later.
        view = Utils.findRequiredView(source, R.id.tv_call_server, "field 'tvCallServer' and method 'onViewClicked'");
        target.tvCallServer = Utils.castView(view, R.id.tv_call_server, "field 'tvCallServer'", TextView.class);
        callServerView = view;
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
        UnlineActivity target = this.target;
        // A binding can be cleared only once; a second call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is dropped before its fields, so any later unbind fails at the check above.
        this.target = null;

        target.ivReturn = null;
        target.tvBarTitle = null;
        target.tvBarKeep = null;
        target.tvCode1 = null;
        target.tvCode2 = null;
        target.tvCode3 = null;
        target.tvCode4 = null;
        target.tvCode5 = null;
        target.tvCode6 = null;
        target.llShowCode = null;
        target.tvErrorMsg = null;
        target.tvUnExchange = null;
        target.ivUnlineFailed = null;
        target.llShowFail = null;
        target.tvCallServer = null;

        // Removing the listeners drops the views' references to the activity held by the anonymous
        // listeners.
        ivReturnView.setOnClickListener(null);
        ivReturnView = null;
        callServerView.setOnClickListener(null);
        callServerView = null;
    }
}
