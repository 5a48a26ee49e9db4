/*
 * Shows a screen whose bar title is set to an empty string and whose only action is iv_return,
 * which finishes the activity. initPresenter assigns nothing, and both view-contract callbacks are
 * empty.
 */
package com.example.fullenergy.view;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.fullenergy.R;
import com.example.fullenergy.base.BaseActivity;
import com.example.fullenergy.contracts.IOfflineContract;

public class OfflineActivity extends BaseActivity<IOfflineContract.IPresenter> implements IOfflineContract.IView {
    @BindView(R.id.iv_return)
    LinearLayout ivReturn;
    @BindView(R.id.tv_bar_title)
    TextView tvBarTitle;
    @BindView(R.id.tv_bar_keep)
    TextView tvBarKeep;

    @Override
    protected void initPresenter() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_offline;
    }

    @Override
    protected void initData() {
        tvBarTitle.setText("");
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void openTActivity(Class<?> cls) {

    }

    @OnClick({R.id.iv_return, })
    public void onViewClicked() {
        finish();
    }
}
