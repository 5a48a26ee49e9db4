/*
 * Map-screen presenter. It loads cabinets around a coordinate and the recommended nearby cabinets,
 * each through one Retrofit request observed on the main thread and passed to addSubscription.
 * Cabinet results go back to the view together with the caller's flag, and flag 2 also caches the
 * verification state in shared preferences.
 */
package com.example.fullenergy.presenters;

import com.example.fullenergy.bean.RecCabResponse;
import com.example.fullenergy.bean.ResultBean;
import com.example.fullenergy.bean.UserAndCabinetResponse;
import com.example.fullenergy.contracts.IMapContract;
import com.example.fullenergy.http.APIServer;
import com.example.fullenergy.http.ProgressDialogSubscriber;
import com.example.fullenergy.http.RetrofitHelper;
import com.example.fullenergy.utils.SharedPrefUtil;
import com.example.fullenergy.view.NewLoginActivity;

import okhttp3.FormBody;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MapPresenter extends IMapContract.IMapPresenter {

    /**
     * Posts longitude as "jing" and latitude as "wei", along with the city code and the flag as
     * text. The same flag is passed back to updateUserAndCabinets or setLogout so the view can
     * tell which request answered.
     */
    @Override
    public void getCabinets(String lon, String lat, String cityCode, int flag) {
        //请求参数
        FormBody body = new FormBody.Builder()
                .add("jing", lon)   //经度
                .add("wei", lat)   //纬度
                .add("city_code", cityCode)
                .add("flag", flag + "")
                .build();
        Subscription subscription = RetrofitHelper.createApi(APIServer.class)
                .getCabinets(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressDialogSubscriber<ResultBean<UserAndCabinetResponse>>(view) {
                    @Override
                    public void onNext(ResultBean<UserAndCabinetResponse> bean) {
                        super.onNext(bean);
                        switch (bean.getCode()) {
                            case 100:
                                if (bean.getData() != null) {
                                    // Only flag 2 with non-null data writes "isVerify", and the
                                    // stored value is ident_flag plus one: an ident_flag of 0 is
                                    // saved as 1, and 1 is saved as 2.
                                    if (flag == 2) {
                                        SharedPrefUtil.putInt("isVerify", bean.getData().getIdent_flag() + 1);
                                    }
                                }
                                // The view is updated on code 100 even when the data is null, so
                                // updateUserAndCabinets must accept a null response.
                                view.updateUserAndCabinets(flag, bean.getData());
                                break;
                            // For this endpoint, code 350 leads to setLogout with the original
                            // flag; getNearbyCabs instead uses 300 to open the login screen.
                            case 350:
                                view.setLogout(flag);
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
     * Takes latitude first and longitude second, the reverse of getCabinets, but maps them to the
     * same "jing" and "wei" fields. Success passes the data to setRecommendCab.
     */
    @Override
    public void getNearbyCabs(String lat, String lon) {
        //请求参数
        FormBody body = new FormBody.Builder()
                .add("jing", lon)
                .add("wei", lat)
                .build();
        Subscription subscription = RetrofitHelper.createApi(APIServer.class)
                .getRecommendCabLists(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressDialogSubscriber<ResultBean<RecCabResponse>>(view) {
                    @Override
                    public void onNext(ResultBean<RecCabResponse> bean) {
                        super.onNext(bean);
                        switch (bean.getCode()) {
                            case 100:
                                view.setRecommendCab(bean.getData());
                                break;
                            case 300:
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
}
