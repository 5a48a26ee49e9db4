/*
 * Fetches the details of one item by id through getGoodsInfo and shows them with showCardInfo. The
 * request runs on the io scheduler and is handled on the main thread. Code 200 or any unknown code
 * shows the server message, and 300 also opens NewLoginActivity.
 */
package com.example.fullenergy.presenters;

import com.example.fullenergy.bean.CardInfoBean2;
import com.example.fullenergy.bean.ResultBean;
import com.example.fullenergy.contracts.ICardPayContract;
import com.example.fullenergy.http.APIServer;
import com.example.fullenergy.http.ProgressDialogSubscriber;
import com.example.fullenergy.http.RetrofitHelper;
import com.example.fullenergy.view.NewLoginActivity;

import okhttp3.FormBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CardPayPresenter extends ICardPayContract.ICardPayPresenter {
    @Override
    public void getCardInfo(String id) {
        // The id is sent unchanged as the only form field.
        FormBody.Builder formBody=new FormBody.Builder().add("id",id);
        addSubscription(RetrofitHelper.createApi(APIServer.class).getGoodsInfo(formBody.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressDialogSubscriber<ResultBean<CardInfoBean2>>(view) {
                    @Override
                    public void onNext(ResultBean<CardInfoBean2> bean) {
                        // ProgressDialogSubscriber receives the bean before the code is checked.
                        super.onNext(bean);
                        switch (bean.getCode()) {
                            case 100:
                                // The data object goes to the view without a null check.
                                view.showCardInfo(bean.getData());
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
                        // The error goes to ProgressDialogSubscriber and is then printed; no view
                        // method is called here.
                        super.onError(e);
                        e.printStackTrace();
                    }
                }));
    }
}
