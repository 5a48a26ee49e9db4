/*
 * Pages through shop cards and keeps the loaded cards across calls. shopCards holds the merged
 * list, and curPage holds the last page that was accepted. getMoreCards requests curPage + 1. Page
 * 1 replaces the list, later non-empty pages append to it, and each code-100 response sends the
 * whole list to showCards.
 */
package com.example.fullenergy.presenters;

import com.example.fullenergy.bean.CardInfoBean;
import com.example.fullenergy.bean.ResultBean;
import com.example.fullenergy.contracts.ICardShopContract;
import com.example.fullenergy.http.APIServer;
import com.example.fullenergy.http.ProgressDialogSubscriber;
import com.example.fullenergy.http.RetrofitHelper;
import com.example.fullenergy.view.NewLoginActivity;

import java.util.List;

import okhttp3.FormBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CardShopPresenter extends ICardShopContract.ICardShopPresenter {
    /**
     * Page 1 sets this to the server's list object, and later pages add their items to that same
     * object.
     */
    List<CardInfoBean> shopCards;
    /**
     * Starts at 0 and moves forward only when a page is accepted, so an empty page makes the next
     * getMoreCards ask for that page again.
     */
    private int curPage;

    @Override
    public void getCards(final int page) {
        // The page is sent as a string, so page 2 becomes "2".
        FormBody.Builder formBody=new FormBody.Builder().add("curr_page",""+page);
        addSubscription(RetrofitHelper.createApi(APIServer.class).getShopCards(formBody.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressDialogSubscriber<ResultBean<List<CardInfoBean>>>(view) {
                    @Override
                    public void onNext(ResultBean<List<CardInfoBean>> bean) {
                        super.onNext(bean);
                        switch (bean.getCode()) {
                            case 100:
                                // Page 1 replaces the list wholesale, even with null or empty
                                // data, and resets curPage to 1.
                                if (page==1){
                                    shopCards=bean.getData();
                                    curPage=page;
                                }else{
                                    // Example: with curPage 1, page 2 returning 5 cards appends
                                    // them and sets curPage to 2, while an empty page 2 changes
                                    // nothing.
                                    if (bean.getData()!=null&&bean.getData().size()!=0){
                                        shopCards.addAll(bean.getData());
                                        curPage=page;
                                    }
                                }
                                // The view always receives the full merged list.
                                view.showCards(shopCards);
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
                        super.onError(e);
                        e.printStackTrace();
                    }
                }));
    }

    @Override
    public void getMoreCards() {
        // On a fresh presenter curPage is 0, so this requests page 1 and starts the list.
        getCards(curPage + 1);
    }
}
