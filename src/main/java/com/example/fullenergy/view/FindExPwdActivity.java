/*
 * Lets a signed-in user reset the six-character exchange password using an SMS code, with an
 * optional image captcha. initView reads the stored mobile number and the captcha flag once, and
 * both are reused by every later request. The user asks for an SMS code through getSmCode, then
 * submits the code and the password twice through changExPwd. The presenter answers through
 * showImgYzm, getSmSuccess and getPwdSuccess, which show the captcha, start the resend countdown
 * and move on to SetActivity.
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
import com.example.fullenergy.contracts.IFindExPwdContract;
import com.example.fullenergy.presenters.FindExPwdPresenter;
import com.example.fullenergy.utils.SharedPrefUtil;
import com.example.fullenergy.utils.StringUtil;
import com.example.fullenergy.widget.CountDownTimerUtils;

/*
重置换电密码
 */

public class FindExPwdActivity extends BaseActivity<IFindExPwdContract.IFindExPwdPresenter> implements IFindExPwdContract.IFindExPwdView {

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
     * Mobile number read from shared preferences in initView; it is shown masked and sent with
     * each SMS-code request, because this screen has no phone input.
     */
    private String curPhone;
    /**
     * Captcha switch read once in initView: "1" shows the image captcha row and makes it required,
     * and any other value hides it and skips the check.
     */
    private String isDisplay;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_find_ex_pwd;
    }

    @Override
    protected void initPresenter() {
        presenter = new FindExPwdPresenter();
    }

    @Override
    protected void initView() {
    /*读取本地存储的手机号码*/
        tvBarTitle.setText("修改换电密码");
        curPhone = SharedPrefUtil.getString("UserMobile");
        tvCurPhone.setText("当前账号：" + StringUtil.addStarMobile(curPhone));
        // "1" is passed as the fallback value, so the captcha is on unless something else was
        // stored.
        isDisplay = SharedPrefUtil.getString("DisplayImgYzm", "1");

        // The first captcha image is requested only when the row is shown.
        if (isDisplay.equals("1")) {
            llImgYzm.setVisibility(View.VISIBLE);
            presenter.getImgCode();
        } else {
            llImgYzm.setVisibility(View.GONE);
        }

        // Only the confirmation field is watched, so typing in the first password field never
        // changes the submit button's state.
        etExPwdAgain.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The button is enabled only at exactly 6 characters, so 5 or 7 disable it.
                // Because a disabled view takes no clicks and changExPwd requires both fields to
                // match, any submitted password is exactly 6 characters long.
                if (s.toString().length() == 6) {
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
                changExPwd();
                break;
            // Tapping the captcha image asks the presenter for a fresh one.
            case R.id.iv_img_yzm:
                presenter.getImgCode();
                break;
        }
    }

    @Override
    public void showImgYzm(ImgYzmBean imgYzm) {
        // Glide loads the URL asynchronously into the captcha view, bound to this activity's
        // lifecycle.
        Glide.with(this).load(imgYzm.getImg_url()).into(ivImgYzm);
    }

    @Override
    public void getSmSuccess() {
        // 60 * 1000 = 60000 ms in steps of 1000 ms gives a 60-tick countdown on the send-code
        // view.
        new CountDownTimerUtils(context, tvForgetSmYzm, 60 * 1000, 1000).start();
    }

    @Override
    public void getPwdSuccess() {
        openActivityAndCloseThis(SetActivity.class);
    }

    /*校验图形验证码后获取短信验证码*/
    private void getSmCode() {
        // Stays empty when the captcha is hidden, and the presenter is told which case applies
        // through isDisplay.
        String imgYzm = "";
        if (isDisplay.equals("1")) {
            imgYzm = etForgetImgYzm.getText().toString().trim();
            if (imgYzm.length() < 1) {
                showShort("请输入验证码");
                return;
            }
        }
        // The analytics event is sent only after the local captcha check passes.
        StatService.onEvent(context,"YQ0022","修改换电密码页验证码");
        presenter.getSmYzm(isDisplay, curPhone, imgYzm);
    }

    private void changExPwd() {
        // Trimmed code of at least 4 characters; there is no upper bound and no digit check.
        String smCode = etForgetSmYzm.getText().toString().trim();
        if (smCode.length() < 4) {
            showShort("请输入验证码");
            return;
        }

        // Passwords are not trimmed, so spaces count toward the length and must match exactly.
        String exPwd = etNewExPwd.getText().toString();
        if (exPwd.length() < 6) {
            showShort("请新6位换电密码");
            return;
        }
        String exPwd2 = etExPwdAgain.getText().toString();
        if (exPwd2.length() < 6) {
            showShort("请再次输入6位新换电密码");
            return;
        }
        if (!exPwd2.equals(exPwd)) {
            showShort("两次密码输入不一致");
            return;
        }

        // The presenter gets both copies even though they are already known to be equal.
        presenter.resetExPwd(smCode, exPwd, exPwd2);
    }

}
