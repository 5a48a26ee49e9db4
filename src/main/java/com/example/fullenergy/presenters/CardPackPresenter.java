/*
 * Loads a card list for a flag, and a list of coupons to choose from. Both calls go through the
 * API from RetrofitHelper on the io scheduler, with results handled on the main thread. Card data
 * goes straight to updateCardPack. Coupon data is filtered by CouponUtil in checkShowCouponAlert
 * and shown only when some coupons remain. For both calls, code 300 shows the message and opens
 * NewLoginActivity, while 200 or any unknown code only shows the message.
 */
package com.example.fullenergy.presenters;

import com.example.fullenergy.bean.CardPackResponse;
import com.example.fullenergy.bean.CouponBean;
import com.example.fullenergy.bean.ResultBean;
import com.example.fullenergy.contracts.ICardPackContract;
import com.example.fullenergy.http.APIServer;
import com.example.fullenergy.http.ProgressDialogSubscriber;
import com.example.fullenergy.http.RetrofitHelper;
import com.example.fullenergy.utils.CouponUtil;
import com.example.fullenergy.view.NewLoginActivity;

import java.util.List;

import okhttp3.FormBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CardPackPresenter extends ICardPackContract.ICardPackPresenter {
    @Override
    public void getCardList(String flag) {
        // The caller's flag is the only form field.
        FormBody.Builder formBody=new FormBody.Builder().add("flag",flag);
        addSubscription(RetrofitHelper.createApi(APIServer.class).getCardList(formBody.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressDialogSubscriber<ResultBean<List<CardPackResponse.ListsBean>>>(view) {
                    @Override
                    public void onNext(ResultBean<List<CardPackResponse.ListsBean>> bean) {
                        // ProgressDialogSubscriber sees the bean before the switch.
                        super.onNext(bean);
                        switch (bean.getCode()) {
                            case 100:
                                // The list is passed on unchanged, including when it is null or
                                // empty.
                                view.updateCardPack(bean.getData());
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
    public void chooseCouponLists() {
        // No fields are added, so the request body is an empty form.
        FormBody.Builder formBody=new FormBody.Builder();
        // This endpoint returns the coupon list directly as data, whereas getCouponLists in
        // BuyBikePresenter wraps it in CouponResponse.
        addSubscription(RetrofitHelper.createApi(APIServer.class).chooseCouponLists(formBody.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressDialogSubscriber<ResultBean<List<CouponBean>>>(view) {
                    @Override
                    public void onNext(ResultBean<List<CouponBean>> bean) {
                        super.onNext(bean);
                        switch (bean.getCode()) {
                            case 100:
                                // The raw list is filtered before anything is shown.
                                checkShowCouponAlert(bean.getData());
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
                        // The error is passed to ProgressDialogSubscriber and then printed.
                        super.onError(e);
                        e.printStackTrace();
                    }
                }));
    }
    /**
     * showCouponAlert runs only when CouponUtil returns a non-null, non-empty list, so an empty or
     * fully filtered result shows no alert.
     */
    private void checkShowCouponAlert(List<CouponBean> list){
        List<CouponBean> couponlist= CouponUtil.checkCouponList(list);
        if (couponlist!=null&&couponlist.size()>0){
            view.showCouponAlert(couponlist);
        }
    }

}
