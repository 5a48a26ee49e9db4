/*
 * Serves as the app's home screen: it hosts the map fragment, shows a row of top banners and
 * bottom action buttons that depend on the current user's account, and routes taps to other
 * screens or into the QR scan flow. User data arrives through EventBus in onGetUserInfo, and
 * updateImage works out a user type from it. updateImage then stores that type and the bind state
 * in SharedPrefUtil, which the scan click and checkShowBuyAlert read back later. updateImage ends
 * a chain that runs getCoupon, then the presenter's coupon or update callbacks, then goCheckUpdate
 * and finally checkShowBuyAlert. Login state is taken from whether a "Token" string is stored, and
 * it is re-read on every resume.
 */
package com.example.fullenergy.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.example.fullenergy.R;
import com.example.fullenergy.adapter.CouponAlertAdapter;
import com.example.fullenergy.base.BaseActivity;
import com.example.fullenergy.bean.CouponBean;
import com.example.fullenergy.bean.QRBean;
import com.example.fullenergy.bean.UserAndCabinetResponse;
import com.example.fullenergy.bean.UserType;
import com.example.fullenergy.bean.VerifyResultBean;
import com.example.fullenergy.bean.VersionBean;
import com.example.fullenergy.contracts.IMainContract;
import com.example.fullenergy.eventbus.AutoNavEvent;
import com.example.fullenergy.eventbus.BackLocationEvent;
import com.example.fullenergy.fragment.MapFragment;
import com.example.fullenergy.greendao.ReplaceBatteryBean;
import com.example.fullenergy.greendao.ReplaceBatteryDaoUtils;
import com.example.fullenergy.http.AppUtils;
import com.example.fullenergy.http.NetworkChange;
import com.example.fullenergy.presenters.MainPresenter;
import com.example.fullenergy.utils.ActivityCollector;
import com.example.fullenergy.utils.AppManageUtil;
import com.example.fullenergy.utils.CallNumUtil;
import com.example.fullenergy.utils.CheckTimeUtil;
import com.example.fullenergy.utils.DateUtil;
import com.example.fullenergy.utils.DoubleClick;
import com.example.fullenergy.utils.FileManagerUtil;
import com.example.fullenergy.utils.PermissionUtil;
import com.example.fullenergy.utils.PushActivityUtil;
import com.example.fullenergy.utils.ScreenUtil;
import com.example.fullenergy.utils.SharedPrefUtil;
import com.example.fullenergy.utils.dialog.AlertDialog;
import com.example.fullenergy.zxing.CaptureActivity;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.tencent.mmkv.MMKV;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * MVP view for the home screen. The presenter is created in initPresenter, and the IMainView
 * callbacks below (verifyResult, checkUpdate, showCouponAlert, goCheckUpdate and others) are how
 * presenter results come back to the UI.
 */
public class MainActivity extends BaseActivity<IMainContract.IMainPresenter> implements IMainContract.IMainView {
    @BindView(R.id.iv_main_serv)
    ImageView ivMainServ;
    @BindView(R.id.ll_main_scan)
    LinearLayout llMainScan;
    @BindView(R.id.iv_msg_remind)
    ImageView ivMsgRemind;
    @BindView(R.id.ll_main_map)
    LinearLayout llMainMap;
    @BindView(R.id.iv_main_mine)
    ImageView ivMainMine;
    @BindView(R.id.fl_top_bar)
    FrameLayout flTopBar;
    @BindView(R.id.ll_top_offline)
    LinearLayout llTopOffline;
    @BindView(R.id.ll_top_login)
    LinearLayout llTopLogin;
    @BindView(R.id.tv_top_bar_offline)
    TextView tvTopBarOffline;
    @BindView(R.id.tv_top_bar_login)
    TextView tvTopBarLogin;
    @BindView(R.id.ll_top_remind_rush)
    LinearLayout llTopRemindRush;
    @BindView(R.id.tv_top_remind_rush)
    TextView tvTopRemindRush;
    @BindView(R.id.iv_close_remind_rush)
    ImageView ivCloseRemindRush;
    @BindView(R.id.ll_top_remind_sublet)
    LinearLayout llTopRemindSublet;
    @BindView(R.id.tv_top_remind_sublet)
    TextView tvTopRemindSublet;
    @BindView(R.id.iv_close_remind_sublet)
    ImageView ivCloseRemindSublet;
    @BindView(R.id.fl_main_msg)
    FrameLayout flMainMsg;
    @BindView(R.id.fl_main_mine)
    FrameLayout flMainMine;
    @BindView(R.id.ll_top_renzheng)
    LinearLayout llTopRenzheng;
    @BindView(R.id.tv_top_renzheng)
    TextView tvTopRenzheng;
    @BindView(R.id.iv_close_renzheng)
    ImageView ivCloseRenzheng;
    @BindView(R.id.iv_main_auto)
    ImageView ivMainAuto;
    @BindView(R.id.iv_main_location)
    ImageView ivMainLocation;
    @BindView(R.id.iv_main_buy_bike)
    ImageView ivMainBuyBike;
    @BindView(R.id.iv_main_bind_bat)
    ImageView ivMainBindBat;
    @BindView(R.id.iv_main_buy_card)
    ImageView ivMainBuyCard;
    @BindView(R.id.iv_icon_remind)
    ImageView ivIconRemind;
    @BindView(R.id.ll_top_remind_card)
    LinearLayout llTopRemindCard;
    @BindView(R.id.tv_top_remind_card)
    TextView tvTopRemindCard;
    @BindView(R.id.iv_close_remind_card)
    ImageView ivCloseRemindCard;
    @BindView(R.id.ll_top_remind_coupon)
    LinearLayout llTopRemindCoupon;
    @BindView(R.id.tv_top_remind_coupon)
    TextView tvTopRemindCoupon;
    @BindView(R.id.iv_close_remind_coupon)
    ImageView ivCloseRemindCoupon;
    @BindView(R.id.ll_main_card)
    LinearLayout llMainCard;
    @BindView(R.id.iv_main_msg)
    ImageView ivMainMsg;
    @BindView(R.id.ll_main_nav)
    LinearLayout llMainNav;
    /**
     * Map fragment set by addMapFragment during initView. onKeyDown and getCoupon call isShowing
     * on it, so it must be assigned before either can run.
     */
    private MapFragment targetFg;
    /**
     * Created lazily on the first scan tap that reaches the pending-record check, then reused.
     */
    private ReplaceBatteryDaoUtils daoUtil;
    /**
     * The same listener instance is kept so that onDestroy can remove exactly what initView
     * registered with the NetworkChange singleton.
     */
    private NetworkChange.OnNetWorkChange home_onChange;
    /**
     * Created lazily the first time a scanned text looks like JSON in checkQr.
     */
    private Gson gson;
    /**
     * isCloseRemindRush lives only as long as this activity, so the rush banner returns in a new
     * instance. isCheckUpdate lets goCheckUpdate ask for an update only once. isOnNewIntent is set
     * in onNewIntent and cleared in onResume. isFirstAgree limits the agreement alert to once per
     * instance. isRefreshIdent decides whether the identity banner may show.
     */
    private boolean isLogin, isCloseRemindRush, isCheckUpdate, isOnNewIntent, isFirstAgree, isRefreshIdent;
    /**
     * SharedPrefUtil keys under which the dismiss time of each reminder is saved; the same keys
     * are passed to CheckTimeUtil.checkShowResult to decide whether to show it again.
     */
    private String checkIcon = "Show_Icon_Time";
    private String checkSublet = "Show_Sublet_Time2";
    private String checkCard = "Show_Card_Time";
    private String checkCoupon = "Show_Coupon_Time";
    /**
     * Identity check status from the last verifyResult call, or 0 when that result was null. The
     * identity banner click uses it to pick a screen.
     */
    private int ident_status;
    /**
     * Identity flag copied from the last user info in checkTopRemind; 0 makes the identity banner
     * clickable into the verify flow.
     */
    private int ident_flag;
    /**
     * Time of the last back press that showed the exit hint. Starting at 0 makes the first press
     * always show the hint.
     */
    private long exitTime = 0;
    @Override
    protected void initPresenter() {
        presenter = new MainPresenter();
    }
    @Override
    public void verifyResult(VerifyResultBean verifyResultBean) {
        if(verifyResultBean!=null) {
            ident_status = verifyResultBean.getStatus();
        }else{
            ident_status=0;
        }
    }
    @Override
    protected void initView() {
        // Registration must come before any posted UserAndCabinetResponse, or onGetUserInfo is
        // never called. It is undone in onDestroy.
        EventBus.getDefault().register(MainActivity.this);
        isFirstAgree = true;
        isCheckUpdate = true;
        isRefreshIdent = true;
        // A non-empty stored token counts as logged in. The version upload is tried only then.
        if (!TextUtils.isEmpty(SharedPrefUtil.getString("Token"))) {
            isLogin = true;
            upLoadVersion();
        }
        PermissionUtil.getPermission(context);
        // Must run here so that targetFg exists before the back key or getCoupon touch it.
        addMapFragment();
        // Reads the launch intent's deep link. This depends on isLogin having been set just above,
        // since getPushInfo ignores links while logged out.
        getPushInfo(getIntent());
        home_onChange = new NetworkChange.OnNetWorkChange() {
            @Override
            public void onChange(int wifi_mobile, int none_wifi_mobile, int wifi, int mobile, int none) {
                // The offline bar is shown when the none argument equals the wifi argument and
                // hidden in every other case. The values themselves come from NetworkChange.
                if (none == wifi) {
                    llTopOffline.setVisibility(View.VISIBLE);
                } else {
                    llTopOffline.setVisibility(View.GONE);
                }
            }
        };
        // Registered with the singleton; removed again in onDestroy using the saved home_onChange.
        NetworkChange.getInstance().setOnNetWorkChange(home_onChange);
    }
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent re-enables the identity banner, even if it was closed, and flags onResume
        // to do its one-time post-intent work.
        isRefreshIdent = true;
        isOnNewIntent = true;
        // isLogin here still holds the value from the previous resume, because onResume has not
        // run yet for this intent.
        getPushInfo(intent);
    }
    @Override
    protected void onResume() {
        super.onResume();
        if(presenter!=null){
            // Asks for the identity status on every resume. The answer arrives asynchronously in
            // verifyResult.
            presenter.VerifyResult();
        }
        // Recomputed on each resume because login or logout can happen in another activity while
        // this one is paused.
        if (!TextUtils.isEmpty(SharedPrefUtil.getString("Token"))) {
            isLogin = true;
        } else {
            isLogin = false;
        }
        // Runs once per new intent: the flag is cleared first, then, if logged in, the version
        // upload is retried and a BackLocationEvent is posted, provided location permission is
        // granted.
        if (isOnNewIntent) {
            isOnNewIntent = false;
            if (isLogin) {
                upLoadVersion();
                if (PermissionUtil.checkLocationPermissions(context)) {
                    EventBus.getDefault().post(new BackLocationEvent(true, true));
                } else {
                    showShort("请先打开定位权限");
                }
            }
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the listener so the NetworkChange singleton stops holding and calling this
        // activity's views after it is destroyed.
        if (home_onChange != null) {
            NetworkChange.getInstance().delOnNetWorkChange(home_onChange);
        }
        EventBus.getDefault().unregister(MainActivity.this);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }
    @Override
    public void showMessage(String msg) {
        showShort(msg);
    }
    @Override
    public void openTActivity(Class<?> target) {
        openActivity(target);
    }
    @Override
    public void openTActivity(Class<?> target, Bundle bundle) {
        openActivity(target, bundle);
    }
    @Override
    public void checkUpdate(VersionBean bean) {
        // A null bean means nothing to do. The version string is parsed as an int and compared
        // with the installed version code; for example "27" against 26 opens the download alert,
        // while 26 or lower does nothing.
        if (bean == null) return;
        if (Integer.parseInt(bean.getVersion()) > AppManageUtil.getAppVersionCode()) {
            toDownLoadApk(bean.getVersion_name(), bean.getDownUrl(), bean.getIs_force());
        }
    }
    @Override
    public void updateIconBubble() {
        // Acts only while the bubble is visible. It hides the bubble and saves, under checkIcon,
        // the current time minus the "CheckTime" offset kept in MMKV (default 0); for example
        // 1,000,000 minus 200 stores 999,800. Every reminder dismissal in this class saves the
        // same adjusted time.
        if (ivIconRemind.getVisibility() == View.VISIBLE) {
            long nowTime = System.currentTimeMillis();
            long lastTime=MMKV.defaultMMKV().decodeLong("CheckTime",0);
            ivIconRemind.setVisibility(View.GONE);
            SharedPrefUtil.putLong(checkIcon, nowTime - lastTime);
        }
    }
    @Override
    public void showCouponAlert(List<CouponBean> couponBeans) {
        // With a null or empty list no dialog is shown, so the coupon step of the chain ends here.
        if(couponBeans==null|| couponBeans.size()==0) return;
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setContentView(R.layout.view_alert_coupon)
                .fullWidth()
                .show();
        RecyclerView rc_new_coupon=dialog.getView(R.id.rc_new_coupon);
        rc_new_coupon.setLayoutManager(new LinearLayoutManager(context));
        int dp260px=ScreenUtil.dip2px(context,260);
        // Three or more coupons cap the list at 260dp, so the dialog can scroll instead of
        // growing. With one or two, the layout's own height is kept.
        if(couponBeans.size()>2){
            rc_new_coupon.getLayoutParams().height=dp260px;
        }
        CouponAlertAdapter mAdapter=new CouponAlertAdapter(context,
                couponBeans,
                R.layout.item_coupon_alert);
        rc_new_coupon.setAdapter(mAdapter);
        // OK opens the coupon pack. Cancel instead continues the chain into checkShowBuyAlert, so
        // the buy-bike alert can still follow a dismissed coupon alert.
        dialog.setOnClickListener(R.id.tv_alert_ok, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openTActivity(CouponPackActivity.class);
                dialog.dismiss();
            }
        });
        dialog.setOnClickListener(R.id.iv_alert_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkShowBuyAlert();
                dialog.dismiss();
            }
        });
    }
    /**
     * EventBus delivers this on the main thread, so the views can be updated directly. A non-empty
     * mobile means the user info is for a logged-in user; an empty one switches the screen to its
     * logged-out state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetUserInfo(UserAndCabinetResponse userInfo) {
        String mobile = userInfo.getMobile();
        if (!TextUtils.isEmpty(mobile)) {
            isLogin = true;
            // The registration id is re-sent and the mobile stored on every user info event.
            // upLoadVersion later depends on "UserMobile" being present.
            presenter.setRegistrationId();
            SharedPrefUtil.putString("UserMobile", mobile);

            //消息提醒
            if (userInfo.getMessageCenter_flag()==1) {
                ivMsgRemind.setVisibility(View.VISIBLE);
            } else {
                ivMsgRemind.setVisibility(View.GONE);
            }
            //地球图标提醒
            if (userInfo.getBubble_flag()==1&&CheckTimeUtil.checkShowResult(checkIcon)) {
                ivIconRemind.setVisibility(View.VISIBLE);
            }
            // updateImage runs first because it stores the UserType and Bind_Flag values, and its
            // final getCoupon call starts the presenter chain.
            updateImage(userInfo);
            checkTopRemind(userInfo);

        } else {
            setLogout();
        }
    }
    /**
     * Resets every banner, badge and action button to the logged-out state and restores the
     * default avatar. The agreement alert appears only while "Agreement" is not stored as true,
     * and only once per activity instance.
     */
    private void setLogout() {
        isLogin = false;
        llTopLogin.setVisibility(View.VISIBLE);
        llTopRemindRush.setVisibility(View.GONE);
        llTopRemindSublet.setVisibility(View.GONE);
        llTopRemindCard.setVisibility(View.GONE);
        llTopRemindCoupon.setVisibility(View.GONE);
        llTopRenzheng.setVisibility(View.GONE);

        ivMsgRemind.setVisibility(View.GONE);
        ivIconRemind.setVisibility(View.GONE);

        ivMainBindBat.setVisibility(View.GONE);
        ivMainBuyCard.setVisibility(View.GONE);
        ivMainBuyBike.setVisibility(View.GONE);
        ivMainMine.setImageResource(R.drawable.ic_main_mine);
        boolean isAgree = MMKV.defaultMMKV().decodeBool("Agreement");
        if (!isAgree && isFirstAgree) {
            isFirstAgree = false;
            showAgreementAlert();
        }
    }
    /**
     * Decides each top banner from the user info. Every banner except the login bar and the
     * identity banner is also gated by the time check for its key.
     */
    private void checkTopRemind(UserAndCabinetResponse userInfo) {
        llTopLogin.setVisibility(View.GONE);
        // The rush banner is for users without the pure-registration flag who have not closed it
        // in this activity.
        if (!(userInfo.getPureRegistration_flag()==1)) {
            if (!isCloseRemindRush) {
                long nowTime = System.currentTimeMillis();
                long lastTime=MMKV.defaultMMKV().decodeLong("CheckTime",0);
                long showTime=nowTime-lastTime;
                // The hour and minute come from the offset-adjusted time as DateUtil reads them.
                // The window covers the whole of hours 9 and 12, plus 15:30 through 16:30; for
                // example 15:45 and 16:30 show the banner, while 15:29 and 16:31 hide it.
                int hour = DateUtil.getHourOfDay(showTime);
                int minute = DateUtil.getMinute(showTime);
                if (hour == 9 || hour == 12 || (hour == 15 && minute > 29) || (hour == 16 && minute < 31)) {
                    llTopRemindRush.setVisibility(View.VISIBLE);
                } else {
                    llTopRemindRush.setVisibility(View.GONE);
                }
            } else {
                llTopRemindRush.setVisibility(View.GONE);
            }
        } else {
            llTopRemindRush.setVisibility(View.GONE);
        }
        // Only sublet_flag 3 can show the sublet banner; any other value hides it.
        if (userInfo.getSublet_flag()==3) {
            if (CheckTimeUtil.checkShowResult(checkSublet)) {
                llTopRemindSublet.setVisibility(View.VISIBLE);
            } else {
                llTopRemindSublet.setVisibility(View.GONE);
            }
        } else {
            llTopRemindSublet.setVisibility(View.GONE);
        }
        if (userInfo.getSoonExpireCard_flag()==1) {
            if (CheckTimeUtil.checkShowResult(checkCard)) {
                llTopRemindCard.setVisibility(View.VISIBLE);
            } else {
                llTopRemindCard.setVisibility(View.GONE);
            }
        } else {
            llTopRemindCard.setVisibility(View.GONE);
        }
        // A count of 0 hides the coupon banner. Otherwise the count goes into the text, so 3 reads
        // "您有3张优惠券即将过期，请点击查看", provided the time check passes.
        int soonExpireCoupon_count=userInfo.getCouponLists().getSoonExpireCoupon_count();
        if (soonExpireCoupon_count==0) {
            llTopRemindCoupon.setVisibility(View.GONE);
        } else {
            if (CheckTimeUtil.checkShowResult(checkCoupon)) {
                llTopRemindCoupon.setVisibility(View.VISIBLE);
                tvTopRemindCoupon.setText("您有"+soonExpireCoupon_count+"张优惠券即将过期，请点击查看");
            } else {
                llTopRemindCoupon.setVisibility(View.GONE);
            }
        }
        // Saved for the identity banner click, which acts only when this is 0.
        ident_flag = userInfo.getIdent_flag();
        Log.e("MainActivity","是否认证:"+ident_flag);
        // The identity banner shows only for flag 0 while isRefreshIdent is true. Closing it
        // clears isRefreshIdent, so it stays hidden until the next new intent.
        if (isRefreshIdent) {
            if (userInfo.getIdent_flag()==0) {
                llTopRenzheng.setVisibility(View.VISIBLE);
            } else {
                llTopRenzheng.setVisibility(View.GONE);
            }
        } else {
            llTopRenzheng.setVisibility(View.GONE);
        }
    }
    @OnClick({R.id.iv_main_serv, R.id.ll_main_scan, R.id.fl_main_msg, R.id.fl_main_mine, R.id.iv_main_auto,
            R.id.iv_main_location, R.id.iv_close_renzheng, R.id.tv_top_renzheng, R.id.iv_close_remind_rush,
            R.id.tv_top_remind_rush,
            R.id.tv_top_remind_coupon, R.id.iv_close_remind_coupon, R.id.tv_top_remind_sublet, R.id.iv_close_remind_sublet,
            R.id.tv_top_remind_card, R.id.iv_close_remind_card, R.id.tv_top_bar_login, R.id.iv_main_buy_bike,
            R.id.iv_main_bind_bat, R.id.iv_main_buy_card, R.id.tv_top_bar_offline})
    public void onViewClicked(View view) {
        // Many of these actions send a logged-out user to NewLoginActivity rather than doing
        // anything else.
        switch (view.getId()) {
            case R.id.iv_main_serv://客服
                // Statistics events are recorded with fixed event ids before the action they
                // belong to.
                StatService.onEvent(context, "YQ0008", "点击按钮");
                showAlartDialog("4000000000");
                break;
            case R.id.iv_main_buy_bike://买车
                StatService.onEvent(context, "YQ0005", "点击按钮");
                if (isLogin) {
                    openTActivity(UnBuyBikeActivity.class);
                } else {
                    openTActivity(NewLoginActivity.class);
                }
                break;
            case R.id.iv_main_bind_bat://绑电池
                if (isLogin) {
                    openTActivity(BatteryBindActivity.class);
                } else {
                    openTActivity(NewLoginActivity.class);
                }
                break;
            case R.id.iv_main_buy_card://购买换电卡
                if (isLogin) {
                    StatService.onEvent(context, "YQ0006", "点击按钮");
                    openTActivity(CardShopActivity.class);
                } else {
                    openTActivity(NewLoginActivity.class);
                }
                break;
            case R.id.ll_main_scan://扫码
                // The network toast does not stop the flow; the scan checks below still run.
                if (!AppUtils.isConnectInternet()) {
                    showShort("网络异常");
                }
                if (!isLogin) {
                    openTActivity(NewLoginActivity.class);
                } else {
                    // Read from the value updateImage stored, so it is 0 until user info has
                    // arrived. Above 32 scans at once, 18 shows the lease-ended alert, and any
                    // other value requires a bound battery.
                    int userType=SharedPrefUtil.getInt("UserType",0);
                    if (userType > 32) {
                        StatService.onEvent(context, "YQ0007", "点击按钮");
                        scanCode();
                    } else if(userType==18){
                        showEndAlert();
                    }else {
                        boolean isBind = SharedPrefUtil.getBoolean("Bind_Flag", false);
                        if (isBind) {
                            if (PermissionUtil.checkStorageAndCameraPermissions(context)) {
                                if (daoUtil == null) {
                                    daoUtil = new ReplaceBatteryDaoUtils(context);
                                }
                                List<ReplaceBatteryBean> list = daoUtil.queryAllReplaceBatteryBean();
                                // Walks backwards so that removing by index does not skip the next
                                // element. Records with state 1 are dropped, and the rest count as
                                // pending.
                                for (int i = list.size() - 1; i >= 0; i--) {
                                    int state = list.get(i).getState();
                                    if (state == 1) {
                                        list.remove(i);
                                    }
                                }
                                // Five or more pending records block the scan and offer the sync
                                // dialog. The return leaves the whole method, not just the switch.
                                if (list.size() > 4) {
                                    showCheckOffline();
                                    return;
                                }
                                boolean isRemindBind = SharedPrefUtil.getBoolean("Is_Remind_Bind", false);
                                // Once the bind reminder has been accepted, which stores
                                // Is_Remind_Bind, later scans skip it.
                                if (isRemindBind || userType == 33 || userType == 34) {
                                    StatService.onEvent(context, "YQ0007", "点击按钮");
                                    scanCode();
                                } else {
                                    showBindBatAlert();
                                }
                            } else {
                                showShort("请在权限管理中打开读写存储和相机权限");
                            }
                        } else {
                            // An unbound user gets the bind prompt, whose OK target depends on
                            // userType.
                            canNot(userType);
                        }
                    }
                }
                break;
            case R.id.fl_main_msg://消息
                if (isLogin) {
                    openTActivity(NewMsgActivity.class);
                } else {
                    openTActivity(NewLoginActivity.class);
                }
                break;
            case R.id.fl_main_mine://我的
                // The guard drops repeated taps so that only one user info request is sent per tap
                // burst.
                if (!DoubleClick.isDoubleClick()) {
                    presenter.getUserInfo();
                }
                break;
            case R.id.iv_main_location://地图定位
                if (PermissionUtil.checkLocationPermissions(context)) {
                    // Location actions go to the map through EventBus and need location permission
                    // first.
                    EventBus.getDefault().post(new BackLocationEvent(true, false));
                } else {
                    showShort("请先打开定位权限");
                }
                break;
            case R.id.iv_main_auto://自动导航
                if (PermissionUtil.checkLocationPermissions(context)) {
                    EventBus.getDefault().post(new AutoNavEvent(true));
                } else {
                    showShort("请先打开定位权限");
                }
                break;
            case R.id.iv_close_renzheng://认证关闭
                if (!DoubleClick.isDoubleClick()) {
                    llTopRenzheng.setVisibility(View.GONE);
                    // Hides the identity banner only until the next new intent, when onNewIntent
                    // sets this flag back.
                    isRefreshIdent = false;
                }
                break;
            case R.id.tv_top_renzheng://去认证
                if (isLogin) {
                    StatService.onEvent(context, "YQ0004", "点击按钮");
                    // Only unverified users are routed. Status 1 opens VerifingActivity, 2 opens
                    // UserInfoActivity, 3 opens AuthenticationActivity with the status in the
                    // bundle, and anything else, including 0, opens AuthenticationActivity with no
                    // extras. A non-zero ident_flag makes the tap do nothing.
                    if (ident_flag == 0) {
                        if(ident_status==1){
                            openTActivity(VerifingActivity.class);
                        }else if(ident_status==2){
                            openTActivity(UserInfoActivity.class);
                        }else if(ident_status==3){
                            Bundle bundle=new Bundle();
                            bundle.putInt("status",ident_status);
                            openTActivity(AuthenticationActivity.class,bundle);
                        }else{
                            openTActivity(AuthenticationActivity.class);
                        }
                    }
                } else {
                    openTActivity(NewLoginActivity.class);
                }
                break;
            case R.id.iv_close_remind_rush://抢单关闭
                if (!DoubleClick.isDoubleClick()) {
                    llTopRemindRush.setVisibility(View.GONE);
                    // Not persisted, so a new activity instance can show the rush banner again.
                    isCloseRemindRush = true;
                }
                break;
            case R.id.tv_top_remind_sublet://转租
                if (!DoubleClick.isDoubleClick()) {
                    llTopRemindSublet.setVisibility(View.GONE);
                    // Both tapping and closing a reminder save its key's adjusted time, which lets
                    // CheckTimeUtil hold the banner back; tapping also opens the related screen.
                    long nowTime = System.currentTimeMillis();
                    long lastTime=MMKV.defaultMMKV().decodeLong("CheckTime",0);
                    SharedPrefUtil.putLong(checkSublet, nowTime - lastTime);
                    openTActivity(SubletActivity.class);
                }
                break;
            case R.id.iv_close_remind_sublet://转租关闭
                if (!DoubleClick.isDoubleClick()) {
                    llTopRemindSublet.setVisibility(View.GONE);
                    long nowTime = System.currentTimeMillis();
                    long lastTime=MMKV.defaultMMKV().decodeLong("CheckTime",0);
                    SharedPrefUtil.putLong(checkSublet, nowTime - lastTime);
                }
                break;
            case R.id.tv_top_remind_coupon://优惠券
                if (!DoubleClick.isDoubleClick()) {
                    llTopRemindCoupon.setVisibility(View.GONE);
                    long nowTime = System.currentTimeMillis();
                    long lastTime=MMKV.defaultMMKV().decodeLong("CheckTime",0);
                    SharedPrefUtil.putLong(checkCoupon, nowTime - lastTime);
                    openTActivity(CouponPackActivity.class);
                }
                break;
            case R.id.iv_close_remind_coupon://优惠券关闭
                if (!DoubleClick.isDoubleClick()) {
                    llTopRemindCoupon.setVisibility(View.GONE);
                    long nowTime = System.currentTimeMillis();
                    long lastTime=MMKV.defaultMMKV().decodeLong("CheckTime",0);
                    SharedPrefUtil.putLong(checkCoupon, nowTime - lastTime);
                }
                break;
            case R.id.tv_top_remind_card://换电卡
                if (!DoubleClick.isDoubleClick()) {
                    llTopRemindCard.setVisibility(View.GONE);
                    long nowTime = System.currentTimeMillis();
                    long lastTime=MMKV.defaultMMKV().decodeLong("CheckTime",0);
                    SharedPrefUtil.putLong(checkCard, nowTime - lastTime);
                    openTActivity(CardPackActivity.class);
                }
                break;
            case R.id.iv_close_remind_card://换电卡关闭
                if (!DoubleClick.isDoubleClick()) {
                    llTopRemindCard.setVisibility(View.GONE);
                    long nowTime = System.currentTimeMillis();
                    long lastTime=MMKV.defaultMMKV().decodeLong("CheckTime",0);
                    SharedPrefUtil.putLong(checkCard, nowTime - lastTime);
                }
                break;
            case R.id.tv_top_bar_login://未登录
                if (!DoubleClick.isDoubleClick()) {
                    llTopLogin.setVisibility(View.GONE);
                    openTActivity(NewLoginActivity.class);
                }
                break;
            case R.id.tv_top_bar_offline://离线
                if (!DoubleClick.isDoubleClick()) {
                    openTActivity(OfflineActivity.class);
                }
                break;
        }
    }
    private void canNot(int userType) {
        // Bind prompt for users without a bound battery.
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setContentView(R.layout.view_alert_no_title2)
                .setText(R.id.tv_alert_msg, "未绑定电池，无法换电")
                .setText(R.id.tv_alert_ok, "立即绑定")
                .setText(R.id.tv_alert_cancel, "取消")
                .fullWidth()
                .setHorizontalMargin(com.bigkoo.convenientbanner.utils.ScreenUtil.dip2px(context, 40))
                .show();
        dialog.setOnClickListener(R.id.tv_alert_ok, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A type above 2 other than 18, such as 3, 4 or 17, goes to BatteryBindActivity.
                // Guests (1), pure registrations (2) and 0 go to CantBindActivity.
                if (userType > 2 && userType!=18) {
                    openTActivity(BatteryBindActivity.class);
                } else {
                    openTActivity(CantBindActivity.class);
                }
                dialog.dismiss();
            }
        });
        dialog.setOnClickListener(R.id.tv_alert_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the request code set in scanCode is handled here. A null content, as from a
        // cancelled scan, is ignored, and any text is trimmed before checkQr.
        if (requestCode == 8193) {
            IntentResult scanResult = IntentIntegrator.parseActivityResult(resultCode, data);
            if (scanResult != null) {
                String result = scanResult.getContents();
                if (result != null) {
                    result = result.trim();
                    checkQr(result);
                }
            } else {
                super.onActivityResult(requestCode, resultCode, data);
            }
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the map fragment reports it is showing, back closes the marker instead of exiting.
        // Otherwise two presses within 2000 ms exit the app; for example presses at 10,000 and
        // 11,500 ms exit, but a press at 12,500 after one at 10,000 only shows the hint again.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            if (targetFg.isShowing()) {
                targetFg.colseMarker();
                return false;
            } else {
                if (System.currentTimeMillis() - exitTime > 2000) {
                    showShort("再按一次退出程序");
                    exitTime = System.currentTimeMillis();
                } else {
                    ActivityCollector.getInstance().exitApp();
                }
                return true;
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
    @Override
    public void onAttachedToWindow() {
        // The superclass call is made only when this activity has a parent activity.
        if (getParent() != null) {
            super.onAttachedToWindow();
        }
    }
    private void scanCode() {
        // Uses request code 8193, which onActivityResult checks for. The extras are read by
        // CaptureActivity.
        IntentIntegrator integrator = new IntentIntegrator(MainActivity.this);
        integrator.setDesiredBarcodeFormats(IntentIntegrator.QR_CODE);
        integrator.setPrompt("扫码电柜二维码");
        integrator.setRequestCode(8193);
        integrator.setBeepEnabled(true);
        integrator.addExtra("isOpenFlash", true); //是否有手电筒模式
        integrator.addExtra("Title", "扫码换电"); //标题
        integrator.setCaptureActivity(CaptureActivity.class).initiateScan();
    }
    private void checkQr(String result) {
        // With no network, the scan is not sent; the offline exception screen opens instead.
        if (!AppUtils.isConnectInternet()) {
            openTActivity(OfflineExcActivity.class);
            return;
        }
        // A result is treated as a JSON QRBean only when the text contains both "data" and "type"
        // and parses as one. Any other text, such as a plain cabinet code, is sent to scanLogin2
        // exactly as it was scanned.
        if (result.contains("data") && result.contains("type")) {//判断是合法的二维码
            if (gson == null) gson = new Gson();
            QRBean qrBean;
            try {
                // If the text has both words but is not valid JSON, the raw text is sent
                // unchanged, just like a plain code.
                qrBean = gson.fromJson(result, QRBean.class);
            } catch (JsonSyntaxException e) {
                presenter.scanLogin2(result, SharedPrefUtil.getString("Token"));
                return;
            }
            int type = qrBean.getType();
            String data = qrBean.getData();
            // Type 1 opens the offline cabinet screen with the data as Offline_Code, and type 0
            // sends only the data field to scanLogin2. Any other type does nothing.
            if (type == 1) {
                Bundle bundle = new Bundle();
                bundle.putString("Offline_Code", data);//离线柜编号
                openTActivity(UnlineActivity.class, bundle);
            } else if (type == 0) {
                presenter.scanLogin2(data, SharedPrefUtil.getString("Token"));
            }
        } else {
            presenter.scanLogin2(result, SharedPrefUtil.getString("Token"));
        }
    }
    private void toDownLoadApk(String version_name, String downUrl, String is_force) {
        // The update receiver is registered before the alert is shown, so that a download started
        // from the alert can be observed.
        FileManagerUtil.getInstance().registerUpdateReceiver();
        FileManagerUtil.getInstance().showUpdateAlert(MainActivity.this, version_name, downUrl, is_force);
    }
    /**
     * After a recreate the fragment manager has already restored the map fragment, so that one is
     * kept and shown. Only when there is none is a new one created and added to the map container.
     */
    private void addMapFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Fragment restored = getSupportFragmentManager().findFragmentById(R.id.ll_main_map);
        targetFg = restored instanceof MapFragment ? (MapFragment) restored : new MapFragment();
        if (!targetFg.isAdded()) {
            FragmentTransaction clearft = getSupportFragmentManager().beginTransaction();
            clearft.remove(targetFg).commit();
            transaction.add(R.id.ll_main_map, targetFg);
        }
        transaction.show(targetFg);
        transaction.commitAllowingStateLoss();
    }
    private void updateImage(UserAndCabinetResponse userInfo) {
        // A non-empty photo URL is loaded as a circular avatar, with the default icon shown while
        // loading and on error; an empty one shows the default icon directly.
        if (!TextUtils.isEmpty(userInfo.getPhoto())) {
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.ic_main_mine)
                    .error(R.drawable.ic_main_mine)
                    .circleCrop()
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
            Glide.with(MainActivity.this)
                    .load(userInfo.getPhoto())
                    .apply(options)
                    .into(ivMainMine);
        } else {
            ivMainMine.setImageResource(R.drawable.ic_main_mine);
        }
        boolean isBind = false;
        boolean isShowBuyBike = false;
        boolean isShowBuyCard = false;
        boolean isShowBindBat = false;
        int type = 0;
        int buy = 0;
        int pureRegistration_flag=userInfo.getPureRegistration_flag();
        int rent = 0;
        int smallAdmin = 0;
        int smallUser = 0;
        int subletFlag = 0;
        int bind_flag = 0;//是否绑定电池
        String surplusType = "";

        UserType userType = new UserType();
        // Bind_Flag is 1 only for bind_flag 1. Bind_Type is saved as 0 when surplusType is empty,
        // and otherwise as its parsed int.
        bind_flag = userInfo.getBind_flag();
        isBind = bind_flag == 1 ? true : false;
        SharedPrefUtil.putBoolean("Bind_Flag", isBind);
        surplusType = userInfo.getSurplusType();
        SharedPrefUtil.putInt("Bind_Type", TextUtils.isEmpty(surplusType) ? 0 : Integer.parseInt(surplusType));

        buy = userInfo.getBuy_flag();
        rent = userInfo.getRent_flag();
        smallAdmin = userInfo.getSmall_admin_flag();
        smallUser = userInfo.getSmall_flag();
        subletFlag = userInfo.getSublet_flag();
        // The first flag that matches decides the type, in this order: buy 3, rent 4, small admin
        // 33, small user 34, sublet 17, or 18 when sublet_flag is 2, then pure registration 2,
        // then guest 1. For example, buy and rent both 1 give 3.
        if (buy == 1) {
            //买车
            userType.setType(3);
        } else if (rent == 1) {
            //租车
            userType.setType(4);
        } else if (smallAdmin == 1) {
            //小车车主
            userType.setType(33);
        } else if (smallUser == 1) {
            //小车租车用户
            userType.setType(34);
        } else if (subletFlag != 0) {
            //转租
            userType.setType(17);
            if (subletFlag == 2) {
                userType.setType(18);
            }
        } else if(pureRegistration_flag==1){
            //纯注册
            userType.setType(2);
        }else{
            //游客
            userType.setType(1);
        }
        type = userType.getType();
        // Types 1 and 2 see only the buy-bike button. Types 17, 3 and 4 see bind-battery when
        // unbound and buy-card when bound. Types 18, 33 and 34 see none of the three.
        switch (type) {
            case 1:
            case 2:
                //游客&&纯注册
                isShowBuyBike = true;
                break;
            case 17:
                isShowBindBat = !isBind;
                isShowBuyCard =  isBind;
                break;
            case 3:
            case 4:
                //买车&&租车
                isShowBindBat = !isBind;
                isShowBuyCard =  isBind;
                break;
        }
        if (isShowBuyBike) {
            ivMainBuyBike.setVisibility(View.VISIBLE);
            ivMainBuyCard.setVisibility(View.GONE);
            ivMainBindBat.setVisibility(View.GONE);
        } else {
            ivMainBuyBike.setVisibility(View.GONE);
            ivMainBindBat.setVisibility(isShowBindBat ? View.VISIBLE : View.GONE);
            ivMainBuyCard.setVisibility(isShowBuyCard ? View.VISIBLE : View.GONE);
        }
        // The type is stored for the scan click and checkShowBuyAlert. Then getCoupon continues
        // the post-user-info chain.
        SharedPrefUtil.putInt("UserType", type);
        getCoupon();
    }
    private void getCoupon() {
        // While the map fragment reports it is showing, the coupon request is skipped and the
        // chain goes straight to the update check.
        if (!targetFg.isShowing()) {
            presenter.chooseCouponLists();
        } else {
            goCheckUpdate();
        }
    }
    @Override
    public void goCheckUpdate() {
        // Only the first call in this activity asks the presenter for an update. Every later call
        // continues to the buy-bike check instead.
        if (isCheckUpdate) {
            isCheckUpdate = false;
            presenter.checkUpdate();
        } else {
            checkShowBuyAlert();
        }
    }
    @Override
    public void checkShowBuyAlert() {
        // Only types 2 and below, including 0 when nothing is stored, can get the buy-bike alert.
        // BuyBike is saved as true before the alert is shown, so it appears at most once per
        // install's stored preferences.
        int userType = SharedPrefUtil.getInt("UserType", 0);
        if (userType > 2) {
            return;
        }
        boolean showAlert = SharedPrefUtil.getBoolean("BuyBike", false);
        if (!showAlert) {
            SharedPrefUtil.putBoolean("BuyBike", true);
            showBuyBikeAlert();
        }
    }
    private void upLoadVersion() {
        String userMobile = SharedPrefUtil.getString("UserMobile");
        // The version is uploaded only when a mobile is stored and the stored uploadVersion
        // differs from the current version name.
        if (!TextUtils.isEmpty(userMobile)) {
            String uploadVersion = SharedPrefUtil.getString("uploadVersion");
            String nowVersion = AppManageUtil.getAppVersionName();
            if (!uploadVersion.equals(nowVersion)) {
                presenter.uploadVersion();
            }
        }
    }
    private void showAgreementAlert() {
        // The dialog cannot be dismissed by back or outside taps. Declining exits the app, and
        // accepting stores Agreement=true so setLogout never shows it again. The agreement link
        // opens a page without closing the dialog.
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setContentView(R.layout.view_alert_agreement)
                .fullWidth()
                .setHorizontalMargin(ScreenUtil.dip2px(context, 50))
                .setCancelable(false)
                .setAnimation(R.style.anim_out_left_top)
                .show();
        dialog.setOnClickListener(R.id.iv_no, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityCollector.getInstance().exitApp();
                dialog.dismiss();
            }
        });
        dialog.setOnClickListener(R.id.iv_yes, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MMKV.defaultMMKV().encode("Agreement", true);
                dialog.dismiss();
            }
        });
        dialog.setOnClickListener(R.id.tv_agree_xueyi, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("Title", "隐私协议");
                bundle.putString("Url", "https://api.app-service.example/page/xieyi_1.html");
                openTActivity(AgreementActivity.class, bundle);
            }
        });
    }
    private void showEndAlert() {
        // Shown for type 18 instead of scanning; OK opens SubletActivity.
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setContentView(R.layout.view_alert_bind)
                .setText(R.id.tv_alert_title, "无法换电")
                .setText(R.id.tv_alert_msg, "当前租车已到期，且尚未还车请联系商家续租或归还车辆")
                .setText(R.id.tv_alert_ok, "查看详情")
                .setText(R.id.tv_alert_cancel, "取消")
                .fullWidth()
                .setHorizontalMargin(com.bigkoo.convenientbanner.utils.ScreenUtil.dip2px(context, 40))
                .show();
        dialog.setOnClickListener(R.id.tv_alert_ok, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openTActivity(SubletActivity.class);
                dialog.dismiss();
            }
        });
        dialog.setOnClickListener(R.id.tv_alert_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
    private void showBuyBikeAlert() {
        // Cannot be cancelled by back or outside taps. It closes only through its buy or close
        // views.
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setContentView(R.layout.view_alert_buy)
                .fullWidth()
                .setHorizontalMargin(ScreenUtil.dip2px(context, 40))
                .setCancelable(false)
                .setAnimation(R.style.anim_out_right_top)
                .show();
        dialog.setOnClickListener(R.id.iv_buy_bike, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatService.onEvent(context, "YQ0003", "点击按钮");
                openTActivity(UnBuyBikeActivity.class);
                dialog.dismiss();
            }
        });
        dialog.setOnClickListener(R.id.iv_close_buy, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
    private void showBindBatAlert() {
        // Cannot be cancelled, and only OK is wired. OK stores Is_Remind_Bind so future scans skip
        // this reminder, then starts the scan.
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setContentView(R.layout.view_alert_bind3)
                .fullWidth()
                .setCancelable(false)
                .setHorizontalMargin(ScreenUtil.dip2px(context, 40))
                .show();
        dialog.setOnClickListener(R.id.tv_alert_ok, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPrefUtil.putBoolean("Is_Remind_Bind", true);
                dialog.dismiss();
                scanCode();
            }
        });
    }
    private void showAlartDialog(String phone) {
        // Shows the given number and dials it only when OK is tapped.
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setContentView(R.layout.view_alert_no_title)
                .setText(R.id.tv_alert_msg, phone)
                .fullWidth()
                .setHorizontalMargin(ScreenUtil.dip2px(context, 40))
                .show();
        dialog.setOnClickListener(R.id.tv_alert_ok, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CallNumUtil.callNum(context, phone);
                dialog.dismiss();
            }
        });
        dialog.setOnClickListener(R.id.tv_alert_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
    private void showCheckOffline() {
        // Offered when five or more pending records block a scan. OK opens ExRecordActivity.
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setContentView(R.layout.view_alert_back)
                .setText(R.id.tv_alert_title, "无法换电")
                .setText(R.id.tv_alert_msg, "你有多条未同步的换电数据，暂时无法换电，请同步数据后才能继续换电")
                .setText(R.id.tv_alert_ok, "去同步")
                .fullWidth()
                .setHorizontalMargin(ScreenUtil.dip2px(context, 40))
                .show();
        dialog.setOnClickListener(R.id.tv_alert_ok, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openTActivity(ExRecordActivity.class);
                dialog.dismiss();
            }
        });
        dialog.setOnClickListener(R.id.tv_alert_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
    private void getPushInfo(Intent intent) {
        // Deep links are used only while logged in, and only a "type" query value of "2" acts; the
        // "url" query value is passed to PushActivityUtil.
        Uri uri = intent.getData();
        if (isLogin) {
            if (uri != null) {
                String type = uri.getQueryParameter("type");
                String url = uri.getQueryParameter("url");
                if ("2".equals(type)) {
                    PushActivityUtil.selectActivity(context, url);
                }
            }
        }
    }
}
