/*
 * Lists the user's coupons in a RecyclerView split into three tabs, tvCouponUn, tvCouponUsed and
 * tvCouponDue, which stand for curType 1, 2 and 3. Tab clicks, pull-to-refresh and load-more all
 * ask the presenter for data. The presenter answers through updateData, which highlights the tab,
 * records curType, and either fills the adapter or shows an empty-state image. Tapping a coupon's
 * button does one of three things: it warns that the coupon cannot be used yet, confirms a type
 * "3" coupon in a dialog before calling presenter.useTimeDelayCoupon, or opens CardShopActivity.
 */
package com.example.fullenergy.view;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.utils.ScreenUtil;
import com.example.fullenergy.R;
import com.example.fullenergy.adapter.CouponPackAdapter;
import com.example.fullenergy.base.BaseActivity;
import com.example.fullenergy.bean.CouponBean;
import com.example.fullenergy.contracts.ICouponPackContract;
import com.example.fullenergy.presenters.CouponPackPresenter;
import com.example.fullenergy.utils.dialog.AlertDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class CouponPackActivity extends BaseActivity<ICouponPackContract.ICouponPackPresenter> implements ICouponPackContract.ICouponPackView {


    @BindView(R.id.iv_return)
    LinearLayout ivReturn;
    @BindView(R.id.tv_bar_title)
    TextView tvBarTitle;
    @BindView(R.id.tv_coupon_un)
    TextView tvCouponUn;
    @BindView(R.id.tv_coupon_used)
    TextView tvCouponUsed;
    @BindView(R.id.tv_coupon_due)
    TextView tvCouponDue;
    @BindView(R.id.rc_target)
    RecyclerView rcTarget;

    @BindView(R.id.iv_none_record)
    ImageView ivNoneRecord;

    @BindView(R.id.sr_alert_refresh)
    SmartRefreshLayout srAlertRefresh;

    private CouponPackAdapter adapter;

    /**
     * The tab shown last. Only switchType sets it, when data arrives, so refresh and load-more
     * target the tab of the latest response, not the tab last clicked.
     */
    private int curType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coupon_pack;
    }

    @Override
    protected void initPresenter() {
        presenter = new CouponPackPresenter();
    }

    @Override
    protected void initData() {

        tvBarTitle.setText("优惠券");
        curType = 1;
        // The first load asks for tab 1, page 1. The adapter starts with no list and is filled
        // only by updateData.
        presenter.getCouponList(curType, 1);
        adapter = new CouponPackAdapter(this, null, R.layout.item_coupon_card);
        rcTarget.setLayoutManager(new LinearLayoutManager(this));

        rcTarget.setAdapter(adapter);
        adapter.setOnBuyLisenter(new CouponPackAdapter.OnBuyClickLisenter() {
            @Override
            public void onClick(String cardBusinessId, String couponName, String couponType, int CouponUseType) {
                // CouponUseType 2 is checked before couponType, so a coupon that is not yet valid
                // never opens the dialog or the shop.
                if (CouponUseType == 2) {
                    showShort("该优惠券未到可使用时间");
                    return;
                }
                /**
                 * 顺延时间的优惠券，弹窗确认后使用
                 */
                if (couponType.equals("3")) {
                    showAddTimeCouponAlert(cardBusinessId, couponName);
                } else {
                    openActivity(CardShopActivity.class);
                }
            }
        });

        srAlertRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                presenter.getMoreCouponList(curType);
                // finishLoadMore and finishRefresh run right after the request is sent, so the
                // indicator stops without waiting for the presenter's answer.
                srAlertRefresh.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh reloads page 1 of curType. getMoreCouponList receives only the type, so
                // the page count for load-more is kept by the presenter.
                presenter.getCouponList(curType, 1);
                srAlertRefresh.finishRefresh();
            }
        });
    }

    @Override
    public void showMessage(String msg) {
        showShort(msg);
    }

    @Override
    public void openTActivity(Class<?> cls) {
        openActivity(cls);
    }

    @OnClick({R.id.iv_return, R.id.tv_coupon_un, R.id.tv_coupon_used, R.id.tv_coupon_due})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.tv_coupon_un:
                // Tab clicks send the type directly and leave curType and the tab colours
                // unchanged until updateData runs with the response's type.
                presenter.getCouponList(1, 1);
                break;
            case R.id.tv_coupon_used:
                presenter.getCouponList(2, 1);
                break;
            case R.id.tv_coupon_due:
                presenter.getCouponList(3, 1);
                break;

        }
    }

    @Override
    public void updateData(int type, List<CouponBean> list, int unUsedCount) {
        // switchType runs before the list check, so the tab highlight and curType change even when
        // the result is empty.
        switchType(type);
        // The count label is rewritten with every response, whichever tab that response belongs
        // to.
        tvCouponUn.setText("可使用(" + unUsedCount + ")");

        if (list != null && list.size() != 0) {
            ivNoneRecord.setVisibility(View.GONE);
            rcTarget.setVisibility(View.VISIBLE);
            // The adapter gets the tab type before it receives the new list and before
            // notifyDataSetChanged redraws the items.
            adapter.setStatus(type);
            adapter.updateDate(list);
            adapter.notifyDataSetChanged();
            srAlertRefresh.setBackgroundColor(getResources().getColor(R.color.view_bg));
        } else {
            ivNoneRecord.setVisibility(View.VISIBLE);// 无数据，显示暂无记录的提示图片
            rcTarget.setVisibility(View.GONE);
            srAlertRefresh.setBackgroundColor(getResources().getColor(R.color.color_white));
        }
    }


    /**
     * Any type other than 1, 2 or 3 still changes curType but leaves all three tab colours as they
     * were.
     */
    private void switchType(int type) {
        curType = type;
        switch (type) {
            case 1:
                tvCouponUn.setTextColor(context.getResources().getColor(R.color.color_FF00D08F));
                tvCouponUsed.setTextColor(context.getResources().getColor(R.color.color_FFABA9B4));
                tvCouponDue.setTextColor(context.getResources().getColor(R.color.color_FFABA9B4));
                break;
            case 2:
                tvCouponUn.setTextColor(context.getResources().getColor(R.color.color_FFABA9B4));
                tvCouponUsed.setTextColor(context.getResources().getColor(R.color.color_FF00D08F));
                tvCouponDue.setTextColor(context.getResources().getColor(R.color.color_FFABA9B4));
                break;
            case 3:
                tvCouponUn.setTextColor(context.getResources().getColor(R.color.color_FFABA9B4));
                tvCouponUsed.setTextColor(context.getResources().getColor(R.color.color_FFABA9B4));
                tvCouponDue.setTextColor(context.getResources().getColor(R.color.color_FF00D08F));
                break;
        }
    }

    private void showAddTimeCouponAlert(final String businessId, String couponName) {
        // Listeners are attached to the dialog returned by show(). Both buttons dismiss it, and
        // only OK sends the coupon's business id to useTimeDelayCoupon.
        final AlertDialog dialog = new AlertDialog.Builder(context).setContentView(R.layout.view_alert_no_title2)
                .setText(R.id.tv_alert_msg, "是否确认使用该优惠券兑换一张 " + couponName + "？")
                .setText(R.id.tv_alert_ok, "确定")
                .setText(R.id.tv_alert_cancel, "取消")
                .fullWidth()
                .setHorizontalMargin(ScreenUtil.dip2px(context, 40.0F))
                .show();
        dialog.setOnClickListener(R.id.tv_alert_ok, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.useTimeDelayCoupon(businessId);
                dialog.dismiss();
            }
        });
        dialog.setOnClickListener(R.id.tv_alert_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }
}
