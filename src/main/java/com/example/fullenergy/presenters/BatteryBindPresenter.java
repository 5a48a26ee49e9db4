/*
 * Posts a scanned battery number as "battery_id" and maps the result code to one of three view
 * callbacks. Each callback gets the number that was sent, so the view does not rely on the server
 * sending it back. Code 300 shows the message and then opens NewLoginActivity; other codes only
 * show the message. The request runs behind the default loading dialog, on an IO thread, and its
 * result is handled on the main thread.
 */
package com.example.fullenergy.presenters;

import com.example.fullenergy.bean.ResultBean;
import com.example.fullenergy.contracts.IBatteryBindContract;
import com.example.fullenergy.http.APIServer;
import com.example.fullenergy.http.ProgressDialogSubscriber;
import com.example.fullenergy.http.RetrofitHelper;
import com.example.fullenergy.view.NewLoginActivity;

import okhttp3.FormBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Binds a 16-digit battery number. 100 plain success, 101 success with a dialog text, 102 success
 * with a coupon given; the message carries the text shown on MyBatteryActivity.
 */
public class BatteryBindPresenter extends IBatteryBindContract.IBatteryBindPresenter {
    /**
     * barCode is final because the anonymous subscriber below captures it for the success
     * callbacks.
     */
    @Override
    public void bindBar(final String barCode) {
        // The number is sent exactly as given; this method checks neither its length nor its
        // format.
        FormBody body = new FormBody.Builder()
                .add("battery_id", barCode)
                .build();
        addSubscription(RetrofitHelper.createApi(APIServer.class)
                .bindBattery(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressDialogSubscriber<ResultBean>(view) {
                    @Override
                    public void onNext(ResultBean bean) {
                        // Closes the loading dialog before any callback or message.
                        super.onNext(bean);
                        switch (bean.getCode()) {
                            case 100:
                                // On plain success no message is shown; only the number is passed
                                // on.
                                view.scanSuccess(barCode);
                                break;
                            // For 101 and 102 the server message is passed to the view as display
                            // text instead of being shown as a toast.
                            case 101:
                                // BatteryBindActivity reads (dialog text, battery id).
                                view.scanSuccess2(bean.getMessage(), barCode);
                                break;
                            case 102:
                                // BatteryBindActivity reads (coupon text, battery id).
                                view.scanSuccess3(bean.getMessage(), barCode);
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
                        // Closes the dialog and shows the generic network toast; the trace is only
                        // logged.
                        super.onError(e);
                        e.printStackTrace();
                    }
                }));
    }
}
