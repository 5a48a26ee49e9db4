/*
 * Loads the paged swap history into one growing list and uploads stored offline swap records,
 * reporting to the contract's view on the main thread. getExRecord asks for a page and, on code
 * 100, replaces or extends records and moves curPage; getMoreExRecord then asks for curPage + 1.
 * uploadOffInfo posts the JSON to the host passed to the two-argument createApi. On code 100 it
 * returns the given records to the view, and any other code only shows the server message.
 */
package com.example.fullenergy.presenters;

import com.example.fullenergy.bean.ExchageBean;
import com.example.fullenergy.bean.ResultBean;
import com.example.fullenergy.contracts.IExRecordContract;
import com.example.fullenergy.greendao.ReplaceBatteryBean;
import com.example.fullenergy.http.APIServer;
import com.example.fullenergy.http.ProgressDialogSubscriber;
import com.example.fullenergy.http.RetrofitHelper;
import com.example.fullenergy.view.NewLoginActivity;

import java.util.List;

import okhttp3.FormBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Paged swap history, plus the upload of offline swaps not yet reported (same call as
 * UnlinePresenter's).
 */
public class ExRecordPresenter extends IExRecordContract.IExRecordPresenter {
    /**
     * Holds the list received with page 1; later pages are appended to it, and the view is handed
     * this same instance.
     */
    private List<ExchageBean> records;
    /**
     * The last page that loaded; getMoreExRecord asks for the next one.
     */
    private int curPage;

    @Override
    public void getExRecord(final int page) {
        FormBody body = new FormBody.Builder()
                .add("curr_page", page + "")
                .build();
        addSubscription(RetrofitHelper.createApi(APIServer.class)
                .getExchangeList(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressDialogSubscriber<ResultBean<List<ExchageBean>>>(view) {
                    @Override
                    public void onNext(ResultBean<List<ExchageBean>> bean) {
                        super.onNext(bean);
                        switch (bean.getCode()) {
                            case 100:
                                if (page == 1) {
                                    records = bean.getData();
                                    // Example: page 1 stores its list and sets curPage to 1. Page
                                    // 2 with records appends them and sets curPage to 2. An empty
                                    // page 2 leaves curPage at 1, so the next "more" asks for page
                                    // 2 again.
                                    curPage = page;
                                } else if (bean.getData() != null && bean.getData().size() != 0) {
                                    records.addAll(bean.getData());
                                    curPage = page;
                                }
                                // Called for every 100 answer, including an empty later page, so
                                // the view is refreshed with the list unchanged.
                                view.updateRecord(records);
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
    public void getMoreExRecord() {
        // curPage is an int field that starts at 0, so calling this before any load asks for page
        // 1.
        getExRecord(curPage + 1);
    }

    /**
     * json is the Gson JSON of the records; success hands the same records back to be marked
     * synced.
     */
    @Override
    public void uploadOffInfo(String json, final List<ReplaceBatteryBean> batteries) {
        FormBody body = new FormBody.Builder()
                .add("info", json)
                .build();
        // Uses the host given as the second argument, rather than the one-argument createApi used
        // by the paging call.
        addSubscription(RetrofitHelper.createApi(APIServer.class, "https://app.battery-swap.example/")
                .uploadOffInfo(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressDialogSubscriber<ResultBean>(view) {
                    @Override
                    public void onNext(ResultBean bean) {
                        super.onNext(bean);
                        switch (bean.getCode()) {
                            // Only code 100 hands the records back. There is no 300 branch here,
                            // so any other code, login expiry included, only shows the message.
                            case 100:
                                view.uploadSuccess(batteries);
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
}
