/*
 * Claims a coupon by posting the activity id as the single form field "id". Only code 300 leaves
 * the current screen: after its message NewLoginActivity opens. Every other code, success
 * included, just shows the server message. A failed request gets the generic network toast from
 * ProgressDialogSubscriber. The work runs on an IO thread and the result comes back on the main
 * thread.
 */
package com.example.fullenergy.presenters;

import com.example.fullenergy.bean.ResultBean;
import com.example.fullenergy.contracts.IAgreementContract;
import com.example.fullenergy.http.APIServer;
import com.example.fullenergy.http.ProgressDialogSubscriber;
import com.example.fullenergy.http.RetrofitHelper;
import com.example.fullenergy.view.NewLoginActivity;

import okhttp3.FormBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Claims the coupon of an activity page (JS ticket()); the result is only toasted, the page's own
 * "look" link opens the coupon pack.
 */
public class AgreementPresenter extends IAgreementContract.IAgreementPresenter {
    @Override
    public void getCoupon(String id) {
        // The id is sent exactly as given; there is no empty or null check here.
        FormBody body = new FormBody.Builder()
                .add("id", id)
                .build();
        addSubscription(RetrofitHelper.createApi(APIServer.class)
                .drawCoupon(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressDialogSubscriber<ResultBean>(view) {
                    @Override
                    public void onNext(ResultBean bean) {
                        // Closes the loading dialog before any message or screen change.
                        super.onNext(bean);
                        switch (bean.getCode()) {
                            // The toast comes first and then the login screen opens, so the
                            // message text is still shown.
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
                        // Closes the dialog and shows the generic toast; the trace is only logged.
                        super.onError(e);
                        e.printStackTrace();
                    }
                }));
    }

    /** AgreementActivity does not call it. */
    @Override
    public void chooseCouponLists() {
    }
}
