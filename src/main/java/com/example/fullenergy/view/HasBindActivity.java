/*
 * Shows which ID card and mobile number an existing binding belongs to, using a HasBind passed in
 * the intent extras. The page also lets the user start verification again. Tapping tv_reVerify
 * clears two stored strings and opens VerifyCardActivity with the same HasBind. If that screen
 * returns RESULT_OK, this activity passes the same result to its own caller and closes.
 */
package com.example.fullenergy.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.fullenergy.R;
import com.example.fullenergy.base.BaseActivity;
import com.example.fullenergy.bean.HasBind;
import com.example.fullenergy.utils.SharedPrefUtil;

public class HasBindActivity extends BaseActivity {

	@BindView(R.id.iv_return)
	LinearLayout ivReturn;
	@BindView(R.id.tv_bar_title)
	TextView tvBarTitle;
	@BindView(R.id.tv_bar_keep)
	TextView tvBarKeep;
	@BindView(R.id.tv_hasBind_msg)
	TextView tvHasBindMsg;
	@BindView(R.id.tv_reVerify)
	TextView tvReVerify;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_has_bind;
	}

	@Override
	protected void initData() {
		tvBarTitle.setText("实名认证");
		// With no extras, or without a HAS_BIND entry, hasBind stays null and the message keeps
		// whatever text the layout gives it.
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			hasBind = (HasBind) extras.getSerializable("HAS_BIND");
			if (hasBind != null)
				tvHasBindMsg.setText("身份证" + hasBind.getHas_idcard() + "已认证\n" + hasBind.getHas_mobile() + "的账号");
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 10010 matches the request code passed to openActivityForResult below. A cancel, or any
		// other request, leaves this screen open.
		if (requestCode == 10010 && resultCode == Activity.RESULT_OK) {
			setResult(Activity.RESULT_OK);
			finish();
		}
	}

	@Override
	protected void initListener() {
	}

	/**
	 * Filled only by initData. While it is null, re-verification does not launch.
	 */
	private HasBind hasBind;

	@OnClick({R.id.iv_return, R.id.tv_reVerify})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.iv_return:
				finish();
				break;
			case R.id.tv_reVerify:
				// Both stored values are cleared even when hasBind is null, in which case nothing
				// is opened afterwards.
				SharedPrefUtil.putString("front", "");
				SharedPrefUtil.putString("back", "");
				if (hasBind != null) {
					Bundle bundle = new Bundle();
					bundle.putSerializable("HAS_BIND", hasBind);
					openActivityForResult(VerifyCardActivity.class, bundle, 10010);
				}
				break;
			default:
				break;
		}
	}

	@Override
	public void showMessage(String message) {

	}

	@Override
	public void openTActivity(Class<?> clazz) {

	}

}
