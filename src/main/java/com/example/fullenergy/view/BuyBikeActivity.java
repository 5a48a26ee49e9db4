/*
 * Shows the user's bike purchase: the purchase time, the selling shop's name, phone and address,
 * and the next step for binding a battery. Each onResume asks the presenter for the purchase
 * state, which comes back through updateBuyStatu. That method sets isBindBattery, stores it under
 * "Bind_Flag", and either shows the action button or starts a countdown reminder in rewardTimer.
 * Intent extras can add a one-time success dialog or a one-time coupon request, whose result
 * arrives in showCouponAlert. Clicks lead to the battery-binding and card screens, or open call
 * and navigation dialogs using the shop details on screen.
 */
package com.example.fullenergy.view;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.fullenergy.R;
import com.example.fullenergy.adapter.CouponAlertAdapter;
import com.example.fullenergy.base.BaseActivity;
import com.example.fullenergy.bean.BuyBikeBean;
import com.example.fullenergy.bean.CouponBean;
import com.example.fullenergy.contracts.IBuyBikeContract;
import com.example.fullenergy.presenters.BuyBikePresenter;
import com.example.fullenergy.utils.CallNumUtil;
import com.example.fullenergy.utils.MapUtils;
import com.example.fullenergy.utils.ScreenUtil;
import com.example.fullenergy.utils.SharedPrefUtil;
import com.example.fullenergy.utils.dialog.AlertDialog;
import com.example.fullenergy.widget.CountDownTimerUtils2;

import java.util.List;

/**
 * 功能描述:购买车辆
 */
public class BuyBikeActivity extends BaseActivity<IBuyBikeContract.IBuyBikePresenter> implements IBuyBikeContract.IBuyBikeView {

    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_dec_name)
    TextView tvDecName;
    @BindView(R.id.tv_dec_server)
    TextView tvDecServer;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_button)
    TextView tvButton;


    //绑定电池环节
    @BindView(R.id.tv_time_h)
    TextView tvTimeH;
    @BindView(R.id.tv_time_m)
    TextView tvTimeM;
    @BindView(R.id.tv_time_s)
    TextView tvTimeS;
    @BindView(R.id.tv_bind_info)
    TextView tvBindInfo;
    @BindView(R.id.tv_bind_bat)
    TextView tvBindBat;
    @BindView(R.id.ll_remind_bind)
    LinearLayout llRemindBind;


    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_shop_mobile)
    TextView tvShopMobile;
    @BindView(R.id.tv_shop_address)
    TextView tvShopAddress;
    @BindView(R.id.ll_shop_navi)
    LinearLayout llShopNavi;
    @BindView(R.id.ll_shop_call)
    LinearLayout llShopCall;

    /**
     * 按钮状态，是否绑定电池
     */
    private boolean isBindBattery;

    /**
     * One-shot flag, set in initView when the "Buy_Success_Coupon" extra is non-empty and cleared
     * by the first onResume that acts on it.
     */
    private boolean isCheckCoupon;

    /**
     * The bind reminder's countdown; each answer replaces it, and it ends with the screen.
     */
    private CountDownTimerUtils2 rewardTimer;

    @Override
    protected void initPresenter() {
        presenter = new BuyBikePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_buy_bike2;
    }

    @Override
    protected void initView() {
        setStatusBarTranslucent(true);
        tvTitle.setText("我的买车");

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String msg = bundle.getString("Buy_Success_Msg");
            // A success message shows the dialog and returns at once. In that case the coupon
            // extra is ignored and no coupon list is requested.
            if (!TextUtils.isEmpty(msg)) { //购买成功提示
                showAlert(msg);
                return;
            }
            String coupon = bundle.getString("Buy_Success_Coupon");
            if (!TextUtils.isEmpty(coupon)) { //有优惠券
                isCheckCoupon = true;
            }
        }
    }



    @Override
    protected void onResume() {
        // The purchase state is requested again on every resume, not only on the first one.
        super.onResume();

        //请求购车情况
        presenter.getBuyBikeState("1");

        // The flag is cleared before the request so the coupon list appears once, not each time
        // the user comes back to this screen.
        if (isCheckCoupon) {
            isCheckCoupon = false;
            presenter.chooseCouponLists();
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any running reminder countdown when the screen is destroyed.
        if (rewardTimer != null) {
            rewardTimer.cancel();
        }
    }

    @Override
    public void showMessage(String message) {
        showShort(message);
    }

    @Override
    public void openTActivity(Class<?> tClass) {
        openActivityAndCloseThis(tClass);
    }

    @Override
    public void updateBuyStatu(BuyBikeBean bikeBean) {

        // Nothing on screen changes when getSell() is 0 or less; all the text and visibility below
        // is set only for a recorded purchase.
        if (bikeBean.getSell() > 0) {
            String bindState = bikeBean.getBind_battery();

            tvEndTime.setText("购买时间：" + bikeBean.getRow().getStart_time());

            tvShopName.setText(bikeBean.getCompanyname());
            tvShopMobile.setText(bikeBean.getMobile());
            tvShopAddress.setText(bikeBean.getAddress());
            // Only the exact string "1" counts as bound. The result is written to shared
            // preferences under "Bind_Flag" and later read by the tv_button click.
            isBindBattery = bindState.equals("1");

            SharedPrefUtil.putBoolean("Bind_Flag", isBindBattery);
            //绑定了电池
            if (isBindBattery) {
                tvButton.setText("购买换电卡");
                //购买成功，并绑定完成后，隐藏提示
                llRemindBind.setVisibility(View.GONE);
                tvButton.setVisibility(View.VISIBLE);
            } else {//未绑定电池
                tvButton.setText("绑定电池");
                String count = bikeBean.getEffect_reward_time();

                // A positive remaining time in seconds replaces the button with the reminder. For
                // "3600" the timer gets 3600 * 1000 = 3,600,000 ms with 1000 ms ticks. An empty or
                // zero value falls to the else branch and shows the bind button instead.
                if (!TextUtils.isEmpty(count) && Integer.parseInt(count) > 0) {
                    //显示绑定提醒
                    llRemindBind.setVisibility(View.VISIBLE);
                    tvButton.setVisibility(View.GONE);

                    // State responses can arrive again on each resume, so the previous timer is
                    // cancelled before the new one replaces it, leaving only one running.
                    if (rewardTimer != null) {
                        rewardTimer.cancel();
                    }
                    rewardTimer = new CountDownTimerUtils2(context, llRemindBind, tvTimeH, tvTimeM, tvTimeS, (Long.parseLong(count) * 1000), 1000);
                    rewardTimer.start();
                } else {
                    //显示绑定按钮
                    llRemindBind.setVisibility(View.GONE);
                    tvButton.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void showCouponAlert(List<CouponBean> dataList) {

        // The dialog is shown first; the RecyclerView inside the shown layout is then set up and
        // filled.
        final AlertDialog alertDialog = new AlertDialog.Builder(context)
                .setContentView(R.layout.view_alert_coupon)//这里自己的布局文件
                .fullWidth()
                .show();

        RecyclerView rvCoupon = alertDialog.getView(R.id.rc_new_coupon);
        rvCoupon.setLayoutManager(new LinearLayoutManager(context));

        //高度
        if (dataList.size() > 2) { //如果多余2个，显示为2个优惠券高度
            ViewGroup.LayoutParams params = rvCoupon.getLayoutParams();
            params.height = ScreenUtil.dip2px(context, 260);
        }
        rvCoupon.setAdapter(new CouponAlertAdapter(context, dataList, R.layout.item_coupon_alert));


        alertDialog.setOnClickListener(R.id.tv_alert_ok, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Going to the coupon pack closes this screen, unlike the card pack button in
                // showAlert, which keeps it open.
                openActivityAndCloseThis(CouponPackActivity.class);
                alertDialog.dismiss();
            }
        });

        alertDialog.setOnClickListener(R.id.iv_alert_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
    }

    private void showCallAlert(final String mobile) {
        //显示提示框
        final AlertDialog alertDialog = new AlertDialog.Builder(context)
                .setContentView(R.layout.view_alert_no_title)//这里自己的布局文件
                .setText(R.id.tv_alert_msg, mobile)
                .fullWidth()
                .setHorizontalMargin(ScreenUtil.dip2px(context, 40))
                .show();


        // The number comes from the shop phone text. Confirming hands it to CallNumUtil.callNum,
        // and cancel only closes the dialog.
        alertDialog.setOnClickListener(R.id.tv_alert_ok, v -> {
            //用其他方式拨打电话
            CallNumUtil.callNum(context, mobile);
            alertDialog.dismiss();
        });

        alertDialog.setOnClickListener(R.id.tv_alert_cancel, view -> {
            alertDialog.dismiss();
        });
    }

    private void showMapAlert(final String address) {

        // The chooser appears when at least one of the three map packages is installed. With none
        // installed, the address goes straight to a browser map.
        if (MapUtils.isAvilible(context, "com.tencent.map")
                || MapUtils.isAvilible(context, "com.baidu.BaiduMap")
                || MapUtils.isAvilible(context, "com.autonavi.minimap")) {

            final AlertDialog alertDialog = new AlertDialog.Builder(context)
                    .setContentView(R.layout.view_alert_navi)//这里自己的布局文件
                    .fullWidth()
                    .fromBottom(true)
                    .show();

            TextView tvAmap = alertDialog.getView(R.id.tv_navi_amap);
            TextView tvTencel = alertDialog.getView(R.id.tv_navi_tencel);
            TextView tvBaidu = alertDialog.getView(R.id.tv_navi_baidu);

            //应用未安装，不显示
            if (!MapUtils.isAvilible(context, "com.autonavi.minimap")) {
                tvAmap.setVisibility(View.GONE);
            }
            if (!MapUtils.isAvilible(context, "com.tencent.map")) {
                tvTencel.setVisibility(View.GONE);
            }
            if (!MapUtils.isAvilible(context, "com.baidu.BaiduMap")) {
                tvBaidu.setVisibility(View.GONE);
            }

            alertDialog.setOnClickListener(R.id.tv_navi_amap, v -> {
                MapUtils.getGaoDeMapAddress(context, address);
                alertDialog.dismiss();
            });

            alertDialog.setOnClickListener(R.id.tv_navi_tencel, v -> {
                MapUtils.getTencelMapAddress(context, address);
                alertDialog.dismiss();
            });

            alertDialog.setOnClickListener(R.id.tv_navi_baidu, v -> {
                MapUtils.getBaiduMapAddress(context, address);
                alertDialog.dismiss();
            });

            alertDialog.setOnClickListener(R.id.tv_navi_cancel, v -> {
                alertDialog.dismiss();
            });

        } else {
            MapUtils.openBrowserMapAddress(context, address);
        }

    }


    /**
     * Shown from initView when the purchase-success extra is set; the message is the extra's text.
     */
    private void showAlert(String msg) {

        //显示提示框
        final AlertDialog alertDialog = new AlertDialog.Builder(context)
                .setContentView(R.layout.view_alert_bind)//这里自己的布局文件
                .setText(R.id.tv_alert_title, "恭喜")
                .setText(R.id.tv_alert_msg, msg)
                .setText(R.id.tv_alert_ok, "去卡包")
                .setText(R.id.tv_alert_cancel, "我知道了")
                .fullWidth()
                .setHorizontalMargin(ScreenUtil.dip2px(context, 40))
                .show();

        alertDialog.setOnClickListener(R.id.tv_alert_ok, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the card pack on top of this screen without finishing it.
                openActivity(CardPackActivity.class);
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

    @OnClick({R.id.iv_return, R.id.tv_button, R.id.tv_bind_bat, R.id.ll_shop_navi, R.id.ll_shop_call})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                // Back goes to the user center and closes this screen, rather than only finishing
                // it.
                openActivityAndCloseThis(UserCenterActivity.class);
                break;
            case R.id.tv_button:

                //已绑定电池则购买换电卡，否则去绑定电池
                if (isBindBattery) {
                    openActivity(CardShopActivity.class);
                } else {
                    openActivity(BatteryBindActivity.class);
                }

                break;
            case R.id.tv_bind_bat: //前往绑定电池
                openActivity(BatteryBindActivity.class);
                break;
            case R.id.ll_shop_navi:
                // The address and phone are read back from the text views that updateBuyStatu
                // fills. While they are empty, these taps do nothing.
                String address = tvShopAddress.getText().toString();
                if (!TextUtils.isEmpty(address)) {
                    showMapAlert(address);
                }
                break;
            case R.id.ll_shop_call:
                String mobile = tvShopMobile.getText().toString();
                if (!TextUtils.isEmpty(mobile)) {
                    showCallAlert(mobile);
                }
                break;
        }
    }
}
