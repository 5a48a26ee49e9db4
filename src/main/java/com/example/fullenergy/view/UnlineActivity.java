/*
 * Runs the offline battery-swap screen: it takes the scanned code from the launching intent,
 * decodes it, and checks that the account inside it matches the account stored on the phone. On a
 * match it turns the code into a swap record and hands both to the presenter, which answers
 * through checkSuccess, checkFail or checkMobile. A successful check saves the record, shows a
 * six-character code and uploads every saved record not yet marked as sent; uploadSuccess then
 * marks those records as sent. The lazily built Gson and DAO are shared by all of these steps.
 */
package com.example.fullenergy.view;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.fullenergy.R;
import com.example.fullenergy.base.BaseActivity;
import com.example.fullenergy.bean.CheckOfflineBean;
import com.example.fullenergy.bean.OfflineReplaceBean;
import com.example.fullenergy.contracts.IUnlineContract;
import com.example.fullenergy.greendao.ReplaceBatteryBean;
import com.example.fullenergy.greendao.ReplaceBatteryDaoUtils;
import com.example.fullenergy.presenters.UnlinePresenter;
import com.example.fullenergy.utils.CallNumUtil;
import com.example.fullenergy.utils.OfflineEncryption;
import com.example.fullenergy.utils.ScreenUtil;
import com.example.fullenergy.utils.SharedPrefUtil;
import com.example.fullenergy.utils.StringUtil;
import com.example.fullenergy.utils.dialog.AlertDialog;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import java.util.List;

public class UnlineActivity extends BaseActivity<IUnlineContract.IUnlinePresenter> implements IUnlineContract.IUnlineView  {

    @BindView(R.id.iv_return)
    LinearLayout ivReturn;
    @BindView(R.id.tv_bar_title)
    TextView tvBarTitle;
    @BindView(R.id.tv_bar_keep)
    TextView tvBarKeep;
    @BindView(R.id.tv_code_1)
    TextView tvCode1;
    @BindView(R.id.tv_code_2)
    TextView tvCode2;
    @BindView(R.id.tv_code_3)
    TextView tvCode3;
    @BindView(R.id.tv_code_4)
    TextView tvCode4;
    @BindView(R.id.tv_code_5)
    TextView tvCode5;
    @BindView(R.id.tv_code_6)
    TextView tvCode6;
    @BindView(R.id.ll_show_code)
    LinearLayout llShowCode;
    @BindView(R.id.tv_error_msg)
    TextView tvErrorMsg;
    @BindView(R.id.tv_un_exchange)
    TextView tvUnExchange;
    @BindView(R.id.iv_unline_failed)
    ImageView ivUnlineFailed;
    @BindView(R.id.ll_show_fail)
    LinearLayout llShowFail;
    @BindView(R.id.tv_call_server)
    TextView tvCallServer;
    /**
     * Built on first use by checkCode or upLoadOffline, with HTML escaping turned off, and used
     * both to parse the decoded code and to serialize records for upload.
     */
    private Gson gson;
    /**
     * Created by whichever method needs it first, because the presenter callbacks can run before
     * or without checkCode reaching its own setup.
     */
    private ReplaceBatteryDaoUtils daoUtil;


    @Override
    protected void initPresenter() {
        presenter = new UnlinePresenter();
    }

    @Override
    protected void initData() {
        tvBarTitle.setText("离线换电");
        Bundle extras = getIntent().getExtras();
        // With no extras there is no code to check, so the screen closes, and the return keeps
        // checkCode from running.
        if (extras == null){
            finish();
            return;
        }
        checkCode(extras.getString("Offline_Code"));
    }

    private void checkCode(String offlineCode) {
        // 解密二维码信息
        if (this.gson == null) {
            this.gson = new GsonBuilder().disableHtmlEscaping().create();
        }
        String decode = OfflineEncryption.decode(offlineCode);
        // A code that decodes to nothing, or to fields of the wrong kind, carries no account, so
        // it fails the account check below.
        OfflineReplaceBean offlineReplaceBean;
        try {
            offlineReplaceBean = this.gson.fromJson(decode,OfflineReplaceBean.class);
        } catch (JsonSyntaxException e) {
            offlineReplaceBean = null;
        }
        // 判断当前登录账户和离线二维码登录账户是否一致
        if (offlineReplaceBean == null || !SharedPrefUtil.getString("UserMobile").equals(offlineReplaceBean.getA())) {
            // 账户信息不符
            tvErrorMsg.setText("电柜中登录账号与APP登录账号不符合，请在退出后重新登录");
            llShowFail.setVisibility(View.VISIBLE);
            ivUnlineFailed.setImageResource(R.drawable.ic_offline_mobile_failed);
            // 隐藏 显示离线码布局
            llShowCode.setVisibility(View.GONE);
            // Unlike showErrorMsg, this failure hides the exchange hint and uses the
            // mobile-failure image.
            tvUnExchange.setVisibility(View.GONE);
            return;
        }
        if (daoUtil == null){
            daoUtil = new ReplaceBatteryDaoUtils(context);
        }
        // The record is only built here, not stored; it reaches the database in checkSuccess.
        ReplaceBatteryBean replaceBatteryBean = daoUtil.changOff2Replace(offlineReplaceBean);
        // The presenter gets the decoded text as well as the record, and passes the text back to
        // the callbacks as info.
        presenter.checkOffline(decode,replaceBatteryBean);
    }

    @Override
    public void showMessage(String msg) {
        showShort(msg);
    }

    @Override
    public void openTActivity(Class<?> clazz) {
        openActivity(clazz);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_unline;
    }

    @OnClick({R.id.iv_return, R.id.tv_call_server})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.tv_call_server:
                callServer("4001234567");
                break;
        }
    }

    /**
     * 拨打客服
     * @param phone 确定要拨打的电话
     */
    private void callServer(String phone){
        /**
         * 设置提示弹窗
         */
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setContentView(R.layout.view_alert_no_title)
                .setText(R.id.tv_alert_msg,phone)
                .fullWidth()
                .setHorizontalMargin(ScreenUtil.dip2px(context,40))
                .show();
        // dialog is final because both anonymous listeners use it to dismiss themselves.
        dialog.setOnClickListener(R.id.tv_alert_ok, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dials first and then dismisses; cancel only dismisses.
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

    @Override
    public void checkSuccess(String info,ReplaceBatteryBean replaceBatteryBean) {
        // 保存数据
        if (daoUtil == null){
            daoUtil = new ReplaceBatteryDaoUtils(context);
        }
        // The record is saved before upLoadOffline runs, so the query there includes it with any
        // other unsent records.
        daoUtil.insertReplaceBatteryBean(replaceBatteryBean);
        // 显示离线码页面
        String code = OfflineEncryption.getOfflineInfoCode(info);
        showExchangeCode(code);
        // 直接上报服务器数据
        upLoadOffline();
    }

    /**
     *  上报离线换电数据
     *  从数据库查询需要登录到服务器的数据
     */
    private void upLoadOffline(){
        if (daoUtil == null){
            daoUtil = new ReplaceBatteryDaoUtils(context);
        }
        // The returned list is changed in place below, so it must allow remove.
        List<ReplaceBatteryBean> replaceBatteryBeans = daoUtil.queryAllReplaceBatteryBean();
        if (replaceBatteryBeans.size() == 0) {
            return;
        }
        // 遍历数据，保留未登录服务器成功的数据
        for (int i = replaceBatteryBeans.size()-1; i >=0 ; i--) {
            // The loop runs backwards so that removing an item never shifts an unvisited index;
            // for states [1, 0, 1], index 2 goes, index 1 stays, index 0 goes, leaving [0].
            if (replaceBatteryBeans.get(i).getState() == 1) {
                replaceBatteryBeans.remove(i);
            }
        }
        if (replaceBatteryBeans.size() == 0){
            return;
        }
        if (this.gson == null) {
            // 禁止转义html标签
            this.gson = new GsonBuilder().disableHtmlEscaping().create();
        }
        String json = gson.toJson(replaceBatteryBeans);
        // The same objects are passed along so that uploadSuccess can mark exactly these records
        // as sent.
        presenter.uploadOffInfo(json,replaceBatteryBeans);
    }

    @Override
    public void checkFail(String info, CheckOfflineBean checkOfflineBean) {
        // Code 99 is the only error that still shows a code, derived from info, in the code cells;
        // any other code shows the server message in the failure panel.
        if (checkOfflineBean.getErrorCode() == 99) {
            // 离线码校验失败
            String error = OfflineEncryption.getErrorCode(info);
            error = StringUtil.addTabAfterDigit(error);
            llShowCode.setVisibility(View.VISIBLE);
            llShowFail.setVisibility(View.GONE);
            // setCode reads only the first six characters of whatever addTabAfterDigit returns.
            setCode(error);
        } else{
            showErrorMsg(checkOfflineBean.getErrorMessage());
        }
    }

    @Override
    public void checkMobile(String info, ReplaceBatteryBean replaceBatteryBean) {
        // The network hint appears both in the failure panel and as a toast.
        showErrorMsg("请检查网络");
        showShort("请检查网络");
    }


    /**
     * 展示离线码
     */
    private void setCode(String code) {
        // More than five means at least six characters: "1234567" fills the cells with 1 through 6
        // and drops the 7, while "12345" falls back to a toast.
        if (code.length() > 5) {
            tvCode1.setText(String.valueOf(code.charAt(0)));
            tvCode2.setText(String.valueOf(code.charAt(1)));
            tvCode3.setText(String.valueOf(code.charAt(2)));
            tvCode4.setText(String.valueOf(code.charAt(3)));
            tvCode5.setText(String.valueOf(code.charAt(4)));
            tvCode6.setText(String.valueOf(code.charAt(5)));
        } else {
            showShort("离线码："+code);
        }
    }

    @Override
    public void uploadSuccess(List<ReplaceBatteryBean> needUpBeans) {
        // 更改数据库状态
        if (daoUtil == null){
            daoUtil = new ReplaceBatteryDaoUtils(context);
        }
        for (ReplaceBatteryBean replaceBatteryBean : needUpBeans) {
            // State 1 is the sent mark that upLoadOffline filters out, so these records are not
            // uploaded again.
            replaceBatteryBean.setState(1);
            daoUtil.updateReplaceBatteryBean(replaceBatteryBean);
        }
    }

    /**
     * 显示错误信息 显示电话布局
     * @param error 错误信息
     */
    private void showErrorMsg(String error){
        tvErrorMsg.setText(error);
        llShowFail.setVisibility(View.VISIBLE);
        // This image tells an exchange failure apart from the account mismatch in checkCode.
        ivUnlineFailed.setImageResource(R.drawable.ic_offline_ex_failed);
        // 隐藏 显示离线码布局
        llShowCode.setVisibility(View.GONE);
        tvUnExchange.setVisibility(View.VISIBLE);
    }

    private void showErrorMobile(String error){
        tvErrorMsg.setText(error);
        llShowFail.setVisibility(View.VISIBLE);
        // 隐藏 显示离线码布局
        llShowCode.setVisibility(View.GONE);
        tvUnExchange.setVisibility(View.GONE);
    }

    /**
     * 显示离线码页面
     * @param code 离线码
     */
    private void showExchangeCode(String code){
        // The code panel and the failure panel take turns: each path shows one and hides the
        // other.
        llShowCode.setVisibility(View.VISIBLE);
        llShowFail.setVisibility(View.GONE);
        setCode(code);
    }
}
