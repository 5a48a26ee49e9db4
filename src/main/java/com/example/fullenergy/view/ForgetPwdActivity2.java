/*
 * Lets a signed-in user reset the login password using an SMS code sent to the stored mobile
 * number. The captcha and SMS flow matches the exchange-password screen, but any new password of
 * six or more characters is accepted. changLogPwd sends the phone, the code and one copy of the
 * password to the presenter. No success callback exists here, so the presenter reports the outcome
 * through showMessage or openTActivity.
 */
package com.example.fullenergy.view;

import android.text.Editable;
import android.text.TextWatcher;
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
import com.example.fullenergy.contracts.IForgetPwdContract2;
import com.example.fullenergy.presenters.ForgetPwdPresenter2;
import com.example.fullenergy.utils.SharedPrefUtil;
import com.example.fullenergy.utils.StringUtil;
import com.example.fullenergy.widget.CountDownTimerUtils;

/*
重置登录密码
 */

public class ForgetPwdActivity2 extends BaseActivity<IForgetPwdContract2.IForgetPwdPresenter2> implements IForgetPwdContract2.IForgetPwdView2 {

    @BindView(R.id.iv_return)
    LinearLayout ivReturn;
    @BindView(R.id.tv_bar_title)
    TextView tvBarTitle;
    @BindView(R.id.tv_bar_keep)
    TextView tvBarKeep;
    @BindView(R.id.tv_cur_phone)
    TextView tvCurPhone;
    @BindView(R.id.et_forget_sm_yzm)
    EditText etForgetSmYzm;
    @BindView(R.id.tv_forget_sm_yzm)
    TextView tvForgetSmYzm;
    @BindView(R.id.et_new_ex_pwd)
    EditText etNewExPwd;
    @BindView(R.id.et_ex_pwd_again)
    EditText etExPwdAgain;
    @BindView(R.id.tv_reset_submit)
    TextView tvResetSubmit;
    @BindView(R.id.et_forget_img_yzm)
    EditText etForgetImgYzm;
    @BindView(R.id.iv_img_yzm)
    ImageView ivImgYzm;
    @BindView(R.id.ll_img_yzm)
    LinearLayout llImgYzm;

    /**
     * Read from shared preferences and used both for the masked label and for every request, since
     * the user cannot edit it.
     */
    private String curPhone;
    /**
     * A value of "1" shows the image captcha and requires it before an SMS code is requested.
     */
    private String isDisplay;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_pwd2;
    }

    @Override
    protected void initPresenter() {
        presenter = new ForgetPwdPresenter2();
    }

    @Override
    protected void initView() {
    /*读取本地存储的手机号码*/
        tvBarTitle.setText("忘记密码");
        curPhone = SharedPrefUtil.getString("UserMobile");
        tvCurPhone.setText("当前账号：" + StringUtil.addStarMobile(curPhone));
        // "1" is passed as the fallback value, so the captcha row is shown unless another value
        // was stored.
        isDisplay = SharedPrefUtil.getString("DisplayImgYzm", "1");

        if (isDisplay.equals("1")) {
            llImgYzm.setVisibility(View.VISIBLE);
            presenter.getImgCode();
        } else {
            llImgYzm.setVisibility(View.GONE);
        }

        // Watches only the confirmation field; the first field's length is checked later in
        // changLogPwd.
        etExPwdAgain.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Length > 5 means six or more characters, so a 9-character confirmation enables
                // the button, whereas the exchange screen wants exactly 6.
                if (s.toString().length() > 5) {
                    tvResetSubmit.setEnabled(true);
                    tvResetSubmit.setBackgroundResource(R.drawable.selector_pressed_bg_square_green);
                } else {
                    tvResetSubmit.setEnabled(false);
                    tvResetSubmit.setBackgroundResource(R.drawable.bg_square_green_unable);
                }
            }
        });
    }

    @Override
    public void showMessage(String message) {
        showShort(message);
    }

    @Override
    public void openTActivity(Class<?> clazz) {
        openActivityAndCloseThis(clazz);
    }

    @OnClick({R.id.iv_return, R.id.tv_forget_sm_yzm, R.id.tv_reset_submit, R.id.iv_img_yzm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.tv_forget_sm_yzm:
                getSmCode();
                break;
            case R.id.tv_reset_submit:
                changLogPwd();
                break;
            case R.id.iv_img_yzm:
                // Tapping the captcha image fetches a fresh one.
                presenter.getImgCode();
                break;
        }
    }

    @Override
    public void showImgYzm(ImgYzmBean imgYzm) {
        // Glide shows the captcha image asynchronously in ivImgYzm.
        Glide.with(this).load(imgYzm.getImg_url()).into(ivImgYzm);
    }

    @Override
    public void getSmSuccess() {
        // The send-code view counts down 60 seconds in 1-second steps.
        new CountDownTimerUtils(context, tvForgetSmYzm, 60 * 1000, 1000).start();
    }

    /*校验图形验证码后获取短信验证码*/
    private void getSmCode() {
        // Empty when the captcha is hidden; isDisplay tells the presenter which case applies.
        String imgYzm = "";
        if (isDisplay.equals("1")) {
            imgYzm = etForgetImgYzm.getText().toString().trim();
            if (imgYzm.length() < 1) {
                showShort("请输入验证码");
                return;
            }
        }
        // The analytics event is logged only once the captcha check has passed.
        StatService.onEvent(context,"YQ0021","登陆状态忘记密码验证码");
        presenter.getSmYzm(isDisplay, curPhone, imgYzm);
    }

    private void changLogPwd() {
        // Trimmed code of at least 4 characters; longer input is accepted as is.
        String smCode = etForgetSmYzm.getText().toString().trim();
        if (smCode.length() < 4) {
            showShort("请输入验证码");
            return;
        }

        // Not trimmed, so leading or trailing spaces are part of the password.
        String pwd = etNewExPwd.getText().toString();
        if (pwd.length() < 6) {
            showShort("请新6位以上登录密码");
            return;
        }
        String pwd2 = etExPwdAgain.getText().toString();
        if (pwd2.length() < 6) {
            showShort("请再次输入登录密码");
            return;
        }
        // The comparison is exact and case-sensitive, so "Abc123" and "abc123" are rejected as
        // different.
        if (!pwd2.equals(pwd)) {
            showShort("两次新密码不一样，请重新输入");
            return;
        }

        // Only one copy is sent because equality was checked just above.
        presenter.resetPwd(curPhone, smCode, pwd);
    }

}
