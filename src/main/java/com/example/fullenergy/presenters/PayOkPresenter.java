/*
 * Fetches coupons for a screen behind IPayOkContract and shows a coupon alert when any remain
 * after filtering. chooseCouponLists posts flag=1 on the IO scheduler, handles the reply on the
 * main thread and routes it by code: 100 passes the list to checkShowCouponAlert, 300 shows the
 * message and opens NewLoginActivity, and anything else shows the message. Request and handling
 * are the same as the coupon path in MyBatteryPresenter.
 */
package com.example.fullenergy.presenters;

import com.example.fullenergy.bean.CouponBean;
import com.example.fullenergy.bean.CouponResponse;
import com.example.fullenergy.bean.ResultBean;
import com.example.fullenergy.contracts.IPayOkContract;
import com.example.fullenergy.http.APIServer;
import com.example.fullenergy.http.ProgressDialogSubscriber;
import com.example.fullenergy.http.RetrofitHelper;
import com.example.fullenergy.utils.CouponUtil;
import com.example.fullenergy.view.NewLoginActivity;

import java.util.List;

import okhttp3.FormBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PayOkPresenter extends IPayOkContract.IPayOkPresenter {

    @Override
    public void chooseCouponLists() {
        FormBody body = new FormBody.Builder()
                .add("flag", "1")
                .build();
        // The Observable is subscribed at once and the returned Subscription is handed to
        // addSubscription.
        addSubscription(RetrofitHelper.createApi(APIServer.class).getCouponLists(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressDialogSubscriber<ResultBean<CouponResponse>>(this.view) {
                    @Override
                    public void onNext(ResultBean<CouponResponse> couponResponseResultBean) {
                        super.onNext(couponResponseResultBean);
                        switch (couponResponseResultBean.getCode()) {
                            case 100:
                                checkShowCouponAlert(couponResponseResultBean.getData().getLists());
                                break;
                            case 300:
                                view.showMessage(couponResponseResultBean.getMessage());
                                view.openTActivity(NewLoginActivity.class);
                                break;
                            default:
                                view.showMessage(couponResponseResultBean.getMessage());
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures only print the stack trace after the base handling; the view
                        // gets no message and no alert.
                        super.onError(e);
                        e.printStackTrace();
                    }
                }));
    }

    /**
     * 检查弹出优惠券弹窗
     */
    private void checkShowCouponAlert(List<CouponBean> lists) {
        // Example: if the server returns three coupons and CouponUtil.checkCouponList returns an
        // empty list, no alert is shown; if it returns one coupon, showCouponAlert gets that
        // one-element list.
        List<CouponBean> data = CouponUtil.checkCouponList(lists);
        if (data != null && data.size() > 0)
            view.showCouponAlert(data);
    }
}
