/*
 * Runs a forgotten-password flow in which the new password is set on the same screen. getImgCode
 * and getSmYzm fetch an image captcha and an SMS code and route codes 100 and 200 to the view.
 * resetPwd chains two requests: turn2RestPwd first checks the mobile and SMS code, and only a 100
 * from that call makes the private setPwd post the mobile with the new password to restPwd. A 100
 * from the second call shows the message and opens NewLoginActivity; a non-100 from either step
 * shows the message and ends the chain. Each call runs on the IO scheduler, answers on the main
 * thread and is passed to addSubscription.
 */
package com.example.fullenergy.presenters;

import android.text.TextUtils;

import com.example.fullenergy.bean.ImgYzmBean;
import com.example.fullenergy.bean.ResultBean;
import com.example.fullenergy.contracts.IForgetPwdContract2;
import com.example.fullenergy.http.APIServer;
import com.example.fullenergy.http.ProgressDialogSubscriber;
import com.example.fullenergy.http.RetrofitHelper;
import com.example.fullenergy.view.NewLoginActivity;

import okhttp3.FormBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ForgetPwdPresenter2 extends IForgetPwdContract2.IForgetPwdPresenter2 {
    @Override
    public void getImgCode() {
        // An empty form body is enough for the server to issue a captcha image.
        FormBody body = new FormBody.Builder()
                .build();

        addSubscription(RetrofitHelper.createApi(APIServer.class)
                .getImgYzm(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressDialogSubscriber<ResultBean<ImgYzmBean>>(view) {
                    @Override
                    public void onNext(ResultBean<ImgYzmBean> bean) {
                        super.onNext(bean);

                        // Code 100 passes the image data to the view and 200 shows the message;
                        // other codes make no view call.
                        switch (bean.getCode()){
                            case 100 :
                                view.showImgYzm(bean.getData());
                                break;
                            case 200 :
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
    public void getSmYzm(String type, String mobile ,String captcha) {
        FormBody.Builder builder = new FormBody.Builder()
                .add("type", type)
                .add("mobile", mobile);

        // A null or empty captcha is left out of the form entirely, so the same method serves
        // requests with or without an image captcha.
        if(!TextUtils.isEmpty(captcha)){
            builder.add("captcha" , captcha);
        }

        FormBody body = builder
                .build();

        addSubscription(RetrofitHelper.createApi(APIServer.class)
                .getSmYzm(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressDialogSubscriber<ResultBean>(view) {
                    @Override
                    public void onNext(ResultBean bean) {
                        super.onNext(bean);

                        // The message is shown before getSmSuccess on 100, so the view displays
                        // the result and then reacts to the code being sent; 200 shows only the
                        // message.
                        switch (bean.getCode()){
                            case 100 :
                                view.showMessage(bean.getMessage());
                                view.getSmSuccess();
                                break;
                            case 200 :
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
    public void resetPwd(String mobile, String code, String password) {
        // The password is not part of this first form. It stays in the parameter and is captured
        // by the anonymous subscriber so setPwd can send it after the code is accepted.
        FormBody body = new FormBody.Builder()
                .add("mobile" , mobile)
                .add("code" , code)
                .build();

        addSubscription(RetrofitHelper.createApi(APIServer.class)
                .turn2RestPwd(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressDialogSubscriber<ResultBean>(view) {
                    @Override
                    public void onNext(ResultBean bean) {
                        super.onNext(bean);

                        // Any non-100 code ends the flow with the server message, so the password
                        // is never sent unless the SMS code was accepted.
                        if(bean.getCode() != 100){
                            view.showMessage(bean.getMessage());
                        }else{
                            // setPwd starts from inside this main-thread callback, so the password
                            // request always begins after the verification response and never runs
                            // alongside it.
                            setPwd(mobile , password);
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
     * This is the second step of resetPwd and is only called after the SMS check returns 100, with
     * the same mobile that was verified.
     */
    private void setPwd(String mobile, String password){
        FormBody body = new FormBody.Builder()
                .add("mobile" , mobile)
                .add("password" , password)
                .build();

        addSubscription(RetrofitHelper.createApi(APIServer.class)
                .restPwd(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressDialogSubscriber<ResultBean>(view) {
                    @Override
                    public void onNext(ResultBean bean) {
                        super.onNext(bean);

                        // Both branches show the server message, but only 100 also opens
                        // NewLoginActivity so the user can sign in with the new password.
                        if(bean.getCode() != 100){
                            view.showMessage(bean.getMessage());
                        }else{
                            view.showMessage(bean.getMessage());
                            view.openTActivity(NewLoginActivity.class);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed password request only prints its trace after the base handling,
                        // and the user stays on the current screen.
                        super.onError(e);
                        e.printStackTrace();
                    }
                }));
    }
}
