/*
 * Shows the user's current rental, a vehicle or a battery, with its end time, an expiry reminder
 * and the shop's name, phone and address. Each onResume asks the presenter for data, picking the
 * rent path or the sublet path by the stored user type; the presenter answers through
 * updateRentInfo or updateSubletInfo. Those callbacks fill the views that the click handler later
 * reads, so the navigate and call actions do nothing until data has arrived. The sublet type is
 * stored in shared preferences, so the title and header image chosen in initView follow the last
 * server answer.
 */
package com.example.fullenergy.view;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.fullenergy.R;
import com.example.fullenergy.base.BaseActivity;
import com.example.fullenergy.bean.RentBean;
import com.example.fullenergy.bean.SubletBean;
import com.example.fullenergy.contracts.ISubletContract;
import com.example.fullenergy.presenters.SubletPresenter;
import com.example.fullenergy.utils.CallNumUtil;
import com.example.fullenergy.utils.DateUtil;
import com.example.fullenergy.utils.MapUtils;
import com.example.fullenergy.utils.ScreenUtil;
import com.example.fullenergy.utils.SharedPrefUtil;
import com.example.fullenergy.utils.dialog.AlertDialog;

import java.text.ParseException;

public class SubletActivity extends BaseActivity<ISubletContract.IPresenter> implements ISubletContract.IView {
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
    @BindView(R.id.tv_battery_group)
    TextView tvBatteryGroup;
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
    @BindView(R.id.tv_expired)
    TextView tvExpired;
    @BindView(R.id.iv_sublet_bg)
    ImageView ivSubletBg;
    /**
     * Logged-in phone number read from preferences; it is the only key sent to the presenter.
     */
    private String mobile;
    /**
     * Stored user type; the value 4 routes loading to getRentInfo instead of getSubletInfo.
     */
    private int userType;
    /**
     * 2 means a battery rental; any other value shows the vehicle title and header, and
     * updateSubletInfo's texts treat only 1 as a vehicle.
     */
    private int subletType;
    /**
     * Set only in updateSubletInfo, so on the rent path it stays false; the button it steers is
     * hidden there anyway.
     */
    private boolean isBindBattery;

    @Override
    protected void initPresenter() {
        presenter = new SubletPresenter();
    }

    @Override
    protected void initView() {
        setStatusBarTranslucent(true);
        mobile = SharedPrefUtil.getString("UserMobile");
        if (TextUtils.isEmpty(mobile)) {
            showShort("请重新登陆");
            finish();
        }
        userType = SharedPrefUtil.getInt("UserType", 0);
        // Defaults to 1 when nothing is stored yet, so a first launch shows the vehicle title and
        // background until updateSubletInfo saves the server value.
        subletType = SharedPrefUtil.getInt("Sublet_Type", 1);
        tvTitle.setText(subletType == 2 ? "我的租电池" : "租车详情");
        ivSubletBg.setImageResource(subletType == 2 ? R.drawable.bg_sublet_top2 : R.drawable.bg_sublet_top);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so the data is reloaded after coming back from the
        // bind or card screens.
        if (userType == 4) {
            presenter.getRentInfo(mobile);
        } else {
            presenter.getSubletInfo(mobile);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sublet;
    }

    @Override
    public void showMessage(String s) {
        showShort(s);
    }

    @Override
    public void openTActivity(Class<?> aClass) {
        openActivityAndCloseThis(aClass);
    }

    @Override
    public void updateRentInfo(RentBean rentBean) {
        // A null bean leaves every view unchanged.
        if (rentBean != null) {
            tvDecName.setText("您已租用一辆电动车");
            tvDecServer.setText("租期内您可享受无限次换电服务");
            tvButton.setVisibility(View.GONE);
            // The end time comes as a formatted string here, unlike the sublet path where it is
            // numeric seconds.
            String endTime = rentBean.getEnd_time();
            tvEndTime.setText(endTime + " 到期");
            // The same string is parsed with the pattern "yyyy-MM-dd HH:mm:ss", so any other
            // format ends in the catch branch and hides the reminder.
            setSurplusTime(endTime);
            tvShopName.setText(rentBean.getCompanyname());
            tvShopMobile.setText(rentBean.getMobile());
            tvShopAddress.setText(rentBean.getAddress());
        }
    }

    /**
     * Reminder for the rent path: hides the expired label with GONE, so it gives up its layout
     * space, unlike setRemind.
     */
    private void setSurplusTime(String times) {
        // Stays -1 if parsing throws, which falls into the hide branch below.
        int day = -1;
        try {
            day = DateUtil.checkTime(times, "yyyy-MM-dd HH:mm:ss");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The reminder shows only for a value from 0 to 4; for example 3 shows the text built by
        // DateUtil.updateTime(3), while 5 or -1 hides it.
        if (day < 5 && day > -1) {
            tvExpired.setVisibility(View.VISIBLE);
            String smsTime = DateUtil.updateTime(day);
            tvExpired.setText(smsTime);
        } else {
            tvExpired.setVisibility(View.GONE);
        }
    }

    @Override
    public void updateSubletInfo(SubletBean subletBean) {
        if (subletBean != null) {
            // Read here and not in initView so that a binding made on another screen is reflected
            // after onResume reloads.
            isBindBattery = SharedPrefUtil.getBoolean("Bind_Flag", false);
            String buttonTxt = isBindBattery ? "购买换电卡" : "绑定电池";
            tvButton.setText(buttonTxt);
            subletType = subletBean.getSubletType();
            // Saved so the next initView picks the matching title and header before the network
            // answer arrives.
            SharedPrefUtil.putInt("Sublet_Type", subletType);
            String subletTxt = subletType == 1 ? "您已租用一辆电动车" : "您已租用一块电池";
            tvDecName.setText(subletTxt);
            // end_time comes in seconds
            long expiredTime = Long.parseLong(subletBean.getEnd_time()) * 1000;
            String endTime = DateUtil.getYMDHMSTime(expiredTime);
            // Status "1" is active, "2" expired and "3" stopped by the shop; any other value
            // leaves the end-time, service text, button and expired label as they were.
            switch (subletBean.getStatus()) {
                case "1":
                    tvEndTime.setText(endTime + " 到期");
                    tvDecServer.setText("租期内您可享受换电服务");
                    tvDecServer.setTextColor(Color.parseColor("#FF477C6B"));
                    // Stays -1 if checkTime throws, so setRemind hides the label.
                    int day = -1;
                    try {
                        day = DateUtil.checkTime(expiredTime);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    setRemind(day);
                    tvButton.setVisibility(View.VISIBLE);
                    break;
                case "2":
                    tvEndTime.setText("到期时间：" + endTime);
                    tvDecServer.setText("租期已到，请联系商家续租或归还" + (subletType == 1 ? "车辆" : "电池"));
                    tvDecServer.setTextColor(Color.parseColor("#FFFF9300"));
                    tvButton.setVisibility(View.GONE);
                    // The expired label is forced visible with a fixed text, overriding anything
                    // setRemind showed on an earlier load.
                    tvExpired.setVisibility(View.VISIBLE);
                    tvExpired.setText("已到期");
                    break;
                case "3":
                    tvEndTime.setText("到期时间：" + endTime);
                    tvDecServer.setText("商家停租，请联系商家续租或归还" + (subletType == 1 ? "车辆" : "电池"));
                    tvDecServer.setTextColor(Color.parseColor("#FFFF9300"));
                    tvButton.setVisibility(View.GONE);
                    tvExpired.setVisibility(View.VISIBLE);
                    tvExpired.setText("商家停租");
                    break;
            }
            // The shop fields are filled for every status, which is what the navigate and call
            // clicks read back.
            tvShopName.setText(subletBean.getBusiness_name());
            tvShopMobile.setText(subletBean.getBusiness_mobile());
            tvShopAddress.setText(subletBean.getAddress());
        }
    }


    /**
     * Sublet-path reminder: same 0 to 4 window as setSurplusTime, but hides with INVISIBLE so the
     * layout keeps its space.
     */
    private void setRemind(int day) {
        if (day < 5 && day > -1) {
            tvExpired.setVisibility(View.VISIBLE);
            String smsTime = DateUtil.updateTime(day);
            tvExpired.setText(smsTime);
        } else {
            tvExpired.setVisibility(View.INVISIBLE);
        }
    }

    @OnClick({R.id.iv_return, R.id.ll_shop_navi, R.id.ll_shop_call, R.id.tv_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                openActivityAndCloseThis(UserCenterActivity.class);
                break;
            case R.id.ll_shop_navi:
                // Reads the address back from the view, so before any data loads the text is empty
                // and the click does nothing.
                String shopAddress = tvShopAddress.getText().toString();
                if (!TextUtils.isEmpty(shopAddress)) {
                    showMapAlert(shopAddress);
                }
                break;
            case R.id.ll_shop_call:
                String shopMobile = tvShopMobile.getText().toString();
                if (!TextUtils.isEmpty(shopMobile)) {
                    showCallAlert(shopMobile);
                }
                break;
            case R.id.tv_button:
                // Leads to the card shop once a battery is bound, otherwise to battery binding,
                // matching the label set in updateSubletInfo.
                openActivity(isBindBattery ? CardShopActivity.class : BatteryBindActivity.class);
                break;
        }
    }

    private void showCallAlert(final String mobile) {
        // Confirmation dialog showing the number; only the OK button dials, and both buttons
        // dismiss it.
        final AlertDialog alertDialog = new AlertDialog.Builder(context)
                .setContentView(R.layout.view_alert_no_title)
                .setText(R.id.tv_alert_msg, mobile)
                .fullWidth()
                .setHorizontalMargin(ScreenUtil.dip2px(context, 40))
                .show();
        alertDialog.setOnClickListener(R.id.tv_alert_ok, v -> {
            CallNumUtil.callNum(context, mobile);
            alertDialog.dismiss();
        });
        alertDialog.setOnClickListener(R.id.tv_alert_cancel, v -> alertDialog.dismiss());
    }

    private void showMapAlert(final String addressStr) {
        // If at least one of the three map app packages is installed, a bottom sheet lists the
        // installed ones; otherwise the address opens in a browser map.
        if (MapUtils.isAvilible(context, "com.tencent.map")
                || MapUtils.isAvilible(context, "com.baidu.BaiduMap")
                || MapUtils.isAvilible(context, "com.autonavi.minimap")) {
            final AlertDialog dialog = new AlertDialog.Builder(context)
                    .setContentView(R.layout.view_alert_navi)
                    .fullWidth()
                    .fromBottom(true)
                    .show();
            final TextView tvNaviAmap = dialog.getView(R.id.tv_navi_amap);
            TextView tvNaviTencel = dialog.getView(R.id.tv_navi_tencel);
            TextView tvNaviBaidu = dialog.getView(R.id.tv_navi_baidu);
            // Each row is hidden when its app is missing, so only installed apps can be picked.
            if (!MapUtils.isAvilible(context, "com.autonavi.minimap")) {
                tvNaviAmap.setVisibility(View.GONE);
            }
            if (!MapUtils.isAvilible(context, "com.tencent.map")) {
                tvNaviTencel.setVisibility(View.GONE);
            }
            if (!MapUtils.isAvilible(context, "com.baidu.BaiduMap")) {
                tvNaviBaidu.setVisibility(View.GONE);
            }
            dialog.setOnClickListener(R.id.tv_navi_amap, view -> {
                MapUtils.getGaoDeMapAddress(context, addressStr);
                dialog.dismiss();
            });
            dialog.setOnClickListener(R.id.tv_navi_tencel, view -> {
                MapUtils.getTencelMapAddress(context, addressStr);
                dialog.dismiss();
            });
            dialog.setOnClickListener(R.id.tv_navi_baidu, view -> {
                MapUtils.getBaiduMapAddress(context, addressStr);
                dialog.dismiss();
            });
            dialog.setOnClickListener(R.id.tv_navi_cancel, view -> dialog.dismiss());
        } else {
            MapUtils.openBrowserMapAddress(context, addressStr);
        }
    }

}
