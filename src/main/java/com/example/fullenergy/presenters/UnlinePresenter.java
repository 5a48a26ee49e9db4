/*
 * Checks an offline swap against the host passed to the two-argument createApi, and reports stored
 * swap records there; answers are handled on the main thread. checkOffline posts the decoded info
 * and routes the answer to one of three view calls. A valid swap calls checkSuccess, a refusal
 * calls checkFail with the server's data, and a failed request calls checkMobile with the same
 * info and record. uploadOffInfo posts the records' JSON and, on code 100, gives the same list
 * back to the view.
 */
package com.example.fullenergy.presenters;

import com.example.fullenergy.bean.CheckOfflineBean;
import com.example.fullenergy.bean.ResultBean;
import com.example.fullenergy.contracts.IUnlineContract;
import com.example.fullenergy.greendao.ReplaceBatteryBean;
import com.example.fullenergy.http.APIServer;
import com.example.fullenergy.http.ProgressDialogSubscriber;
import com.example.fullenergy.http.RetrofitHelper;
import com.example.fullenergy.view.NewLoginActivity;

import java.util.List;

import okhttp3.FormBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Offline swap: the cabinet's decoded QR info is checked on the cabinet host (same host as the
 * scan login), then the stored swap records are reported there.
 */
public class UnlinePresenter extends IUnlineContract.IUnlinePresenter {
    /**
     * 100: the swap is valid; 200: refused, the data says why (errorCode 99 = show the local error
     * code); no answer at all: the phone is offline.
     */
    @Override
    public void checkOffline(final String info, final ReplaceBatteryBean replaceBatteryBean) {
        // info is posted unchanged. replaceBatteryBean is not sent; it is only handed back to the
        // view.
        FormBody body = new FormBody.Builder()
                .add("info", info)
                .build();
        addSubscription(RetrofitHelper.createApi(APIServer.class, "https://app.battery-swap.example/")
                .checkOffline(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressDialogSubscriber<ResultBean<CheckOfflineBean>>(view) {
                    @Override
                    public void onNext(ResultBean<CheckOfflineBean> bean) {
                        super.onNext(bean);
                        switch (bean.getCode()) {
                            case 100:
                                // The view gets back the same info and record it passed in.
                                view.checkSuccess(info, replaceBatteryBean);
                                break;
                            case 200:
                                // On a refusal only the info and the server's data go to the view;
                                // the record is not passed on.
                                view.checkFail(info, bean.getData());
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
                        // Any error delivered to onError leads here, not only a missing network.
                        // It runs after the base class's onError and the stack trace.
                        view.checkMobile(info, replaceBatteryBean);
                    }
                }));
    }

    /**
     * UnlineActivity passes (Gson JSON of the records, the records); success marks them synced.
     */
    @Override
    public void uploadOffInfo(String json, final List<ReplaceBatteryBean> replaceBatteryBeans) {
        FormBody body = new FormBody.Builder()
                .add("info", json)
                .build();
        addSubscription(RetrofitHelper.createApi(APIServer.class, "https://app.battery-swap.example/")
                .uploadOffInfo(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressDialogSubscriber<ResultBean>(view, false) {
                    @Override
                    public void onNext(ResultBean bean) {
                        super.onNext(bean);
                        switch (bean.getCode()) {
                            case 100:
                                view.uploadSuccess(replaceBatteryBeans);
                                break;
                            // There is no 300 branch. An expired login therefore only shows the
                            // message, and uploadSuccess is not called.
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
