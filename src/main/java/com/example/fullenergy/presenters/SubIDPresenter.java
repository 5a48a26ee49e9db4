/*
 * Uploads identity-card images as card_face and card_hand, with the real name and ID number, in a
 * signed multipart form. SignCodeUtil computes the signature over a sorted map of token, realname,
 * card_id and timestamp. The timestamp is the device time corrected by the CheckTime offset that
 * StartPresenter stores. Every response code shows the server message. In addition, 100 opens
 * CheckIDActivity, 102 calls subIdSuccess and 300 opens NewLoginActivity.
 */
package com.example.fullenergy.presenters;

import com.example.fullenergy.bean.ResultBean;
import com.example.fullenergy.contracts.ISubIDContract;
import com.example.fullenergy.http.APIServer;
import com.example.fullenergy.http.ProgressDialogSubscriber;
import com.example.fullenergy.http.RetrofitHelper;
import com.example.fullenergy.utils.SharedPrefUtil;
import com.example.fullenergy.utils.SignCodeUtil;
import com.example.fullenergy.view.CheckIDActivity;
import com.example.fullenergy.view.NewLoginActivity;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SubIDPresenter extends ISubIDContract.ISubIDPresenter {
    @Override
    public void SubID(File face, File hand,String name,String IDNum) {

        // CheckTime is local minus server time, so subtracting it from now estimates server time.
        // With CheckTime 500 and now 2,000,500, the timestamp is 2,000,000. If no offset was ever
        // stored, the default 0 leaves local time unchanged.
        long timestamp= MMKV.defaultMMKV().decodeLong("CheckTime",0L);
        timestamp=System.currentTimeMillis()-timestamp;

        //表单提交参数
        /** 以下内容的作用用于验签  将验签字段放入map集合中*/
        TreeMap<String, String> SignMap=new TreeMap<>();
        // A TreeMap keeps its keys in ascending order (card_id, realname, timestamp, token), so
        // iteration order is the same whatever the insertion order.
        SignMap.put("token", SharedPrefUtil.getString("Token"));
        SignMap.put("realname",name);
        // Each entry matches a form field sent below under the same name and value. The two image
        // files and keys[plat] are not part of the signed map.
        SignMap.put("card_id",IDNum);
        SignMap.put("timestamp",timestamp+"");

        // Both image parts are sent as application/octet-stream. Each part uses its File's own
        // name as the filename, and OkHttp reads the file contents when the request body is
        // written.
        MediaType mediaType = MediaType.parse("application/octet-stream");
        RequestBody faceBody = RequestBody.create(mediaType, face);
        RequestBody handBody = RequestBody.create(mediaType, hand);

        //上传图片
        MultipartBody requestBody= new MultipartBody.Builder()
                .addFormDataPart("token", SharedPrefUtil.getString("Token"))
                .addFormDataPart("card_face", face.getName(), faceBody)
                .addFormDataPart("card_hand", hand.getName(),handBody)
                .addFormDataPart("realname",name)
                .addFormDataPart("card_id",IDNum)
                .addFormDataPart("timestamp",timestamp+"")
                .addFormDataPart("keys[data_sign]",SignCodeUtil.generateSign(SignMap))
                .addFormDataPart("keys[plat]", "YOUR_PLAT_KEY")
                .setType(MultipartBody.FORM)
                .build();

        addSubscription(RetrofitHelper.createApi(APIServer.class)

                .subIdCard(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressDialogSubscriber<ResultBean>(view) {
                    @Override
                    public void onNext(ResultBean result) {
                        super.onNext(result);
                        // Each branch shows the server message first. Then 100 opens
                        // CheckIDActivity, 102 calls subIdSuccess instead of navigating, and 300
                        // opens NewLoginActivity.
                        switch (result.getCode()){
                            case 100:
                                view.showMessage(result.getMessage());
                                view.openTActivity(CheckIDActivity.class);
                                break;

                            case 102:
                                view.showMessage(result.getMessage());
                                view.subIdSuccess();
                                break;

                            case 300:
                                view.showMessage(result.getMessage());
                                view.openTActivity(NewLoginActivity.class);
                                break;
                            default:
                                view.showMessage(result.getMessage());
                                break;

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        e.printStackTrace();
                    }
                })
        );
    }
}
