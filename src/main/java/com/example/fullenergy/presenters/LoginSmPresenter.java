/*
 * Requests an SMS login code by posting type "2" and the mobile to getSmYzm. On 100 the view shows
 * the message and receives getSmSuccess with the same mobile; on 200 only the message is shown.
 * The request runs on the IO scheduler and the response is handled on the main thread.
 */
package com.example.fullenergy.presenters;

import com.example.fullenergy.bean.ResultBean;
import com.example.fullenergy.contracts.ILoginSmContract;
import com.example.fullenergy.http.APIServer;
import com.example.fullenergy.http.ProgressDialogSubscriber;
import com.example.fullenergy.http.RetrofitHelper;

import okhttp3.FormBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginSmPresenter extends ILoginSmContract.ILoginSmPresenter {

    @Override
    public void getLoginSm(String mobile) {
        // The type is fixed to "2" here, while the forgotten-password presenters take it from
        // their caller; they use the same getSmYzm endpoint, and only this field differs between
        // callers.
        FormBody body = new FormBody.Builder()
                .add("type", "2")
                .add("mobile", mobile)
                .build();

        addSubscription(RetrofitHelper.createApi(APIServer.class)
                .getSmYzm(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressDialogSubscriber<ResultBean>(view) {
                    @Override
                    public void onNext(ResultBean bean) {
                        super.onNext(bean);

                        switch (bean.getCode()){
                            case 100 :
                                view.showMessage(bean.getMessage());
                                // The mobile is handed back so the view knows which number the
                                // code was sent to without keeping its own copy.
                                view.getSmSuccess(mobile);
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
