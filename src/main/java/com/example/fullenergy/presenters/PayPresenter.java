/*
 * Drives the card purchase flow for a screen behind IPayContract: an identity check, card details,
 * coupon choice, starting an Alipay, WeChat or goZsPay payment, and checking the result. Each
 * method builds an OkHttp form body, calls one APIServer endpoint from RetrofitHelper on the IO
 * scheduler and handles the reply on the Android main thread through a ProgressDialogSubscriber
 * tied to the view. Replies are split by numeric code: 100 hands the data to a matching view
 * method, 300 shows the message and opens NewLoginActivity, and other codes show the message. The
 * payment-start methods pass provider data to the view, and checkPayResult takes an out_trade_no
 * to learn the outcome.
 */
package com.example.fullenergy.presenters;

import android.text.TextUtils;
import android.util.Log;

import com.example.fullenergy.bean.AliPayBean;
import com.example.fullenergy.bean.CardInfoBean2;
import com.example.fullenergy.bean.CouponBean;
import com.example.fullenergy.bean.ResultBean;
import com.example.fullenergy.bean.VerifyResultBean;
import com.example.fullenergy.bean.WeChatPayBean;
import com.example.fullenergy.bean.YiWangTongBean;
import com.example.fullenergy.contracts.IPayContract;
import com.example.fullenergy.http.APIServer;
import com.example.fullenergy.http.ProgressDialogSubscriber;
import com.example.fullenergy.http.RetrofitHelper;
import com.example.fullenergy.view.NewLoginActivity;
import com.example.fullenergy.view.PayOkActivity;
import com.google.gson.Gson;

import java.util.List;

import okhttp3.FormBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PayPresenter extends IPayContract.IPayPresenter {
    @Override
    public void resultCheck() {
        // verifyIdcardCheck takes no fields, so the body is empty.
        FormBody body = new FormBody.Builder().build();
        addSubscription(RetrofitHelper.createApi(APIServer.class)
                .verifyIdcardCheck(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressDialogSubscriber<ResultBean<VerifyResultBean>>(this.view) {
                    @Override
                    public void onNext(ResultBean<VerifyResultBean> verifyResultBeanResultBean) {
                        // super.onNext runs before the code switch so the base subscriber sees
                        // every reply first.
                        super.onNext(verifyResultBeanResultBean);
                        switch (verifyResultBeanResultBean.getCode()) {
                            case 100:
                                if (verifyResultBeanResultBean != null)
                                    view.verifyResult(verifyResultBeanResultBean.getData());
                                break;
                            case 300:
                                view.showMessage(verifyResultBeanResultBean.getMessage());
                                view.openTActivity(NewLoginActivity.class);
                                break;
                            default:
                                view.showMessage(verifyResultBeanResultBean.getMessage());
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        e.printStackTrace();
                    }
                }));
    }

    @Override
    public void payDetailInfo(String cardId) {
        // The card id is sent as the form field id, and the CardInfoBean2 from a code-100 reply
        // goes to view.payDetailInfo.
        FormBody body = new FormBody.Builder()
                .add("id", cardId)
                .build();
        addSubscription(RetrofitHelper.createApi(APIServer.class).getGoodsInfo(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressDialogSubscriber<ResultBean<CardInfoBean2>>(this.view) {
                    @Override
                    public void onNext(ResultBean<CardInfoBean2> cardInfoBeanResultBean) {
                        super.onNext(cardInfoBeanResultBean);
                        switch (cardInfoBeanResultBean.getCode()) {
                            case 100:
                                view.payDetailInfo(cardInfoBeanResultBean.getData());
                                break;
                            case 300:
                                view.showMessage(cardInfoBeanResultBean.getMessage());
                                view.openTActivity(NewLoginActivity.class);
                                break;
                            default:
                                view.showMessage(cardInfoBeanResultBean.getMessage());
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        e.printStackTrace();
                    }
                }));
    }

    @Override
    public void goAliPay(String cardId, String bindId) {
        // id is always sent; coupon_bind_id is added only when bindId is non-empty, since
        // TextUtils.isEmpty treats null and empty alike. Example: goAliPay("12", null) posts only
        // id=12, while goAliPay("12", "7") posts id=12 and coupon_bind_id=7.
        FormBody.Builder builder = new FormBody.Builder()
                .add("id", cardId);
        if (!TextUtils.isEmpty(bindId))
            builder.add("coupon_bind_id", bindId);
        FormBody body = builder.build();
        addSubscription(RetrofitHelper.createApi(APIServer.class).goAliPay(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressDialogSubscriber<ResultBean<AliPayBean>>(this.view) {
                    @Override
                    public void onNext(ResultBean<AliPayBean> aliPayBeanResultBean) {
                        super.onNext(aliPayBeanResultBean);
                        switch (aliPayBeanResultBean.getCode()) {
                            case 100:
                                // The AliPayBean is passed unchanged to view.requsetAliPay; the
                                // presenter itself does not start the payment.
                                view.requsetAliPay(aliPayBeanResultBean.getData());
                                break;
                            case 300:
                                view.showMessage(aliPayBeanResultBean.getMessage());
                                view.openTActivity(NewLoginActivity.class);
                                break;
                            default:
                                view.showMessage(aliPayBeanResultBean.getMessage());
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures in starting a payment surface only through the base subscriber
                        // and the printed trace.
                        super.onError(e);
                        e.printStackTrace();
                    }
                }));
    }

    @Override
    public void goWxPay(String cardId, String bindId) {
        // Same form rule as goAliPay: coupon_bind_id is left out when bindId is null or empty.
        FormBody.Builder builder = new FormBody.Builder()
                .add("id", cardId);
        if (!TextUtils.isEmpty(bindId))
            builder.add("coupon_bind_id", bindId);
        FormBody body = builder.build();
        addSubscription(RetrofitHelper.createApi(APIServer.class).goWxPay(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressDialogSubscriber<ResultBean<WeChatPayBean>>(this.view) {
                    @Override
                    public void onNext(ResultBean<WeChatPayBean> weChatPayBeanResultBean) {
                        super.onNext(weChatPayBeanResultBean);
                        switch (weChatPayBeanResultBean.getCode()) {
                            case 100:
                                // The WeChatPayBean is forwarded unchanged to view.requestWxPay.
                                view.requestWxPay(weChatPayBeanResultBean.getData());
                                break;
                            case 300:
                                view.showMessage(weChatPayBeanResultBean.getMessage());
                                view.openTActivity(NewLoginActivity.class);
                                break;
                            default:
                                view.showMessage(weChatPayBeanResultBean.getMessage());
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        e.printStackTrace();
                    }
                }));
    }

    @Override
    public void goZsPay(String cardId, String bindId) {
        // Same optional coupon_bind_id rule; this route posts to toZsPay2.
        FormBody.Builder builder = new FormBody.Builder()
                .add("id", cardId);
        if (!TextUtils.isEmpty(bindId))
            builder.add("coupon_bind_id", bindId);
        FormBody body = builder.build();
        addSubscription(RetrofitHelper.createApi(APIServer.class).toZsPay2(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressDialogSubscriber<ResultBean<YiWangTongBean>>(this.view) {
                    @Override
                    public void onNext(ResultBean<YiWangTongBean> yiWangTongBeanResultBean) {
                        super.onNext(yiWangTongBeanResultBean);
                        // The whole reply is serialised with Gson and written to Logcat at error
                        // level under the tag OkHttp before it is handled.
                        Log.e("OkHttp", new Gson().toJson(yiWangTongBeanResultBean));
                        switch (yiWangTongBeanResultBean.getCode()) {
                            case 100:
                                // Unlike the other payment routes, requestZsPay is called only
                                // when the reply carries data, so code 100 with null data shows
                                // nothing.
                                if (yiWangTongBeanResultBean != null && yiWangTongBeanResultBean.getData() != null)
                                    view.requestZsPay(yiWangTongBeanResultBean.getData());
                                break;
                            case 300:
                                view.showMessage(yiWangTongBeanResultBean.getMessage());
                                view.openTActivity(NewLoginActivity.class);
                                break;
                            default:
                                view.showMessage(yiWangTongBeanResultBean.getMessage());
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        e.printStackTrace();
                    }
                }));
    }

    @Override
    public void checkPayResult(String outTradeNo) {
        // The payment is looked up by the out_trade_no the caller supplies.
        FormBody body = new FormBody.Builder()
                .add("out_trade_no", outTradeNo)
                .build();
        addSubscription(RetrofitHelper.createApi(APIServer.class).checkPayResult(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressDialogSubscriber<ResultBean>(this.view) {
                    @Override
                    public void onNext(ResultBean resultBean) {
                        super.onNext(resultBean);
                        switch (resultBean.getCode()) {
                            // Two success codes lead different ways: 100 opens PayOkActivity,
                            // while 102 calls view.buyCardSuccess without navigating.
                            case 100:
                                view.openTActivity(PayOkActivity.class);
                                break;
                            case 102:
                                view.buyCardSuccess();
                                break;
                            case 300:
                                view.showMessage(resultBean.getMessage());
                                view.openTActivity(NewLoginActivity.class);
                                break;
                            default:
                                view.showMessage(resultBean.getMessage());
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failed check reaches neither PayOkActivity nor buyCardSuccess.
                        e.printStackTrace();
                    }
                }));
    }

    @Override
    public void chooseCouponLists() {
        // This coupon query differs from MyBatteryPresenter and PayOkPresenter: an empty body goes
        // to the chooseCouponLists endpoint and the reply is a plain list of CouponBean.
        FormBody body = new FormBody.Builder()
                .build();
        addSubscription(RetrofitHelper.createApi(APIServer.class).chooseCouponLists(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressDialogSubscriber<ResultBean<List<CouponBean>>>(this.view) {
                    @Override
                    public void onNext(ResultBean<List<CouponBean>> listResultBean) {
                        super.onNext(listResultBean);
                        switch (listResultBean.getCode()) {
                            case 100:
                                // The list goes straight to view.getBestPrice without CouponUtil
                                // filtering.
                                view.getBestPrice(listResultBean.getData());
                                break;
                            case 300:
                                view.showMessage(listResultBean.getMessage());
                                view.openTActivity(NewLoginActivity.class);
                                break;
                            default:
                                view.showMessage(listResultBean.getMessage());
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure only the stack trace is printed; showMessage is not called.
                        super.onError(e);
                        e.printStackTrace();
                    }
                }));
    }
}
