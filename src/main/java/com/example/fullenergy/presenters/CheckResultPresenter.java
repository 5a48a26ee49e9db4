/*
 * Two status queries for the confirmation screen. getResult posts the business type and id and
 * sends the three confirmed codes to busConfirmed, busConfirmed2 and busConfirmed3, each with the
 * server message. getSubletResult posts no fields and sends 100 to subletSuccess. For code 200,
 * each method only calls the view's matching check-again method and never schedules a retry
 * itself, so each poll is one request and one callback. Code 300 shows the message and then opens
 * NewLoginActivity; other codes only show it.
 */
package com.example.fullenergy.presenters;

import com.example.fullenergy.bean.ResultBean;
import com.example.fullenergy.contracts.ICheckResultContract;
import com.example.fullenergy.http.APIServer;
import com.example.fullenergy.http.ProgressDialogSubscriber;
import com.example.fullenergy.http.RetrofitHelper;
import com.example.fullenergy.view.NewLoginActivity;

import okhttp3.FormBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Polled once a second by CheckResultActivity while the merchant has not answered yet (code 200),
 * without a progress dialog: the screen shows its own countdown.
 */
public class CheckResultPresenter extends ICheckResultContract.ICheckResultPresenter {
    /**
     * 100 confirmed, 101 confirmed with a message to show, 102 confirmed and a coupon was given.
     */
    @Override
    public void getResult(String type, String businessId) {
        // Both arguments are sent exactly as given, under the keys "type" and "business_id".
        FormBody body = new FormBody.Builder()
                .add("type", type)
                .add("business_id", businessId)
                .build();
        // Each call builds a new request and subscription; nothing stops a request that is still
        // running, so overlapping polls are possible if the view asks again early.
        addSubscription(RetrofitHelper.createApi(APIServer.class)
                .checkResult(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressDialogSubscriber<ResultBean>(view, false) {
                    @Override
                    public void onNext(ResultBean bean) {
                        // With no dialog, the parent's dismiss does nothing here.
                        super.onNext(bean);
                        switch (bean.getCode()) {
                            case 100:
                                // The server message goes to the view as text to display instead
                                // of being shown as a toast.
                                view.busConfirmed(bean.getMessage());
                                break;
                            case 101:
                                view.busConfirmed2(bean.getMessage());
                                break;
                            case 102:
                                view.busConfirmed3(bean.getMessage());
                                break;
                            // The next request depends on checkAgain, so if the view stops
                            // calling, polling stops.
                            case 200:
                                view.checkAgain();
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
                        // No dialog is involved, but the parent still shows the generic network
                        // toast on every failed poll.
                        super.onError(e);
                        e.printStackTrace();
                    }
                }));
    }

    @Override
    public void getSubletResult() {
        // No fields are sent; only the token header identifies the caller.
        FormBody body = new FormBody.Builder().build();
        addSubscription(RetrofitHelper.createApi(APIServer.class)
                .checkSubletResult(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressDialogSubscriber<ResultBean>(view, false) {
                    @Override
                    public void onNext(ResultBean bean) {
                        super.onNext(bean);
                        switch (bean.getCode()) {
                            case 100:
                                view.subletSuccess();
                                break;
                            case 200:
                                // As with getResult, the retry is left to the view's
                                // checkSubletAgain.
                                view.checkSubletAgain();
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
                        // Each failed sublet poll also shows the generic network toast.
                        super.onError(e);
                        e.printStackTrace();
                    }
                }));
    }
}
