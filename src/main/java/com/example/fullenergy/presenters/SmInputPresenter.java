/*
 * Handles sign-in by SMS code: requesting a code for a mobile number, then checking the number
 * together with the entered code. On code 100 of the check, the mobile and returned token are
 * stored under UserMobile and Token and MainActivity opens. Code 101 instead opens
 * SetLoginPwdActivity and passes the mobile in a Bundle. Requests run on the io scheduler, results
 * are handled on the main thread, and every subscription is registered with addSubscription.
 */
package com.example.fullenergy.presenters;

import android.os.Bundle;

import com.example.fullenergy.bean.LoginBean;
import com.example.fullenergy.bean.ResultBean;
import com.example.fullenergy.contracts.ISmInputContract;
import com.example.fullenergy.http.APIServer;
import com.example.fullenergy.http.ProgressDialogSubscriber;
import com.example.fullenergy.http.RetrofitHelper;
import com.example.fullenergy.utils.SharedPrefUtil;
import com.example.fullenergy.view.MainActivity;
import com.example.fullenergy.view.SetLoginPwdActivity;

import okhttp3.FormBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SmInputPresenter extends ISmInputContract.ISmInputPresenter {
    @Override
    public void getSmYzm(String mobile) {
        // The type is fixed to "2" here, whereas ResetPhonePresenter.getSmYzm takes the type from
        // its caller. No captcha field is ever sent.
        FormBody formBody = new FormBody.Builder()
                .add("type", "2")
                .add("mobile", mobile)
                .build();
        addSubscription(RetrofitHelper.createApi(APIServer.class)
                .getSmYzm(formBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressDialogSubscriber<ResultBean>(view) {
                    @Override
                    public void onNext(ResultBean result) {
                        super.onNext(result);
                        // Unlike ResetPhonePresenter, every non-100 code still shows the server
                        // message. Only 100 also calls getSmSuccess.
                        switch (result.getCode()){
                            case 100:
                                view.showMessage(result.getMessage());
                                view.getSmSuccess();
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

    @Override
    public void checkLogin(String mobile, String yzm) {
        // The entered code is sent under the field name code, while updatePhone sends its SMS code
        // as sms_code.
        FormBody formBody = new FormBody.Builder()
                .add("mobile", mobile)
                .add("code", yzm)
                .build();
        addSubscription(RetrofitHelper.createApi(APIServer.class)
                .checkSmLogin(formBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressDialogSubscriber<ResultBean<LoginBean>>(view) {
                    @Override
                    public void onNext(ResultBean<LoginBean> result) {
                        super.onNext(result);
                        switch (result.getCode()){
                            case 100:
                                // Mobile and token are stored before MainActivity opens, so later
                                // calls such as SetPresenter.logout and SubIDPresenter.SubID can
                                // read Token.
                                SharedPrefUtil.putString("UserMobile",mobile);
                                SharedPrefUtil.putString("Token",result.getData().getToken());
                                view.showMessage(result.getMessage());
                                view.openTActivity(MainActivity.class);
                                break;
                            case 101:
                                // Code 101 stores nothing in preferences, so the mobile reaches
                                // the next screen only through this Bundle, under the same
                                // UserMobile key name.
                                Bundle bundle=new Bundle();
                                bundle.putString("UserMobile",mobile);
                                view.openTActivity(SetLoginPwdActivity.class,bundle);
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
