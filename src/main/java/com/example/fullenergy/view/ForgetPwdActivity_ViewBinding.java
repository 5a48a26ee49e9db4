/*
 * Wires ForgetPwdActivity's layout views into the activity's fields and routes clicks on four of
 * them to the activity's onViewClicked. The constructor resolves each id under the given root and
 * checks its type. It keeps the four clickable views so that unbind can clear their listeners
 * afterwards. unbind nulls every field it set and may be called only once; a second call throws.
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

public class ForgetPwdActivity_ViewBinding implements Unbinder {
	/**
	 * Set to null by unbind, so a repeated unbind is detected instead of clearing the fields
	 * twice.
	 */
	private ForgetPwdActivity target;

	/**
	 * Raw references to the clicked views, needed only to remove their listeners in unbind.
	 */
	private View viewIvReturn;
	private View viewIvRegisterImgYzm;
	private View viewTvForgetSmYzm;
	private View viewBtForgetSubmit;

	@UiThread
	public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target) {
		// Searches the whole window from its decor view, so every bound id must be present in the
		// activity's content.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public ForgetPwdActivity_ViewBinding(final ForgetPwdActivity target, View source) {
		this.target = target;

		View view;
		view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onViewClicked'");
		// In this layout iv_return must be an ImageView, while ForgetPwdActivity2's binding
		// expects a LinearLayout for the same id. A mismatch makes castView throw.
		target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
		viewIvReturn = view;
		// Each anonymous listener holds target and passes the clicked view on unchanged, so
		// onViewClicked must tell the four sources apart by the view it receives.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.etForgetPhone = Utils.findRequiredViewAsType(source, R.id.et_forget_phone, "field 'etForgetPhone'", EditText.class);
		target.etForgetImgYzm = Utils.findRequiredViewAsType(source, R.id.et_forget_img_yzm, "field 'etForgetImgYzm'", EditText.class);
		view = Utils.findRequiredView(source, R.id.iv_register_img_yzm, "field 'ivRegisterImgYzm' and method 'onViewClicked'");
		target.ivRegisterImgYzm = Utils.castView(view, R.id.iv_register_img_yzm, "field 'ivRegisterImgYzm'", ImageView.class);
		viewIvRegisterImgYzm = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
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
		view = Utils.findRequiredView(source, R.id.bt_forget_submit, "field 'btForgetSubmit' and method 'onViewClicked'");
		// bt_forget_submit is cast to TextView, so the layout's view must be a TextView or one of
		// its subclasses.
		target.btForgetSubmit = Utils.castView(view, R.id.bt_forget_submit, "field 'btForgetSubmit'", TextView.class);
		viewBtForgetSubmit = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		// These two views are bound only as fields, with no click handling. They are looked up
		// after the clickable views, but the order does not matter because each lookup is
		// independent.
		target.llImgYzm = Utils.findRequiredViewAsType(source, R.id.ll_img_yzm, "field 'llImgYzm'", LinearLayout.class);
		target.ivImgYzmDivide = Utils.findRequiredViewAsType(source, R.id.iv_img_yzm_divide, "field 'ivImgYzmDivide'", ImageView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		ForgetPwdActivity target = this.target;
		// A second unbind fails here because this.target was already cleared by the first call.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.ivReturn = null;
		target.etForgetPhone = null;
		target.etForgetImgYzm = null;
		target.ivRegisterImgYzm = null;
		target.etForgetSmYzm = null;
		target.tvForgetSmYzm = null;
		target.btForgetSubmit = null;
		target.llImgYzm = null;
		target.ivImgYzmDivide = null;

		// Clears the listeners so the views no longer hold the activity through the captured
		// target.
		viewIvReturn.setOnClickListener(null);
		viewIvReturn = null;
		viewIvRegisterImgYzm.setOnClickListener(null);
		viewIvRegisterImgYzm = null;
		viewTvForgetSmYzm.setOnClickListener(null);
		viewTvForgetSmYzm = null;
		viewBtForgetSubmit.setOnClickListener(null);
		viewBtForgetSubmit = null;
	}
}
