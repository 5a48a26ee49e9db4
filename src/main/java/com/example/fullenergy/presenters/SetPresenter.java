/*
 * Serves a settings screen with three server calls: logout, a fetch of a string stored as
 * DisplayImgYzm before opening a caller-chosen screen, and a query of the identity-card
 * verification result. Each call builds a form body, runs the APIServer call on the io scheduler,
 * handles the ResultBean on the main thread and registers the subscription with addSubscription.
 * logout reads the stored Token, and checkImgYzm writes DisplayImgYzm to SharedPrefUtil before
 * navigating.
 */
package com.example.fullenergy.presenters;

import com.example.fullenergy.bean.ResultBean;
import com.example.fullenergy.bean.VerifyResultBean;
import com.example.fullenergy.contracts.ISetContract;
import com.example.fullenergy.http.APIServer;
import com.example.fullenergy.http.ProgressDialogSubscriber;
import com.example.fullenergy.http.RetrofitHelper;
import com.example.fullenergy.utils.SharedPrefUtil;
import com.example.fullenergy.view.NewLoginActivity;

import okhttp3.FormBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SetPresenter extends ISetContract.ISetPresenter {
    @Override
    public void logout() {
        // The value stored under Token by the login presenters is the only field sent.
        FormBody formBody = new FormBody.Builder()
                .add("token", SharedPrefUtil.getString("Token"))
                .build();
        addSubscription(RetrofitHelper.createApi(APIServer.class)
                .logout(formBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressDialogSubscriber<ResultBean>(view) {
                    @Override
                    public void onNext(ResultBean result) {
                        super.onNext(result);
                        // view.logout() runs for code 100, for every other code and in onError, so
                        // the local logout happens whatever the server answers.
                        switch (result.getCode()){
                            case 100:
                                view.logout();
                                break;

                            default:
                                view.logout();
                                break;

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        e.printStackTrace();
                        // A network failure also ends in the local logout, so a request that never
                        // completes still leaves the view logged out.
                        view.logout();
                    }
                })
        );
    }

    @Override
    public void checkImgYzm(Class<?> activity) {
        FormBody formBody = new FormBody.Builder().build();
        addSubscription(RetrofitHelper.createApi(APIServer.class)
                .checkImgYzm(formBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressDialogSubscriber<ResultBean<String>>(view) {
                    @Override
                    public void onNext(ResultBean<String> result) {
                        super.onNext(result);
                        switch (result.getCode()){
                            case 100:
                                // The string is stored before openTActivity, so the opened screen
                                // can read DisplayImgYzm when it starts. Other codes show the
                                // message and open nothing.
                                SharedPrefUtil.putString("DisplayImgYzm",result.getData());
                                view.openTActivity(activity);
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
    public void resultCheck() {
        FormBody formBody=new FormBody.Builder().build();
        addSubscription(RetrofitHelper.createApi(APIServer.class)
                .verifyIdcardCheck(formBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressDialogSubscriber<ResultBean<VerifyResultBean>>(view) {
                    @Override
                    public void onNext(ResultBean<VerifyResultBean> result) {
                        super.onNext(result);
                        // Code 100 passes the VerifyResultBean to verifyResult, and 300 shows the
                        // message and opens NewLoginActivity. Every other code just shows the
                        // message.
                        switch (result.getCode()){
                            case 100:
                                if (result!=null){
                                    view.verifyResult(result.getData());
                                }
                                break;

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
