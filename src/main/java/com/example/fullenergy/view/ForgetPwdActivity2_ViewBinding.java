/*
 * Looks up the views of ForgetPwdActivity2's layout, stores them in the activity's fields, and
 * sends clicks on four of them to the activity's onViewClicked. The constructor finds each view by
 * id under the given root and casts it to the field's type. For each clickable view it also keeps
 * the raw view here, so that unbind can detach its listener later. Binding must finish before the
 * activity reads those fields. unbind may run only once, and it nulls every field it set.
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

public class ForgetPwdActivity2_ViewBinding implements Unbinder {
	/**
	 * The activity whose fields are filled in. unbind sets this to null, which is how a second
	 * unbind call is detected.
	 */
	private ForgetPwdActivity2 target;

	/**
	 * Views that received click listeners, held only so unbind can clear those listeners.
	 */
	private View viewIvReturn;
	private View viewIvImgYzm;
	private View viewTvForgetSmYzm;
	private View viewTvResetSubmit;

	@UiThread
	public ForgetPwdActivity2_ViewBinding(ForgetPwdActivity2 target) {
		// Uses the window's decor view as the search root, so every id below must exist somewhere
		// in the activity's content.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public ForgetPwdActivity2_ViewBinding(final ForgetPwdActivity2 target, View source) {
		this.target = target;

		View view;
		// findRequiredView throws IllegalStateException if the id is absent, using this
		// description in the message. castView fails if the view is not a LinearLayout, so the
		// layout must declare iv_return with that type.
		view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onViewClicked'");
		target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", LinearLayout.class);
		viewIvReturn = view;
		// The anonymous listener captures target, so this view keeps the activity reachable until
		// unbind replaces the listener. The debouncing base class drops taps that arrive in rapid
		// succession.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		// Fields without a click handler are looked up and cast in one call. A missing id or a
		// wrong type fails the same way as for iv_return.
		target.tvBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_bar_title, "field 'tvBarTitle'", TextView.class);
		target.tvBarKeep = Utils.findRequiredViewAsType(source, R.id.tv_bar_keep, "field 'tvBarKeep'", TextView.class);
		target.tvCurPhone = Utils.findRequiredViewAsType(source, R.id.tv_cur_phone, "field 'tvCurPhone'", TextView.class);
		target.etForgetImgYzm = Utils.findRequiredViewAsType(source, R.id.et_forget_img_yzm, "field 'etForgetImgYzm'", EditText.class);
		view = Utils.findRequiredView(source, R.id.iv_img_yzm, "field 'ivImgYzm' and method 'onViewClicked'");
		target.ivImgYzm = Utils.castView(view, R.id.iv_img_yzm, "field 'ivImgYzm'", ImageView.class);
		viewIvImgYzm = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.llImgYzm = Utils.findRequiredViewAsType(source, R.id.ll_img_yzm, "field 'llImgYzm'", LinearLayout.class);
		target.etForgetSmYzm = Utils.findRequiredViewAsType(source, R.id.et_forget_sm_yzm, "field 'etForgetSmYzm'", EditText.class);
		view = Utils.findRequiredView(source, R.id.tv_forget_sm_yzm, "field 'tvForgetSmYzm' and method 'onViewClicked'");
		target.tvForgetSmYzm = Utils.castView(view, R.id.tv_forget_sm_yzm, "field 'tvForgetSmYzm'", TextView.class);
		viewTvForgetSmYzm = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.etNewExPwd = Utils.findRequiredViewAsType(source, R.id.et_new_ex_pwd, "field 'etNewExPwd'", EditText.class);
		target.etExPwdAgain = Utils.findRequiredViewAsType(source, R.id.et_ex_pwd_again, "field 'etExPwdAgain'", EditText.class);
		view = Utils.findRequiredView(source, R.id.tv_reset_submit, "field 'tvResetSubmit' and method 'onViewClicked'");
		target.tvResetSubmit = Utils.castView(view, R.id.tv_reset_submit, "field 'tvResetSubmit'", TextView.class);
		viewTvResetSubmit = view;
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
		ForgetPwdActivity2 target = this.target;
		// The field is copied to a local and cleared first. The fields below can still be nulled,
		// while a repeated call hits this exception.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.ivReturn = null;
		target.tvBarTitle = null;
		target.tvBarKeep = null;
		target.tvCurPhone = null;
		target.etForgetImgYzm = null;
		target.ivImgYzm = null;
		target.llImgYzm = null;
		target.etForgetSmYzm = null;
		target.tvForgetSmYzm = null;
		target.etNewExPwd = null;
		target.etExPwdAgain = null;
		target.tvResetSubmit = null;

		// Removing each listener breaks the view's reference to the activity held inside the
		// anonymous listener.
		viewIvReturn.setOnClickListener(null);
		viewIvReturn = null;
		viewIvImgYzm.setOnClickListener(null);
		viewIvImgYzm = null;
		viewTvForgetSmYzm.setOnClickListener(null);
		viewTvForgetSmYzm = null;
		viewTvResetSubmit.setOnClickListener(null);
		viewTvResetSubmit = null;
	}
}
