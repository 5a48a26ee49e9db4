/*
 * Fetches a buy state for a given type and a list of coupons, and passes the results to the view.
 * Both requests post a form through the API from RetrofitHelper, run on the io scheduler and are
 * observed on the main thread. The response code then decides whether to update the view, show the
 * server message, or show it and open NewLoginActivity. Coupon data does not go straight to the
 * view: checkShowCouponAlert first filters it through CouponUtil and shows an alert only when some
 * coupons remain.
 */
package com.example.fullenergy.presenters;

import com.example.fullenergy.bean.BuyBikeBean;
import com.example.fullenergy.bean.CouponBean;
import com.example.fullenergy.bean.CouponResponse;
import com.example.fullenergy.bean.ResultBean;
import com.example.fullenergy.contracts.IBuyBikeContract;
import com.example.fullenergy.http.APIServer;
import com.example.fullenergy.http.ProgressDialogSubscriber;
import com.example.fullenergy.http.RetrofitHelper;
import com.example.fullenergy.utils.CouponUtil;
import com.example.fullenergy.view.NewLoginActivity;

import java.util.List;

import okhttp3.FormBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BuyBikePresenter extends IBuyBikeContract.IBuyBikePresenter {
    @Override
    public void getBuyBikeState(String type) {
        // The caller's type is sent unchanged as the only form field.
        FormBody.Builder formBody=new FormBody.Builder().add("type",type);
        addSubscription(RetrofitHelper.createApi(APIServer.class).getBuyBikeState(formBody.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressDialogSubscriber<ResultBean<BuyBikeBean>>(view) {
                    @Override
                    public void onNext(ResultBean<BuyBikeBean> bean) {
                        // ProgressDialogSubscriber receives the bean before the code is examined.
                        super.onNext(bean);
                        switch (bean.getCode()) {
                            case 100:
                                // The data object goes to updateBuyStatu as it is; it is not
                                // null-checked here.
                                view.updateBuyStatu(bean.getData());

                                break;
                            case 200:
                                view.showMessage(bean.getMessage());
                                break;
                            // Code 300 shows the message first and then opens NewLoginActivity, as
                            // in the other presenters of this package.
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
                        // Errors reach ProgressDialogSubscriber before the stack trace is printed;
                        // the view gets no direct call.
                        super.onError(e);
                        e.printStackTrace();
                    }
                }));
    }

    @Override
    public void chooseCouponLists() {
        // The request always sends "flag" as "1"; callers cannot change it.
        FormBody.Builder formBody=new FormBody.Builder().add("flag","1");
        addSubscription(RetrofitHelper.createApi(APIServer.class).getCouponLists(formBody.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressDialogSubscriber<ResultBean<CouponResponse>>(view) {
                    @Override
                    public void onNext(ResultBean<CouponResponse> bean) {
                        super.onNext(bean);
                        switch (bean.getCode()) {
                            case 100:
                                // The list comes wrapped in CouponResponse, so getLists() unpacks
                                // it; getData() must be non-null here.
                                checkShowCouponAlert(bean.getData().getLists());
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
    /**
     * Runs the raw list through CouponUtil.checkCouponList and calls showCouponAlert only when the
     * result is non-null and non-empty. An empty list, or one that is fully filtered out, shows
     * nothing.
     */
    private void checkShowCouponAlert(List<CouponBean> list){
        List<CouponBean> couponlist= CouponUtil.checkCouponList(list);
        if (couponlist!=null&&couponlist.size()>0){
            view.showCouponAlert(couponlist);
        }
    }

}
