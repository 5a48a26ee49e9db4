/*
 * Lets the user set a new login password for the mobile number passed in the launching intent. A
 * watcher on the second field enables the submit button. setPwd checks both entries before handing
 * the mobile and password to the presenter. Both openTActivity overloads close this screen after
 * navigating.
 */
package com.example.fullenergy.view;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.fullenergy.R;
import com.example.fullenergy.base.BaseActivity;
import com.example.fullenergy.contracts.ISetLoginPwdContract;
import com.example.fullenergy.presenters.SetLoginPwdPresenter;

public class SetLoginPwdActivity extends BaseActivity<ISetLoginPwdContract.ISetLoginPwdPresenter> implements ISetLoginPwdContract.ISetLoginPwdView {

    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.et_pwd_again)
    EditText etPwdAgain;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.iv_open_pwd)
    ImageView ivOpenPwd;
    /**
     * Null when the intent has no extras; it is then passed to the presenter as null.
     */
    private String curMobile;

    @Override
    protected void initPresenter() {
        presenter = new SetLoginPwdPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_login_pwd;
    }

    @Override
    protected void initData() {
        Bundle bundle =getIntent().getExtras();
        if (bundle!=null){
            curMobile=bundle.getString("UserMobile");
        }
        etPwdAgain.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only the second field is watched: five characters keep submit disabled and six
                // enable it, whatever the first field holds.
                if (editable.toString().length()>5){
                    tvSubmit.setEnabled(true);
                }else {
                    tvSubmit.setEnabled(false);
                }
            }
        });
        // The selected state records whether the passwords are visible; it starts unselected to
        // match the hidden input type.
        ivOpenPwd.setSelected(false);
    }


    @Override
    public void showMessage(String msg) {
        showShort(msg);
    }

    @Override
    public void openTActivity(Class<?> clz) {
        openActivityAndCloseThis(clz);
    }

    @Override
    public void openTActivity(Class<?> clz, Bundle bundle) {
        openActivity(clz,bundle);
        finish();
    }


    @OnClick({R.id.iv_return, R.id.tv_submit,R.id.iv_open_pwd})
    public void onViewClicked(View view){
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.tv_submit:
                setPwd();
                break;
            case R.id.iv_open_pwd:
                // Both fields switch together between hidden and visible text.
                if (ivOpenPwd.isSelected()) {
                    etPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    etPwdAgain.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    ivOpenPwd.setSelected(false);
                } else {
                    etPwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    etPwdAgain.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    ivOpenPwd.setSelected(true);
                }
                // Changing the input type moves the cursor, so it is put back at the end of each
                // field.
                etPwd.setSelection(etPwd.getText().length());
                etPwdAgain.setSelection(etPwdAgain.getText().length());
                break;
            default:
                break;
        }
    }

    /**
     * Checks run in order: first entry at least 6 characters, second entry at least 6, then the
     * two equal. The first failure shows its message and stops. For example, "abcdef" and "abcdeg"
     * pass both length checks and stop at the mismatch.
     */
    private void setPwd() {
        String newPwd=etPwd.getText().toString();
        if (newPwd.length()<6){
            showShort("请输入6位以上登录密码");
            return;
        }
        String newPwd2=etPwdAgain.getText().toString();
        if (newPwd2.length()<6){
            showShort("请再次输入6位以上登录密码");
            return;
        }
        if (!newPwd2.equals(newPwd)){
            showShort("两次密码不一致，请重新输入");
            return;
        }
        presenter.setLoginPwd(curMobile,newPwd2);


    }
}
