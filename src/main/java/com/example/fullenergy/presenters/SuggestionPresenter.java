/*
 * Sends a feedback text with its category and loads pages of feedback items, handling each answer
 * on the main thread. Both methods build the subscription first and then pass it to
 * addSubscription. Code 100 goes to the view's success or display method. Code 300 shows the
 * message and opens the login screen, and any other code only shows the message.
 */
package com.example.fullenergy.presenters;

import com.example.fullenergy.bean.ResultBean;
import com.example.fullenergy.bean.SuggestionBean;
import com.example.fullenergy.contracts.ISuggestionContract;
import com.example.fullenergy.http.APIServer;
import com.example.fullenergy.http.ProgressDialogSubscriber;
import com.example.fullenergy.http.RetrofitHelper;
import com.example.fullenergy.view.NewLoginActivity;

import java.util.List;

import okhttp3.FormBody;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads the feedback categories and sends a feedback text under the chosen category.
 */
public class SuggestionPresenter extends ISuggestionContract.ISuggestionPresenter {
    @Override
    public void feedSuggestion(String type, String content) {
        // type and content are posted as given; nothing is checked or trimmed here.
        FormBody body = new FormBody.Builder()
                .add("type", type)
                .add("content", content)
                .build();
        // The request runs on an IO thread, and the answer is delivered on the main thread so the
        // view can be updated.
        Subscription subscription = RetrofitHelper.createApi(APIServer.class)
                .feedSuggestion(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressDialogSubscriber<ResultBean>(view) {
                    @Override
                    public void onNext(ResultBean bean) {
                        super.onNext(bean);
                        switch (bean.getCode()) {
                            case 100:
                                // The screen closes without a toast of its own.
                                view.showMessage(bean.getMessage());
                                // Comes after showMessage, so the server's message is already
                                // shown when the view handles success.
                                view.successFeed();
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
                });
        // Added after subscribe has returned, by which point the request has already been started.
        addSubscription(subscription);
    }

    @Override
    public void getSuggestions(int page) {
        // Only the page number is sent; no category filters this request.
        FormBody body = new FormBody.Builder()
                .add("curr_page", page + "")
                .build();
        Subscription subscription = RetrofitHelper.createApi(APIServer.class)
                .getSuggestions(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressDialogSubscriber<ResultBean<List<SuggestionBean>>>(view) {
                    @Override
                    public void onNext(ResultBean<List<SuggestionBean>> bean) {
                        super.onNext(bean);
                        switch (bean.getCode()) {
                            case 100:
                                // Each page's list goes straight to the view; this presenter keeps
                                // no list or page count of its own.
                                view.showSuggestion(bean.getData());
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
                });
        addSubscription(subscription);
    }
}
