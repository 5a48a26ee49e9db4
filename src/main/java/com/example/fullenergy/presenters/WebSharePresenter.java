/*
 * Sends one claim request for the coupon id taken from an activity page and routes the answer by
 * code on the main thread. Code 100 passes the claimed coupon list to showDrawSuccess, 200 passes
 * the server message to showDrawFail, 300 shows the message and opens the login screen, and
 * anything else only shows the message. The subscription goes to the base presenter's
 * addSubscription.
 */
package com.example.fullenergy.presenters;

import com.example.fullenergy.bean.CouponBean;
import com.example.fullenergy.bean.ResultBean;
import com.example.fullenergy.contracts.IWebShareContract;
import com.example.fullenergy.http.APIServer;
import com.example.fullenergy.http.ProgressDialogSubscriber;
import com.example.fullenergy.http.RetrofitHelper;
import com.example.fullenergy.view.NewLoginActivity;

import java.util.List;

import okhttp3.FormBody;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Claims the coupons of an activity page (H5 ticket() couponid).
 */
public class WebSharePresenter extends IWebShareContract.IPresenter {
    @Override
    public void getCoupon(String couponId) {
        // The coupon id is posted under the field name id, exactly as the caller gave it.
        FormBody body = new FormBody.Builder()
                .add("id", couponId)
                .build();
        Subscription subscription = RetrofitHelper.createApi(APIServer.class)
                .getCouponFromAct(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressDialogSubscriber<ResultBean<List<CouponBean>>>(view) {
                    @Override
                    public void onNext(ResultBean<List<CouponBean>> bean) {
                        super.onNext(bean);
                        switch (bean.getCode()) {
                            case 100:
                                // data is a List of CouponBean, so one claim can yield several
                                // coupons; it is passed on without a null or empty check.
                                view.showDrawSuccess(bean.getData());
                                break;
                            case 200:
                                // Code 200 is kept apart from the default branch, so a failed
                                // claim reaches showDrawFail and not the generic showMessage.
                                view.showDrawFail(bean.getMessage());
                                break;
                            case 300:
                                view.showMessage(bean.getMessage());
                                view.openTActivity(NewLoginActivity.class);
                                break;
                            default:
                                view.showMessage(bean.getMessage());
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        e.printStackTrace();
                    }
                });
        addSubscription(subscription);
    }
}
