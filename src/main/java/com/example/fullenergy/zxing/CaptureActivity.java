/*
 * Hosts the scanner. onCreate sets up the title, return and torch controls from the launching
 * intent, then hands the DecoratedBarcodeView to a CaptureManager, which starts decoding. Every
 * lifecycle call, the permission result and the saved state are forwarded to that manager, which
 * runs the camera and finishes this activity with the scan result. Key presses go to the barcode
 * view first.
 */
package com.example.fullenergy.zxing;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.example.fullenergy.R;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

/**
 * The scanner screen: CaptureManager reads IntentIntegrator's settings (formats, prompt, beep) and
 * returns what was scanned in IntentIntegrator's form. The extra "Title" is the title;
 * "isOpenFlash" true offers a torch switch.
 */
public class CaptureActivity extends Activity {

    private CaptureManager capture;
    private DecoratedBarcodeView barcodeView;
    /**
     * Torch state as last set by the button. It starts off and is not restored when the activity
     * is recreated.
     */
    private boolean isTorchOn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture);
        barcodeView = (DecoratedBarcodeView) findViewById(R.id.zxing_barcode_scanner);
        String title = getIntent().getStringExtra("Title");
        ((TextView) findViewById(R.id.tv_capture_title)).setText(title != null ? title : "扫一扫");
        findViewById(R.id.iv_return).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        final TextView tvFlash = (TextView) findViewById(R.id.tv_capture_flash);
        // The torch button shows only when isOpenFlash is true and is hidden by default.
        tvFlash.setVisibility(getIntent().getBooleanExtra("isOpenFlash", false) ? View.VISIBLE : View.GONE);
        tvFlash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isTorchOn = !isTorchOn;
                if (isTorchOn) {
                    barcodeView.setTorchOn();
                } else {
                    barcodeView.setTorchOff();
                }
                tvFlash.setText(isTorchOn ? "关闭手电筒" : "打开手电筒");
            }
        });
        capture = new CaptureManager(this, barcodeView);
        // Must run before decode so the manager has the intent's scan settings and any saved
        // state.
        capture.initializeFromIntent(getIntent(), savedInstanceState);
        capture.decode();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwarding resume and pause lets the manager use the camera only while the screen is in
        // the foreground.
        capture.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        capture.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        capture.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        capture.onSaveInstanceState(outState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The manager handles the camera permission request it made, so its result has to reach it
        // here.
        capture.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Keys the barcode view does not consume fall through to the activity's default handling.
        return barcodeView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }
}
