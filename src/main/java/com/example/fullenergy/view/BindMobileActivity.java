/*
 * Links a mobile number to the account using an SMS code and the token carried in the launching
 * intent. initView reads the token and enables the submit button only once the code is long
 * enough. The code button asks the presenter to send a code, and the presenter calls back
 * getSmSuccess to start a 60-second countdown on that button. It can also call showMessage,
 * showBindOther or openTActivity to report errors or move on. Submitting checks both fields here
 * before handing the number, code and token to the presenter.
 */
package com.example.fullenergy.view;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.fullenergy.R;
import com.example.fullenergy.base.BaseActivity;
import com.example.fullenergy.contracts.IBindMobileContract;
import com.example.fullenergy.presenters.BindMobilePresenter;
import com.example.fullenergy.utils.ScreenUtil;
import com.example.fullenergy.utils.dialog.AlertDialog;
import com.example.fullenergy.widget.CountDownTimerUtils;

/**
 * 功能描述:绑定手机界面
 */
public class BindMobileActivity extends BaseActivity<IBindMobileContract.IBindMobilePresenter> implements IBindMobileContract.IBindMobileView {

    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.et_sm_code)
    EditText etSmCode;
    @BindView(R.id.tv_get_sm_yzm)
    TextView tvGetSmYzm;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    /**
     * Read once in initView from the "Wx_Token" extra. It stays null when the intent has no
     * extras, and it is sent unchanged with every bind request.
     */
    private String wxToken;

    @Override
    protected void initPresenter() {
        presenter = new BindMobilePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_mobile;
    }

    @Override
    protected void initView() {

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            wxToken = bundle.getString("Wx_Token");
        }

        //验证码输入超过4位才可以点击
        etSmCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Enables submit only from 5 characters up: a 4-character code leaves it disabled
                // and a 5-character one enables it. bindMobile checks the same limit again.
                if (s.toString().length() > 4) {
                    tvSubmit.setEnabled(true);
                } else {
                    tvSubmit.setEnabled(false);
                }
            }
        });

    }

    @Override
    public void showMessage(String message) {
        showShort(message);
    }

    @Override
    public void openTActivity(Class<?> tClass) {
        openActivityAndCloseThis(tClass);
    }

    /**
     * The one-argument form uses openActivityAndCloseThis, whereas this one opens the target with
     * the bundle and then finishes this screen explicitly.
     */
    @Override
    public void openTActivity(Class<?> tClass, Bundle bundle) {
        openActivity(tClass, bundle);
        finish();
    }

    @Override
    public void showBindOther(String msg) {
        //显示提示框
        AlertDialog alertDialog = new AlertDialog.Builder(context)
                .setContentView(R.layout.view_alert_bind2)//这里自己的布局文件
                .setText(R.id.tv_alert_title, msg)
                .setText(R.id.tv_alert_msg, "请使用手机号登录后前往\n【我的-设置-第三方账号】中解绑微信")
                .setText(R.id.tv_alert_ok, "知道了")
                .fullWidth()
                .setHorizontalMargin(ScreenUtil.dip2px(context, 40))
                .show();

        // The button only dismisses the dialog; nothing else changes, so the user stays on this
        // screen.
        alertDialog.setOnClickListener(R.id.tv_alert_ok, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
    }

    @Override
    public void getSmSuccess() {
        // Runs for 60000 ms with 1000 ms ticks, so the countdown on the code button lasts 60
        // ticks. A new timer is created on each successful code request.
        CountDownTimerUtils timer = new CountDownTimerUtils(context, tvGetSmYzm, 60000, 1000);
        timer.start();
    }

    /**
     * 绑定手机
     */
    private void bindMobile() {

        String mobile = etMobile.getText().toString();
        // Any number shorter than 11 characters stops here with a toast, which also covers the
        // empty case; length is the only check made.
        if (mobile.length() < 11) {
            showShort("手机号不能为空");
            return;
        }

        String code = etSmCode.getText().toString();
        if (code.length() < 5) {
            showShort("请再次输入5位验证码");
            return;
        }

        // Reached only when both checks pass; wxToken may still be null here.
        presenter.bindMobile(mobile, code, wxToken);
    }

    @OnClick({R.id.iv_return, R.id.tv_get_sm_yzm, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.tv_get_sm_yzm:
                String mobile = etMobile.getText().toString();
                // The typed number goes to the presenter as it is, without the length checks that
                // bindMobile applies.
                presenter.getSmCode(mobile);
                break;
            //绑定手机
            case R.id.tv_submit:
                bindMobile();
                break;
        }
    }
}
