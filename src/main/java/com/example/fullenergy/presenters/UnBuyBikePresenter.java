/*
 * Handles a bike purchase at a merchant in two calls: a reminder check, then the purchase request.
 * CheckRemindBeforeBuy posts an empty form. On code 100 it gives the reminder data to the view
 * together with the userId it was called with, so that id can be carried into the purchase step.
 * requestBuyBike posts the scanned code with that id as business_id, and on success builds the
 * Bundle the view goes on with. Code 300 from either call shows the message and opens the login
 * screen.
 */
package com.example.fullenergy.presenters;

import android.os.Bundle;

import com.example.fullenergy.bean.RemindBean;
import com.example.fullenergy.bean.ResultBean;
import com.example.fullenergy.contracts.IUnBuyBikeContract;
import com.example.fullenergy.http.APIServer;
import com.example.fullenergy.http.ProgressDialogSubscriber;
import com.example.fullenergy.http.RetrofitHelper;
import com.example.fullenergy.view.NewLoginActivity;

import okhttp3.FormBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Buying a bike at a merchant: after the merchant's QR code is scanned the user is first reminded
 * of a bound battery, then the purchase is requested and CheckResultActivity waits for the
 * merchant (type "1", business_id = the merchant id from the code).
 */
public class UnBuyBikePresenter extends IUnBuyBikeContract.IPresenter {
    @Override
    public void CheckRemindBeforeBuy(final String userId) {
        // The request body is empty; userId is not sent, only kept for the callback.
        FormBody body = new FormBody.Builder().build();
        addSubscription(RetrofitHelper.createApi(APIServer.class)
                .CheckRemindBeforeBuy(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressDialogSubscriber<ResultBean<RemindBean>>(view) {
                    @Override
                    public void onNext(ResultBean<RemindBean> bean) {
                        super.onNext(bean);
                        switch (bean.getCode()) {
                            case 100:
                                // userId is final so the anonymous subscriber can hand it back
                                // alongside the reminder data.
                                view.getRemindSuccess(bean.getData(), userId);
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
                }));
    }

    @Override
    public void requestBuyBike(String qrcode, final String userId) {
        // userId goes to the server under the field name business_id.
        FormBody body = new FormBody.Builder()
                .add("qrcode", qrcode)
                .add("business_id", userId)
                .build();
        addSubscription(RetrofitHelper.createApi(APIServer.class)
                .requestBuyBike(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressDialogSubscriber<ResultBean>(view) {
                    @Override
                    public void onNext(ResultBean bean) {
                        super.onNext(bean);
                        switch (bean.getCode()) {
                            case 100:
                                // Example: a success for id "42" gives a Bundle with type "1" and
                                // business_id "42".
                                Bundle bundle = new Bundle();
                                bundle.putString("type", "1");
                                bundle.putString("business_id", userId);
                                view.scanSuccess(bundle);
                                break;
                            case 300:
                                view.showMessage(bean.getMessage());
                                view.openTActivity(NewLoginActivity.class);
                                break;
                            // Any code other than 100 and 300 only shows the message, and the view
                            // is not moved on.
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
                }));
    }
}
