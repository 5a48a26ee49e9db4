/*
 * Shows whether the account is linked to WeChat and lets the user link or unlink it through a
 * presenter. initView asks the presenter for the current info and registers with EventBus.
 * updateWxInfo stores bind_weChat in curBindStatus and shows either the nickname or "未绑定". Tapping
 * the info row acts on that status: 1 opens a confirm dialog that calls unbindWx, and 2 sends a
 * WeChat authorisation request. The code that comes back arrives as a WxLoginEvent and is passed
 * to presenter.goBindWx, and the subscription ends in onDestroy.
 */
package com.example.fullenergy.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.fullenergy.R;
import com.example.fullenergy.base.BaseActivity;
import com.example.fullenergy.bean.WxInfoBean;
import com.example.fullenergy.contracts.IWxInfoContract;
import com.example.fullenergy.eventbus.WxLoginEvent;
import com.example.fullenergy.presenters.WxInfoPresenter;
import com.example.fullenergy.utils.MapUtils;
import com.example.fullenergy.utils.ScreenUtil;
import com.example.fullenergy.utils.dialog.AlertDialog;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WxInfoActivity extends BaseActivity<IWxInfoContract.IWxInfoPresenter> implements IWxInfoContract.IWxInfoView {

    @BindView(R.id.iv_return)
    LinearLayout ivReturn;
    @BindView(R.id.tv_bar_title)
    TextView tvBarTitle;
    @BindView(R.id.tv_bar_keep)
    TextView tvBarKeep;
    @BindView(R.id.tv_wx_name)
    TextView tvWxName;
    @BindView(R.id.ll_wx_info)
    LinearLayout llWxInfo;

    /**
     * Holds bind_weChat from the last updateWxInfo; it is 0 before the first one, and clickInfo
     * ignores any value other than 1 or 2, so early taps do nothing.
     */
    private int curBindStatus;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wx_info;
    }

    @Override
    protected void initPresenter() {
        presenter = new WxInfoPresenter();
    }

    @Override
    protected void initView() {
        tvBarTitle.setText("第三方账号");
        // Registering is what lets onGetWxLoginEvent receive the authorisation result posted after
        // goBindWx sends its request.
        presenter.getWxInfo();
        EventBus.getDefault().register(this);
    }

    @Override
    public void showMessage(String msg) {
        showShort(msg);
    }

    @Override
    public void openTActivity(Class<?> cls) {
        openActivity(cls);
    }

    /**
     * The generated binding routes clicks on both ids here through a debouncing listener, and the
     * switch tells them apart.
     */
    @OnClick({R.id.iv_return, R.id.ll_wx_info})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.ll_wx_info://微信绑定信息
                clickInfo();
                break;
        }
    }

    private void clickInfo() {
        if (curBindStatus == 1) {//解除绑定
            showAlert();
        } else if (curBindStatus == 2) {//绑定微信
            goBindWx();
        }
    }

    private void goBindWx() {
        // Only if the WeChat package is installed is the request sent; otherwise a short message
        // asks the user to install it.
        if (MapUtils.isAvilible(context, "com.tencent.mm")) {
            IWXAPI api = WXAPIFactory.createWXAPI(getApplication(), "YOUR_WX_APP_ID");
            api.registerApp("YOUR_WX_APP_ID");
            final SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "fullenergy_example_com";
            // The reply does not come back through this call; it reaches this screen only as a
            // WxLoginEvent handled in onGetWxLoginEvent.
            api.sendReq(req);
        } else {
            showShort("未安装微信，请先安装微信");
        }
    }

    //初始化Alert
    private void showAlert() {
        // The dialog spans the full width less a 40dp margin, converted to pixels for this
        // screen's density.
        final AlertDialog alertDialog = new AlertDialog.Builder(context)
                .setContentView(R.layout.view_alert_no_title2)
                .setText(R.id.tv_alert_msg, "确定解除与该微信的绑定吗？")
                .setText(R.id.tv_alert_ok, "解除绑定")
                .fullWidth()
                .setHorizontalMargin(ScreenUtil.dip2px(context, 40f))
                .show();
        alertDialog.setOnClickListener(R.id.tv_alert_ok, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // curBindStatus is not changed here; the row text and status change only when
                // updateWxInfo is called again.
                presenter.unbindWx();
                alertDialog.dismiss();
            }
        });
        alertDialog.setOnClickListener(R.id.tv_alert_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

    }

    @Override
    public void updateWxInfo(WxInfoBean wxInfoBean) {
        // Example: bind_weChat 1 with nickname "Ann" shows "Ann", 2 shows "未绑定", and any other
        // value is stored but leaves the text as it was.
        curBindStatus = wxInfoBean.getBind_weChat();
        if (curBindStatus == 1) {
            tvWxName.setText(wxInfoBean.getNickname());
        } else if (curBindStatus == 2) {
            tvWxName.setText("未绑定");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetWxLoginEvent(WxLoginEvent event) {//微信授权返回后，用授权码绑定微信
        // ThreadMode.MAIN delivers this on the main thread whatever thread posted the event.
        presenter.goBindWx(event.getCode());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in initView, so the destroyed activity receives no more
        // WxLoginEvents.
        EventBus.getDefault().unregister(this);
    }
}
