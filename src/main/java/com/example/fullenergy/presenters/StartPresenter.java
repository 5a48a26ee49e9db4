/*
 * Logs in again with the mobile and password kept in SharedPrefUtil, and measures the offset
 * between the device clock and the server clock. checkLogin stores the returned Token on code 100
 * but opens MainActivity for every code; only a network error leads to NewLoginActivity.
 * getSysTime writes the clock offset to MMKV under CheckTime. SubIDPresenter subtracts that offset
 * from the current time to build its signed timestamp.
 */
package com.example.fullenergy.presenters;

import com.example.fullenergy.bean.LoginBean;
import com.example.fullenergy.bean.ResultBean;
import com.example.fullenergy.bean.SysTimeBean;
import com.example.fullenergy.contracts.IStartContract;
import com.example.fullenergy.http.APIServer;
import com.example.fullenergy.http.ProgressDialogSubscriber;
import com.example.fullenergy.http.RetrofitHelper;
import com.example.fullenergy.utils.SharedPrefUtil;
import com.example.fullenergy.view.MainActivity;
import com.example.fullenergy.view.NewLoginActivity;
import com.tencent.mmkv.MMKV;

import okhttp3.FormBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class StartPresenter extends IStartContract.IStartPresenter {
    /**
     * userName and password hold the values read by the latest checkLogin call. They are
     * overwritten on every call and only used to build that call's form.
     */
    private String userName;
    private String password;

    @Override
    public void checkLogin() {
        // Missing preferences fall back to "", so with nothing stored the request goes out with
        // empty mobile and password fields.
        userName= SharedPrefUtil.getString("UserMobile","");
        password=SharedPrefUtil.getString("UserPassword","");
        FormBody formBody = new FormBody.Builder()
                .add("mobile", userName)
                .add("password", password)
                .build();
        addSubscription(RetrofitHelper.createApi(APIServer.class)
                .login(formBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressDialogSubscriber<ResultBean<LoginBean>>(view,false) {
                    @Override
                    public void onNext(ResultBean<LoginBean> result) {
                        super.onNext(result);
                        // A non-100 code still opens MainActivity, only without refreshing Token.
                        switch (result.getCode()){
                            case 100:
                                SharedPrefUtil.putString("Token",result.getData().getToken());
                                view.openTActivity(MainActivity.class);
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
                        view.openTActivity(NewLoginActivity.class);
                    }
                })
        );
    }

    @Override
    public void getSysTime() {
        FormBody formBody = new FormBody.Builder().build();
        addSubscription(RetrofitHelper.createApi(APIServer.class)
                .getSysTime(formBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressDialogSubscriber<ResultBean<SysTimeBean>>(view) {
                    @Override
                    public void onNext(ResultBean<SysTimeBean> result) {
                        super.onNext(result);
                        switch (result.getCode()){
                            case 100:
                                // The offset is local time minus server timestamp. For example, a
                                // server timestamp of 1,000,000 and a local clock of 1,000,500
                                // give CheckTime 500.
                                long serverTime = result.getData().getTimestamp();
                                long localTime=System.currentTimeMillis();
                                MMKV.defaultMMKV().encode("CheckTime",localTime-serverTime);
                                break;
                            default:
                                // A non-100 code opens MainActivity and stores no offset. Any
                                // earlier CheckTime stays in place, or SubIDPresenter falls back
                                // to its 0 default if none was ever stored.
                                view.openTActivity(MainActivity.class);
                                break;

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        e.printStackTrace();
                        view.openTActivity(NewLoginActivity.class);
                    }
                })
        );
    }
}
