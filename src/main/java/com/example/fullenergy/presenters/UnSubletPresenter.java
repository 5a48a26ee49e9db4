/*
 * Sends a scanned merchant id and the sublet kind to the server, and on success tells the view
 * which result type to show. The request runs on an IO thread and the answer is handled on the
 * main thread. Code 300 sends the user to login; other codes only show the message.
 */
package com.example.fullenergy.presenters;

import com.example.fullenergy.bean.ResultBean;
import com.example.fullenergy.contracts.IUnSubletContract;
import com.example.fullenergy.http.APIServer;
import com.example.fullenergy.http.ProgressDialogSubscriber;
import com.example.fullenergy.http.RetrofitHelper;
import com.example.fullenergy.view.NewLoginActivity;

import okhttp3.FormBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Rent (sublet) from a merchant by its scanned code. num is the sublet kind (1 bike, 2 battery);
 * the view gets the CheckResultActivity type to wait with: 3 for a bike, 4 for a battery.
 */
public class UnSubletPresenter extends IUnSubletContract.IPresenter {
    @Override
    public void scanSubletCode(String id, final int num) {
        FormBody body = new FormBody.Builder()
                .add("id", id)
                .add("num", num + "")
                .build();
        addSubscription(RetrofitHelper.createApi(APIServer.class)
                .scanSubletCode(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressDialogSubscriber<ResultBean>(view) {
                    @Override
                    public void onNext(ResultBean bean) {
                        super.onNext(bean);
                        switch (bean.getCode()) {
                            case 100:
                                // Only 2 maps to 4. Any other value, 1 included, maps to 3, so num
                                // 1 gives 3.
                                view.checkResult(num == 2 ? 4 : 3);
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
