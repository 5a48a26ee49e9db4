/*
 * Lets the user change the login password. initView shows the masked account number and enables
 * submit only while the confirm field holds six or more characters. Submit runs resetPwd, which
 * checks the three fields in order, stops at the first failure with a toast, and only then passes
 * them to the presenter. The forget-password link hands ForgetPwdActivity2 to the presenter's
 * checkImgYzm, and the presenter navigates back through openTActivity.
 */
package com.example.fullenergy.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.fullenergy.R;
import com.example.fullenergy.base.BaseActivity;
import com.example.fullenergy.contracts.IResetLoginPwdContract;
import com.example.fullenergy.presenters.ResetLoginPwdPresenter;
import com.example.fullenergy.utils.SharedPrefUtil;
import com.example.fullenergy.utils.StringUtil;

/*
修改登录密码
 */
public class ResetLoginPwdActivity extends BaseActivity<IResetLoginPwdContract.IResetLoginPwdPresenter> implements IResetLoginPwdContract.IResetLoginPwdView {

    @BindView(R.id.iv_return)
    LinearLayout ivReturn;
    @BindView(R.id.tv_bar_title)
    TextView tvBarTitle;
    @BindView(R.id.tv_bar_keep)
    TextView tvBarKeep;
    @BindView(R.id.et_old_ex_pwd)
    EditText etOldExPwd;
    @BindView(R.id.et_new_ex_pwd)
    EditText etNewExPwd;
    @BindView(R.id.et_new_again)
    EditText etNewAgain;
    @BindView(R.id.tv_reset_submit)
    TextView tvResetSubmit;
    @BindView(R.id.ll_old_pwd)
    LinearLayout llOldPwd;
    @BindView(R.id.tv_cur_phone)
    TextView tvCurPhone;
    @BindView(R.id.tv_forget_pwd)
    TextView tvForgetPwd;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reset_login_pwd;
    }

    @Override
    protected void initPresenter() {
        presenter = new ResetLoginPwdPresenter();
    }

    @Override
    protected void initView() {
        tvBarTitle.setText("修改登录密码");
        // The mobile number stored under key UserMobile goes through StringUtil.addStarMobile
        // before it is shown.
        tvCurPhone.setText("当前账号：" + StringUtil.addStarMobile(SharedPrefUtil.getString("UserMobile")));
        // Only the confirm field is watched. A six-character confirm with an empty old field still
        // enables submit, and resetPwd then rejects the empty old field.
        etNewAgain.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A login password has six or more characters.
                if (s.toString().length() > 5) {
                    tvResetSubmit.setEnabled(true);
                    // The enabled and disabled states each set their own background, so the look
                    // always matches the current enabled flag.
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

    @OnClick({R.id.iv_return, R.id.tv_reset_submit, R.id.tv_forget_pwd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.tv_reset_submit:
                resetPwd();
                break;
            case R.id.tv_forget_pwd:
                // ForgetPwdActivity2 is passed as the screen to open; the check itself is done by
                // the presenter.
                presenter.checkImgYzm(ForgetPwdActivity2.class);
                break;
        }
    }

    /**
     * The checks run in a fixed order: old length, new length, confirm length, then match. For
     * example, an old password of "12345" stops at the first toast even when the new fields
     * differ.
     */
    private void resetPwd() {
        String oldPwd = etOldExPwd.getText().toString();
        if (oldPwd.length() < 6) {
            showShort("请输入6位以上原登录密码");
            return;
        }
        String pwd = etNewExPwd.getText().toString();
        if (pwd.length() < 6) {
            showShort("请输入6位以上新登录密码");
            return;
        }
        String pwd2 = etNewAgain.getText().toString();
        if (pwd2.length() < 6) {
            showShort("请再次输入新登录密码");
            return;
        }
        // Length checks alone let "123456" and "1234567" through; this equality check stops them
        // before any request is sent.
        if (!pwd2.equals(pwd)) {
            showShort("两次新密码不一样，请重新输入");
            return;
        }
        // Both new values are sent, even though they are equal at this point.
        presenter.resetLoginPwd(oldPwd, pwd, pwd2);
    }
}
