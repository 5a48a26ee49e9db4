/*
 * Sends an empty form request for the latest version behind the default loading dialog. On code
 * 100 the data goes to the view; on any other code only the server message is shown. The request
 * runs on an IO thread and its result is handled on the main thread, where the view methods are
 * called.
 */
package com.example.fullenergy.presenters;

import com.example.fullenergy.bean.ResultBean;
import com.example.fullenergy.bean.VersionBean;
import com.example.fullenergy.contracts.IAboutContract;
import com.example.fullenergy.http.APIServer;
import com.example.fullenergy.http.ProgressDialogSubscriber;
import com.example.fullenergy.http.RetrofitHelper;

import okhttp3.FormBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Asks the server for the newest version; the view compares it with the installed one.
 */
public class AboutPresenter extends IAboutContract.IAboutPresenter {
    @Override
    public void updateApp() {
        // No fields are sent; only the token header that the client adds tells the server who is
        // asking.
        FormBody body = new FormBody.Builder().build();
        addSubscription(RetrofitHelper.createApi(APIServer.class)
                .updateApp(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressDialogSubscriber<ResultBean<VersionBean>>(view) {
                    @Override
                    public void onNext(ResultBean<VersionBean> bean) {
                        // Runs first so the loading dialog is closed before the view reacts.
                        super.onNext(bean);
                        switch (bean.getCode()) {
                            case 100:
                                // The data is passed without a null check.
                                view.checkUpdate(bean.getData());
                                break;
                            default:
                                view.showMessage(bean.getMessage());
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The parent closes the dialog and shows the generic network error toast;
                        // the stack trace is only written to the log.
                        super.onError(e);
                        e.printStackTrace();
                    }
                }));
    }
}
