/*
 * Drives the profile screen's requests, each built the same way: a form or multipart body is
 * posted through the API from RetrofitHelper, run on the io scheduler, observed on the main thread
 * and handled by a ProgressDialogSubscriber bound to the view, whose onNext switches on the
 * response code. The two avatar entry points differ only in how the image is sent, and both end in
 * the shared uploadHead handler. Code 100 updates the view, 300 shows the message and opens the
 * login screen, and other codes show the message; checkImgYzm is the one request without the 300
 * branch. Each subscription goes to addSubscription.
 */
package com.example.fullenergy.presenters;

import com.example.fullenergy.bean.ResultBean;
import com.example.fullenergy.bean.UserInfoBean;
import com.example.fullenergy.bean.VerifyResultBean;
import com.example.fullenergy.contracts.IUserInfoContract;
import com.example.fullenergy.http.APIServer;
import com.example.fullenergy.http.ProgressDialogSubscriber;
import com.example.fullenergy.http.RetrofitHelper;
import com.example.fullenergy.utils.SharedPrefUtil;
import com.example.fullenergy.view.NewLoginActivity;

import java.io.File;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Profile screen: user info, avatar upload, sex, verification state and the image-captcha check
 * before changing the phone number.
 */
public class UserInfoPresenter extends IUserInfoContract.IUserInfoPresenter {
    /**
     * Same request and code handling as the user-center screen's profile load, with the result
     * going to this view's updateUserInfo.
     */
    @Override
    public void getUserInfo() {
        FormBody body = new FormBody.Builder().build();
        Subscription subscription = RetrofitHelper.createApi(APIServer.class)
                .getUserInfo(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressDialogSubscriber<ResultBean<UserInfoBean>>(view) {
                    @Override
                    public void onNext(ResultBean<UserInfoBean> bean) {
                        super.onNext(bean);
                        switch (bean.getCode()) {
                            case 100:
                                view.updateUserInfo(bean.getData());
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
                });
        addSubscription(subscription);
    }

    /**
     * UserInfoActivity passes (base64 of the compressed image, local image path); the form field
     * photo carries the base64 text and the local image is shown on success.
     */
    @Override
    public void uploadHead2(String base64, final String imgUrl) {
        // The base64 text goes in as a plain url-encoded form field, so the whole image travels
        // inside the form body, not as a file part.
        FormBody body = new FormBody.Builder()
                .add("photo", base64)
                .build();
        // imgUrl becomes localUrl, so on success the view shows the local path and the data the
        // server returns is not used.
        uploadHead(body, imgUrl);
    }

    /**
     * Multipart upload of the compressed image file (part photo); on success the server returns
     * the new photo url in data.
     */
    @Override
    public void uploadHead3(String headImg) {
        // The file is read only when the request body is written, so headImg must still exist when
        // the upload runs on the io thread.
        File file = new File(headImg);
        // Unlike uploadHead2, the token read from SharedPrefUtil under "Token" is sent as its own
        // form part next to the photo part, whose filename is the file's name and whose type is
        // application/octet-stream.
        MultipartBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("token", SharedPrefUtil.getString("Token"))
                .addFormDataPart("photo", file.getName(),
                        RequestBody.create(MediaType.parse("application/octet-stream"), file))
                .build();
        // Passing null as localUrl makes the success branch show the url the server put in data.
        uploadHead(body, null);
    }

    /**
     * Shows localUrl when given, else the url the server returns.
     */
    private void uploadHead(RequestBody body, final String localUrl) {
        // Both avatar methods share this subscription; body may be a FormBody or a MultipartBody,
        // because the call takes any RequestBody.
        Subscription subscription = RetrofitHelper.createApi(APIServer.class)
                .uploadHead(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressDialogSubscriber<ResultBean>(view) {
                    @Override
                    public void onNext(ResultBean bean) {
                        super.onNext(bean);
                        switch (bean.getCode()) {
                            case 100:
                                // On success the server's message is shown as well, before the new
                                // head is displayed.
                                view.showMessage(bean.getMessage());
                                // Example: after uploadHead2(b, "/x/a.jpg") the view gets
                                // "/x/a.jpg"; after uploadHead3, localUrl is null, so the view
                                // gets data cast to String, which the raw ResultBean must hold on
                                // this path.
                                view.updateHead2(localUrl != null ? localUrl : (String) bean.getData());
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
                });
        addSubscription(subscription);
    }

    @Override
    public void updateSex(final String sex) {
        // The value is sent as given under the field sex; no check of its contents is made here.
        FormBody body = new FormBody.Builder()
                .add("sex", sex)
                .build();
        Subscription subscription = RetrofitHelper.createApi(APIServer.class)
                .updateSex(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressDialogSubscriber<ResultBean>(view) {
                    @Override
                    public void onNext(ResultBean bean) {
                        super.onNext(bean);
                        switch (bean.getCode()) {
                            case 100:
                                // The view gets the sex that was sent, captured as a final
                                // parameter, not a value from the response, so it shows the new
                                // choice only after the server answers with 100.
                                view.updateSex(sex);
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
                });
        addSubscription(subscription);
    }

    /**
     * Fetches the identity verification state with an empty form and hands the VerifyResultBean in
     * data to view.verifyResult on code 100.
     */
    @Override
    public void verifyResultCheck() {
        FormBody body = new FormBody.Builder().build();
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
                                view.verifyResult(bean.getData());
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
                });
        addSubscription(subscription);
    }

    /**
     * Runs the image-captcha check with an empty form before opening targetActivity; the caller
     * chooses which activity that is.
     */
    @Override
    public void checkImgYzm(final Class<?> targetActivity) {
        FormBody body = new FormBody.Builder().build();
        Subscription subscription = RetrofitHelper.createApi(APIServer.class)
                .checkImgYzm(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressDialogSubscriber<ResultBean<String>>(view) {
                    @Override
                    public void onNext(ResultBean<String> bean) {
                        super.onNext(bean);
                        switch (bean.getCode()) {
                            case 100:
                                // The returned string is saved under "DisplayImgYzm" before the
                                // activity is started, so the value is already stored when
                                // targetActivity is created.
                                SharedPrefUtil.putString("DisplayImgYzm", bean.getData());
                                view.openTActivity(targetActivity);
                                break;
                            // There is no 300 case here: a code of 300 only shows the message and
                            // opens neither the login screen nor targetActivity.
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
