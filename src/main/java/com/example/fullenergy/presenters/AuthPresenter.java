/*
 * Drives identity verification in two steps. firstVerify posts the name and ID number, and hasBind
 * tells the view whether that ID is tied to another account. reVerify then uploads the number, the
 * name and two photos as multipart and opens VerifySuccessActivity on code 100. resultCheck
 * fetches the current review state for the view. In each request code 300 shows the message and
 * then opens NewLoginActivity, and a network failure falls back to the generic toast of
 * ProgressDialogSubscriber.
 */
package com.example.fullenergy.presenters;

import com.example.fullenergy.bean.HasBind;
import com.example.fullenergy.bean.ResultBean;
import com.example.fullenergy.bean.VerifyResultBean;
import com.example.fullenergy.contracts.IAuthContract;
import com.example.fullenergy.http.APIServer;
import com.example.fullenergy.http.ProgressDialogSubscriber;
import com.example.fullenergy.http.RetrofitHelper;
import com.example.fullenergy.utils.SharedPrefUtil;
import com.example.fullenergy.view.NewLoginActivity;
import com.example.fullenergy.view.VerifySuccessActivity;

import java.io.File;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Real-name verification: name + ID number first; when the ID is already bound to another account
 * the user re-verifies with the two ID photos.
 */
public class AuthPresenter extends IAuthContract.IAuthPresenter {
    /**
     * AuthenticationActivity passes (name, idNumber).
     */
    @Override
    public void firstVerify(String name, String cardId) {
        // The form keys differ from the parameter names: name is sent as "realname" and cardId as
        // "card_id".
        FormBody body = new FormBody.Builder()
                .add("realname", name)
                .add("card_id", cardId)
                .build();
        addSubscription(RetrofitHelper.createApi(APIServer.class)
                .verifyIdcard(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressDialogSubscriber<ResultBean<HasBind>>(view) {
                    @Override
                    public void onNext(ResultBean<HasBind> bean) {
                        // Closes the loading dialog before the view is told anything.
                        super.onNext(bean);
                        switch (bean.getCode()) {
                            case 100:
                                // has == 1: the ID already belongs to another account.
                                HasBind hasBind = bean.getData();
                                // Example: data {has: 1} calls hasBind(data, true), has 0 calls it
                                // with false, and missing data calls hasBind(null, false), so the
                                // view must accept a null bean.
                                view.hasBind(hasBind, hasBind != null && hasBind.getHas() == 1);
                                break;
                            case 300:
                                view.showMessage(bean.getMessage());
                                view.openTActivity(NewLoginActivity.class);
                                break;
                            default:
                                // Any code other than 100 and 300 only shows the server message
                                // and does not call hasBind.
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
     * Multipart like SubIDPresenter: card_id, realname and the front/back photos of the ID card
     * (card_face, card_hand).
     */
    @Override
    public void reVerify(String cardNo, String cardName, File file1, File file2) {
        // Both photos are sent as raw bytes with this generic type, whatever their image format
        // is.
        MediaType mediaType = MediaType.parse("application/octet-stream");
        // file1 becomes card_face and file2 becomes card_hand, so the order of the caller's
        // arguments decides which photo is which. Each part takes the file's own name. The token
        // also goes in as a form part, besides the header the client adds.
        MultipartBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("token", SharedPrefUtil.getString("Token"))
                .addFormDataPart("card_id", cardNo)
                .addFormDataPart("realname", cardName)
                .addFormDataPart("card_face", file1.getName(), RequestBody.create(mediaType, file1))
                .addFormDataPart("card_hand", file2.getName(), RequestBody.create(mediaType, file2))
                .build();
        addSubscription(RetrofitHelper.createApi(APIServer.class)
                .verifyIdcardReplace(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressDialogSubscriber<ResultBean>(view) {
                    @Override
                    public void onNext(ResultBean bean) {
                        // Closes the dialog before the result is handled.
                        super.onNext(bean);
                        switch (bean.getCode()) {
                            case 100:
                                // On success the app moves straight to the result screen and does
                                // not show the server message.
                                view.openTActivity(VerifySuccessActivity.class);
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

    /** No screen calls it. */
    @Override
    public void verifyPass(int type) {
    }

    @Override
    public void resultCheck() {
        // No fields are sent; the account comes from the token header alone.
        FormBody body = new FormBody.Builder().build();
        addSubscription(RetrofitHelper.createApi(APIServer.class)
                .verifyIdcardCheck(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressDialogSubscriber<ResultBean<VerifyResultBean>>(view) {
                    @Override
                    public void onNext(ResultBean<VerifyResultBean> bean) {
                        // Closes the dialog whatever the code, including the codes that show
                        // nothing.
                        super.onNext(bean);
                        // Other codes stay silent: this screen turns every toast into a
                        // "name and ID do not match" hint.
                        switch (bean.getCode()) {
                            case 100:
                                // The data is passed without a null check, so verifyResult gets
                                // null if the response has none.
                                view.verifyResult(bean.getData());
                                break;
                            case 300:
                                view.showMessage(bean.getMessage());
                                view.openTActivity(NewLoginActivity.class);
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network failure still shows the generic toast, unlike the silent
                        // unknown codes above.
                        super.onError(e);
                        e.printStackTrace();
                    }
                }));
    }
}
