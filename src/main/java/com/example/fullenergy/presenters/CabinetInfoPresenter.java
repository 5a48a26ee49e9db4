/*
 * Requests the details of one cabinet by id and gives them to the view. The id is posted through
 * the API from RetrofitHelper on the io scheduler, and the result is handled on the main thread.
 * The response code then chooses between updateCabinetInfo, showing the server message, or showing
 * it and opening NewLoginActivity.
 */
package com.example.fullenergy.presenters;

import com.example.fullenergy.bean.CabinetInfo;
import com.example.fullenergy.bean.ResultBean;
import com.example.fullenergy.contracts.ICabinetInfoContract;
import com.example.fullenergy.http.APIServer;
import com.example.fullenergy.http.ProgressDialogSubscriber;
import com.example.fullenergy.http.RetrofitHelper;
import com.example.fullenergy.view.NewLoginActivity;

import okhttp3.FormBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CabinetInfoPresenter extends ICabinetInfoContract.ICabinetInfoPresenter {
    @Override
    public void getCabinetInfo(String id) {
        // The id is the single form field and is sent as given.
        FormBody.Builder formBody=new FormBody.Builder().add("id",id);
        addSubscription(RetrofitHelper.createApi(APIServer.class).getCabinetInfo(formBody.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressDialogSubscriber<ResultBean<CabinetInfo>>(view) {
                    @Override
                    public void onNext(ResultBean<CabinetInfo> bean) {
                        // ProgressDialogSubscriber sees the bean before the switch.
                        super.onNext(bean);
                        switch (bean.getCode()) {
                            case 100:
                                // Only code 100 passes data to the view, and that object is passed
                                // without a null check.
                                view.updateCabinetInfo(bean.getData());
                                break;
                            case 200:
                                view.showMessage(bean.getMessage());
                                break;
                            // Code 300 shows the message and then opens NewLoginActivity.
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
                        // The error goes to ProgressDialogSubscriber first and is then printed; no
                        // view method is called directly.
                        super.onError(e);
                        e.printStackTrace();
                    }
                }));
    }
}
