/*
 * Pages through the user's messages and sends a decision on a cancel application. getMsgList
 * replaces the cached list on page 1 or appends later pages, then shows the accumulated list
 * through updateMsgRecord. getMoreMsgList asks for the page after currentPage. dealBack posts an
 * id and an action, and on success reloads from page 1 so the view shows the list after the
 * change.
 */
package com.example.fullenergy.presenters;

import com.example.fullenergy.bean.MsgMsgBean;
import com.example.fullenergy.bean.ResultBean;
import com.example.fullenergy.contracts.IMsgMsgContract;
import com.example.fullenergy.http.APIServer;
import com.example.fullenergy.http.ProgressDialogSubscriber;
import com.example.fullenergy.http.RetrofitHelper;
import com.example.fullenergy.view.NewLoginActivity;

import java.util.List;

import okhttp3.FormBody;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MsgMsgPresenter extends IMsgMsgContract.IMsgMsgPresenter {

    /**
     * Holds all pages loaded so far: page 1 takes the list object returned by the server, and
     * later pages are added to that same list.
     */
    private List<MsgMsgBean> msgLists;
    /**
     * Last page number that loaded successfully. It is package-private and stays at 0 until the
     * first page arrives.
     */
    int currentPage;

    @Override
    public void getMsgList(int page) {
        //请求参数
        FormBody body = new FormBody.Builder()
                .add("curr_page", page + "")   //	调用时动态传递
                .build();
        Subscription subscription = RetrofitHelper.createApi(APIServer.class)
                .getMsg(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressDialogSubscriber<ResultBean<List<MsgMsgBean>>>(view) {
                    @Override
                    public void onNext(ResultBean<List<MsgMsgBean>> bean) {
                        super.onNext(bean);
                        switch (bean.getCode()) {
                            case 100:
                                // Loading page 1 and then page 2 leaves currentPage at 2, with the
                                // list holding both pages. If page 2 returns null data, the
                                // counter stays at 1 and the view is sent the unchanged list.
                                if (page == 1) {
                                    msgLists = bean.getData();
                                    currentPage = page;
                                } else {
                                    if (bean.getData() != null) {
                                        msgLists.addAll(bean.getData());
                                        currentPage = page;
                                    }
                                }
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
        // Requests currentPage + 1, for example page 2 after the first page has loaded.
        getMsgList(currentPage + 1);
    }

    /**
     * Sends the application id, and the type as the "action" field, to the cancel-application
     * endpoint. The server message is shown for every code.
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
                                // After a successful action the list is reloaded from page 1. This
                                // drops the appended pages and resets currentPage to 1 once that
                                // reload succeeds.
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
