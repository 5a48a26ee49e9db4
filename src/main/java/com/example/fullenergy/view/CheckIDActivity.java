/*
 * initView asks the presenter for the stored verification. When the starting intent carries
 * Is_Give_Coupon true, it also asks for the coupons. Both answers come back through updateID and
 * showCouponAlert. updateID shows the name and ID panel when the bean has a non-empty card_id;
 * otherwise it shows the no-ID panel with the 未认证 status. The verify button replaces this screen
 * with AuthenticationActivity.
 */
package com.example.fullenergy.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.fullenergy.R;
import com.example.fullenergy.base.BaseActivity;
import com.example.fullenergy.bean.CouponBean;
import com.example.fullenergy.bean.RenZhengBean;
import com.example.fullenergy.contracts.ICheckIDContract;
import com.example.fullenergy.presenters.CheckIDPresenter;
import com.example.fullenergy.utils.CouponUtil;

import java.util.List;

/**
 * Shows the name and ID number on record after the ID card was submitted (SubIDActivity), or a way
 * to verify when there is none; "Is_Give_Coupon" shows the coupons the submission gave.
 */
public class CheckIDActivity extends BaseActivity<ICheckIDContract.IRenZhengPresenter> implements ICheckIDContract.IRenZhengView {

    @BindView(R.id.iv_return)
    LinearLayout ivReturn;
    @BindView(R.id.tv_bar_title)
    TextView tvBarTitle;
    @BindView(R.id.tv_bar_keep)
    TextView tvBarKeep;
    @BindView(R.id.iv_renzheng_ok)
    ImageView ivRenzhengOk;
    @BindView(R.id.tv_shenzheng_status)
    TextView tvShenzhengStatus;
    @BindView(R.id.ll_renzheng_status)
    LinearLayout llRenzhengStatus;
    @BindView(R.id.tv_renzheng_name)
    TextView tvRenzhengName;
    @BindView(R.id.tv_renzheng_id)
    TextView tvRenzhengId;
    @BindView(R.id.ll_have_id)
    LinearLayout llHaveId;
    @BindView(R.id.tv_go_renzheng)
    TextView tvGoRenzheng;
    @BindView(R.id.ll_no_id)
    LinearLayout llNoId;

    @Override
    protected void initPresenter() {
        presenter = new CheckIDPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_check_id;
    }

    @Override
    protected void initView() {
        tvBarTitle.setText("实名认证");
        // The two requests are independent, so their answers may arrive in either order.
        presenter.checkID();
        // The default is false, so an intent without the extra shows no coupons.
        if (getIntent().getBooleanExtra("Is_Give_Coupon", false)) {
            presenter.chooseCouponLists();
        }
    }

    @Override
    public void showMessage(String msg) {
        showShort(msg);
    }

    @Override
    public void openTActivity(Class<?> cls) {
        openActivityAndCloseThis(cls);
    }

    @Override
    public void updateID(RenZhengBean bean) {
        // A null bean and an empty card_id both count as unverified; TextUtils.isEmpty is also
        // true for a null card_id.
        if (bean != null && !TextUtils.isEmpty(bean.getCard_id())) {
            llHaveId.setVisibility(View.VISIBLE);
            llNoId.setVisibility(View.GONE);
            // An ID on record may still be under review (verifyIdcardCheck status 1): the status row
            // stays hidden rather than claim a state.
            tvRenzhengName.setText(bean.getRealaname());
            tvRenzhengId.setText(bean.getCard_id());
        } else {
            llHaveId.setVisibility(View.GONE);
            llNoId.setVisibility(View.VISIBLE);
            llRenzhengStatus.setVisibility(View.VISIBLE);
            // The tick icon is hidden here because this branch always shows the 未认证 status.
            ivRenzhengOk.setVisibility(View.GONE);
            tvShenzhengStatus.setText("未认证");
        }
    }

    @Override
    public void showCouponAlert(List<CouponBean> couponBeans) {
        CouponUtil.showCouponAlert(this, couponBeans);
    }

    @OnClick({R.id.iv_return, R.id.tv_go_renzheng})
    public void onViewClicked(View view) {
        // Only the two ids listed in @OnClick reach this switch.
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.tv_go_renzheng:
                openActivityAndCloseThis(AuthenticationActivity.class);
                break;
        }
    }
}
