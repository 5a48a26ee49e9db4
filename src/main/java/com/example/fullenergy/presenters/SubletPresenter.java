/*
 * Loads two kinds of information for a mobile number, sublet info and rent info, each with its own
 * endpoint and view callback. Both methods post the mobile in a form body, run the call on the io
 * scheduler, handle the ResultBean on the main thread and register the subscription with
 * addSubscription. Both response handlers follow one pattern. Code 100 passes the data bean to the
 * view, 300 shows the message and opens NewLoginActivity, and any other code only shows the
 * message.
 */
package com.example.fullenergy.presenters;

import com.example.fullenergy.bean.RentBean;
import com.example.fullenergy.bean.ResultBean;
import com.example.fullenergy.bean.SubletBean;
import com.example.fullenergy.contracts.ISubletContract;
import com.example.fullenergy.http.APIServer;
import com.example.fullenergy.http.ProgressDialogSubscriber;
import com.example.fullenergy.http.RetrofitHelper;
import com.example.fullenergy.view.NewLoginActivity;

import okhttp3.FormBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SubletPresenter extends ISubletContract.IPresenter {
    @Override
    public void getSubletInfo(String mobile) {
        // Only the mobile is sent; no stored Token is added to this form.
        FormBody formBody = new FormBody.Builder()
                .add("mobile", mobile)
                .build();
        addSubscription(RetrofitHelper.createApi(APIServer.class)
                .getSubletInfo(formBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressDialogSubscriber<ResultBean<SubletBean>>(view) {
                    @Override
                    public void onNext(ResultBean<SubletBean> result) {
                        super.onNext(result);
                        switch (result.getCode()){
                            // The SubletBean from the response goes to updateSubletInfo unchanged,
                            // and no message is shown on this path.
                            case 100:
                                view.updateSubletInfo(result.getData());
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
                        // A failure only reaches the base subscriber and the printed trace, and
                        // the view is not asked to update.
                        e.printStackTrace();
                    }
                })
        );
    }

    @Override
    public void getRentInfo(String mobile) {
        // Mirrors getSubletInfo, differing only in the endpoint, the RentBean type and
        // updateRentInfo. The two calls are independent, with no ordering between them.
        FormBody formBody = new FormBody.Builder()
                .add("mobile", mobile)
                .build();
        addSubscription(RetrofitHelper.createApi(APIServer.class)
                .getRentInfo(formBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressDialogSubscriber<ResultBean<RentBean>>(view) {
                    @Override
                    public void onNext(ResultBean<RentBean> result) {
                        super.onNext(result);
                        switch (result.getCode()){
                            case 100:
                                // Code 100 hands the RentBean straight to updateRentInfo without
                                // showing the server message.
                                view.updateRentInfo(result.getData());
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
