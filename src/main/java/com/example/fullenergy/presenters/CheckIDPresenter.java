/*
 * Runs two independent requests for the identity screen. checkID fetches the submitted name and ID
 * number and passes them to updateID. chooseCouponLists fetches coupons, filters them through
 * CouponUtil.checkCouponList and shows the coupon alert only when something is left. Both show the
 * loading dialog. On code 300 both show the message and then open NewLoginActivity; on other codes
 * they only show the message.
 */
package com.example.fullenergy.presenters;

import com.example.fullenergy.bean.CouponBean;
import com.example.fullenergy.bean.RenZhengBean;
import com.example.fullenergy.bean.ResultBean;
import com.example.fullenergy.contracts.ICheckIDContract;
import com.example.fullenergy.http.APIServer;
import com.example.fullenergy.http.ProgressDialogSubscriber;
import com.example.fullenergy.http.RetrofitHelper;
import com.example.fullenergy.utils.CouponUtil;
import com.example.fullenergy.view.NewLoginActivity;

import java.util.List;

import okhttp3.FormBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Shows the submitted identity (name, ID number) and, after a submit that gave a coupon, the
 * coupon alert (as CardPackPresenter does after binding a card).
 */
public class CheckIDPresenter extends ICheckIDContract.IRenZhengPresenter {
    @Override
    public void checkID() {
        // No fields are sent; the account comes from the token header that the client adds.
        FormBody body = new FormBody.Builder().build();
        addSubscription(RetrofitHelper.createApi(APIServer.class)
                .checkIdCard(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressDialogSubscriber<ResultBean<RenZhengBean>>(view) {
                    @Override
                    public void onNext(ResultBean<RenZhengBean> bean) {
                        // Closes the loading dialog before the view is updated.
                        super.onNext(bean);
                        switch (bean.getCode()) {
                            case 100:
                                // The data is passed without a null check, so updateID gets null
                                // if the response has none.
                                view.updateID(bean.getData());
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
        // Like checkID, this sends no fields and relies on the token header.
        FormBody body = new FormBody.Builder().build();
        addSubscription(RetrofitHelper.createApi(APIServer.class)
                .chooseCouponLists(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressDialogSubscriber<ResultBean<List<CouponBean>>>(view) {
                    @Override
                    public void onNext(ResultBean<List<CouponBean>> bean) {
                        super.onNext(bean);
                        switch (bean.getCode()) {
                            case 100:
                                // The server list goes through checkCouponList first; the filtered
                                // result, not the raw list, decides whether the alert shows.
                                List<CouponBean> list = CouponUtil.checkCouponList(bean.getData());
                                // Code 100 with a null or empty result shows nothing at all,
                                // neither an alert nor a message. Example: three coupons that all
                                // drop out of the filter give an empty list and no alert.
                                if (list != null && list.size() > 0) {
                                    view.showCouponAlert(list);
                                }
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
                        // Closes the dialog and shows the generic network toast; the trace is only
                        // logged.
                        super.onError(e);
                        e.printStackTrace();
                    }
                }));
    }
}
