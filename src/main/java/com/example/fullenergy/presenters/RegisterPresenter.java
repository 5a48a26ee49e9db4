/*
 * Handles sign-up: fetching an image code, requesting an SMS code and submitting the registration.
 * Each method posts an OkHttp form to APIServer on the IO scheduler and handles the reply on the
 * main thread through a ProgressDialogSubscriber tied to the view. Unlike the payment presenters,
 * replies are split only into 100 and 200, and any other code leaves the switch without a view
 * call. A successful registration shows the server message and opens NewLoginActivity.
 */
package com.example.fullenergy.presenters;

import android.text.TextUtils;

import com.example.fullenergy.bean.ImgYzmBean;
import com.example.fullenergy.bean.ResultBean;
import com.example.fullenergy.contracts.IRegisterContract;
import com.example.fullenergy.http.APIServer;
import com.example.fullenergy.http.ProgressDialogSubscriber;
import com.example.fullenergy.http.RetrofitHelper;
import com.example.fullenergy.view.NewLoginActivity;

import okhttp3.FormBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RegisterPresenter extends IRegisterContract.IRegisterPresenter {
    @Override
    public void getImgCode() {
        // The image-code request carries no fields; the ImgYzmBean from a code-100 reply is passed
        // to view.showImgYzm.
        FormBody body = new FormBody.Builder().build();
        addSubscription(RetrofitHelper.createApi(APIServer.class).getImgYzm(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressDialogSubscriber<ResultBean<ImgYzmBean>>(this.view) {
                    @Override
                    public void onNext(ResultBean<ImgYzmBean> imgYzmBeanResultBean) {
                        super.onNext(imgYzmBeanResultBean);
                        switch (imgYzmBeanResultBean.getCode()) {
                            case 100:
                                view.showImgYzm(imgYzmBeanResultBean.getData());
                                break;
                            case 200:
                                // Code 200 only shows the message; no image is set.
                                view.showMessage(imgYzmBeanResultBean.getMessage());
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
    public void getSmYzm(String type, String mobile, String yzm) {
        // type and mobile are always sent; captcha is added only when yzm is non-empty. Example:
        // getSmYzm(type, mobile, null) posts two fields, and with an image code typed in it posts
        // three.
        FormBody.Builder builder = new FormBody.Builder()
                .add("type", type)
                .add("mobile", mobile);
        if (!TextUtils.isEmpty(yzm))
            builder.add("captcha", yzm);
        FormBody body = builder.build();

        addSubscription(RetrofitHelper.createApi(APIServer.class).getSmYzm(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressDialogSubscriber<ResultBean>(this.view) {
                    @Override
                    public void onNext(ResultBean resultBean) {
                        super.onNext(resultBean);
                        switch (resultBean.getCode()) {
                            case 100:
                                // The message is shown first, then view.getSmSuccess is called.
                                view.showMessage(resultBean.getMessage());
                                view.getSmSuccess();
                                break;
                            case 200:
                                view.showMessage(resultBean.getMessage());
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are not passed to showMessage; only the base subscriber and the
                        // printed trace see them.
                        super.onError(e);
                        e.printStackTrace();
                    }
                }));
    }

    @Override
    public void register(String mobile, String yzm, String pwd) {
        // The yzm argument is sent as the field code and pwd as password, so the field order is
        // not the argument order; keep this mapping if callers change.
        FormBody body = new FormBody.Builder()
                .add("mobile", mobile)
                .add("password", pwd)
                .add("code", yzm)
                .build();

        addSubscription(RetrofitHelper.createApi(APIServer.class).register(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressDialogSubscriber<ResultBean>(this.view) {
                    @Override
                    public void onNext(ResultBean resultBean) {
                        super.onNext(resultBean);
                        switch (resultBean.getCode()) {
                            case 100:
                                view.showMessage(resultBean.getMessage());
                                view.openTActivity(NewLoginActivity.class);
                                break;
                            case 200:
                                // Code 200 shows the message and does not navigate.
                                view.showMessage(resultBean.getMessage());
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
