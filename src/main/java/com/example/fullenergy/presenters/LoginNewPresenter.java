/*
 * Handles the login screen's server calls: WeChat login, an image-captcha check before another
 * screen is opened, and a server-time fetch. goWxLogin sends the given code to getWxToken, stores
 * the returned wx_token under "Wx_Token" and passes it to checkWxLogin. checkWxLogin routes by
 * result code to MainActivity (after saving "Token"), SetLoginPwdActivity or BindMobileActivity.
 * checkImgYzm stores the returned "DisplayImgYzm" value and then opens the screen the caller asked
 * for. getSysTime stores the gap between the device clock and the server timestamp in MMKV under
 * "CheckTime". Each request runs on the IO scheduler, answers on the main thread and is passed to
 * addSubscription.
 */
package com.example.fullenergy.presenters;

import android.os.Bundle;

import com.example.fullenergy.bean.LoginBean;
import com.example.fullenergy.bean.LoginWxBean;
import com.example.fullenergy.bean.ResultBean;
import com.example.fullenergy.bean.SysTimeBean;
import com.example.fullenergy.contracts.ILoginNewContract;
import com.example.fullenergy.http.APIServer;
import com.example.fullenergy.http.ProgressDialogSubscriber;
import com.example.fullenergy.http.RetrofitHelper;
import com.example.fullenergy.utils.SharedPrefUtil;
import com.example.fullenergy.view.BindMobileActivity;
import com.example.fullenergy.view.MainActivity;
import com.example.fullenergy.view.NewLoginActivity;
import com.example.fullenergy.view.SetLoginPwdActivity;
import com.tencent.mmkv.MMKV;

import okhttp3.FormBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginNewPresenter extends ILoginNewContract.ILoginNewPresenter {

    @Override
    public void goWxLogin(String code) {
        // The only field is the code received by the caller; this method goes no further unless
        // the server answers 100.
        FormBody body = new FormBody.Builder()
                .add("code", code)
                .build();

        addSubscription(RetrofitHelper.createApi(APIServer.class)
                .getWxToken(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressDialogSubscriber<ResultBean<LoginWxBean>>(view) {
                    @Override
                    public void onNext(ResultBean<LoginWxBean> bean) {
                        super.onNext(bean);

                        // A non-100 code stops here with the message, so checkWxLogin only runs
                        // after a token has been issued.
                        if(bean.getCode() != 100){
                            view.showMessage(bean.getMessage());
                        }else{
                            // The token is saved before the check starts, so it stays stored
                            // whatever checkWxLogin returns. checkWxLogin also receives the token
                            // directly instead of reading it back.
                            SharedPrefUtil.putString("Wx_Token" , bean.getData().getWx_token());
                            checkWxLogin(bean.getData().getWx_token());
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
     * 微信登录检查
     * @param wxToken
     */
    private void checkWxLogin(String wxToken){
        FormBody body = new FormBody.Builder()
                .add("wx_token", wxToken)
                .build();

        addSubscription(RetrofitHelper.createApi(APIServer.class)
                .getWxLoginResult(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressDialogSubscriber<ResultBean<LoginBean>>(view) {
                    @Override
                    public void onNext(ResultBean<LoginBean> bean) {
                        super.onNext(bean);

                        // Code 100 saves the login token and opens MainActivity. 101 opens
                        // SetLoginPwdActivity with the returned mobile under "UserMobile". 102
                        // opens BindMobileActivity with the returned wx_token under "Wx_Token".
                        // Any other code only shows the message.
                        switch (bean.getCode()){
                            case 100 :
                                // The token is written before navigation so that it is already
                                // stored when MainActivity is opened.
                                SharedPrefUtil.putString("Token" , bean.getData().getToken());
                                view.openTActivity(MainActivity.class);
                                break;
                            case 101:
                                Bundle bundle = new Bundle();
                                bundle.putString("UserMobile" , bean.getData().getMobile());
                                view.openTActivityAndBundle(SetLoginPwdActivity.class ,bundle);
                                break;
                            case 102:
                                // A second Bundle name is needed because all cases of a switch
                                // share one scope, so the "bundle" declared in case 101 cannot be
                                // declared again.
                                Bundle bindBundle = new Bundle();
                                bindBundle.putString("Wx_Token" , bean.getData().getWx_token());
                                view.openTActivityAndBundle(BindMobileActivity.class , bindBundle);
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
    public void checkImgYzm(final Class<?> targetActivity) {
        FormBody body = new FormBody.Builder()
                .build();

        addSubscription(RetrofitHelper.createApi(APIServer.class)
                .checkImgYzm(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressDialogSubscriber<ResultBean<String>>(view) {
                    @Override
                    public void onNext(ResultBean<String>  bean) {
                        super.onNext(bean);

                        if(bean.getCode() != 100){
                            view.showMessage(bean.getMessage());
                        }else{
                            // The returned string is stored only on 100 and before navigation, so
                            // the target screen can read it from SharedPrefUtil when it opens.
                            SharedPrefUtil.putString("DisplayImgYzm" , bean.getData());
                            view.openTActivity(targetActivity);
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
    public void getSysTime() {
        FormBody body = new FormBody.Builder()
                .build();

        addSubscription(RetrofitHelper.createApi(APIServer.class)
                .getSysTime(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressDialogSubscriber<ResultBean<SysTimeBean>>(view) {
                    @Override
                    public void onNext(ResultBean<SysTimeBean>  bean) {
                        super.onNext(bean);

                        switch (bean.getCode()){
                            case 100 :
                                // store the offset between local clock and server time
                                long sysTime = bean.getData().getTimestamp();
                                long currentTime = System.currentTimeMillis();
                                // The stored value is the device clock minus the server time. For
                                // example, a local reading of 10500 against a server timestamp of
                                // 10000 stores 500, and a device clock running behind the server
                                // gives a negative value.
                                MMKV.defaultMMKV().encode("CheckTime" , (currentTime - sysTime));
                                break;
                            // Code 200 stores nothing and leaves the screen as it is, while any
                            // code other than 100 or 200 opens MainActivity.
                            case 200 :
                                break;
                            default:
                                view.openTActivity(MainActivity.class);
                                break;
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        e.printStackTrace();
                        // When the request fails, no offset is stored and NewLoginActivity is
                        // opened after the trace is printed.
                        view.openTActivity(NewLoginActivity.class);
                    }
                }));
    }
}
