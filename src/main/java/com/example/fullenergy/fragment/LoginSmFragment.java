/*
 * SMS login screen where the user types a phone number and asks for a verification code.
 * PhoneTextWatcher.bind handles the number's formatting. A second watcher shows a clear icon
 * whenever the field has text and enables the request button only at the formatted length. A click
 * on the button strips the spaces before passing the number to the presenter, and getSmSuccess
 * then opens SmInputActivity with the number.
 */
package com.example.fullenergy.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.example.fullenergy.R;
import com.example.fullenergy.base.BaseFragment;
import com.example.fullenergy.contracts.ILoginSmContract;
import com.example.fullenergy.presenters.LoginSmPresenter;
import com.example.fullenergy.view.SmInputActivity;
import com.example.fullenergy.widget.PhoneTextWatcher;

public class LoginSmFragment extends BaseFragment<ILoginSmContract.ILoginSmPresenter> implements ILoginSmContract.ILoginSmView {


    /**
     * 创建LoginSmFragment
     */
    public static LoginSmFragment newInstance() {
        Bundle args = new Bundle();
        LoginSmFragment fragment = new LoginSmFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.et_login_admin)
    EditText etLoginAdmin;
    @BindView(R.id.iv_clean_et)
    ImageView ivCleanEt;
    @BindView(R.id.bt_get_sm)
    TextView btGetSm;

    @Override
    protected void initView() {
        //初始化Presenter
        presenter = new LoginSmPresenter();


    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        //号码输入框变换监听处理
        PhoneTextWatcher.bind(etLoginAdmin);
        etLoginAdmin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int length = s.toString().length();
                // Any text at all shows the clear icon, and emptying the field hides it again.
                if (length > 0) {
                    ivCleanEt.setVisibility(View.VISIBLE);
                } else {
                    ivCleanEt.setVisibility(View.GONE);
                }
                // Any other length, shorter or longer, disables the button, so it is enabled at
                // exactly one length.
                if (length == 13) {//带空格的格式化号码长度
                    btGetSm.setEnabled(true);
                } else {
                    btGetSm.setEnabled(false);
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_login_sm;
    }

    @Override
    public void showMessage(String msg) {
        showShort(msg);
    }

    @Override
    public void openTActivity(Class<?> cls) {

    }

    @Override
    public void getSmSuccess(String phone) {
        // The number is passed under the key Sm_Login_Mobile.
        Bundle bundle = new Bundle();
        bundle.putString("Sm_Login_Mobile", phone);
        openActivity(SmInputActivity.class, bundle);
    }

    @OnClick({R.id.iv_clean_et, R.id.bt_get_sm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_clean_et:
                // Setting empty text fires the watcher above, which hides this icon and disables
                // the request button.
                etLoginAdmin.setText("");
                break;
            case R.id.bt_get_sm:
                //获取短信验证码
                String phone = etLoginAdmin.getText().toString().replaceAll(" ", "");
                presenter.getLoginSm(phone);

                // Logged after the request call on every click of the enabled button, whatever the
                // request's outcome.
                StatService.onEvent(context, "YQ0020", "登录页获取短信验证码");
                break;
        }
    }
}
