/*
 * Submits a password reset for a mobile number. On code 100 it shows the server message and opens
 * NewLoginActivity, and on any other code it only shows the message. The request runs on the io
 * scheduler, the result is handled on the main thread, and the subscription is registered with
 * addSubscription.
 */
package com.example.fullenergy.presenters;

import com.example.fullenergy.bean.ResultBean;
import com.example.fullenergy.contracts.IResetPwdContract;
import com.example.fullenergy.http.APIServer;
import com.example.fullenergy.http.ProgressDialogSubscriber;
import com.example.fullenergy.http.RetrofitHelper;
import com.example.fullenergy.view.NewLoginActivity;

import okhttp3.FormBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ResetPwdPresenter extends IResetPwdContract.IResetPwdPresenter {
    @Override
    public void resetPwd(String mobile, String pwd) {
        // The password is sent exactly as given, and this method applies no check of its own, so
        // validation belongs to the caller.
        FormBody formBody = new FormBody.Builder()
                .add("mobile", mobile)
                .add("password", pwd)
                .build();
        addSubscription(RetrofitHelper.createApi(APIServer.class)
                .restPwd(formBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressDialogSubscriber<ResultBean>(view) {
                    @Override
                    public void onNext(ResultBean result) {
                        super.onNext(result);
                        switch (result.getCode()){
                            case 100:
                                view.showMessage(result.getMessage());
                                view.openTActivity(NewLoginActivity.class);
                                break;
                            default:
                                view.showMessage(result.getMessage());
                                break;

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request only reaches the base subscriber and the printed trace,
                        // and no navigation happens.
                        super.onError(e);
                        e.printStackTrace();
                    }
                })
        );
    }
}
