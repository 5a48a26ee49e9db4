/*
 * Screen shown when the user has no purchase or rental order and therefore can't bind a battery.
 * It sets the bar title and the explanatory message and closes itself from the return button. Its
 * presenter, navigation and message hooks do nothing.
 */
package com.example.fullenergy.view;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.fullenergy.R;
import com.example.fullenergy.base.BaseActivity;

public class CantBindActivity extends BaseActivity {

    @BindView(R.id.iv_return)
    LinearLayout ivReturn;
    @BindView(R.id.tv_bar_title)
    TextView tvBarTitle;
    @BindView(R.id.tv_bar_keep)
    TextView tvBarKeep;
    @BindView(R.id.ll_cant_bind)
    LinearLayout llCantBind;
    @BindView(R.id.tv_remind)
    TextView tvRemind;

    @Override
    public void openTActivity(Class<?> cls) {

    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cant_bind;
    }

    @Override
    protected void initView() {
        tvBarTitle.setText("我的电池");
        tvRemind.setText("您当前没有购买(或租用)订单\n无法绑定电池");
    }

    @Override
    protected void initPresenter() {

    }

    /**
     * Bound only to the return view, so it needs no View argument to tell sources apart.
     */
    @OnClick(R.id.iv_return)
    public void onViewClicked() {
        finish();
    }

}
