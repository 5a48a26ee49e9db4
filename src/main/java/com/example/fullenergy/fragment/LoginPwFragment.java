/*
 * Password login screen where the user enters a phone number and password, can toggle whether the
 * password is visible, and submits to the presenter. A text watcher keeps the submit button
 * disabled until the password field holds six or more characters. On submit, login() checks the
 * trimmed input again before calling presenter.login. The presenter reports back through
 * showMessage and the two open methods, and openTActivityAndBundle also finishes the hosting
 * activity.
 */
package com.example.fullenergy.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.baidu.mobstat.StatService;
import com.example.fullenergy.R;
import com.example.fullenergy.base.BaseFragment;
import com.example.fullenergy.contracts.ILoginPwContract;
import com.example.fullenergy.presenters.LoginPwPresenter;
import com.example.fullenergy.utils.SharedPrefUtil;
import com.example.fullenergy.view.MainActivity;

public class LoginPwFragment extends BaseFragment<ILoginPwContract.ILoginPwPresenter> implements ILoginPwContract.ILoginPwView {

    /**
     * 创建LoginPwFragment
     */
    public static LoginPwFragment newInstance() {
        Bundle args = new Bundle();
        LoginPwFragment fragment = new LoginPwFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.et_login_admin)
    EditText etLoginAdmin;
    @BindView(R.id.et_login_pwd)
    EditText etLoginPwd;
    @BindView(R.id.bt_get_sm)
    TextView btGetSm;
    @BindView(R.id.iv_open_pwd)
    ImageView ivOpenPwd;

    @Override
    protected void initView() {
        //初始化Presenter
        presenter = new LoginPwPresenter();

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        //密码长度不少于6位时才可登录
        etLoginPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // length > 5 means six or more characters, spaces included: with five characters
                // the button stays disabled, and typing a sixth enables it.
                if (s.length() > 5) {
                    btGetSm.setEnabled(true);
                } else {
                    btGetSm.setEnabled(false);
                }
            }
        });
        // Starts unselected, which means the password is hidden; onViewClicked relies on this.
        ivOpenPwd.setSelected(false);
    }

    @Override
    public void showMessage(String msg) {
        showShort(msg);
    }

    @Override
    public void openTActivity(Class<?> cls) {
        openActivityAndCloseThis(MainActivity.class);
    }

    /**
     * Finishing the host activity after starting the next one takes the login screen off the back
     * stack.
     */
    @Override
    public void openTActivityAndBundle(Class<?> cls, Bundle bundle) {
        openActivity(cls, bundle);
        getActivity().finish();
    }

    /**
     * 登录到服务器
     */
    private void login() {
        //存推送注册ID
        if (TextUtils.isEmpty(SharedPrefUtil.getString("JPushRegistrationID"))) {
            // The push registration id is saved only when no value is stored yet, so later logins
            // keep the first saved value.
            SharedPrefUtil.putString("JPushRegistrationID", JPushInterface.getRegistrationID(getMContext()));
        }
        String userName = etLoginAdmin.getText().toString().trim();
        // Only the length of the trimmed text is checked, so any 11 or more characters pass. A
        // 10-character entry stops here with a toast, and nothing is sent.
        if (userName.length() < 11) {
            showShort("请输入11位手机号码");
            return;
        }
        String password = etLoginPwd.getText().toString().trim();
        // Trimming makes this check stricter than the button's: '  abcd  ' is eight characters and
        // enables the button, but trims to four and is rejected here.
        if (password.length() < 6) {
            showShort("请输入6位以上密码");
            return;
        }

        // Logged only after both checks pass and before the request, so it counts validated
        // attempts, not successful logins.
        StatService.onEvent(context, "YQ0023", "登录页帐密登录");
        presenter.login(userName, password);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_login_password;
    }


    @OnClick({R.id.iv_open_pwd, R.id.bt_get_sm})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.bt_get_sm:
                //提交
                login();
                break;
            case R.id.iv_open_pwd:
                // Selected means the password is shown. Each click flips both the input type and
                // the selected state, so the two stay in step.
                if (ivOpenPwd.isSelected()) {
                    etLoginPwd.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD
                            | InputType.TYPE_CLASS_TEXT);
                    ivOpenPwd.setSelected(false);
                } else {
                    etLoginPwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                            | InputType.TYPE_CLASS_TEXT);
                    ivOpenPwd.setSelected(true);
                }
                // Puts the cursor back at the end of the text after the input type change.
                etLoginPwd.setSelection(etLoginPwd.getText().length());
                break;
        }
    }
}
