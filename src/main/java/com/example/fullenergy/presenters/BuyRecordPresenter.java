/*
 * Loads purchase records page by page and keeps them across calls. buyRecords holds the merged
 * list, and curPage holds the last page that was accepted. getMoreBuyRecord asks for curPage + 1.
 * Page 1 replaces the list, later pages append to it, and each code-100 response hands the whole
 * list to updateRecord.
 */
package com.example.fullenergy.presenters;

import com.example.fullenergy.bean.BuyResponse;
import com.example.fullenergy.bean.ResultBean;
import com.example.fullenergy.contracts.IBuyRecordContract;
import com.example.fullenergy.http.APIServer;
import com.example.fullenergy.http.ProgressDialogSubscriber;
import com.example.fullenergy.http.RetrofitHelper;
import com.example.fullenergy.view.NewLoginActivity;

import java.util.List;

import okhttp3.FormBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BuyRecordPresenter extends IBuyRecordContract.IBuyRecordPresenter {
    /**
     * Page 1 sets this to the list object the server returned, and later pages add their items to
     * that same object.
     */
    List<BuyResponse.DataBean> buyRecords;
    /**
     * Starts at 0 by Java default and moves forward only when a page is accepted. An empty later
     * page leaves it unchanged, so the next getMoreBuyRecord asks for that same page again.
     */
    private int curPage;

    @Override
    public void getBuyRecord(final int page) {
        // The page number is sent as a string, so page 3 becomes "3".
        FormBody.Builder formBody=new FormBody.Builder().add("curr_page",""+page);
        addSubscription(RetrofitHelper.createApi(APIServer.class).getBuyList(formBody.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressDialogSubscriber<ResultBean<List<BuyResponse.DataBean>>>(view) {
                    @Override
                    public void onNext(ResultBean<List<BuyResponse.DataBean>> bean) {
                        super.onNext(bean);
                        switch (bean.getCode()) {
                            case 100:
                                // Page 1 takes the server list whole, even when it is null or
                                // empty, and sets curPage back to 1.
                                if (page==1){
                                    buyRecords=bean.getData();
                                    curPage=page;
                                }else{
                                    // A later page is appended only if it has items. Example: with
                                    // curPage 2, a call for page 3 that returns 0 items leaves
                                    // both the list and curPage unchanged.
                                    if (bean.getData()!=null&&bean.getData().size()!=0){
                                        buyRecords.addAll(bean.getData());
                                        curPage=page;
                                    }
                                }
                                // The full merged list is sent each time, not only the newly
                                // loaded page.
                                view.updateRecord(buyRecords);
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
    public void getMoreBuyRecord() {
        // With curPage at its starting value of 0, a first call here requests page 1, which starts
        // the list.
        getBuyRecord(curPage + 1);
    }
}
