/*
 * Runs the buy-a-bike flow. The scan button checks camera permission, then opens the QR scanner
 * with request code 8195. onActivityResult stores the trimmed scan in qrCode and asks the
 * presenter to check for a reminder. The presenter answers through getRemindSuccess, which either
 * requests the purchase at once or first shows a dialog naming the bound battery. A successful
 * purchase returns through scanSuccess, which opens CheckResultActivity and finishes this screen.
 */
package com.example.fullenergy.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.fullenergy.R;
import com.example.fullenergy.base.BaseActivity;
import com.example.fullenergy.bean.RemindBean;
import com.example.fullenergy.contracts.IUnBuyBikeContract;
import com.example.fullenergy.presenters.UnBuyBikePresenter;
import com.example.fullenergy.utils.PermissionUtil;
import com.example.fullenergy.utils.ScreenUtil;
import com.example.fullenergy.utils.dialog.AlertDialog;
import com.example.fullenergy.zxing.CaptureActivity;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

/**
 * No bike bought yet: explains how to buy one and scans the merchant's QR code (its content is the
 * merchant id). Asks first whether to warn the user (a battery is bound), then sends the purchase
 * and, on success, opens the page that waits for the merchant's confirmation.
 */
public class UnBuyBikeActivity extends BaseActivity<IUnBuyBikeContract.IPresenter> implements IUnBuyBikeContract.IView {

    @BindView(R.id.iv_return)
    LinearLayout ivReturn;
    @BindView(R.id.tv_bar_title)
    TextView tvBarTitle;
    @BindView(R.id.tv_bar_keep)
    TextView tvBarKeep;
    @BindView(R.id.tv_scan_buy)
    TextView tvScanBuy;

    /**
     * Set only when a scan returns content, and read later in getRemindSuccess and in the dialog's
     * confirm click, so the purchase always uses the latest scan.
     */
    private String qrCode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_un_buy_bike;
    }

    @Override
    protected void initPresenter() {
        presenter = new UnBuyBikePresenter();
    }

    @Override
    protected void initView() {
        tvBarTitle.setText("我要买车");
    }

    @Override
    public void showMessage(String message) {
        showShort(message);
    }

    @Override
    public void openTActivity(Class<?> cls) {
        openActivityAndCloseThis(cls);
    }

    @OnClick({R.id.iv_return, R.id.tv_scan_buy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.tv_scan_buy:
                // Without camera permission the scanner is not opened; only a toast is shown.
                if (PermissionUtil.checkCameraPermissions(context)) {
                    scanCode();
                } else {
                    showShort("请先打开相机权限");
                }
                break;
        }
    }

    @Override
    public void getRemindSuccess(RemindBean remindBean, final String userId) {
        // A null bean, or any flag other than 1, skips the dialog and buys at once; for example,
        // flag 0 goes straight to requestBuyBike.
        if (remindBean == null || remindBean.getRemind_flag() != 1) {
            presenter.requestBuyBike(qrCode, userId);
            return;
        }
        // 已绑定电池：提醒确认后再购车
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setContentView(R.layout.view_alert_back)
                .setText(R.id.tv_alert_title, "温馨提示")
                .setText(R.id.tv_alert_msg, "您当前绑定的电池：" + remindBean.getBind_battery() + "\n是否继续购车？")
                .setText(R.id.tv_alert_ok, "继续")
                .setText(R.id.tv_alert_cancel, "取消")
                .fullWidth()
                .setHorizontalMargin(ScreenUtil.dip2px(context, 40.0F))
                .show();
        // Only the confirm button sends the purchase. Cancel just closes the dialog and leaves
        // qrCode set.
        dialog.setOnClickListener(R.id.tv_alert_ok, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.requestBuyBike(qrCode, userId);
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

    /**
     * Opens the QR code scanner.
     */
    private void scanCode() {
        IntentIntegrator integrator = new IntentIntegrator(this);
        integrator.setDesiredBarcodeFormats(IntentIntegrator.QR_CODE);
        integrator.setPrompt("扫描商家购车二维码");
        // onActivityResult matches this same number; changing one without the other would send
        // scan results to the superclass instead.
        integrator.setRequestCode(8195);
        // These extras go to the CaptureActivity set below, together with the prompt and the
        // QR-only format.
        integrator.addExtra("isOpenFlash", true);
        integrator.addExtra("Title", "扫码购车");
        integrator.setCaptureActivity(CaptureActivity.class).initiateScan();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 8195) {
            IntentResult result = IntentIntegrator.parseActivityResult(resultCode, data);
            // A cancelled scan gives null contents and does nothing, so any earlier qrCode is
            // kept.
            if (result != null && result.getContents() != null) {
                // Trimmed so spaces around the scanned text do not reach the presenter or the
                // later purchase request.
                qrCode = result.getContents().trim();
                presenter.CheckRemindBeforeBuy(qrCode);
            }
        } else {
            // Results for other request codes go to the base handling.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void scanSuccess(Bundle bundle) {
        // 等待商家确认（bundle 带 type 1 和 business_id）
        openActivity(CheckResultActivity.class, bundle);
        // Finishing after the open keeps back from returning to this buy page.
        finish();
    }
}
