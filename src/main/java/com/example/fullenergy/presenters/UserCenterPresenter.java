/*
 * Loads the signed-in user's profile for the user-center screen with one background request whose
 * result is delivered on the main thread and routed by the response code: 100 passes the data to
 * the view, 300 shows the message and opens the login screen, and every other code only shows the
 * message. The subscription is handed to the base presenter through addSubscription.
 */
package com.example.fullenergy.presenters;

import com.example.fullenergy.bean.ResultBean;
import com.example.fullenergy.bean.UserInfoBean;
import com.example.fullenergy.contracts.IUserCenterContract;
import com.example.fullenergy.http.APIServer;
import com.example.fullenergy.http.ProgressDialogSubscriber;
import com.example.fullenergy.http.RetrofitHelper;
import com.example.fullenergy.view.NewLoginActivity;

import okhttp3.FormBody;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UserCenterPresenter extends IUserCenterContract.IUserCenterPresenter {
    @Override
    public void getUserInfo() {
        // The request carries an empty form; no field is added here.
        FormBody body = new FormBody.Builder().build();
        Subscription subscription = RetrofitHelper.createApi(APIServer.class)
                .getUserInfo(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressDialogSubscriber<ResultBean<UserInfoBean>>(view) {
                    @Override
                    public void onNext(ResultBean<UserInfoBean> bean) {
                        // The base ProgressDialogSubscriber's onNext runs before the switch, so
                        // whatever it does for each response still happens.
                        super.onNext(bean);
                        switch (bean.getCode()) {
                            case 100:
                                view.updateUserInfo(bean.getData());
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
                });
        addSubscription(subscription);
    }
}
