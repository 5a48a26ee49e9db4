/*
 * Runs the signed-out first step of password recovery: the user types a phone number, requests an
 * SMS code and then submits both. If the stored flag is "1", an image captcha row and its divider
 * are shown, and the captcha must be filled before the code is sent. The presenter checks the
 * phone and code. It can move on with openTActivity, which closes this screen, or openTActivity2,
 * which passes a Bundle and keeps it.
 */
package com.example.fullenergy.view;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.bumptech.glide.Glide;
import com.example.fullenergy.R;
import com.example.fullenergy.base.BaseActivity;
import com.example.fullenergy.bean.ImgYzmBean;
import com.example.fullenergy.contracts.IForgetPwdContract;
import com.example.fullenergy.presenters.ForgetPwdPresenter;
import com.example.fullenergy.utils.SharedPrefUtil;
import com.example.fullenergy.widget.CountDownTimerUtils;

public class ForgetPwdActivity extends BaseActivity<IForgetPwdContract.IForgetPwdPresenter> implements IForgetPwdContract.IForgetPwdView {

    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.et_forget_phone)
    EditText etForgetPhone;
    @BindView(R.id.et_forget_sm_yzm)
    EditText etForgetSmYzm;
    @BindView(R.id.tv_forget_sm_yzm)
    TextView tvForgetSmYzm;
    @BindView(R.id.bt_forget_submit)
    TextView btForgetSubmit;
    @BindView(R.id.et_forget_img_yzm)
    EditText etForgetImgYzm;
    @BindView(R.id.iv_register_img_yzm)
    ImageView ivRegisterImgYzm;
    @BindView(R.id.ll_img_yzm)
    LinearLayout llImgYzm;
    @BindView(R.id.iv_img_yzm_divide)
    ImageView ivImgYzmDivide;

    /**
     * Read once in initView; "1" shows the captcha row and divider and makes the captcha required.
     */
    private String isDisplay;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    protected void initPresenter() {
        presenter = new ForgetPwdPresenter();
    }

    @Override
    protected void initView() {
        isDisplay = SharedPrefUtil.getString("DisplayImgYzm", "1");

        // The divider is toggled with the row, so no separator is left when the captcha is hidden.
        if (isDisplay.equals("1")) {
            llImgYzm.setVisibility(View.VISIBLE);
            ivImgYzmDivide.setVisibility(View.VISIBLE);
            presenter.getImgCode();
        } else {
            llImgYzm.setVisibility(View.GONE);
            ivImgYzmDivide.setVisibility(View.GONE);
        }
    }


    @Override
    public void showMessage(String message) {
        showShort(message);
    }

    @Override
    public void openTActivity(Class<?> clazz) {
        openActivityAndCloseThis(clazz);
    }

    @Override
    public void showImgYzm(ImgYzmBean imgYzm) {
        // Captcha image loaded asynchronously by Glide into the register-captcha view.
        Glide.with(this).load(imgYzm.getImg_url()).into(ivRegisterImgYzm);
    }

    @Override
    public void openTActivity2(Class<?> clazz, Bundle bundle) {
        // Unlike openTActivity, this leaves the current screen on the back stack and forwards the
        // bundle.
        openActivity(clazz, bundle);
    }

    @Override
    public void getSmSuccess() {
        // A 60-second countdown in 1-second ticks on the send-code view.
        new CountDownTimerUtils(context, tvForgetSmYzm, 60 * 1000, 1000).start();
    }

    @OnClick({R.id.iv_return, R.id.tv_forget_sm_yzm, R.id.bt_forget_submit, R.id.iv_register_img_yzm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.tv_forget_sm_yzm:
                getSmCode();
                break;
            case R.id.bt_forget_submit:
                turn2ResetPwd();
                break;
            // Tapping the captcha image requests a new one.
            case R.id.iv_register_img_yzm:
                presenter.getImgCode();
                break;
        }
    }

    /*先验证手机号码和验证码，通过之后进入重置密码页面*/
    private void turn2ResetPwd() {
        String phone = etForgetPhone.getText().toString().trim();
        // Only the minimum length is checked: 10 characters are rejected, but 12 characters or
        // non-digits pass.
        if (phone.length() < 11) {
            showShort("请输入11位手机号码");
            return;
        }
        String smCode = etForgetSmYzm.getText().toString().trim();
        if (smCode.length() < 4) {
            showShort("请输入验证码");
            return;
        }

        // The code is not verified here; the presenter decides whether to continue.
        presenter.turn2ResetPwd(phone, smCode);
    }

    /*手机号码校验通过，获取短信验证码*/
    private void getSmCode() {
        String phone = etForgetPhone.getText().toString().trim();
        if (phone.length() < 11) {
            showShort("请输入11位手机号码");
            return;
        }
        // Stays empty when the captcha is hidden.
        String imgYzm = "";
        if (isDisplay.equals("1")) {
            imgYzm = etForgetImgYzm.getText().toString().trim();
            if (imgYzm.length() < 1) {
                showShort("请输入验证码");
                return;
            }
        }
        // The analytics event fires only after the phone and captcha checks pass.
        StatService.onEvent(context,"YQ0024","忘记密码页验证码");
        presenter.getSmYzm(isDisplay, phone, imgYzm);
    }

}
