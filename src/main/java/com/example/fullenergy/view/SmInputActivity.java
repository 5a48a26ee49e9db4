/*
 * Lets the user type the SMS verification code sent to a mobile number, which arrives in the
 * launching intent's extras under "Sm_Login_Mobile". When extras are present, the number is shown
 * and a 60-second countdown starts on the resend text. Once the code input view reports a full
 * code, the presenter checks the login with the number and code. Tapping resend asks the presenter
 * for a new code, and its success callback starts a fresh countdown. The current timer is
 * cancelled when the activity is destroyed.
 */
package com.example.fullenergy.view;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.fullenergy.R;
import com.example.fullenergy.base.BaseActivity;
import com.example.fullenergy.contracts.ISmInputContract;
import com.example.fullenergy.presenters.SmInputPresenter;
import com.example.fullenergy.widget.CountDownTimerUtils;
import com.example.fullenergy.widget.SmInputView;

/**
 * Sm短信输入验证码
 */
public class SmInputActivity extends BaseActivity<ISmInputContract.ISmInputPresenter> implements ISmInputContract.ISmInputView {
    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.tv_sm_mobile)
    TextView tvSmMobile;
    @BindView(R.id.tv_get_sm)
    TextView tvGetSm;
    @BindView(R.id.siv_input_code)
    SmInputView sivInputCode;

    /**
     * Starts empty. It stays empty when no extras were passed, so the login check and resend then
     * receive "".
     */
    private String curMobile = "";
    /**
     * Holds only the most recently created timer, which is the one onDestroy cancels.
     */
    private CountDownTimerUtils countDownTimerUtils;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_input_sm;
    }

    @Override
    protected void initPresenter() {
        presenter = new SmInputPresenter();
    }

    @Override
    protected void initView() {
        Bundle bundle = this.getIntent().getExtras();
        // Without extras, the number text is left unchanged and no countdown starts until a resend
        // succeeds.
        if (bundle != null) {
            curMobile = bundle.getString("Sm_Login_Mobile");
            tvSmMobile.setText("验证码已发送至+86 " + curMobile);
            //开始倒计时
            countDownTimerUtils = new CountDownTimerUtils(context, tvGetSm, 60000L, 1000L, "重新获取验证码");
            //开始调用
            countDownTimerUtils.start();
        }
        sivInputCode.onCompleteListener(new SmInputView.Listener() {
            @Override
            public void onComplete(String code) {
                // Sends the number read in initView together with the code the input view
                // collected.
                presenter.checkLogin(curMobile, code);
            }
        });
    }

    @Override
    public void showMessage(String msg) {
        showShort(msg);
    }

    @Override
    public void openTActivity(Class<?> cls) {
        openActivityAndCloseThis(cls);
    }

    @Override
    public void getSmSuccess() {
        //开始倒计时
        countDownTimerUtils = new CountDownTimerUtils(context, tvGetSm, 60000L, 1000L, "重新获取验证码");
        //开始调用
        countDownTimerUtils.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer exists only if extras were present or a resend succeeded, so it may still be
        // null here.
        if (countDownTimerUtils != null) {
            countDownTimerUtils.cancel();
        }
    }

    @Override
    public void openTActivity(Class<?> cls, Bundle bundle) {
        openActivity(cls, bundle);
        finish();
    }

    @OnClick({R.id.iv_return, R.id.tv_get_sm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            // The resend text doubles as the countdown display.
            case R.id.tv_get_sm:
                //请求
                presenter.getSmYzm(curMobile);
                break;
            default:
                break;
        }
    }
}
