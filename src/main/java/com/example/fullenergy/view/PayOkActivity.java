/*
 * Shows the payment-success screen. initView sets the bar title and asks the presenter for the
 * coupon lists, and the presenter answers through showCouponAlert, which passes the list to
 * CouponUtil to show as an alert. The home and card-pack buttons leave through
 * openActivityAndCloseThis, and so does openTActivity; back only finishes this screen.
 */
package com.example.fullenergy.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.fullenergy.R;
import com.example.fullenergy.base.BaseActivity;
import com.example.fullenergy.bean.CouponBean;
import com.example.fullenergy.contracts.IPayOkContract;
import com.example.fullenergy.presenters.PayOkPresenter;
import com.example.fullenergy.utils.CouponUtil;

import java.util.List;

/**
 * 支付成功: shows the coupons the purchase gave, then leads home or to the card pack.
 */
public class PayOkActivity extends BaseActivity<IPayOkContract.IPayOkPresenter> implements IPayOkContract.IPayOkView {

    @BindView(R.id.iv_return)
    LinearLayout ivReturn;
    @BindView(R.id.tv_bar_title)
    TextView tvBarTitle;
    @BindView(R.id.tv_go_home)
    TextView tvGoHome;
    @BindView(R.id.tv_go_card_pack)
    TextView tvGoCardPack;

    @Override
    protected void initPresenter() {
        // initView calls chooseCouponLists on this presenter, so it must be set before initView
        // runs.
        presenter = new PayOkPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_ok;
    }

    @Override
    protected void initView() {
        tvBarTitle.setText("支付成功");
        // The coupon alert does not appear here; it appears later, when the presenter calls
        // showCouponAlert with the result.
        presenter.chooseCouponLists();
    }

    @Override
    public void showMessage(String msg) {
        showShort(msg);
    }

    @Override
    public void openTActivity(Class<?> cls) {
        // This uses the same helper as the home and card-pack buttons, so a target chosen by the
        // presenter leaves this page the same way they do.
        openActivityAndCloseThis(cls);
    }

    @Override
    public void showCouponAlert(List<CouponBean> couponBeans) {
        CouponUtil.showCouponAlert(this, couponBeans);
    }

    @OnClick({R.id.iv_return, R.id.tv_go_home, R.id.tv_go_card_pack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                // Back is the only button that does not open another screen.
                finish();
                break;
            case R.id.tv_go_home:
                openActivityAndCloseThis(MainActivity.class);
                break;
            case R.id.tv_go_card_pack:
                openActivityAndCloseThis(CardPackActivity.class);
                break;
        }
    }
}
