/*
 * Signs in with a mobile and password by posting both to login. On code 100 the mobile, the
 * password and the returned token are saved with SharedPrefUtil before MainActivity opens. Code
 * 200 shows the server message; other codes and errors make no view call beyond what the base
 * subscriber does. The request runs on the IO scheduler and its result is handled on the main
 * thread.
 */
package com.example.fullenergy.presenters;

import com.example.fullenergy.bean.LoginBean;
import com.example.fullenergy.bean.ResultBean;
import com.example.fullenergy.contracts.ILoginPwContract;
import com.example.fullenergy.http.APIServer;
import com.example.fullenergy.http.ProgressDialogSubscriber;
import com.example.fullenergy.http.RetrofitHelper;
import com.example.fullenergy.utils.SharedPrefUtil;
import com.example.fullenergy.view.MainActivity;

import okhttp3.FormBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginPwPresenter extends ILoginPwContract.ILoginPwPresenter {
    @Override
    public void login(final String mobile, final String password) {
        FormBody body = new FormBody.Builder()
                .add("mobile", mobile)
                .add("password", password)
                .build();

        addSubscription(RetrofitHelper.createApi(APIServer.class)
                .login(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressDialogSubscriber<ResultBean<LoginBean>>(view) {
                    @Override
                    public void onNext(ResultBean<LoginBean> bean) {
                        super.onNext(bean);

                        // Only 100 and 200 are handled; any other code leaves the screen
                        // unchanged.
                        switch (bean.getCode()){
                            case 100 :
                                SharedPrefUtil.putString("UserMobile" , mobile);
                                SharedPrefUtil.putString("UserPassword" , password);
                                // All three values are written before openTActivity, so they are
                                // already stored when MainActivity is opened.
                                SharedPrefUtil.putString("Token" , bean.getData().getToken());

                                view.openTActivity(MainActivity.class);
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
}
