/*
 * initView registers the activity on the default EventBus, attaches or recovers the two login
 * fragments in fl_container, colours the first tab and asks the presenter for the server time.
 * onDestroy unregisters, so registration and unregistration stay paired over the activity's life.
 * Tab clicks recolour the labels through switchTab and swap fragments with showHideFragment.
 * WeChat login has two steps: goWxLogin sends an authorisation request to the WeChat app, and the
 * code that comes back arrives as a WxLoginEvent, which is handed to presenter.goWxLogin.
 */
package com.example.fullenergy.view;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.fullenergy.R;
import com.example.fullenergy.base.BaseActivity;
import com.example.fullenergy.contracts.ILoginNewContract;
import com.example.fullenergy.eventbus.WxLoginEvent;
import com.example.fullenergy.fragment.LoginPwFragment;
import com.example.fullenergy.fragment.LoginSmFragment;
import com.example.fullenergy.presenters.LoginNewPresenter;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * Login screen: password and SMS-code tabs (LoginPwFragment / LoginSmFragment) in one container,
 * WeChat login, and the forgotten-password entry.
 */
public class NewLoginActivity extends BaseActivity<ILoginNewContract.ILoginNewPresenter> implements ILoginNewContract.ILoginNewView {

    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.tv_login_pw)
    TextView tvLoginPw;
    @BindView(R.id.tv_login_sm)
    TextView tvLoginSm;
    @BindView(R.id.fl_container)
    FrameLayout flContainer;
    @BindView(R.id.tv_forget_pwd)
    TextView tvForgetPwd;
    @BindView(R.id.ll_wx_login)
    LinearLayout llWxLogin;

    // 0 password login, 1 SMS-code login
    private SupportFragment[] mFragments = new SupportFragment[2];

    @Override
    protected void initPresenter() {
        presenter = new LoginNewPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_login;
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        // A non-null result means the fragment manager has already restored the fragments, as when
        // the activity is recreated; adding new ones would stack duplicates, so the existing
        // instances are reused.
        SupportFragment firstFragment = findFragment(LoginPwFragment.class);
        if (firstFragment == null) {
            mFragments[0] = LoginPwFragment.newInstance();
            mFragments[1] = LoginSmFragment.newInstance();
            // Position 0 is shown and the other fragment is loaded hidden.
            loadMultipleRootFragment(R.id.fl_container, 0, mFragments[0], mFragments[1]);
        } else {
            mFragments[0] = firstFragment;
            mFragments[1] = findFragment(LoginSmFragment.class);
        }
        // switchTab only recolours the labels; which fragment shows is left to
        // loadMultipleRootFragment and showHideFragment.
        switchTab(0);
        //校准本地与服务器时间差
        presenter.getSysTime();
    }

    @Override
    public void showMessage(String msg) {
        showShort(msg);
    }

    @Override
    public void openTActivity(Class<?> cls) {
        // The presenter asks for this screen itself when the time request fails; it is already open.
        if (cls != NewLoginActivity.class) {
            openActivityAndCloseThis(cls);
        }
    }

    @Override
    public void openTActivityAndBundle(Class<?> cls, Bundle bundle) {
        // The new screen opens before this one finishes, receiving the bundle.
        openActivity(cls, bundle);
        finish();
    }

    @OnClick({R.id.iv_return, R.id.tv_login_pw, R.id.tv_login_sm, R.id.tv_forget_pwd, R.id.ll_wx_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.tv_login_pw:
                switchTab(0);
                // The first argument is shown and the second hidden.
                showHideFragment(mFragments[0], mFragments[1]);
                break;
            case R.id.tv_login_sm:
                switchTab(1);
                showHideFragment(mFragments[1], mFragments[0]);
                break;
            case R.id.tv_forget_pwd:
                presenter.checkImgYzm(ForgetPwdActivity.class);
                break;
            case R.id.ll_wx_login:
                goWxLogin();
                break;
        }
    }

    private void switchTab(int index) {
        // The chosen index gets the green colour and the other label grey; for example, index 1
        // makes tvLoginSm green and tvLoginPw grey.
        int green = getResources().getColor(R.color.color_00D08F);
        int grey = getResources().getColor(R.color.color_404048);
        tvLoginPw.setTextColor(index == 0 ? green : grey);
        tvLoginSm.setTextColor(index == 1 ? green : grey);
    }

    private void goWxLogin() {
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        api.registerApp("YOUR_WX_APP_ID");
        SendAuth.Req req = new SendAuth.Req();
        // snsapi_userinfo asks for user-info authorisation; WeChat returns the state value
        // unchanged in its response.
        req.scope = "snsapi_userinfo";
        req.state = "fullenergy_example_com";
        // Without the WeChat app the request cannot be sent.
        if (!api.sendReq(req)) {
            showShort("未安装微信，请先安装微信");
        }
    }

    /**
     * MAIN delivery makes the presenter call happen on the UI thread, whatever thread posted the
     * event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetWxLoginEvent(WxLoginEvent event) {//微信授权返回后，用授权码登录
        presenter.goWxLogin(event.getCode());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
