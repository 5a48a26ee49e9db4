/*
 * Loads the coupon pages for the three coupon tabs and uses time-extension coupons, reporting
 * results to the contract's view on the main thread. getCouponList posts the tab flag and page
 * number. On code 100 it updates the per-tab list and page maps, then hands the merged list and
 * the unused count to the view. getMoreCouponList reads the page map to ask for the next page, and
 * useTimeDelayCoupon reloads page 1 of whichever tab curType last recorded. Code 300 from either
 * call shows the server message and opens the login screen; any other code only shows the message.
 */
package com.example.fullenergy.presenters;

import com.example.fullenergy.bean.CouponBean;
import com.example.fullenergy.bean.CouponResponse;
import com.example.fullenergy.bean.ResultBean;
import com.example.fullenergy.contracts.ICouponPackContract;
import com.example.fullenergy.http.APIServer;
import com.example.fullenergy.http.ProgressDialogSubscriber;
import com.example.fullenergy.http.RetrofitHelper;
import com.example.fullenergy.view.NewLoginActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Coupon pack tabs: flag 1 unused, 2 used, 3 expired. Each tab keeps its own merged list and last
 * loaded page; the unused count shown on the first tab comes with every answer.
 */
public class CouponPackPresenter extends ICouponPackContract.ICouponPackPresenter {
    /**
     * Keyed by tab flag, this holds the list received with page 1. Later pages are appended to
     * that same instance, so the view keeps getting one growing list.
     */
    private final Map<Integer, List<CouponBean>> lists = new HashMap<>();
    /**
     * Keyed by tab flag, this holds the last page whose answer was applied; getMoreCouponList
     * reads it.
     */
    private final Map<Integer, Integer> pages = new HashMap<>();
    /**
     * Tab of the most recent getCouponList request, set before its answer arrives;
     * useTimeDelayCoupon reloads this tab.
     */
    private int curType = 1;

    @Override
    public void getCouponList(final int type, final int page) {
        // Recorded at request time, so a newer request for another tab overrides it even while
        // this answer is still pending.
        curType = type;
        FormBody body = new FormBody.Builder()
                .add("flag", type + "")
                .add("curr_page", page + "")
                .build();
        // The request runs on an IO thread and its answer is handled on the main thread, where the
        // view can be touched.
        addSubscription(RetrofitHelper.createApi(APIServer.class)
                .getCouponLists(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressDialogSubscriber<ResultBean<CouponResponse>>(view) {
                    @Override
                    public void onNext(ResultBean<CouponResponse> bean) {
                        super.onNext(bean);
                        switch (bean.getCode()) {
                            case 100:
                                List<CouponBean> data = bean.getData().getLists();
                                // Page 1 replaces the tab's list; a later page is appended and
                                // moves the page on only when it brought coupons.
                                if (page == 1) {
                                    // Example: tab 2, page 1 with 10 coupons stores that list and
                                    // page 1. A page 2 with 5 coupons grows the list to 15 and
                                    // stores page 2. An empty page 3 leaves page 2 stored, so the
                                    // next "more" asks for page 3 again.
                                    lists.put(type, data);
                                    pages.put(type, page);
                                } else if (data != null && data.size() != 0) {
                                    lists.get(type).addAll(data);
                                    pages.put(type, page);
                                }
                                // Sent for every 100 answer, even an empty later page, so the view
                                // gets the current list and a refreshed unused count.
                                view.updateData(type, lists.get(type), bean.getData().getUnused_count());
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
    public void getMoreCouponList(int type) {
        Integer page = pages.get(type);
        // With no stored page the tab starts from page 1; otherwise the page after the last
        // applied one is requested, e.g. stored 2 gives 3.
        getCouponList(type, page == null ? 1 : page + 1);
    }

    /**
     * A used time-extension coupon leaves the unused list, so the shown tab is reloaded.
     */
    @Override
    public void useTimeDelayCoupon(String couponId) {
        FormBody body = new FormBody.Builder()
                .add("id", couponId)
                .build();
        addSubscription(RetrofitHelper.createApi(APIServer.class)
                .useTimeDelayCoupon(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressDialogSubscriber<ResultBean>(view) {
                    @Override
                    public void onNext(ResultBean bean) {
                        super.onNext(bean);
                        switch (bean.getCode()) {
                            case 100:
                                view.showMessage(bean.getMessage());
                                // Reloading page 1 replaces that tab's list and resets its stored
                                // page, so the used coupon drops out of the list.
                                getCouponList(curType, 1);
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
}
