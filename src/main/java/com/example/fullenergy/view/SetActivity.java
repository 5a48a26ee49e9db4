/*
 * Shows the account settings screen and routes each row tap to another screen or to the presenter.
 * initData fills the title, masked phone number and app version once. onResume re-reads the stored
 * "isVerify" flag each time the screen returns; when the flag is not 2 it asks the presenter for a
 * result, which arrives through verifyResult and is kept for the identity row. Logging out runs
 * through the dialog, requestLogout and presenter.logout, while logout() is the view callback that
 * wipes stored credentials and opens the login screen.
 */
package com.example.fullenergy.view;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.example.fullenergy.R;
import com.example.fullenergy.base.BaseActivity;
import com.example.fullenergy.bean.VerifyResultBean;
import com.example.fullenergy.contracts.ISetContract;
import com.example.fullenergy.eventbus.ClearMarker;
import com.example.fullenergy.presenters.SetPresenter;
import com.example.fullenergy.utils.AppManageUtil;
import com.example.fullenergy.utils.ScreenUtil;
import com.example.fullenergy.utils.SharedPrefUtil;
import com.example.fullenergy.utils.StringUtil;
import com.example.fullenergy.utils.dialog.AlertDialog;

import org.greenrobot.eventbus.EventBus;

public class SetActivity extends BaseActivity<ISetContract.ISetPresenter> implements ISetContract.ISetView {

    @BindView(R.id.iv_return)
    LinearLayout ivReturn;
    @BindView(R.id.tv_bar_title)
    TextView tvBarTitle;
    @BindView(R.id.tv_bar_keep)
    TextView tvBarKeep;
    @BindView(R.id.ll_set_reset_phone)
    LinearLayout llSetResetPhone;
    @BindView(R.id.ll_set_reset_password)
    LinearLayout llSetResetPassword;
    @BindView(R.id.ll_set_about)
    LinearLayout llSetAbout;
    @BindView(R.id.ll_set_shenfen)
    LinearLayout llSetShenfen;
    @BindView(R.id.tv_set_logout)
    TextView tvSetLogout;
    @BindView(R.id.ll_bind_wx)
    LinearLayout llBindWx;
    @BindView(R.id.tv_user_mobile)
    TextView tvUserMobile;
    @BindView(R.id.ll_set_user_info)
    LinearLayout llSetUserInfo;
    @BindView(R.id.tv_cur_version)
    TextView tvCurVersion;
    @BindView(R.id.tv_verify_status)
    TextView tvVerifyStatus;
    @BindView(R.id.iv_verify)
    ImageView iv_verify;
    /**
     * Last result passed to verifyResult. It stays null until the presenter answers, and while it
     * is null a tap on the identity row does nothing.
     */
    private VerifyResultBean verifyResultBean;
    /**
     * Copy of the stored "isVerify" value, which defaults to 1 when absent. The value 2 is shown
     * as certified, and the identity row reacts only to 0 or 1.
     */
    private int is_verify;

    @Override
    protected void initPresenter() {
        presenter = new SetPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set;
    }

    @Override
    protected void initData() {
        // The flag is read here, in onResume and in verifyResult, so the field matches the stored
        // value whenever the screen is shown or a result arrives.
        is_verify=SharedPrefUtil.getInt("isVerify", 1);
        tvBarTitle.setText("设置");
        String curMobile = SharedPrefUtil.getString("UserMobile");
        tvUserMobile.setText(StringUtil.addStarMobile(curMobile));
        // Prefixes the version name, so "1.2.0" is shown as "V1.2.0".
        tvCurVersion.setText("V" + AppManageUtil.getAppVersionName());


    }

    @Override
    protected void onResume() {
        super.onResume();

        // Re-read on every resume so that a verification finished on another screen is picked up
        // on return.
        is_verify=SharedPrefUtil.getInt("isVerify", 1);

        if (presenter != null){
            // A stored 2 sets the label locally without a request. Any other value calls
            // resultCheck and shows the uncertified label until verifyResult overwrites it.
            if (is_verify == 2){//已认证
                tvVerifyStatus.setText("已认证");
                iv_verify.setVisibility(View.GONE);
            }else {
                presenter.resultCheck();
                tvVerifyStatus.setText("未认证");
            }
        }
    }


    @Override
    public void showMessage(String msg) {
        showShort(msg);
    }

    @Override
    public void openTActivity(Class<?> clz) {
        openActivity(clz);
    }


    @OnClick({R.id.iv_return, R.id.ll_set_reset_phone, R.id.ll_set_reset_password, R.id.ll_set_about, R.id.ll_set_shenfen, R.id.tv_set_logout, R.id.ll_bind_wx, R.id.ll_set_user_info})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.ll_set_reset_phone:
                StatService.onEvent(context, "YQ0017", "点击按钮");
                presenter.checkImgYzm(FindExPwdActivity.class);
                break;
            case R.id.ll_set_reset_password:
                StatService.onEvent(context, "YQ0018", "点击按钮");
                openActivity(ResetLoginPwdActivity.class);
                break;
            case R.id.ll_set_about:
                openActivity(AboutActivity.class);
                break;
            case R.id.ll_set_shenfen:
                Log.e("yxs",is_verify+"SetActivity");
                // Needs a cached flag of 0 or 1 and a result already delivered; otherwise the tap
                // is ignored. Status 1 opens VerifingActivity. Status 3 opens
                // AuthenticationActivity with "status" 3 in the bundle. Status 2 opens nothing.
                // Any other status opens AuthenticationActivity with no extras.
                if(is_verify==1||is_verify==0){
                    if (verifyResultBean !=null){
                        switch (verifyResultBean.getStatus()){
                            default:
                                openActivity(AuthenticationActivity.class);
                                break;
                            case 1:
                                openActivity(VerifingActivity.class);
                                break;
                            case 2:

                                break;
                            case 3:
                                bundle.putInt("status", 3);
                                openActivity(AuthenticationActivity.class, bundle);
                                break;
                        }
                    }

                }
                break;
            case R.id.tv_set_logout:
                showDialog();
                break;
            case R.id.ll_bind_wx:
                openActivity(WxInfoActivity.class);
                break;
            case R.id.ll_set_user_info:
                openActivity(UserInfoActivity.class);
                break;
        }
    }

    private void showDialog() {
        // The dialog is final so that both listeners below can dismiss it. Its side margins are
        // 40dp converted to pixels for the current screen.
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setContentView(R.layout.view_alert_no_title2)
                .setText(R.id.tv_alert_msg, "是否退出登录")
                .setText(R.id.tv_alert_ok, "退出")
                .setText(R.id.tv_alert_cancel, "取消")
                .fullWidth()
                .setHorizontalMargin(ScreenUtil.dip2px(context, 40))
                .show();

        dialog.setOnClickListener(R.id.tv_alert_ok, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts the presenter's logout and then closes the dialog; the cancel button
                // below only closes it.
                requestLogout();
                dialog.dismiss();
            }
        });
        dialog.setOnClickListener(R.id.tv_alert_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Sets the stored mobile, password and token to empty strings and "isDenied" to -1. It then
     * posts ClearMarker(true) on the default EventBus, clears the statistics user id and replaces
     * this screen with NewLoginActivity. The stored "isVerify" value is not touched.
     */
    @Override
    public void logout() {
        SharedPrefUtil.putInt("isDenied", -1);
        SharedPrefUtil.putString("UserMobile", "");
        SharedPrefUtil.putString("UserPassword", "");
        SharedPrefUtil.putString("Token", "");
        EventBus.getDefault().post(new ClearMarker(true));
        StatService.setUserId(this, null);
        openActivityAndCloseThis(NewLoginActivity.class);
    }

    /**
     * The bean must be non-null because getStatus is called without a check. Status 1, status 3,
     * and status 0 with a stored flag of 1 show uncertified; status 2 shows certified. The stored
     * flag of 2 is applied last and wins, so status 3 with flag 2 ends as certified with the icon
     * hidden.
     */
    @Override
    public void verifyResult(VerifyResultBean bean) {
        is_verify=SharedPrefUtil.getInt("isVerify", 1);
        verifyResultBean=bean;
        if (verifyResultBean.getStatus() == 1) {
            tvVerifyStatus.setText("未认证");
        } else if (verifyResultBean.getStatus() == 2) {
            tvVerifyStatus.setText("已认证");
            iv_verify.setVisibility(View.GONE);
        } else if (verifyResultBean.getStatus() == 3) {
            tvVerifyStatus.setText("未认证");
        }
        if (is_verify == 1&&verifyResultBean.getStatus()== 0) {
            tvVerifyStatus.setText("未认证");
        }
        if (is_verify == 2){//已认证
            tvVerifyStatus.setText("已认证");
            iv_verify.setVisibility(View.GONE);
        }
    }

    private void requestLogout() {
        presenter.logout();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
