/*
 * Pages through coupon activity messages. getMsgList fetches one page and either replaces the
 * cached list (page 1) or appends to it, then pushes the whole accumulated list to the view.
 * currentPage records the last page that loaded, and getMoreMsgList requests the page after it.
 * Page 1 must therefore be loaded before paging further.
 */
package com.example.fullenergy.presenters;

import com.example.fullenergy.bean.CouponMsgBean;
import com.example.fullenergy.bean.ResultBean;
import com.example.fullenergy.contracts.IMsgActivityContract;
import com.example.fullenergy.http.APIServer;
import com.example.fullenergy.http.ProgressDialogSubscriber;
import com.example.fullenergy.http.RetrofitHelper;
import com.example.fullenergy.view.NewLoginActivity;

import java.util.List;

import okhttp3.FormBody;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MsgActivityPresenter extends IMsgActivityContract.IMsgActivityPresenter {

    /**
     * Holds the messages from all pages loaded so far; it is replaced on page 1 and extended on
     * later pages.
     */
    private List<CouponMsgBean> msgLists;
    int currentPage;

    @Override
    public void getMsgList(int page) {
        //请求参数
        FormBody body = new FormBody.Builder()
                .add("curr_page", page + "")   //	调用时动态传递
                .build();
        Subscription subscription = RetrofitHelper.createApi(APIServer.class)
                .getCouponActivity(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressDialogSubscriber<ResultBean<List<CouponMsgBean>>>(view) {
                    @Override
                    public void onNext(ResultBean<List<CouponMsgBean>> bean) {
                        super.onNext(bean);
                        switch (bean.getCode()) {
                            case 100:
                                // Page 1 resets both the list and the page counter. A later page
                                // with null data leaves currentPage unchanged, so the next
                                // getMoreMsgList asks for the same page number again.
                                if (page == 1) {
                                    msgLists = bean.getData();
                                    currentPage = page;
                                } else {
                                    if (bean.getData() != null) {
                                        msgLists.addAll(bean.getData());
                                        currentPage = page;
                                    }
                                }
                                view.updateMsg(msgLists);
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
        // With currentPage at 3 this requests page 4; currentPage only moves to 4 once that page
        // comes back with code 100 and data.
        getMsgList(currentPage + 1);
    }
}
