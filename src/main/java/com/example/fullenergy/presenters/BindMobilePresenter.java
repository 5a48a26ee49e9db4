/*
 * Binds a mobile number to an account using an SMS code and the wxToken, and separately asks the
 * server to send an SMS code to a number. Both methods build a form body, post it through the API
 * that RetrofitHelper creates, run the call on the RxJava io scheduler and handle the result on
 * the Android main thread, where the response code picks the view reaction. Each subscription is
 * handed to addSubscription from the presenter base. Only a code-100 bind response writes to
 * SharedPrefUtil, storing the mobile and token before MainActivity opens.
 */
package com.example.fullenergy.presenters;

import android.os.Bundle;

import com.example.fullenergy.bean.LoginBean;
import com.example.fullenergy.bean.ResultBean;
import com.example.fullenergy.contracts.IBindMobileContract;
import com.example.fullenergy.http.APIServer;
import com.example.fullenergy.http.ProgressDialogSubscriber;
import com.example.fullenergy.http.RetrofitHelper;
import com.example.fullenergy.utils.SharedPrefUtil;
import com.example.fullenergy.view.MainActivity;
import com.example.fullenergy.view.NewLoginActivity;
import com.example.fullenergy.view.SetLoginPwdActivity;

import okhttp3.FormBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BindMobilePresenter extends IBindMobileContract.IBindMobilePresenter {
    @Override
    public void bindMobile(final String mobile, String smsCode, String wxToken) {
        FormBody.Builder formBody=new FormBody.Builder().add("mobile",mobile)
                .add("code",smsCode)
                .add("wx_token",wxToken);
        // subscribeOn(io) keeps the network call off the main thread, and observeOn(mainThread)
        // makes onNext and onError run on the thread where view methods may be called.
        addSubscription(RetrofitHelper.createApi(APIServer.class).checkWxCode(formBody.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressDialogSubscriber<ResultBean<LoginBean>>(view) {
                    @Override
                    public void onNext(ResultBean<LoginBean> bean) {
                        // The super call gives ProgressDialogSubscriber the bean before the switch
                        // reads its code.
                        super.onNext(bean);
                        switch (bean.getCode()) {
                            case 100:
                                // The mobile and the token are both written before MainActivity
                                // opens, so the next screen can read them from SharedPrefUtil.
                                // bean.getData() must be non-null here, or getToken throws a
                                // NullPointerException.
                                SharedPrefUtil.putString("UserMobile", mobile);
                                SharedPrefUtil.putString("Token",bean.getData().getToken());
                                view.showMessage(bean.getMessage());
                                view.openTActivity(MainActivity.class);
                                break;
                            case 101:
                                // Code 101 stores nothing in preferences; the mobile reaches
                                // SetLoginPwdActivity only through this Bundle under the key
                                // "UserMobile".
                                Bundle bundle=new Bundle();
                                bundle.putString("UserMobile",mobile);
                                view.openTActivity(SetLoginPwdActivity.class, bundle);
                                break;
                            case 200:
                                view.showBindOther(bean.getMessage());
                                break;
                            // Code 300 shows the server message and then sends the user to
                            // NewLoginActivity.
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
                        // The error goes to ProgressDialogSubscriber first and its stack trace is
                        // then printed; no view method is called here.
                        super.onError(e);
                        e.printStackTrace();
                    }
                }));
    }

    @Override
    public void getSmCode(String phone) {
        // The form always carries "type" set to "2" next to the phone number; only the number
        // varies.
        FormBody.Builder builder=new FormBody.Builder().add("type","2").add("mobile",phone);
        addSubscription(RetrofitHelper.createApi(APIServer.class).getSmYzm(builder.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressDialogSubscriber<ResultBean>(view) {
                    @Override
                    public void onNext(ResultBean bean) {
                        super.onNext(bean);
                        // This switch has no default branch, so any code other than 100 or 200
                        // produces no view call. getSmSuccess runs only on 100, after the message
                        // is shown.
                        switch (bean.getCode()) {
                            case 100:
                                view.showMessage(bean.getMessage());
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
}
