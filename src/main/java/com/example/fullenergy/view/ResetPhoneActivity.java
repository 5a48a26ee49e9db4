/*
 * Screen for changing the account's phone number, driven through a presenter created in
 * initPresenter. initView shows the stored mobile masked and reads a stored flag that decides
 * whether an image captcha row is shown and fetched. Sending the SMS code requires a changed
 * 11-character number plus the image code when the row is shown. Submitting requires the number
 * and an SMS code of at least four characters. When the update succeeds the stored credentials are
 * cleared and the user is sent to NewLoginActivity. A 60-second countdown starts on the send
 * button after the SMS request succeeds and is cancelled in onDestroy.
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

import com.bumptech.glide.Glide;
import com.example.fullenergy.R;
import com.example.fullenergy.base.BaseActivity;
import com.example.fullenergy.bean.ImgYzmBean;
import com.example.fullenergy.contracts.IResetPhoneContract;
import com.example.fullenergy.presenters.ResetPhonePresenter;
import com.example.fullenergy.utils.SharedPrefUtil;
import com.example.fullenergy.utils.StringUtil;
import com.example.fullenergy.widget.CountDownTimerUtils;

public class ResetPhoneActivity extends BaseActivity<IResetPhoneContract.IResetPhonePresenter>
        implements IResetPhoneContract.IResetPhoneView {

    @BindView(R.id.iv_return)
    LinearLayout ivReturn;
    @BindView(R.id.tv_bar_title)
    TextView tvBarTitle;
    @BindView(R.id.tv_bar_keep)
    TextView tvBarKeep;
    @BindView(R.id.tv_old_phone)
    TextView tvOldPhone;
    @BindView(R.id.et_new_phone)
    EditText etNewPhone;
    @BindView(R.id.et_img_yzm)
    EditText etImgYzm;
    @BindView(R.id.iv_img_yzm)
    ImageView ivImgYzm;
    @BindView(R.id.et_sm_yzm)
    EditText etSmYzm;
    @BindView(R.id.tv_send_sm_yzm)
    TextView tvSendSmYzm;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.ll_img_yzm)
    LinearLayout llImgYzm;
    @BindView(R.id.iv_img_yzm_divide)
    ImageView ivImgYzmDivide;
    /**
     * Stored display flag. Only the exact value "1" shows the image captcha; any other value hides
     * it and skips that check in getSmCode.
     */
    private String isDisplay;
    /**
     * Stays null until the first successful SMS request, hence the null check in onDestroy.
     */
    private CountDownTimerUtils countDownTimerUtils;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reset_phone;
    }

    @Override
    protected void initPresenter() {
        presenter = new ResetPhonePresenter();
    }

    @Override
    protected void initView() {
        tvBarTitle.setText("修改手机号");
        // With no stored mobile, the default of eleven zeros is what gets masked and shown.
        String mobile = SharedPrefUtil.getString("UserMobile", "00000000000");
        tvOldPhone.setText(StringUtil.addStarMobile(mobile));

        isDisplay = SharedPrefUtil.getString("DisplayImgYzm", "1");
        if (isDisplay.equals("1")) {
            llImgYzm.setVisibility(View.VISIBLE);
            ivImgYzmDivide.setVisibility(View.VISIBLE);
            // The image code is fetched only when the row is visible. Tapping the image fetches it
            // again.
            presenter.getImgCode();
        } else {
            llImgYzm.setVisibility(View.GONE);
            ivImgYzmDivide.setVisibility(View.GONE);
        }
        etSmYzm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String code = s.toString();
                // Only the submit button's background changes, not whether it can be clicked. For
                // example, "123" keeps it grey and "1234" turns it green, which matches
                // updatePhone's minimum of four characters.
                if (code.length() > 3) {
                    tvSubmit.setBackgroundResource(R.drawable.bg_circle_square_green);
                } else {
                    tvSubmit.setBackgroundResource(R.drawable.bg_circle_square_greyd);
                }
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

    /**
     * Validates the inputs in order and stops at the first failure. Only lengths are checked: at
     * least 11 characters for the trimmed phone and at least 4 for the trimmed SMS code.
     */
    private void updatePhone() {
        String newPhone = etNewPhone.getText().toString().trim();
        if (newPhone.length() < 11) {
            showShort("请输入11位手机号码");
            return;
        }
        String smCode = etSmYzm.getText().toString().trim();
        if (smCode.length() < 4) {
            showShort("请输入验证码");
            return;
        }
        presenter.updatePhone(newPhone, smCode);
    }

    /**
     * Requests an SMS code for the new number. It rejects a short number, an unchanged number and,
     * when the captcha is shown, an empty image code.
     */
    private void getSmCode() {
        String newPhone = etNewPhone.getText().toString().trim();
        if (newPhone.length() < 11) {
            showShort("请输入11位手机号码");
            return;
        }
        String oldPhone = SharedPrefUtil.getString("UserMobile", "00000000000");
        // Compared with the stored mobile, so entering the current number again is refused before
        // any request is made.
        if (oldPhone.equals(newPhone)) {
            showShort("手机号未更改，请输入新的手机号");
            return;
        }
        // Stays empty when the captcha row is hidden, so the presenter receives "" together with
        // the flag.
        String imgCode = "";
        if (isDisplay.equals("1")) {
            imgCode = etImgYzm.getText().toString().trim();
            if (imgCode.length() < 1) {
                showShort("请输入验证码");
                return;
            }
        }
        presenter.getSmYzm(isDisplay, newPhone, imgCode);
    }

    @OnClick({R.id.iv_return, R.id.iv_img_yzm, R.id.tv_send_sm_yzm, R.id.tv_submit})
    public void onViewClicked(View view) {
        // One handler for the four bound views, chosen by view id.
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.iv_img_yzm:
                presenter.getImgCode();
                break;
            case R.id.tv_send_sm_yzm:
                getSmCode();
                break;
            case R.id.tv_submit:
                updatePhone();
                break;
        }
    }
    @Override
    public void showImgYzm(ImgYzmBean imgBean) {
        // Glide loads the bean's image URL into the captcha ImageView.
        Glide.with(this).load(imgBean.getImg_url()).into(ivImgYzm);
    }

    @Override
    public void updateResult() {
        // Stored mobile, password and token are blanked before the login screen opens, which
        // closes this one, so the user has to sign in again with the new number.
        SharedPrefUtil.putString("UserMobile", "");
        SharedPrefUtil.putString("UserPassword", "");
        SharedPrefUtil.putString("Token", "");
        openActivityAndCloseThis(NewLoginActivity.class);
    }

    @Override
    public void getSmSuccess() {
        // 60000 ms total with 1000 ms steps, which gives 60 ticks shown on the send button. Each
        // success creates a new timer and only the latest is kept for onDestroy.
        countDownTimerUtils = new CountDownTimerUtils(context, tvSendSmYzm, 60000L, 1000L);
        countDownTimerUtils.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimerUtils != null) {
            // Stops the countdown from updating the button after the activity is destroyed.
            countDownTimerUtils.cancel();
        }
    }
}
