/*
 * Changes the login password, and asks the checkImgYzm endpoint for a string before opening a
 * given screen, for a view behind IResetLoginPwdContract. Both methods post an OkHttp form to
 * APIServer on the IO scheduler and handle the reply on the main thread through a
 * ProgressDialogSubscriber. resetLoginPwd routes by code, while checkImgYzm stores the returned
 * string in shared preferences before navigating.
 */
package com.example.fullenergy.presenters;

import com.example.fullenergy.bean.ResultBean;
import com.example.fullenergy.contracts.IResetLoginPwdContract;
import com.example.fullenergy.http.APIServer;
import com.example.fullenergy.http.ProgressDialogSubscriber;
import com.example.fullenergy.http.RetrofitHelper;
import com.example.fullenergy.utils.SharedPrefUtil;
import com.example.fullenergy.view.NewLoginActivity;

import okhttp3.FormBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ResetLoginPwdPresenter extends IResetLoginPwdContract.IResetLoginPwdPresenter {

    @Override
    public void resetLoginPwd(String oldPwd, String newPwd, String confirmPwd) {
        // Old, new and confirmation passwords go as old_pass, pass and c_pass; newPwd and
        // confirmPwd are not compared here.
        FormBody body = new FormBody.Builder()
                .add("old_pass", oldPwd)
                .add("pass", newPwd)
                .add("c_pass", confirmPwd)
                .build();
        addSubscription(RetrofitHelper.createApi(APIServer.class).updateLoginPassword(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressDialogSubscriber<ResultBean>(this.view) {
                    @Override
                    public void onNext(ResultBean resultBean) {
                        super.onNext(resultBean);
                        switch (resultBean.getCode()) {
                            // Both 100 and 300 show the message and open NewLoginActivity; other
                            // codes only show the message.
                            case 100:
                                view.showMessage(resultBean.getMessage());
                                view.openTActivity(NewLoginActivity.class);
                                break;
                            case 300:
                                view.showMessage(resultBean.getMessage());
                                view.openTActivity(NewLoginActivity.class);
                                break;
                            default:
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

    @Override
    public void checkImgYzm(final Class<?> tClass) {
        FormBody body = new FormBody.Builder().build();
        addSubscription(RetrofitHelper.createApi(APIServer.class).checkImgYzm(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressDialogSubscriber<ResultBean<String>>(this.view) {
                    @Override
                    public void onNext(ResultBean<String> resultBean) {
                        super.onNext(resultBean);
                        if (resultBean.getCode() == 100) {
                            // On code 100 the returned string is saved under the key DisplayImgYzm
                            // before tClass is opened; any other code shows the message, does not
                            // navigate and leaves the stored value as it was.
                            SharedPrefUtil.putString("DisplayImgYzm", resultBean.getData());
                            view.openTActivity(tClass);
                        } else
                            view.showMessage(resultBean.getMessage());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors print the trace and do not navigate.
                        super.onError(e);
                        e.printStackTrace();
                    }
                }));
    }
}
