/*
 * Pages through message-center records and handles cancel-application decisions. getMsgList
 * replaces the cached list on page 1 or appends later pages, then passes the full list to
 * updateMsgRecord. getMoreMsgList builds on currentPage, the last page that loaded. After each
 * code-100 action, dealBack reloads page 1, resetting both the list and the counter.
 */
package com.example.fullenergy.presenters;

import com.example.fullenergy.bean.CenterMsgResponse;
import com.example.fullenergy.bean.ResultBean;
import com.example.fullenergy.contracts.IMsgRecordContract;
import com.example.fullenergy.http.APIServer;
import com.example.fullenergy.http.ProgressDialogSubscriber;
import com.example.fullenergy.http.RetrofitHelper;
import com.example.fullenergy.view.NewLoginActivity;

import java.util.List;

import okhttp3.FormBody;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MsgRecordPresenter extends IMsgRecordContract.IMsgRecordPresenter {
    /**
     * Accumulated records from every page loaded so far. Page 1 replaces it with the server's
     * list, and later pages append to it.
     */
    private List<CenterMsgResponse.DataBean> msgLists;
    /**
     * Last page number that loaded successfully; it is 0 before the first load, so getMoreMsgList
     * would then ask for page 1.
     */
    int currentPage;

    @Override
    public void getMsgList(int page) {
        //请求参数
        FormBody body = new FormBody.Builder()
                .add("curr_page", page + "")   //	调用时动态传递
                .build();
        Subscription subscription = RetrofitHelper.createApi(APIServer.class)
                .messageCenter(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressDialogSubscriber<ResultBean<List<CenterMsgResponse.DataBean>>>(view) {
                    @Override
                    public void onNext(ResultBean<List<CenterMsgResponse.DataBean>> bean) {
                        super.onNext(bean);
                        switch (bean.getCode()) {
                            case 100:
                                // Page 1 always replaces the list and sets the counter. A later
                                // page moves the counter only when it brings data. For example,
                                // after pages 1 and 2 load, currentPage is 2, and a null page 3
                                // leaves it at 2.
                                if (page == 1) {
                                    msgLists = bean.getData();
                                    currentPage = page;
                                } else {
                                    if (bean.getData() != null) {
                                        msgLists.addAll(bean.getData());
                                        currentPage = page;
                                    }
                                }
                                // The whole accumulated list is sent on every successful load, not
                                // just the new page, so the view can replace its contents each
                                // time.
                                view.updateMsgRecord(msgLists);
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

    @Override
    public void getMoreMsgList() {
        // Asks for the page after the last one that loaded; after page 2 this requests page 3.
        getMsgList(currentPage + 1);
    }

    /**
     * Posts the record id and the type as "action" to the cancel-application endpoint. Code 300
     * routes to login, and the server message is shown in every branch.
     */
    @Override
    public void dealBack(String id, int type) {
        //请求参数
        FormBody body = new FormBody.Builder()
                .add("id", id)
                .add("action", type + "")
                .build();
        Subscription subscription = RetrofitHelper.createApi(APIServer.class)
                .dealCancelApply(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressDialogSubscriber<ResultBean>(view) {
                    @Override
                    public void onNext(ResultBean bean) {
                        super.onNext(bean);
                        switch (bean.getCode()) {
                            case 100:
                                view.showMessage(bean.getMessage());
                                // Reloading from page 1 refreshes the records after the change and
                                // discards the later pages that were appended before.
                                getMsgList(1);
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
