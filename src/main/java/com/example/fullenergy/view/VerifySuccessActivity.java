/*
 * Shows the result screen after a verification is submitted, with the return control hidden and
 * disabled. Tapping tv_reVerify posts a VerifyFinish event on the default EventBus, sets RESULT_OK
 * for the caller and finishes. The presenter hook and the message and navigation callbacks are
 * left empty.
 */
package com.example.fullenergy.view;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.fullenergy.R;
import com.example.fullenergy.base.BaseActivity;
import com.example.fullenergy.eventbus.VerifyFinish;

import org.greenrobot.eventbus.EventBus;

public class VerifySuccessActivity extends BaseActivity {
    @BindView(R.id.iv_return)
    LinearLayout ivReturn;
    @BindView(R.id.tv_bar_title)
    TextView tvBarTitle;
    @BindView(R.id.tv_bar_keep)
    TextView tvBarKeep;
    @BindView(R.id.tv_reVerify)
    TextView tvReVerify;

    @Override
    protected void initPresenter() {

    }
    @Override
    protected void initView() {
        tvBarTitle.setText("提交结果");
        // The control is hidden and disabled together, so it neither shows nor takes taps, and
        // tv_reVerify becomes the way to finish with a result.
        ivReturn.setVisibility(View.INVISIBLE);
        ivReturn.setEnabled(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_verify_success;
    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void openTActivity(Class<?> cls) {

    }
    @OnClick({R.id.iv_return, R.id.tv_reVerify})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.tv_reVerify:
                // Posted before setResult and finish, so any subscriber to VerifyFinish on the
                // default bus hears of it, as well as the caller that reads RESULT_OK.
                EventBus.getDefault().post(new VerifyFinish());
                setResult(Activity.RESULT_OK);
                finish();
                break;
        }
    }
}
