/*
 * initView fills the card rows from the Card_Info_Bean extra, preselects Alipay and asks the
 * presenter for the verification state and the coupon list, whose answers arrive in verifyResult
 * and getBestPrice. getBestPrice splits the coupons into usableCoupons and unableCoupons and picks
 * the one priceWith makes cheapest. selectCoupon is the one place that stores the choice and
 * redraws the coupon name and the price to pay. Submitting hands the card id and chosen coupon id
 * to the presenter method for payType, and the matching request callback launches Alipay, WeChat
 * or CMB and records outTradeNo. onResume then calls checkPayResult for that order on each return,
 * and buyCardSuccess leaves for the card pack.
 */
package com.example.fullenergy.view;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.OnClick;

import cmbapi.CMBApiFactory;
import cmbapi.CMBRequest;

import com.alipay.sdk.app.PayTask;
import com.example.fullenergy.R;
import com.example.fullenergy.adapter.CouponSelectAdapter;
import com.example.fullenergy.adapter.CouponUnableAdapter;
import com.example.fullenergy.base.BaseActivity;
import com.example.fullenergy.bean.AliPayBean;
import com.example.fullenergy.bean.CardInfoBean2;
import com.example.fullenergy.bean.CouponBean;
import com.example.fullenergy.bean.VerifyResultBean;
import com.example.fullenergy.bean.WeChatPayBean;
import com.example.fullenergy.bean.YiWangTongBean;
import com.example.fullenergy.contracts.IPayContract;
import com.example.fullenergy.http.AppUtils;
import com.example.fullenergy.presenters.PayPresenter;
import com.example.fullenergy.utils.dialog.AlertDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Pays for the card chosen on CardPayActivity ("Card_Info_Bean") with Alipay, WeChat or CMB,
 * using the coupon that lowers the price most unless the user picks another from the coupon sheet
 * (usable coupons to pick, and those that can't be used with the reason).
 */
public class PayActivity extends BaseActivity<IPayContract.IPayPresenter> implements IPayContract.IPayView {

    @BindView(R.id.iv_return)
    LinearLayout ivReturn;
    @BindView(R.id.tv_bar_title)
    TextView tvBarTitle;
    @BindView(R.id.tv_bar_keep)
    TextView tvBarKeep;
    @BindView(R.id.tv_card_name)
    TextView tvCardName;
    @BindView(R.id.tv_card_num)
    TextView tvCardNum;
    @BindView(R.id.tv_select_remind)
    TextView tvSelectRemind;
    @BindView(R.id.tv_select_coupon)
    TextView tvSelectCoupon;
    @BindView(R.id.tv_card_price)
    TextView tvCardPrice;
    @BindView(R.id.iv_ali_pay)
    ImageView ivAliPay;
    @BindView(R.id.ll_ali_pay)
    LinearLayout llAliPay;
    @BindView(R.id.iv_wx_pay)
    ImageView ivWxPay;
    @BindView(R.id.iv_zhaoshang)
    ImageView ivZhaoShang;
    @BindView(R.id.ll_wx_pay)
    LinearLayout llWxPay;
    @BindView(R.id.rl_start_zs)
    RelativeLayout rlStartZs;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;
    @BindView(R.id.tv_orange_price)
    TextView tvOrangePrice;
    @BindView(R.id.ll_top_zs)
    LinearLayout llTopZs;
    @BindView(R.id.ll_top_tip)
    LinearLayout ll_top_tip;
    @BindView(R.id.ll_zhaos_pay)
    LinearLayout ll_zhaos_pay;
    @BindView(R.id.ll_activity_list)
    LinearLayout ll_activity_list;
    @BindView(R.id.rl_pop_zs)
    RelativeLayout rl_pop_zs;
    @BindView(R.id.tv_close)
    TextView tv_close;
    @BindView(R.id.tv_top_renzheng)
    TextView tvTopRenzheng;
    @BindView(R.id.iv_tip)
    ImageView iv_tip;
    @BindView(R.id.viewFlipper)
    ViewFlipper viewFlipper;
    @BindView(R.id.ll_tags)
    LinearLayout ll_tags;

    /**
     * priceWith needs this, so payDetailInfo must run before any coupon or price is drawn;
     * initView calls it first.
     */
    private CardInfoBean2 cardInfoBean;
    /**
     * Null until verifyResult answers; goVerify then treats the status as 0.
     */
    private VerifyResultBean verifyResultBean;
    // 1 支付宝, 2 微信, 3 招商银行
    private int payType = 1;
    /**
     * Both lists are rebuilt on each getBestPrice call and passed directly to the adapters in the
     * coupon sheet.
     */
    private final List<CouponBean> usableCoupons = new ArrayList<>();
    private final List<CouponBean> unableCoupons = new ArrayList<>();
    /**
     * Null means no coupon; submitting then sends an empty coupon id.
     */
    private CouponBean selectCoupon;
    // Set once a payment has been started; its result is asked for on every return to this screen.
    private String outTradeNo;

    @Override
    protected void initPresenter() {
        presenter = new PayPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay;
    }

    @Override
    protected void initView() {
        tvBarTitle.setText("确认支付");
        // The extra must be present, because payDetailInfo reads the bean's fields at once.
        payDetailInfo(getIntent().getParcelableExtra("Card_Info_Bean"));
        selectPayType(1);
        presenter.resultCheck();
        presenter.chooseCouponLists();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Null until a payment request is sent, so the onResume that follows creation checks
        // nothing.
        if (outTradeNo != null) {
            presenter.checkPayResult(outTradeNo);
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
    public void payDetailInfo(CardInfoBean2 bean) {
        cardInfoBean = bean;
        tvCardName.setText(bean.getGoodsname());
        tvCardNum.setText(bean.getContent());
        tvCardPrice.setText(bean.getPrice());
        // Before coupons arrive the lists are empty, so this shows 暂无可用优惠券 and the full card
        // price.
        selectCoupon(null);
    }

    @Override
    public void getBestPrice(List<CouponBean> couponBeans) {
        // Only coupons usable now that lower this card's price count; the lowest price wins.
        usableCoupons.clear();
        unableCoupons.clear();
        CouponBean best = null;
        if (couponBeans != null) {
            for (CouponBean coupon : couponBeans) {
                // A type 3 coupon, or a type 1 coupon whose minimum the price misses, gets -1 from
                // priceWith and goes to the unable list even when it is valid now.
                if (coupon.getUseful_flag() == 1 && priceWith(coupon) >= 0) {
                    usableCoupons.add(coupon);
                    // The strict less-than keeps the first coupon found among equal prices.
                    if (best == null || priceWith(coupon) < priceWith(best)) best = coupon;
                } else {
                    coupon.setUnableReason(unableReason(coupon));
                    unableCoupons.add(coupon);
                }
            }
        }
        tvSelectRemind.setText(usableCoupons.size() + "张可用");
        // The flag is set on the same coupon object that the sheet's usable list holds.
        if (best != null) best.setSelected(true);
        // With no usable coupon best is null, which gives the full price and 暂无可用优惠券.
        selectCoupon(best);
    }

    /**
     * Price to pay with the coupon (null: none); -1 when the coupon does not apply.
     * coupon_use is "满,减" for type 1 and "折" for type 2; type 3 (天卡) does not lower a price.
     */
    private double priceWith(CouponBean coupon) {
        // Everything except digits and dots is stripped, so ￥30.00 parses as 30.0.
        double price = Double.parseDouble(cardInfoBean.getPrice().replaceAll("[^0-9.]", ""));
        if (coupon == null) return price;
        String[] use = coupon.getCoupon_use().split(",");
        switch (coupon.getCoupon_type()) {
            case "1":
                // For type 1 and a price of 30: use 20,5 gives 25, since 30 is at least 20; use
                // 50,10 gives -1; use 10,40 is clamped to 0 instead of -10.
                return price < Double.parseDouble(use[0]) ? -1 : Math.max(0, price - Double.parseDouble(use[1]));
            case "2":
                // Type 2 with use 8 and price 30 gives 30 × 8 / 10 = 24.
                return price * Double.parseDouble(use[0]) / 10;
            default:
                return -1;
        }
    }

    /** Why a coupon can't pay for this card: not yet valid, a minimum this price misses, or not for cards. */
    private String unableReason(CouponBean coupon) {
        // Validity is tested first, so a coupon that is not yet valid shows that reason whatever
        // its type.
        if (coupon.getUseful_flag() != 1) {
            return "该优惠券未到可使用时间";
        }
        // A valid type 1 coupon only reaches here when the price is below use[0], giving for
        // example 未满50元，不可使用; other types get the not-for-cards reason.
        return "1".equals(coupon.getCoupon_type()) ? "未满" + coupon.getCoupon_use().split(",")[0] + "元，不可使用" : "该优惠券不可用于购卡";
    }

    private void selectCoupon(CouponBean coupon) {
        selectCoupon = coupon;
        if (coupon != null) {
            tvSelectCoupon.setText(coupon.getCoupon_name());
        } else {
            // With no coupon chosen, the text tells an empty usable list apart from a declined
            // coupon.
            tvSelectCoupon.setText(usableCoupons.isEmpty() ? "暂无可用优惠券" : "不使用优惠券");
        }
        // priceWith(null) is the full price; a result of 24 is shown as ￥24.00.
        tvOrangePrice.setText(String.format("￥%.2f", priceWith(coupon)));
    }

    private void showCouponChoice() {
        // With both lists empty there is nothing to pick or explain, so no sheet opens.
        if (usableCoupons.isEmpty() && unableCoupons.isEmpty()) return;
        final AlertDialog dialog = new AlertDialog.Builder(this)
                .setContentView(R.layout.view_alert_select_coupon)
                .fullWidth()
                .fromBottom(true)
                .show();
        RecyclerView rcSelect = dialog.getView(R.id.rc_coupon_select);
        rcSelect.setLayoutManager(new LinearLayoutManager(this));
        CouponSelectAdapter selectAdapter = new CouponSelectAdapter(this, usableCoupons, R.layout.item_coupon_select);
        selectAdapter.setOnSelectLisenter(new CouponSelectAdapter.OnSelectClickLisenter() {
            @Override
            public void onClick(CouponBean bean) {
                // Tapping the selected coupon again leaves none.
                selectCoupon(bean.isSelected() ? bean : null);
                dialog.dismiss();
            }
        });
        rcSelect.setAdapter(selectAdapter);
        RecyclerView rcUnable = dialog.getView(R.id.rc_coupon_unable);
        rcUnable.setLayoutManager(new LinearLayoutManager(this));
        rcUnable.setAdapter(new CouponUnableAdapter(this, unableCoupons, R.layout.item_coupon_unable));
        // The unusable section is hidden when every coupon applies.
        dialog.getView(R.id.ll_coupon_unable).setVisibility(unableCoupons.isEmpty() ? View.GONE : View.VISIBLE);
        dialog.setOnClickListener(R.id.iv_alert_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    private void selectPayType(int type) {
        payType = type;
        // Exactly one icon is selected, matching payType.
        ivAliPay.setSelected(type == 1);
        ivWxPay.setSelected(type == 2);
        ivZhaoShang.setSelected(type == 3);
    }

    @OnClick({R.id.iv_return, R.id.tv_select_coupon, R.id.ll_ali_pay, R.id.ll_wx_pay, R.id.btnSubmit, R.id.ll_top_tip,
            R.id.ll_zhaos_pay, R.id.rl_pop_zs, R.id.tv_close, R.id.iv_tip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.tv_select_coupon:
                showCouponChoice();
                break;
            case R.id.ll_ali_pay:
                selectPayType(1);
                break;
            case R.id.ll_wx_pay:
                selectPayType(2);
                break;
            case R.id.ll_zhaos_pay:
                selectPayType(3);
                break;
            case R.id.btnSubmit:
                String cardId = String.valueOf(cardInfoBean.getId());
                // An empty string stands for no coupon in all three presenter calls.
                String couponBindId = selectCoupon == null ? "" : selectCoupon.getId();
                if (payType == 1) {
                    presenter.goAliPay(cardId, couponBindId);
                } else if (payType == 2) {
                    presenter.goWxPay(cardId, couponBindId);
                } else {
                    // payType only takes 1, 2 or 3, so this branch is CMB.
                    presenter.goZsPay(cardId, couponBindId);
                }
                break;
            case R.id.ll_top_tip:
                goVerify();
                break;
            case R.id.iv_tip:
                // The CMB tip overlay opens from iv_tip and closes from its backdrop or from
                // tv_close.
                rl_pop_zs.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_pop_zs:
            case R.id.tv_close:
                rl_pop_zs.setVisibility(View.GONE);
                break;
        }
    }

    // Same routing as SetActivity: 1 under review, 3 denied (shows the reason), else start.
    private void goVerify() {
        // A missing result counts as status 0, the start case.
        int status = verifyResultBean == null ? 0 : verifyResultBean.getStatus();
        if (status == 1) {
            openActivity(VerifingActivity.class);
        } else if (status == 3) {
            Bundle bundle = new Bundle();
            bundle.putInt("status", 3);
            openActivity(AuthenticationActivity.class, bundle);
        } else {
            openActivity(AuthenticationActivity.class);
        }
    }

    @Override
    public void verifyResult(VerifyResultBean bean) {
        verifyResultBean = bean;
        // Anyone not yet verified sees the prompt; status 2 is verified.
        if (bean != null && bean.getStatus() != 2) {
            ll_top_tip.setVisibility(View.VISIBLE);
            // Status 1 reads as under review; any other status except 2, for example 0 or 3,
            // invites the user to verify.
            tvTopRenzheng.setText(bean.getStatus() == 1 ? "实名认证审核中" : "您还未完成实名认证，去认证");
        } else {
            ll_top_tip.setVisibility(View.GONE);
        }
    }

    @Override
    public void requsetAliPay(final AliPayBean aliPayBean) {
        // Recorded before paying, so onResume checks this order even if the user leaves Alipay
        // without a result.
        outTradeNo = aliPayBean.getOut_trade_no();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // payV2 blocks until Alipay answers, so it must not run on the main thread.
                final Map<String, String> result = new PayTask(PayActivity.this).payV2(aliPayBean.getOrderInfo(), true);
                // The result is handled back on the UI thread, since it shows a toast and calls
                // the presenter.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // 9000: Alipay reports the order paid; the server has the final word.
                        if ("9000".equals(result.get("resultStatus"))) {
                            presenter.checkPayResult(outTradeNo);
                        } else {
                            showShort("支付未完成");
                        }
                    }
                });
            }
        }).start();
    }

    @Override
    public void requestWxPay(WeChatPayBean bean) {
        // The app id comes from the server's order response and is used both to create the API and
        // to register it.
        IWXAPI api = WXAPIFactory.createWXAPI(this, bean.getAppid());
        api.registerApp(bean.getAppid());
        PayReq req = new PayReq();
        req.appId = bean.getAppid();
        req.partnerId = bean.getPartnerid();
        req.prepayId = bean.getPrepayid();
        req.packageValue = bean.getPackageValue();
        req.nonceStr = bean.getNoncestr();
        req.timeStamp = bean.getTimestamp();
        req.sign = bean.getSign();
        // If WeChat is not installed, outTradeNo is not updated, so onResume does not check an
        // order that was never sent.
        if (api.sendReq(req)) {
            // WeChat opens; onResume asks for the result when the user comes back.
            outTradeNo = bean.getOut_trade_no();
        } else {
            showShort("未安装微信，请先安装微信");
        }
    }

    @Override
    public void requestZsPay(YiWangTongBean bean) {
        // Recorded before sending, unlike the WeChat path, because the outcome of sendReq is not
        // checked here.
        outTradeNo = bean.getOut_trade_no();
        CMBRequest request = new CMBRequest();
        // The JSON is sent as the value of a jsonRequestData form field.
        request.requestData = "jsonRequestData=" + bean.getJsonRequestData();
        request.CMBH5Url = bean.getUrl();
        request.method = "pay";
        // The CMB app or its web page takes over; onResume asks for the result on return.
        CMBApiFactory.createCMBAPI(this, AppUtils.APPID).sendReq(request);
    }

    @Override
    public void buyCardSuccess() {
        showShort("购卡成功");
        // The pay screen closes as the card pack opens, so Back does not return to a paid order.
        openActivityAndCloseThis(CardPackActivity.class);
    }
}
