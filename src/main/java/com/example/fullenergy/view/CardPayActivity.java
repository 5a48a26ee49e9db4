/*
 * Shows the details of one card product and moves the user on to payment. initData reads the card
 * id, description and name from the intent extras and asks the presenter for the card's info. The
 * presenter answers through showCardInfo, which keeps the bean and fills the views. Tapping submit
 * reads UserType and Bind_Flag from shared preferences to choose among going straight to payment,
 * showing a purchase confirmation, or asking the user to bind a battery first. openPay works only
 * once the bean has arrived; before that it asks for the info again.
 */
package com.example.fullenergy.view;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.utils.ScreenUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.fullenergy.R;
import com.example.fullenergy.base.BaseActivity;
import com.example.fullenergy.bean.CardInfoBean2;
import com.example.fullenergy.contracts.ICardPayContract;
import com.example.fullenergy.presenters.CardPayPresenter;
import com.example.fullenergy.utils.SharedPrefUtil;
import com.example.fullenergy.utils.dialog.AlertDialog;

public class CardPayActivity extends BaseActivity<ICardPayContract.ICardPayPresenter> implements ICardPayContract.ICardPayView {


    @BindView(R.id.iv_return)
    LinearLayout ivReturn;
    @BindView(R.id.tv_bar_title)
    TextView tvBarTitle;
    @BindView(R.id.tv_bar_keep)
    TextView tvBarKeep;
    @BindView(R.id.iv_card_photo)
    ImageView ivCardPhoto;
    @BindView(R.id.tv_card_name)
    TextView tvCardName;
    @BindView(R.id.tv_card_dec)
    TextView tvCardDec;
    @BindView(R.id.tv_discount_content)
    TextView tvDiscountContent;
    @BindView(R.id.ll_discount_content)
    LinearLayout llDiscountContent;
    @BindView(R.id.tv_use_content)
    TextView tvUseContent;
    @BindView(R.id.tv_card_price)
    TextView tvCardPrice;
    @BindView(R.id.tv_cost_price)
    TextView tvCostPrice;
    @BindView(R.id.iv_discount)
    ImageView ivDiscount;
    @BindView(R.id.tv_card_desc)
    TextView tvCardDesc;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.ll_card_pay)
    LinearLayout llCardPay;
    /**
     * Stays null until showCardInfo runs; openPay checks it before it starts payment.
     */
    private CardInfoBean2 cardInfoBean;
    /**
     * Holds the "CardId" extra; it stays null when the intent has no extras, and openPay reuses it
     * to request the info again.
     */
    private String cardID;

    @Override
    protected void initPresenter() {
        presenter = new CardPayPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_card_pay2;
    }

    @Override
    protected void initData() {
        tvBarTitle.setText("我的商城");
        Bundle extras = getIntent().getExtras();
        // With no extras no request is made, so cardInfoBean stays null and a submit tap goes to
        // openPay's waiting branch.
        if (extras != null) {
            cardID = extras.getString("CardId");
            String cardDesc = extras.getString("CardDesc");
            String cardName = extras.getString("CardName");
            tvCardDesc.setText(cardDesc);
            // A missing or empty name keeps the default title.
            tvBarTitle.setText(TextUtils.isEmpty(cardName) ? "我的商城" : cardName);
            presenter.getCardInfo(cardID);
        }
    }

    @Override
    public void showMessage(String message) {
        showShort(message);
    }

    @Override
    public void openTActivity(Class<?> activityClass) {
        openActivityAndCloseThis(activityClass);
    }

    @Override
    public void showCardInfo(CardInfoBean2 cardInfoBean) {
        // Stored so that openPay can pass it to PayActivity.
        this.cardInfoBean = cardInfoBean;
        String thumb = cardInfoBean.getThumb();
        // An empty thumb skips loading, leaving the ImageView unchanged; otherwise the holder
        // image shows while loading and on error.
        if (!TextUtils.isEmpty(thumb)) {
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.ic_card_holder)
                    .error(R.drawable.ic_card_holder);
            Glide.with(this).load(thumb).apply(options).into(ivCardPhoto);
        }
        String goodsname = cardInfoBean.getGoodsname();
        tvCardName.setText(TextUtils.isEmpty(goodsname) ? "换电卡" : goodsname);
        tvCardDec.setText(cardInfoBean.getIntro());
        int addDiscountContent = cardInfoBean.getIs_add_discount_content();
        // Only a value of exactly 1 shows the discount block; every other value hides it.
        if (addDiscountContent == 1) {
            llDiscountContent.setVisibility(View.VISIBLE);
            tvDiscountContent.setText(cardInfoBean.getDiscount_content());
        } else {
            llDiscountContent.setVisibility(View.GONE);
        }
        tvUseContent.setText(cardInfoBean.getUse_content());
        String price = cardInfoBean.getPrice();
        tvCardPrice.setText(price);
        int trueDiscount = cardInfoBean.getTrue_discount();
        boolean isDiscount = trueDiscount == 1;
        String costPrice = cardInfoBean.getCost_price();
        boolean showCostPrice = !TextUtils.isEmpty(costPrice);
        // The cost price is always visible and struck through, and a missing value gives blank
        // text rather than hiding the view.
        tvCostPrice.setVisibility(View.VISIBLE);
        tvCostPrice.setText(!showCostPrice ? "" : costPrice);
        tvCostPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // The discount badge follows the same exactly-1 rule, using true_discount.
        if (isDiscount) {
            ivDiscount.setVisibility(View.VISIBLE);
        } else {
            ivDiscount.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.iv_return, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.tv_submit:
                // Routing with the default 0 when unset: type 40 (>32) pays directly; a bound type
                // 2 gets the confirmation dialog; a bound type 5 pays; any unbound type up to 32
                // gets the bind prompt.
                int userType = SharedPrefUtil.getInt("UserType", 0);
                if (userType > 32) {
                    openPay();
                } else {
                    boolean bindFlag = SharedPrefUtil.getBoolean("Bind_Flag", false);
                    if (bindFlag) {
                        if (userType < 3) {
                            showAlartDialog();
                        } else {
                            openPay();
                        }
                    } else {
                        canNot(userType);
                    }
                }
                break;
        }
    }

    /**
     * Passes the whole bean as a parcelable under "Card_Info_Bean" and finishes this screen so
     * back does not return to it.
     */
    public void openPay() {
        if (cardInfoBean != null) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("Card_Info_Bean", cardInfoBean);
            openActivity(PayActivity.class, bundle);
            finish();
        } else {
            // The info has not arrived yet, so it is requested again and the user must tap submit
            // once more after it loads.
            showShort("请等待获取商品详情");
            presenter.getCardInfo(cardID);
        }
    }

    /**
     * userType is captured by the confirm listener, which needs it to pick a destination.
     */
    private void canNot(int userType) {
        AlertDialog dialog = new AlertDialog.Builder(this.context)
                .setContentView(R.layout.view_alert_no_title2)
                .setText(R.id.tv_alert_msg, "未绑定电池，无法购卡")//设置提示消息
                .setText(R.id.tv_alert_ok, "立即绑定")//设置确定文字内容
                .setText(R.id.tv_alert_cancel, "取消")//设置取消文字内容
                .fullWidth()
                .setHorizontalMargin(ScreenUtil.dip2px(this.context, 40.0F))
                .show();
        dialog.setOnClickListener(R.id.tv_alert_ok, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For example, type 5 opens BatteryBindActivity, while types 0 to 2 and 18 open
                // CantBindActivity.
                if (userType > 2 && userType != 18) {
                    openActivity(BatteryBindActivity.class);
                } else {
                    openActivity(CantBindActivity.class);
                }
                dialog.dismiss();
            }
        });
        dialog.setOnClickListener(R.id.tv_alert_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Confirmation for bound users with type below 3; confirming continues into openPay.
     */
    private void showAlartDialog() {
        AlertDialog dialog = new AlertDialog.Builder(this.context)
                .setContentView(R.layout.view_alert_back)
                .setText(R.id.tv_alert_title, "确定购卡")
                .setText(R.id.tv_alert_msg, "您尚未购买易骑电动车,无法正常使用换电卡,是否继续购买?")//设置提示消息
                .setText(R.id.tv_alert_ok, "确定")//设置确定文字内容
                .setText(R.id.tv_alert_cancel, "取消")//设置取消文字内容
                .fullWidth()
                .setHorizontalMargin(com.example.fullenergy.utils.ScreenUtil.dip2px(this.context, 40.0F))
                .show();
        dialog.setOnClickListener(R.id.tv_alert_ok, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // openPay runs before dismiss; if the bean is still missing, the dialog closes
                // anyway after the waiting message.
                openPay();
                dialog.dismiss();
            }
        });
        dialog.setOnClickListener(R.id.tv_alert_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
}
