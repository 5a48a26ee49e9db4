/*
 * Sends an unbind request with the reason code, the battery id and the free-text reason. On code
 * 100 it shows the server message and then calls submitSucess. Code 300 shows the message and then
 * opens NewLoginActivity; any other code just shows the message. A network failure gets the
 * generic toast of ProgressDialogSubscriber.
 */
package com.example.fullenergy.presenters;

import com.example.fullenergy.bean.ResultBean;
import com.example.fullenergy.contracts.IBatteryUnbindContract;
import com.example.fullenergy.http.APIServer;
import com.example.fullenergy.http.ProgressDialogSubscriber;
import com.example.fullenergy.http.RetrofitHelper;
import com.example.fullenergy.view.NewLoginActivity;

import okhttp3.FormBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Applies to unbind the battery; BatteryUnbindActivity passes (reason 1-4, battery id, reason
 * text, empty for reasons 1-3).
 */
public class BatteryUnbindPresenter extends IBatteryUnbindContract.IUnBatteryPresenter {
    @Override
    public void unBindBar(int type, String batteryId, String reason) {
        // All three fields are always sent, so for reasons 1 to 3 "reason" goes out with an empty
        // value instead of being left out. type + "" turns the int into its decimal text, for
        // example 4 becomes "4".
        FormBody body = new FormBody.Builder()
                .add("battery_id", batteryId)
                .add("type", type + "")
                .add("reason", reason)
                .build();
        addSubscription(RetrofitHelper.createApi(APIServer.class)
                .unbindBattery(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressDialogSubscriber<ResultBean>(view) {
                    @Override
                    public void onNext(ResultBean bean) {
                        // Closes the loading dialog before anything else happens.
                        super.onNext(bean);
                        switch (bean.getCode()) {
                            case 100:
                                // The toast is raised before submitSucess, so it stays on screen
                                // even if that callback closes the activity.
                                view.showMessage(bean.getMessage());
                                view.submitSucess();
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
                        // Closes the dialog and shows the generic toast; the trace is only logged.
                        super.onError(e);
                        e.printStackTrace();
                    }
                }));
    }
}
