/*
 * Drives a forgotten-password screen by posting three forms through the APIServer Retrofit
 * interface and turning each response code into a view call. getImgCode fetches an image captcha.
 * getSmYzm requests an SMS code and sends the image captcha only when one is given. turn2ResetPwd
 * submits the mobile and SMS code and, on code 100, opens ResetPwdActivity with the mobile in a
 * Bundle. Each request runs on the RxJava IO scheduler and is observed on the Android main thread,
 * so view methods are called on the UI thread. Each subscription is passed to addSubscription, and
 * the presenter keeps no state beyond the inherited view.
 */
package com.example.fullenergy.presenters;

import android.os.Bundle;
import android.text.TextUtils;

import com.example.fullenergy.bean.ImgYzmBean;
import com.example.fullenergy.bean.ResultBean;
import com.example.fullenergy.contracts.IForgetPwdContract;
import com.example.fullenergy.http.APIServer;
import com.example.fullenergy.http.ProgressDialogSubscriber;
import com.example.fullenergy.http.RetrofitHelper;
import com.example.fullenergy.view.ResetPwdActivity;

import okhttp3.FormBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ForgetPwdPresenter extends IForgetPwdContract.IForgetPwdPresenter {
    @Override
    public void getImgCode() {
        // The captcha request is an empty form POST, because no fields are needed to ask for a new
        // image.
        FormBody body = new FormBody.Builder()
                .build();

        addSubscription(RetrofitHelper.createApi(APIServer.class)
                .getImgYzm(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressDialogSubscriber<ResultBean<ImgYzmBean>>(view) {
                    @Override
                    public void onNext(ResultBean<ImgYzmBean> bean) {
                        super.onNext(bean);

                        // Code 100 hands the image data to the view and 200 shows the server
                        // message; any other code leads to no view call here.
                        switch (bean.getCode()){
                            case 100 :
                                view.showImgYzm(bean.getData());
                                break;
                            case 200 :
                                view.showMessage(bean.getMessage());
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base subscriber's onError runs first; after that the stack trace is
                        // only printed, and this method makes no view call.
                        super.onError(e);
                        e.printStackTrace();
                    }
                }));
    }

    @Override
    public void getSmYzm(String type, String mobile ,String captcha) {
        FormBody.Builder builder = new FormBody.Builder()
                .add("type", type)
                .add("mobile", mobile);

        // TextUtils.isEmpty is true for null as well as "", so a missing captcha leaves the field
        // out of the form instead of sending an empty value.
        if(!TextUtils.isEmpty(captcha)){
            builder.add("captcha" , captcha);
        }

        FormBody body = builder
                .build();

        addSubscription(RetrofitHelper.createApi(APIServer.class)
                .getSmYzm(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressDialogSubscriber<ResultBean>(view) {
                    @Override
                    public void onNext(ResultBean bean) {
                        super.onNext(bean);

                        // On 100 the message is shown before getSmSuccess is called, so the view
                        // reports the result and then reacts to the sent code; 200 only shows the
                        // message.
                        switch (bean.getCode()){
                            case 100 :
                                view.showMessage(bean.getMessage());
                                view.getSmSuccess();
                                break;
                            case 200 :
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
    public void turn2ResetPwd(String mobile, String code) {
        FormBody body = new FormBody.Builder()
                .add("mobile" , mobile)
                .add("code" , code)
                .build();

        addSubscription(RetrofitHelper.createApi(APIServer.class)
                .turn2RestPwd(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressDialogSubscriber<ResultBean>(view) {
                    @Override
                    public void onNext(ResultBean bean) {
                        super.onNext(bean);

                        // Every code other than 100 counts as a failure and only its message is
                        // shown; just 100 moves on to the next screen.
                        if(bean.getCode() != 100){
                            view.showMessage(bean.getMessage());
                        }else{
                            Bundle bundle = new Bundle();
                            // Only the mobile is forwarded under "ResetPwdMobile". The verified
                            // SMS code is not put in the Bundle.
                            bundle.putString("ResetPwdMobile" , mobile);
                            view.openTActivity2(ResetPwdActivity.class , bundle);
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
