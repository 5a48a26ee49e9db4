/*
 * Reads and changes the account's WeChat link. getWxInfo loads the binding state into the view;
 * goBindWx and unbindWx each build their request and hand it to changeBind. changeBind subscribes
 * on the io scheduler, observes on the main thread and, on code 100, shows the message and then
 * calls getWxInfo, so a second request refreshes the view. Code 300 in any of them shows the
 * message and opens the login screen; other codes only show the message.
 */
package com.example.fullenergy.presenters;

import com.example.fullenergy.bean.ResultBean;
import com.example.fullenergy.bean.WxInfoBean;
import com.example.fullenergy.contracts.IWxInfoContract;
import com.example.fullenergy.http.APIServer;
import com.example.fullenergy.http.ProgressDialogSubscriber;
import com.example.fullenergy.http.RetrofitHelper;
import com.example.fullenergy.view.NewLoginActivity;

import okhttp3.FormBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * WeChat binding of the account; binding and unbinding reload the binding info.
 */
public class WxInfoPresenter extends IWxInfoContract.IWxInfoPresenter {
    @Override
    public void getWxInfo() {
        FormBody body = new FormBody.Builder().build();
        // The subscription is passed straight into addSubscription, so the refresh started from
        // changeBind is registered the same way as the first load.
        addSubscription(RetrofitHelper.createApi(APIServer.class)
                .weChatAccountInfo(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressDialogSubscriber<ResultBean<WxInfoBean>>(view) {
                    @Override
                    public void onNext(ResultBean<WxInfoBean> bean) {
                        super.onNext(bean);
                        switch (bean.getCode()) {
                            case 100:
                                view.updateWxInfo(bean.getData());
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

    @Override
    public void goBindWx(String code) {
        // code is sent under the field code, unchanged from the caller.
        FormBody body = new FormBody.Builder()
                .add("code", code)
                .build();
        changeBind(RetrofitHelper.createApi(APIServer.class).bindWeChatAccount(body));
    }

    @Override
    public void unbindWx() {
        FormBody body = new FormBody.Builder().build();
        changeBind(RetrofitHelper.createApi(APIServer.class).unbindWeChat(body));
    }

    /**
     * Takes an Observable that is built but not yet subscribed, so bind and unbind share one place
     * for threading and code handling; nothing is sent until subscribe is called here.
     */
    private void changeBind(rx.Observable<ResultBean> request) {
        addSubscription(request
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressDialogSubscriber<ResultBean>(view) {
                    @Override
                    public void onNext(ResultBean bean) {
                        super.onNext(bean);
                        switch (bean.getCode()) {
                            case 100:
                                view.showMessage(bean.getMessage());
                                // The refresh is a new request with its own progress subscriber,
                                // started only after the server accepted the change with 100.
                                getWxInfo();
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
