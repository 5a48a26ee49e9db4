/*
 * Shows a fixed bar title and offers two actions: iv_return finishes the activity and tv_go_check
 * opens OfflineActivity through openActivityAndCloseThis. The presenter hook and the view-contract
 * callbacks are empty, so the screen works only through these two clicks.
 */
package com.example.fullenergy.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.fullenergy.R;
import com.example.fullenergy.base.BaseActivity;
import com.example.fullenergy.contracts.IOfflineContract;

public class OfflineExcActivity extends BaseActivity<IOfflineContract.IPresenter> implements IOfflineContract.IView {
    @BindView(R.id.iv_return)
    LinearLayout ivReturn;
    @BindView(R.id.tv_bar_title)
    TextView tvBarTitle;
    @BindView(R.id.tv_bar_keep)
    TextView tvBarKeep;
    @BindView(R.id.tv_go_check)
    TextView tvGoCheck;

    @Override
    protected void initPresenter() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_offline_exc;
    }

    @Override
    protected void initData() {
        tvBarTitle.setText("网络连接异常");
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void openTActivity(Class<?> cls) {

    }

    @OnClick({R.id.iv_return, R.id.tv_go_check})
    public void onViewClicked(View view) {
        // One handler serves both clickable ids and branches on view.getId(); an id outside the
        // two cases does nothing.
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.tv_go_check:
                openActivityAndCloseThis(OfflineActivity.class);
                break;
        }
    }
}
