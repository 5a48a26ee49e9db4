/*
 * Loads card records for a flag, using the same getCardList endpoint and the same response
 * handling as CardPackPresenter. Code-100 data goes to updateCardPack, 300 shows the message and
 * opens NewLoginActivity, and any other code shows the message. Nothing is stored between calls,
 * so each call returns one whole list with no paging.
 */
package com.example.fullenergy.presenters;

import com.example.fullenergy.bean.CardPackResponse;
import com.example.fullenergy.bean.ResultBean;
import com.example.fullenergy.contracts.ICardRecordContract;
import com.example.fullenergy.http.APIServer;
import com.example.fullenergy.http.ProgressDialogSubscriber;
import com.example.fullenergy.http.RetrofitHelper;
import com.example.fullenergy.view.NewLoginActivity;

import java.util.List;

import okhttp3.FormBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CardRecordPresenter extends ICardRecordContract.ICardRecordPresenter {
    @Override
    public void getCardList(String flag) {
        // The caller's flag is the only form field, which lets records and pack share one
        // endpoint.
        FormBody.Builder formBody=new FormBody.Builder().add("flag",flag);
        addSubscription(RetrofitHelper.createApi(APIServer.class).getCardList(formBody.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressDialogSubscriber<ResultBean<List<CardPackResponse.ListsBean>>>(view) {
                    @Override
                    public void onNext(ResultBean<List<CardPackResponse.ListsBean>> bean) {
                        // ProgressDialogSubscriber sees the bean before the switch.
                        super.onNext(bean);
                        switch (bean.getCode()) {
                            case 100:
                                // The list is handed over unchanged, including when it is null or
                                // empty.
                                view.updateCardPack(bean.getData());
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
                        // The error reaches ProgressDialogSubscriber first and is then printed.
                        super.onError(e);
                        e.printStackTrace();
                    }
                }));
    }
}
