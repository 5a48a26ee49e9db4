/*
 * Lets the user bind a battery by typing or scanning its code, confirming in a dialog, and passing
 * the code to BatteryBindPresenter through bindBar. The bind button is enabled only while the
 * input holds exactly 16 characters. A barcode scan that returns 16 digits fills the input, and
 * the text watcher then enables the button. The presenter reports back through showMessage,
 * openTActivity or one of the three scanSuccess callbacks. Each callback stores Bind_Flag as true,
 * opens MyBatteryActivity with the battery id, and closes this screen.
 */
package com.example.fullenergy.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.fullenergy.R;
import com.example.fullenergy.base.BaseActivity;
import com.example.fullenergy.contracts.IBatteryBindContract;
import com.example.fullenergy.presenters.BatteryBindPresenter;
import com.example.fullenergy.utils.PermissionUtil;
import com.example.fullenergy.utils.ScreenUtil;
import com.example.fullenergy.utils.SharedPrefUtil;
import com.example.fullenergy.utils.StringUtil;
import com.example.fullenergy.utils.dialog.AlertDialog;
import com.example.fullenergy.zxing.CaptureActivity;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

public class BatteryBindActivity extends BaseActivity<IBatteryBindContract.IBatteryBindPresenter>
        implements IBatteryBindContract.IBatteryBindView {

    @BindView(R.id.iv_return)            LinearLayout ivReturn;
    @BindView(R.id.tv_bar_title)         TextView     tvBarTitle;
    @BindView(R.id.tv_bar_keep)          TextView     tvBarKeep;
    @BindView(R.id.et_bind_battery)      EditText     etBindBattery;
    @BindView(R.id.iv_scan_battery)      ImageView    ivScanBattery;
    @BindView(R.id.tv_bind_battery)      TextView     tvBindBattery;

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_battery_bind;
    }

    @Override
    protected void initPresenter()
    {
        presenter = new BatteryBindPresenter();
    }

    @Override
    protected void initView()
    {
        tvBarTitle.setText("我的电池");

        // Only afterTextChanged acts, so the button state follows the full text after every edit,
        // whether the text is typed, pasted or set from a scan.
        etBindBattery.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the length is checked here, while scanned codes must also be numeric.
                // Example: after 15 characters the button is disabled, the 16th enables it, and a
                // 17th disables it again.
                if(s.toString().length() == 16)
                {
                    // The isEnabled guards mean the background is replaced only when the state
                    // actually flips, not on every keystroke.
                    if(!tvBindBattery.isEnabled())
                    {
                        tvBindBattery.setEnabled(true);
                        tvBindBattery.setBackgroundResource(R.drawable.selector_pressed_bg_square_green);
                    }

                }
                else
                {
                    if(tvBindBattery.isEnabled())
                    {
                        tvBindBattery.setEnabled(false);
                        tvBindBattery.setBackgroundResource(R.drawable.bg_square_green_unable);
                    }

                }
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

    @Override
    public void scanSuccess(String barId) {
        // 绑定电池成功
        SharedPrefUtil.putBoolean("Bind_Flag", true);

        // Untie_Flag 0 marks this as a bind; BatteryUnbindActivity sends 1 under the same key.
        Bundle bundle = new Bundle();
        bundle.putString("Battery_Id", barId);
        bundle.putInt("Untie_Flag", 0);
        openActivity(MyBatteryActivity.class, bundle);
        // Finishing after starting the next screen removes the bind form from the back stack, so
        // Back from MyBatteryActivity does not return here.
        finish();
    }

    @Override
    public void scanSuccess2(String showDialog, String barId) {
        // 绑定电池成功 携带弹窗内容
        SharedPrefUtil.putBoolean("Bind_Flag", true);

        Bundle bundle = new Bundle();
        bundle.putString("Battery_Id", barId);
        bundle.putInt("Untie_Flag", 0);
        // These are the same extras as scanSuccess, plus the dialog text under Show_Dialog.
        bundle.putString("Show_Dialog", showDialog);
        openActivity(MyBatteryActivity.class, bundle);
        finish();
    }

    @Override
    public void scanSuccess3(String couponAlert, String barId) {
        // 绑定电池成功 弹出券赠送窗口
        SharedPrefUtil.putBoolean("Bind_Flag", true);

        Bundle bundle = new Bundle();
        bundle.putString("Battery_Id", barId);
        bundle.putInt("Untie_Flag", 0);
        // These are the same extras as scanSuccess, plus the coupon alert text under
        // Show_Coupon_Alert.
        bundle.putString("Show_Coupon_Alert", couponAlert);
        openActivity(MyBatteryActivity.class, bundle);
        finish();
    }

    @OnClick({R.id.iv_return, R.id.iv_scan_battery, R.id.tv_bind_battery})
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            case R.id.iv_return:            // 返回
                finish();
                break;
            case R.id.iv_scan_battery:      // 扫描
                // Scanning starts only if the camera permission check passes. Otherwise a toast
                // asks the user to enable it, and no permission request is made here.
                if(PermissionUtil.checkCameraPermissions(context)){
                    scanCode();
                }else{
                    showShort("请先打开相机权限");
                }
                break;
            case R.id.tv_bind_battery:      // 绑定
                // A disabled view gets no clicks, so this branch runs only while the untrimmed
                // input is 16 characters long.
                showBindDialog(etBindBattery.getText().toString().trim());
                break;
        }
    }

    /**
     * 调用条形码扫描界面
     */
    private void scanCode() {
        // Opens the zxing scanner with CaptureActivity as the capture screen, limited to
        // one-dimensional barcode formats. Request code 8194 ties the result back to
        // onActivityResult, and the isOpenFlash extra is passed to the capture screen.
        IntentIntegrator integrator = new IntentIntegrator(this);
        integrator.setDesiredBarcodeFormats(IntentIntegrator.ONE_D_CODE_TYPES);
        integrator.setPrompt("扫码电池条形码");
        integrator.setRequestCode(8194);
        integrator.addExtra("isOpenFlash",true);
        integrator.setCaptureActivity(CaptureActivity.class).initiateScan();
    }

    /**
     * 扫描条形码结果回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 8194)
        {
            // Only results carrying the scan request code reach this parsing step.
            IntentResult result = IntentIntegrator.parseActivityResult(resultCode, data);
            if (result != null)
            {
                // A null content, for example from a cancelled scan, is ignored without any
                // message.
                if (result.getContents() != null)
                {
                    // ScanResult
                    String scanCode = result.getContents().trim();
                    // Example: a 16-digit code is written into the field, which enables the bind
                    // button through the watcher. A 15-digit or alphanumeric code shows a toast
                    // and leaves the field unchanged.
                    if (scanCode.length() == 16 && StringUtil.isNumeric(scanCode))
                    {
                        etBindBattery.setText(scanCode);
                    }
                    else
                    {
                        showShort("请扫描正确的电池编号");
                    }
                }
            }
            else
            {
                super.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * Asks for confirmation before binding, and only the OK button calls presenter.bindBar. barId
     * is final so the anonymous OK listener can capture it. Both buttons dismiss the dialog.
     */
    private void showBindDialog(final String barId) {
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setContentView(R.layout.view_alert_back)
                .setText(R.id.tv_alert_title, "绑定电池")
                .setText(R.id.tv_alert_msg, "是否绑定[" + barId + "]电池")
                .setText(R.id.tv_alert_ok, "确定")
                .setText(R.id.tv_alert_cancel, "取消")
                .fullWidth()
                .setHorizontalMargin(ScreenUtil.dip2px(context, 40.0F))
                .show();
        dialog.setOnClickListener(R.id.tv_alert_ok, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.bindBar(barId);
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
}
