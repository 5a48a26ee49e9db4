/*
 * Resets the swap password in three server calls: fetch an image captcha, request an SMS code,
 * then submit that code with the new password twice. Each call posts a form on an IO thread and
 * reports on the main thread. On success each call tells the view, so it can move to the next
 * step. The reset reads the mobile number from SharedPrefUtil under the key "UserMobile" instead
 * of taking it as an argument.
 */
package com.example.fullenergy.presenters;

import android.text.TextUtils;

import com.example.fullenergy.bean.ImgYzmBean;
import com.example.fullenergy.bean.ResultBean;
import com.example.fullenergy.contracts.IFindExPwdContract;
import com.example.fullenergy.http.APIServer;
import com.example.fullenergy.http.ProgressDialogSubscriber;
import com.example.fullenergy.http.RetrofitHelper;
import com.example.fullenergy.utils.SharedPrefUtil;
import com.example.fullenergy.view.NewLoginActivity;

import okhttp3.FormBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Resets the six-digit swap password of the logged-in account with an SMS code; the image captcha
 * and SMS steps are the same as ForgetPwdPresenter's.
 */
public class FindExPwdPresenter extends IFindExPwdContract.IFindExPwdPresenter {
    @Override
    public void getImgCode() {
        // An empty form; the captcha request carries no fields.
        FormBody body = new FormBody.Builder().build();
        addSubscription(RetrofitHelper.createApi(APIServer.class)
                .getImgYzm(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressDialogSubscriber<ResultBean<ImgYzmBean>>(view) {
                    @Override
                    public void onNext(ResultBean<ImgYzmBean> bean) {
                        super.onNext(bean);
                        // Only codes 100 and 200 are handled. Any other code, 300 included, is
                        // dropped with no message and no move to login.
                        switch (bean.getCode()) {
                            case 100:
                                view.showImgYzm(bean.getData());
                                break;
                            case 200:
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

    /**
     * FindExPwdActivity passes (DisplayImgYzm value as type, mobile, image captcha).
     */
    @Override
    public void getSmYzm(String type, String mobile, String captcha) {
        FormBody.Builder builder = new FormBody.Builder()
                .add("type", type)
                .add("mobile", mobile);
        // The captcha field is left out when null or empty, so the request then carries only type
        // and mobile.
        if (!TextUtils.isEmpty(captcha)) {
            builder.add("captcha", captcha);
        }
        addSubscription(RetrofitHelper.createApi(APIServer.class)
                .getSmYzm(builder.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressDialogSubscriber<ResultBean>(view) {
                    @Override
                    public void onNext(ResultBean bean) {
                        super.onNext(bean);
                        // Same rule as the captcha call: codes other than 100 and 200 give the
                        // user no feedback.
                        switch (bean.getCode()) {
                            case 100:
                                view.showMessage(bean.getMessage());
                                // Runs after the server's message is shown, to tell the view the
                                // code was sent.
                                view.getSmSuccess();
                                break;
                            case 200:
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

    /**
     * FindExPwdActivity passes (SMS code, new password, new password again).
     */
    @Override
    public void resetExPwd(String code, String password, String passwordAgain) {
        // The mobile comes from stored preferences, so the reset applies to the number saved there
        // rather than to a value passed in.
        FormBody body = new FormBody.Builder()
                .add("mobile", SharedPrefUtil.getString("UserMobile"))
                .add("code", code)
                .add("password", password)
                .add("c_password", passwordAgain)
                .build();
        addSubscription(RetrofitHelper.createApi(APIServer.class)
                .findExPwd(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressDialogSubscriber<ResultBean>(view) {
                    @Override
                    public void onNext(ResultBean bean) {
                        super.onNext(bean);
                        // Unlike the two earlier steps, this call handles 300 by opening the login
                        // screen, and it shows the message for any other code.
                        switch (bean.getCode()) {
                            case 100:
                                view.showMessage(bean.getMessage());
                                view.getPwdSuccess();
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
}
