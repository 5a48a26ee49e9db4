/*
 * Lists the user's cards in a RecyclerView, reloading page "1" from the presenter on every resume
 * and on pull-to-refresh. When the list is empty it shows an empty-state image instead. If the
 * screen is opened with Is_Give_Coupon set to true, it asks the presenter for coupons, and
 * showCouponAlert shows them in a dialog whose OK button moves to the coupon pack. The card-record
 * row is shown or hidden by the stored UserType.
 */
package com.example.fullenergy.view;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.fullenergy.R;
import com.example.fullenergy.adapter.CardPackAdapter;
import com.example.fullenergy.adapter.CouponAlertAdapter;
import com.example.fullenergy.base.BaseActivity;
import com.example.fullenergy.bean.CardPackResponse;
import com.example.fullenergy.bean.CouponBean;
import com.example.fullenergy.contracts.ICardPackContract;
import com.example.fullenergy.presenters.CardPackPresenter;
import com.example.fullenergy.utils.ScreenUtil;
import com.example.fullenergy.utils.SharedPrefUtil;
import com.example.fullenergy.utils.dialog.AlertDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class CardPackActivity extends BaseActivity<ICardPackContract.ICardPackPresenter> implements ICardPackContract.ICardPackView {

    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.tv_bar_title)
    TextView tvBarTitle;
    @BindView(R.id.rc_target)
    RecyclerView rcTarget;
    @BindView(R.id.sr_alert_refresh)
    SmartRefreshLayout srAlertRefresh;
    @BindView(R.id.ll_card_record)
    LinearLayout llCardRecord;
    @BindView(R.id.iv_none_record)
    ImageView ivNoneRecord;

    private CardPackAdapter adapter;

    @Override
    protected void initPresenter() {
        presenter = new CardPackPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_card_pack;
    }

    @Override
    protected void initView() {
        tvBarTitle.setText("我的卡包");
        // UserType is read from shared preferences with a default of 0. The value 33 shows the
        // record row, 34 hides it, and any other value leaves the layout's default visibility.
        int userType = SharedPrefUtil.getInt("UserType", 0) ;
        if (userType == 33) {
            llCardRecord.setVisibility(View.VISIBLE);
        }
        if (userType == 34) {
            llCardRecord.setVisibility(View.GONE);
        }
        // The adapter starts with no data; updateCardPack fills it later.
        adapter = new CardPackAdapter(this, null, R.layout.item_card_pack);
        rcTarget.setLayoutManager(new LinearLayoutManager(this));
        rcTarget.setAdapter(adapter);
        srAlertRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // There is no paging here: load-more only stops its spinner, and every request
                // asks for page "1".
                srAlertRefresh.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.getCardList("1");
                // finishRefresh is called right after getCardList returns, not from
                // updateCardPack.
                srAlertRefresh.finishRefresh();
            }
        });
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The flag comes from CardBindActivity.bindSuccess. A missing key reads as false, so
            // only that path triggers the coupon request.
            if (bundle.getBoolean("Is_Give_Coupon")) {
                presenter.chooseCouponLists();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including right after initView on first start, so coming back from
        // the record screen reloads the list.
        presenter.getCardList("1");
    }

    @Override
    public void showMessage(String msg) {
        showShort(msg);
    }

    @Override
    public void openTActivity(Class<?> cls) {

    }

    @Override
    public void updateCardPack(List<CardPackResponse.ListsBean> mData) {
        // A null or empty list shows the empty image and hides the list without clearing the
        // adapter's previous data.
        if (mData != null && mData.size() != 0) {
            ivNoneRecord.setVisibility(View.GONE);
            rcTarget.setVisibility(View.VISIBLE);
            adapter.updateDate(mData);
            adapter.notifyDataSetChanged();
        } else {
            ivNoneRecord.setVisibility(View.VISIBLE);
            ivNoneRecord.setImageResource(R.drawable.ic_none_card_pack);
            rcTarget.setVisibility(View.GONE);
        }
    }

    @Override
    public void showCouponAlert(List<CouponBean> couponBeans) {
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setContentView(R.layout.view_alert_coupon)
                .fullWidth()
                .show();
        RecyclerView rc_new_coupon = dialog.getView(R.id.rc_new_coupon);
        rc_new_coupon.setLayoutManager(new LinearLayoutManager(context));
        // More than two coupons fixes the list height at 260dp so the dialog scrolls. For example,
        // 3 coupons give 260dp, while 1 or 2 keep the layout's own height.
        if (couponBeans.size() > 2) {
            rc_new_coupon.getLayoutParams().height = ScreenUtil.dip2px(context, 260);
        }
        rc_new_coupon.setAdapter(new CouponAlertAdapter(context, couponBeans, R.layout.item_coupon_alert));
        dialog.setOnClickListener(R.id.tv_alert_ok, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the coupon pack and closes this screen before dismissing the dialog.
                openActivityAndCloseThis(CouponPackActivity.class);
                dialog.dismiss();
            }
        });
        dialog.setOnClickListener(R.id.iv_alert_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    @OnClick({R.id.iv_return, R.id.ll_card_record})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.ll_card_record:
                openActivity(CardRecordActivity.class);
                break;
        }
    }
}
