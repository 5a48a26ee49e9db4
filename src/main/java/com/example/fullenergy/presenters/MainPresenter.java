/*
 * Main-screen presenter. Each public method builds a form body and sends one request through an
 * API made by RetrofitHelper, running it on the IO scheduler and delivering the result on the
 * Android main thread. It then branches on the response code to drive the view. Code 100 is
 * handled as success. In several methods code 300 (and 200 for the user-info call) sends the user
 * to the login screen, and most other codes show the server message. chooseCouponLists chains into
 * the view's update check and, through checkShowCouponAlert, into either a coupon alert or a buy
 * alert. Every subscription is passed to addSubscription.
 */
package com.example.fullenergy.presenters;

import android.os.Bundle;

import com.example.fullenergy.bean.CouponBean;
import com.example.fullenergy.bean.CouponResponse;
import com.example.fullenergy.bean.ResultBean;
import com.example.fullenergy.bean.UserInfoBean;
import com.example.fullenergy.bean.VerifyResultBean;
import com.example.fullenergy.bean.VersionBean;
import com.example.fullenergy.contracts.IMainContract;
import com.example.fullenergy.http.APIServer;
import com.example.fullenergy.http.ProgressDialogSubscriber;
import com.example.fullenergy.http.RetrofitHelper;
import com.example.fullenergy.utils.AppManageUtil;
import com.example.fullenergy.utils.CouponUtil;
import com.example.fullenergy.utils.SharedPrefUtil;
import com.example.fullenergy.view.NewLoginActivity;
import com.example.fullenergy.view.UserCenterActivity;

import java.util.List;

import okhttp3.FormBody;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MainPresenter extends IMainContract.IMainPresenter {

    /**
     * 通过Retrofit执行网络请求
     */
    @Override
    public void VerifyResult() {
        //构建请求参数
        FormBody body = new FormBody.Builder()
                .build();
        //网络请求任务
        Subscription subscription = RetrofitHelper.createApi(APIServer.class)
                .verifyIdcardCheck(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressDialogSubscriber<ResultBean<VerifyResultBean>>(view) {
                    @Override
                    public void onNext(ResultBean<VerifyResultBean> bean) {
                        super.onNext(bean);
                        switch (bean.getCode()) {
                            case 100:
                                // A success response without data is still reported as a blank
                                // VerifyResultBean with status 0, so the view gets a result object
                                // either way.
                                if (bean.getData() != null) {
                                    view.verifyResult(bean.getData());
                                } else {
                                    VerifyResultBean verifyResult = new VerifyResultBean();
                                    verifyResult.setStatus(0);
                                    view.verifyResult(verifyResult);
                                }
                                break;
                            // Code 300 ends here with no message, unlike the default branch, which
                            // shows the server text.
                            case 300:
                                //不提示
                                break;
                            default:
                                view.showMessage(bean.getMessage());
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Calls the base onError first and then logs the stack trace; the view
                        // gets no verification callback on failure.
                        super.onError(e);
                        e.printStackTrace();
                    }
                });
        addSubscription(subscription);
    }

    /**
     * Fetches the user profile with an empty body. On success it refreshes the message badge and
     * then opens UserCenterActivity with the profile, so the user center opens only after this
     * request succeeds.
     */
    @Override
    public void getUserInfo() {
        //构建请求参数
        FormBody body = new FormBody.Builder()
                .build();
        Subscription subscription = RetrofitHelper.createApi(APIServer.class)
                .getUserInfo(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressDialogSubscriber<ResultBean<UserInfoBean>>(view, false) {
                    @Override
                    public void onNext(ResultBean<UserInfoBean> bean) {
                        super.onNext(bean);
                        switch (bean.getCode()) {
                            case 100://成功
                                //更新消息数量
                                view.updateIconBubble();

                                Bundle bundle = new Bundle();
                                // The profile is stored as a Serializable under the key
                                // "UserInfo"; any change to this key must be matched wherever the
                                // bundle is read.
                                bundle.putSerializable("UserInfo", bean.getData());
                                view.openTActivity(UserCenterActivity.class, bundle);
                                break;
                            // Codes 200 and 300 both mean the session must be renewed and route to
                            // NewLoginActivity without showing the server message.
                            case 200://重新登录
                                view.openTActivity(NewLoginActivity.class);
                                break;
                            case 300://重新登录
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

    /**
     * Asks the server for the latest version info and passes the data to view.checkUpdate on code
     * 100; any other code shows the server message.
     */
    @Override
    public void checkUpdate() {
        //构建请求参数
        FormBody body = new FormBody.Builder()
                .build();
        //网络请求任务
        Subscription subscription = RetrofitHelper.createApi(APIServer.class)
                .updateApp(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressDialogSubscriber<ResultBean<VersionBean>>(view, false) {
                    @Override
                    public void onNext(ResultBean<VersionBean> bean) {
                        super.onNext(bean);
                        switch (bean.getCode()) {
                            case 100://成功
                                view.checkUpdate(bean.getData());
                                break;
                            default:
                                view.showMessage(bean.getMessage());
                                break;
                        }
                    }

                    // Unlike VerifyResult and getUserInfo, this handler does not call
                    // super.onError; it only logs the error.
                    @Override
                    public void onError(Throwable e) {

                        e.printStackTrace();
                    }
                });
        addSubscription(subscription);
    }

    /**
     * Reports the saved mobile number and the current app version name. Only a code-100 reply
     * saves that version under "uploadVersion". A failed or non-100 upload leaves the previous
     * value in place and shows nothing.
     */
    @Override
    public void uploadVersion() {
        //构建请求参数
        FormBody body = new FormBody.Builder()
                .add("mobile", SharedPrefUtil.getString("UserMobile"))//手机号
                .add("version", AppManageUtil.getAppVersionName())//版本
                .build();
        Subscription subscription = RetrofitHelper.createApi(APIServer.class)
                .uploadVersion(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressDialogSubscriber<ResultBean>(view, false) {
                    @Override
                    public void onNext(ResultBean bean) {
                        super.onNext(bean);
                        switch (bean.getCode()) {
                            case 100://成功
                                // The version name is read again from AppManageUtil here rather
                                // than taken from the request body; both calls use the same
                                // source.
                                SharedPrefUtil.putString("uploadVersion",AppManageUtil.getAppVersionName());
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                        e.printStackTrace();
                    }
                });
        addSubscription(subscription);
    }

    /**
     * Sends a cabinet ID and token with fromType fixed at "1". The API is built with the
     * two-argument createApi and an explicit base address, rather than the one-argument form used
     * by the other methods.
     */
    @Override
    public void scanLogin2(String cabId, String token) {
        //构建请求参数
        FormBody body = new FormBody.Builder()
                .add("cabinetId", cabId)
                .add("token", token)
                .add("fromType", "1")
                .build();

        Subscription subscription = RetrofitHelper.createApi(APIServer.class, "https://app.battery-swap.example/")
                .scanLogin(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressDialogSubscriber<ResultBean>(view) {
                    @Override
                    public void onNext(ResultBean bean) {
                        super.onNext(bean);
                        // All three branches do the same thing: the server message is shown
                        // whatever the code.
                        switch (bean.getCode()) {
                            case 100://成功
                                view.showMessage(bean.getMessage());
                                break;
                            case 200:
                                view.showMessage(bean.getMessage());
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

    /**
     * Loads coupon lists with flag "1". On success and in the default branch it first asks the
     * view to run its update check. On success it then decides between the coupon alert and the
     * buy alert. Code 300 skips the update check and goes to login.
     */
    @Override
    public void chooseCouponLists() {
        //构建请求参数
        FormBody body = new FormBody.Builder()
                .add("flag", "1")
                .build();
        Subscription subscription = RetrofitHelper.createApi(APIServer.class)
                .getCouponLists(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressDialogSubscriber<ResultBean<CouponResponse>>(view, false) {
                    @Override
                    public void onNext(ResultBean<CouponResponse> bean) {
                        super.onNext(bean);
                        switch (bean.getCode()) {
                            case 100://成功
                                view.goCheckUpdate();
                                // A code-100 response must carry a CouponResponse here, because
                                // getData() is used directly before getLists().
                                checkShowCouponAlert(bean.getData().getLists());
                                break;
                            case 300:
                                view.showMessage(bean.getMessage());
                                view.openTActivity(NewLoginActivity.class);
                                break;
                            default:
                                view.goCheckUpdate();
                                view.showMessage(bean.getMessage());
                                break;
                        }
                    }

                    // There is no super.onError call and no update check on failure, so a network
                    // error leaves goCheckUpdate uncalled.
                    @Override
                    public void onError(Throwable e) {

                        e.printStackTrace();
                    }
                });
        addSubscription(subscription);
    }

    /**
     * Uploads the registration ID saved in SharedPrefUtil. Success needs no UI reaction, code 300
     * routes to login, and any other code shows the server message.
     */
    @Override
    public void setRegistrationId() {
        //构建请求参数
        FormBody body = new FormBody.Builder()
                .add("registrationId", SharedPrefUtil.getString("JPushRegistrationID"))
                .build();
        Subscription subscription = RetrofitHelper.createApi(APIServer.class)
                .uploadRegistrationId(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressDialogSubscriber<ResultBean>(view, false) {
                    @Override
                    public void onNext(ResultBean bean) {
                        super.onNext(bean);
                        switch (bean.getCode()) {
                            case 100:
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

                        e.printStackTrace();
                    }
                });
        addSubscription(subscription);
    }

    /**
     * Filters the coupons through CouponUtil.checkCouponList. If anything remains, it shows the
     * coupon alert. A null or empty result falls back to the buy alert, so exactly one of the two
     * alerts is requested per successful coupon load.
     */
    private void checkShowCouponAlert(List<CouponBean> coupons) {
        List<CouponBean> couponBeanList = CouponUtil.checkCouponList(coupons);
        if (couponBeanList != null && couponBeanList.size() > 0) {
            view.showCouponAlert(couponBeanList);
        }else {
            view.checkShowBuyAlert();
        }
    }
}
