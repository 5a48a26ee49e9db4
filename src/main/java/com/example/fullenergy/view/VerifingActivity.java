/*
 * Screen that UserInfoActivity opens when the verification status is 1: it sets the bar title to
 * 实名认证 and closes when the return button is pressed, with no presenter and no action on messages
 * or navigation requests.
 */
package com.example.fullenergy.view;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.fullenergy.R;
import com.example.fullenergy.base.BaseActivity;

public class VerifingActivity extends BaseActivity{
    @BindView(R.id.iv_return)
    LinearLayout ivReturn;
    @BindView(R.id.tv_bar_title)
    TextView tvBarTitle;
    @BindView(R.id.tv_bar_keep)
    TextView tvBarKeep;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_verifing;
    }

    /**
     * No presenter is created, so nothing on this screen can use one.
     */
    @Override
    protected void initPresenter() {
    }

    @Override
    protected void initData() {
        tvBarTitle.setText("实名认证");
    }

    /**
     * Messages and navigation requests sent to this screen are dropped.
     */
    @Override
    public void showMessage(String message) {

    }

    @Override
    public void openTActivity(Class<?> tClass) {

    }

    /**
     * The bound return view only closes the screen, which goes back to whatever opened it.
     */
    @OnClick(R.id.iv_return)
    public void onViewClicked() {
        finish();
    }
}
