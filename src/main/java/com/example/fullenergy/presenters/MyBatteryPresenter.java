/*
 * Loads the user's bound battery and checks coupons for a screen behind IMyBatteryContract. Each
 * public method posts a form to the APIServer from RetrofitHelper, runs the call on the RxJava IO
 * scheduler, gets the reply on the Android main thread and hands the subscription to
 * addSubscription. Each reply is routed by its numeric code: 100 passes data on, 300 shows the
 * message and opens NewLoginActivity, and any other code only shows the message. The coupon path
 * adds a filtering step before the view is asked to show an alert.
 */
package com.example.fullenergy.presenters;

import com.example.fullenergy.bean.CouponBean;
import com.example.fullenergy.bean.CouponResponse;
import com.example.fullenergy.bean.ResultBean;
import com.example.fullenergy.bean.UserInfoBean;
import com.example.fullenergy.contracts.IMyBatteryContract;
import com.example.fullenergy.http.APIServer;
import com.example.fullenergy.http.ProgressDialogSubscriber;
import com.example.fullenergy.http.RetrofitHelper;
import com.example.fullenergy.utils.CouponUtil;
import com.example.fullenergy.view.NewLoginActivity;

import java.util.List;

import okhttp3.FormBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyBatteryPresenter extends IMyBatteryContract.IMyBatteryPresenter {

    @Override
    public void getUserInfo() {
        // The user-info request carries no fields of its own, so an empty form body is sent.
        FormBody body = new FormBody.Builder().build();
        addSubscription(
                RetrofitHelper.createApi(APIServer.class).getUserInfo(body)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ProgressDialogSubscriber<ResultBean<UserInfoBean>>(this.view) {
                            @Override
                            public void onNext(ResultBean<UserInfoBean> userInfoBeanResultBean) {
                                super.onNext(userInfoBeanResultBean);
                                switch (userInfoBeanResultBean.getCode()) {
                                    case 100:
                                        // Only the bind_battery value of UserInfoBean reaches the
                                        // view; the other fields are not used here.
                                        view.updateBattery(userInfoBeanResultBean.getData().getBind_battery());
                                        break;
                                    case 300:
                                        view.showMessage(userInfoBeanResultBean.getMessage());
                                        view.openTActivity(NewLoginActivity.class);
                                        break;
                                    default:
                                        view.showMessage(userInfoBeanResultBean.getMessage());
                                        break;
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Network or parsing failures end here: after the base handling
                                // the stack trace is printed and no view method is called.
                                super.onError(e);
                                e.printStackTrace();
                            }
                        })
        );
    }

    @Override
    public void chooseCouponLists() {
        // Coupons are requested with the fixed field flag=1, unlike PayPresenter, which sends an
        // empty body to a different endpoint.
        FormBody body = new FormBody.Builder()
                .add("flag", "1")
                .build();
        addSubscription(RetrofitHelper.createApi(APIServer.class).getCouponLists(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressDialogSubscriber<ResultBean<CouponResponse>>(this.view) {
                    @Override
                    public void onNext(ResultBean<CouponResponse> couponResponseResultBean) {
                        super.onNext(couponResponseResultBean);
                        switch (couponResponseResultBean.getCode()) {
                            case 100:
                                // On success the raw list goes through checkShowCouponAlert
                                // instead of straight to the view.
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
                        super.onError(e);
                        e.printStackTrace();
                    }
                }));
    }

    /**
     * 检查弹出优惠券弹窗
     */
    private void checkShowCouponAlert(List<CouponBean> lists) {
        // CouponUtil.checkCouponList decides which coupons remain; the alert appears only for a
        // non-null, non-empty result, so null or zero coupons shows nothing.
        List<CouponBean> data = CouponUtil.checkCouponList(lists);
        if (data != null && data.size() > 0)
            view.showCouponAlert(data);
    }
}
