/*
 * Screen for setting a new password for a mobile number passed in the launching intent. It checks
 * that the new password is at least six characters and entered the same way twice, then hands the
 * mobile and password to the presenter. The return icon goes to NewLoginActivity, while the back
 * text just closes this screen.
 */
package com.example.fullenergy.view;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.fullenergy.R;
import com.example.fullenergy.base.BaseActivity;
import com.example.fullenergy.contracts.IResetPwdContract;
import com.example.fullenergy.presenters.ResetPwdPresenter;

public class ResetPwdActivity extends BaseActivity<IResetPwdContract.IResetPwdPresenter>
        implements IResetPwdContract.IResetPwdView {

    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.et_reset_pwd)
    EditText etResetPwd;
    @BindView(R.id.et_reset_pwd_again)
    EditText etResetPwdAgain;
    @BindView(R.id.bt_reset_pwd_submit)
    TextView btResetPwdSubmit;
    @BindView(R.id.tv_return_pre)
    TextView tvReturnPre;
    /**
     * Read from the "ResetPwdMobile" extra. It stays null when the intent has no extras, and
     * resetPwd passes it on as it is.
     */
    private String mobile;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reset_pwd;
    }

    @Override
    protected void initPresenter() {
        presenter = new ResetPwdPresenter();
    }

    @Override
    protected void initView() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mobile = extras.getString("ResetPwdMobile");
        }
    }

    @Override
    public void showMessage(String msg) {
        showShort(msg);
    }

    @Override
    public void openTActivity(Class<?> cls) {
        openActivityAndCloseThis(cls);
    }

    @OnClick({R.id.iv_return, R.id.bt_reset_pwd_submit, R.id.tv_return_pre})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                // Opens the login screen and closes this one, while tv_return_pre below only
                // finishes and returns to the previous screen.
                openActivityAndCloseThis(NewLoginActivity.class);
                break;
            case R.id.tv_return_pre:
                finish();
                break;
            case R.id.bt_reset_pwd_submit:
                resetPwd();
        }
    }

    private void resetPwd() {
        String pwd = etResetPwd.getText().toString();
        String pwdAgain = etResetPwdAgain.getText().toString();
        // Length greater than 5 means at least six characters, with no trimming. For example,
        // "12345" is refused and "123456" entered twice goes to the presenter.
        if (pwd.length() > 5) {
            if (pwdAgain.equals(pwd)) {
                presenter.resetPwd(mobile, pwd);
            } else {
                showShort("两次密码不一样");
            }
        } else {
            showShort("请输入6位以上密码");
        }
    }
}
