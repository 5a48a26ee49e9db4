/*
 * Battery details are first drawn from the launch extras and then replaced by whatever the
 * presenter delivers to updateBattery after getUserInfo() in initView. showUntieState is the one
 * place that maps the unbind flag to the status text and the unbind button's visibility, and both
 * paths use it. batteryId is the state the two paths share with the click handler, which hands it
 * to BatteryUnbindActivity. Presenter results for coupons, messages and navigation come back
 * through showCouponAlert, showMessage and openTActivity.
 */
package com.example.fullenergy.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.fullenergy.R;
import com.example.fullenergy.base.BaseActivity;
import com.example.fullenergy.bean.CouponBean;
import com.example.fullenergy.bean.UserInfoBean;
import com.example.fullenergy.contracts.IMyBatteryContract;
import com.example.fullenergy.presenters.MyBatteryPresenter;
import com.example.fullenergy.utils.CouponUtil;
import com.example.fullenergy.utils.ScreenUtil;
import com.example.fullenergy.utils.dialog.AlertDialog;

import java.util.List;

/**
 * My battery: shows the bound battery and its state (Untie_Flag 1: unbinding applied for, awaiting
 * review) and lets the user apply to unbind. After binding, Show_Dialog shows a notice and
 * Show_Coupon_Alert fetches and shows the gift coupons.
 */
public class MyBatteryActivity extends BaseActivity<IMyBatteryContract.IMyBatteryPresenter> implements IMyBatteryContract.IMyBatteryView {

    @BindView(R.id.iv_return)
    LinearLayout ivReturn;
    @BindView(R.id.tv_bar_title)
    TextView tvBarTitle;
    @BindView(R.id.tv_bar_keep)
    TextView tvBarKeep;
    @BindView(R.id.tv_battery_id)
    TextView tvBatteryId;
    @BindView(R.id.tv_battery_type)
    TextView tvBatteryType;
    @BindView(R.id.tv_battery_time)
    TextView tvBatteryTime;
    @BindView(R.id.tv_battery_status)
    TextView tvBatteryStatus;
    @BindView(R.id.tv_battery_unbind)
    TextView tvBatteryUnbind;

    /**
     * Battery currently shown: set from the Battery_Id extra, overwritten by updateBattery, and
     * null once the battery is gone.
     */
    private String batteryId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_battery;
    }

    @Override
    protected void initPresenter() {
        presenter = new MyBatteryPresenter();
    }

    @Override
    protected void initView() {
        tvBarTitle.setText("我的电池");
        Bundle bundle = getIntent().getExtras();
        // Without extras nothing is filled here; only getUserInfo() below runs.
        if (bundle != null) {
            batteryId = bundle.getString("Battery_Id");
            tvBatteryId.setText("电池编号：" + batteryId);
            // A missing Untie_Flag defaults to 0, which reads as in use with the unbind button
            // shown.
            showUntieState(bundle.getInt("Untie_Flag", 0));
            String msg = bundle.getString("Show_Dialog");
            if (!TextUtils.isEmpty(msg)) { //绑定成功提示
                showBindAlert(msg);
            }
            // Only the presence of Show_Coupon_Alert matters; its value is not read.
            if (!TextUtils.isEmpty(bundle.getString("Show_Coupon_Alert"))) { //有赠券
                presenter.chooseCouponLists();
            }
        }
        presenter.getUserInfo();
    }

    /**
     * Flag 1 shows the under-review status and hides the unbind button; any other value, 0 or 2
     * alike, shows in use with the button visible.
     */
    private void showUntieState(int untieFlag) {
        tvBatteryStatus.setText(untieFlag == 1 ? "电池状态：解绑审核中" : "电池状态：使用中");
        tvBatteryUnbind.setVisibility(untieFlag == 1 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void updateBattery(UserInfoBean.BindBatteryBean bean) {
        // A null bean clears every row and hides the unbind button, returning before
        // showUntieState, which would otherwise show the button again.
        if (bean == null) { //电池已解绑
            batteryId = null;
            tvBatteryId.setText("暂无绑定电池");
            tvBatteryType.setText("");
            tvBatteryTime.setText("");
            tvBatteryStatus.setText("");
            tvBatteryUnbind.setVisibility(View.GONE);
            return;
        }
        batteryId = bean.getBattery_id();
        tvBatteryId.setText("电池编号：" + batteryId);
        tvBatteryType.setText("电池型号：" + bean.getType());
        tvBatteryTime.setText("绑定时间：" + bean.getTime());
        showUntieState(bean.getUntie_flag());
    }

    @Override
    public void showCouponAlert(List<CouponBean> couponBeans) {
        CouponUtil.showCouponAlert(this, couponBeans);
    }

    private void showBindAlert(String msg) {
        // The dialog spans the width less a 40dp margin on each side, converted to pixels for the
        // current screen.
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setContentView(R.layout.view_alert_bind2)
                .setText(R.id.tv_alert_title, "绑定成功")
                .setText(R.id.tv_alert_msg, msg)
                .setText(R.id.tv_alert_ok, "知道了")
                .fullWidth()
                .setHorizontalMargin(ScreenUtil.dip2px(context, 40))
                .show();
        // The listener is attached after show(); its only action is to dismiss.
        dialog.setOnClickListener(R.id.tv_alert_ok, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public void showMessage(String message) {
        showShort(message);
    }

    @Override
    public void openTActivity(Class<?> cls) {
        openActivityAndCloseThis(cls);
    }

    @OnClick({R.id.iv_return, R.id.tv_battery_unbind})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.tv_battery_unbind: //申请解绑，提交后解绑页会重新打开本页
                // The unbind page gets the id under UnbindBatteryId; because this page finishes,
                // the copy the unbind page reopens runs initView again and fetches current data.
                Bundle bundle = new Bundle();
                bundle.putString("UnbindBatteryId", batteryId);
                openActivity(BatteryUnbindActivity.class, bundle);
                finish();
                break;
        }
    }
}
