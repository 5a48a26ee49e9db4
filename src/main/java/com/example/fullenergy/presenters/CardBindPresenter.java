/*
 * Binds a card by its number and password, then routes the user according to the server's response
 * code. Both fields are posted through the API from RetrofitHelper on the io scheduler and handled
 * on the main thread. Code 100 shows the message and opens CardPackActivity. Code 102 hands
 * CardPackActivity to bindSuccess without showing a message. Codes 200 and any unknown code only
 * show the message, and 300 shows it and then opens NewLoginActivity.
 */
package com.example.fullenergy.presenters;

import com.example.fullenergy.bean.ResultBean;
import com.example.fullenergy.contracts.ICardBindContract;
import com.example.fullenergy.http.APIServer;
import com.example.fullenergy.http.ProgressDialogSubscriber;
import com.example.fullenergy.http.RetrofitHelper;
import com.example.fullenergy.view.CardPackActivity;
import com.example.fullenergy.view.NewLoginActivity;

import okhttp3.FormBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CardBindPresenter extends ICardBindContract.ICardBindPresenter {
    @Override
    public void bindCard(String cardNumber, String cardPass) {
        // The number and password are sent as "card_number" and "card_pass", and nothing checks
        // them before sending.
        FormBody.Builder formBody=new FormBody.Builder().add("card_number",cardNumber)
                .add("card_pass",cardPass);
        addSubscription(RetrofitHelper.createApi(APIServer.class).bindCard(formBody.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressDialogSubscriber<ResultBean>(view) {
                    @Override
                    public void onNext(ResultBean bean) {
                        // ProgressDialogSubscriber receives the bean before the code is read.
                        super.onNext(bean);
                        switch (bean.getCode()) {
                            case 100:
                                view.showMessage(bean.getMessage());
                                view.openTActivity(CardPackActivity.class);
                                break;
                            // Unlike code 100, this branch shows no server message; bindSuccess
                            // receives the target activity class instead.
                            case 102:
                                view.bindSuccess(CardPackActivity.class);
                                break;
                            case 200:
                                view.showMessage(bean.getMessage());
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
                        // The error reaches ProgressDialogSubscriber and is then printed.
                        super.onError(e);
                        e.printStackTrace();
                    }
                }));
    }
}
