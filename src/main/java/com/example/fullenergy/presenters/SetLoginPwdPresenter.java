/*
 * Sets a login password for a mobile number. On code 100 it stores the returned token and the
 * mobile in SharedPrefUtil under Token and UserMobile, then opens MainActivity. Code 300 shows the
 * message and opens NewLoginActivity, and every other code only shows the message. The same
 * preference keys are read elsewhere, for example Token by SetPresenter.logout and
 * SubIDPresenter.SubID.
 */
package com.example.fullenergy.presenters;

import com.example.fullenergy.bean.LoginBean;
import com.example.fullenergy.bean.ResultBean;
import com.example.fullenergy.contracts.ISetLoginPwdContract;
import com.example.fullenergy.http.APIServer;
import com.example.fullenergy.http.ProgressDialogSubscriber;
import com.example.fullenergy.http.RetrofitHelper;
import com.example.fullenergy.utils.SharedPrefUtil;
import com.example.fullenergy.view.MainActivity;
import com.example.fullenergy.view.NewLoginActivity;

import okhttp3.FormBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SetLoginPwdPresenter extends ISetLoginPwdContract.ISetLoginPwdPresenter {
    @Override
    public void setLoginPwd(String mobile, String password) {
        FormBody formBody = new FormBody.Builder()
                .add("mobile", mobile)
                .add("password", password)
                .build();
        addSubscription(RetrofitHelper.createApi(APIServer.class)
                .setLoginPwd(formBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressDialogSubscriber<ResultBean<LoginBean>>(view) {
                    @Override
                    public void onNext(ResultBean<LoginBean> result) {
                        super.onNext(result);
                        switch (result.getCode()){
                            case 100:
                                // The token comes from the LoginBean in the response data, and the
                                // mobile is the method argument captured by the anonymous
                                // subscriber. Both are written before MainActivity opens.
                                SharedPrefUtil.putString("Token",result.getData().getToken());
                                SharedPrefUtil.putString("UserMobile",mobile);
                                view.showMessage(result.getMessage());
                                view.openTActivity(MainActivity.class);
                                break;
                            // Code 300 routes to the login screen and leaves the stored Token and
                            // UserMobile untouched.
                            case 300:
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
                        super.onError(e);
                        e.printStackTrace();
                    }
                })
        );
    }
}
