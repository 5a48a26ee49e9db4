/*
 * Drives a phone-number change in three steps: fetching an image captcha, requesting an SMS code
 * (with the captcha when one is given), and submitting the new number together with that code.
 * Each method builds a form body and calls the matching APIServer endpoint through RetrofitHelper
 * on the io scheduler. The result is delivered on the Android main thread, and the subscription is
 * registered with addSubscription. Responses are routed by their code to the shared view. Code 100
 * reaches a dedicated view callback, and other codes mostly surface the server message. Network
 * failures go to the ProgressDialogSubscriber base and are printed, with no dedicated view
 * callback.
 */
package com.example.fullenergy.presenters;

import android.text.TextUtils;

import com.example.fullenergy.bean.ImgYzmBean;
import com.example.fullenergy.bean.ResultBean;
import com.example.fullenergy.contracts.IResetPhoneContract;
import com.example.fullenergy.http.APIServer;
import com.example.fullenergy.http.ProgressDialogSubscriber;
import com.example.fullenergy.http.RetrofitHelper;

import okhttp3.FormBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ResetPhonePresenter extends IResetPhoneContract.IResetPhonePresenter {
    @Override
    public void getImgCode() {
        // The captcha endpoint takes no parameters, so an empty form body is sent.
        FormBody formBody = new FormBody.Builder().build();
        addSubscription(RetrofitHelper.createApi(APIServer.class)
                .getImgYzm(formBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressDialogSubscriber<ResultBean<ImgYzmBean>>(view) {
                    @Override
                    public void onNext(ResultBean<ImgYzmBean> result) {
                        // Runs the base subscriber's onNext before the code is dispatched, so its
                        // own handling always precedes the view calls below.
                        super.onNext(result);
                        // Code 100 hands the ImgYzmBean to showImgYzm and 200 shows the server
                        // message. Any other code is dropped with no view update at all.
                        switch (result.getCode()){
                            case 100:
                                view.showImgYzm(result.getData());
                                break;
                            case 200:
                                view.showMessage(result.getMessage());
                                break;
                            default:
                                break;

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Base handling runs first, then the trace is printed. The view gets no
                        // callback of its own from this method on failure.
                        super.onError(e);
                        e.printStackTrace();
                    }
                })
        );
    }

    @Override
    public void getSmYzm(String type, String mobile,String captcha) {
        FormBody.Builder builder = new FormBody.Builder()
                .add("type", type)
                .add("mobile", mobile);
        // captcha is optional, and TextUtils.isEmpty treats null and "" alike. For example,
        // captcha "" sends only type and mobile, while "ab12" adds a third captcha field.
        if (!TextUtils.isEmpty(captcha)){
            builder.add("captcha",captcha);
        }
        FormBody formBody=builder.build();
        addSubscription(RetrofitHelper.createApi(APIServer.class)
                .getSmYzm(formBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressDialogSubscriber<ResultBean>(view) {
                    @Override
                    public void onNext(ResultBean result) {
                        super.onNext(result);
                        // Only code 100 calls getSmSuccess, after showing the message. Code 200
                        // shows the message alone, and other codes produce no feedback.
                        switch (result.getCode()){
                            case 100:
                                view.showMessage(result.getMessage());
                                view.getSmSuccess();
                                break;
                            case 200:
                                view.showMessage(result.getMessage());
                                break;
                            default:
                                break;

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        e.printStackTrace();
                    }
                })
        );
    }

    @Override
    public void updatePhone(String mobile, String code) {
        // The SMS code is sent under the field name sms_code, whereas SmInputPresenter.checkLogin
        // sends its code under code.
        FormBody formBody = new FormBody.Builder()
                .add("mobile", mobile)
                .add("sms_code", code)
                .build();
        addSubscription(RetrofitHelper.createApi(APIServer.class)
                .updatePhone(formBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressDialogSubscriber<ResultBean>(view) {
                    @Override
                    public void onNext(ResultBean result) {
                        super.onNext(result);
                        // Every code shows the server message, and only 100 also calls
                        // updateResult. The view must therefore not treat a shown message as
                        // success.
                        switch (result.getCode()){
                            case 100:
                                view.showMessage(result.getMessage());
                                view.updateResult();
                                break;
                            default:
                                view.showMessage(result.getMessage());
                                break;

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        e.printStackTrace();
                    }
                })
        );
    }
}
