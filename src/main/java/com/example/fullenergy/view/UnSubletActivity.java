/*
 * Runs the rental flow. The bike or battery button checks camera permission, records the choice in
 * subletType, and opens the QR scanner with request code 8196. onActivityResult passes the trimmed
 * scan and subletType to the presenter. The presenter answers through checkResult with a type,
 * which is put into a bundle as a string for CheckResultActivity before this screen finishes.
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
import com.example.fullenergy.contracts.IUnSubletContract;
import com.example.fullenergy.presenters.UnSubletPresenter;
import com.example.fullenergy.utils.PermissionUtil;
import com.example.fullenergy.zxing.CaptureActivity;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

/**
 * Nothing rented yet: the user picks a bike (1) or a battery (2, as Sublet_Type) and scans the
 * merchant's rental QR code; on success it opens the page that waits for the merchant (type 3/4).
 */
public class UnSubletActivity extends BaseActivity<IUnSubletContract.IPresenter> implements IUnSubletContract.IView {

    @BindView(R.id.iv_return)
    LinearLayout ivReturn;
    @BindView(R.id.tv_bar_title)
    TextView tvBarTitle;
    @BindView(R.id.tv_bar_keep)
    TextView tvBarKeep;
    @BindView(R.id.tv_sublet_bike)
    TextView tvSubletBike;
    @BindView(R.id.tv_sublet_battery)
    TextView tvSubletBattery;

    /** 租赁类型 1租车 2租电池 */
    private int subletType = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_un_sublet;
    }

    @Override
    protected void initPresenter() {
        presenter = new UnSubletPresenter();
    }

    @Override
    protected void initView() {
        tvBarTitle.setText("我要租赁");
    }

    @Override
    public void showMessage(String message) {
        showShort(message);
    }

    @Override
    public void openTActivity(Class<?> cls) {
        openActivityAndCloseThis(cls);
    }

    @OnClick({R.id.iv_return, R.id.tv_sublet_bike, R.id.tv_sublet_battery})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.tv_sublet_bike:
            case R.id.tv_sublet_battery:
                if (PermissionUtil.checkCameraPermissions(context)) {
                    // The choice is recorded only when permission is granted, so a refused attempt
                    // keeps the previous value. Tapping battery sets 2; the default is 1.
                    subletType = view.getId() == R.id.tv_sublet_bike ? 1 : 2;
                    scanCode();
                } else {
                    showShort("请先打开相机权限");
                }
                break;
        }
    }

    /**
     * Opens the QR code scanner.
     */
    private void scanCode() {
        IntentIntegrator integrator = new IntentIntegrator(this);
        integrator.setDesiredBarcodeFormats(IntentIntegrator.QR_CODE);
        integrator.setPrompt("扫描商家租赁二维码");
        integrator.setRequestCode(8196);
        integrator.addExtra("isOpenFlash", true);
        // The title depends on subletType, so the type must be set before scanCode runs, as
        // onViewClicked does.
        integrator.addExtra("Title", subletType == 1 ? "扫码租车" : "扫码租电池");
        integrator.setCaptureActivity(CaptureActivity.class).initiateScan();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // This must equal the code set in scanCode, or scan results fall through to the
        // superclass.
        if (requestCode == 8196) {
            IntentResult result = IntentIntegrator.parseActivityResult(resultCode, data);
            if (result != null && result.getContents() != null) {
                // subletType still holds the value from the tap that opened the scanner, since
                // only onViewClicked changes it.
                presenter.scanSubletCode(result.getContents().trim(), subletType);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void checkResult(int type) {
        // 等待商家确认，CheckResultActivity 对 type 3、4 查询租赁结果
        Bundle bundle = new Bundle();
        // The type is stored as a String, so a reader of this bundle must use the string form.
        bundle.putString("type", String.valueOf(type));
        openActivity(CheckResultActivity.class, bundle);
        // Finishing after the open keeps back from returning to this rental page.
        finish();
    }
}
