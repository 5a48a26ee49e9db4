/*
 * Shows and edits the user's profile: avatar, masked phone, masked name and sex. Each onResume
 * reads the isVerify flag from shared preferences and asks the presenter for user info.
 * updateUserInfo stores the bean and fills the avatar and phone. It then either fills name and sex
 * directly (flag 2) or calls verifyResultCheck, and the result that verifyResult receives decides
 * what name and sex show and which screen their rows open. The avatar row starts an image picker
 * whose result, request code 188, goes to the presenter for upload, and updateHead2 shows the new
 * image.
 */
package com.example.fullenergy.view;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.fullenergy.R;
import com.example.fullenergy.base.BaseActivity;
import com.example.fullenergy.bean.UserInfoBean;
import com.example.fullenergy.bean.VerifyResultBean;
import com.example.fullenergy.contracts.IUserInfoContract;
import com.example.fullenergy.presenters.UserInfoPresenter;
import com.example.fullenergy.utils.BitmapUtil;
import com.example.fullenergy.utils.SharedPrefUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.util.List;

public class UserInfoActivity extends BaseActivity<IUserInfoContract.IUserInfoPresenter> implements IUserInfoContract.IUserInfoView {


    @BindView(R.id.iv_return)
    LinearLayout ivReturn;
    @BindView(R.id.tv_bar_title)
    TextView tvBarTitle;
    @BindView(R.id.tv_bar_keep)
    TextView tvBarKeep;
    @BindView(R.id.iv_center_img)
    ImageView ivCenterImg;
    @BindView(R.id.tv_user_phone)
    TextView tvUserPhone;
    @BindView(R.id.ll_user_phone)
    LinearLayout llUserPhone;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.ll_user_name)
    LinearLayout llUserName;
    @BindView(R.id.tv_user_sex)
    TextView tvUserSex;
    @BindView(R.id.ll_user_sex)
    LinearLayout llUserSex;

    /**
     * Set only by updateUserInfo; setNameSex reads it without a null check, so the user info must
     * have arrived first.
     */
    private UserInfoBean userInfoBean;
    /**
     * Stays null until verifyResult gets a non-null bean; while it is null, clicks on the name and
     * sex rows do nothing.
     */
    private VerifyResultBean resultBean;

    @Override
    protected void initData(){
        // Defaults to 1 when the key was never saved; the value 2 hides the iv_name and iv_sex
        // images.
        is_verify = SharedPrefUtil.getInt("isVerify",1);
        Log.e("yxs", "个人信息获取"+is_verify);
        tvBarTitle.setText("个人信息");
        if (is_verify==2){
            iv_name.setVisibility(View.GONE);
            iv_sex.setVisibility(View.GONE);
        }
    }

    @Override
    public void verifyResult(VerifyResultBean resultBean) {
        // Runs before the status branches so the bean's realname and sex show first; status 2 then
        // overwrites the name with the result's realname, and every other status overwrites both
        // with 未认证.
        setNameSex();
        if (resultBean!=null){
            this.resultBean = resultBean;
            int status = resultBean.getStatus();
            // Only status 2 keeps the sex from the user bean and hides both row images, the same
            // as initData does for flag 2.
            if (status==2){
                setName(resultBean.getRealname());
                iv_sex.setVisibility(View.GONE);
                iv_name.setVisibility(View.GONE);
            }else if (status==3){//失败
                tvUserName.setText("未认证");
                tvUserSex.setText("未认证");
            }else if (status==1){
                tvUserName.setText("未认证");
                tvUserSex.setText("未认证");
            }else {
                tvUserName.setText("未认证");
                tvUserSex.setText("未认证");
            }



        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on every resume, so a flag saved by another screen is picked up before the user
        // info is requested again.
        is_verify = SharedPrefUtil.getInt("isVerify",1);

        if (presenter!=null){
            presenter.getUserInfo();
        }

    }

    //个人信息变量
    private int is_verify;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_info;
    }

    @Override
    protected void initPresenter() {
        presenter = new UserInfoPresenter();
    }

    @Override
    public void showMessage(String message) {
        showShort(message);
    }

    @Override
    public void openTActivity(Class<?> tClass) {
        openActivity(tClass);
    }

    @Override
    public void updateUserInfo(UserInfoBean userInfoBean) {
        this.userInfoBean = userInfoBean;
        // With a photo URL, Glide loads it cropped to a circle and shows the default icon while
        // loading and on error; with none, the default icon is set directly.
        if (!TextUtils.isEmpty(userInfoBean.getPhoto())){//不为空
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.ic_main_mine)
                    .error(R.drawable.ic_main_mine)
                    .circleCrop();
            Glide.with(this).load(userInfoBean.getPhoto()).apply(options).into(ivCenterImg);
        }else {
            ivCenterImg.setImageResource(R.drawable.ic_main_mine);
        }


        // Characters at indices 3 to 6 become '*': 12345678901 shows as 123****8901, and a number
        // of 3 characters or fewer shows unchanged.
        char[] chars = userInfoBean.getMobile().toCharArray();
        for (int i = 0; i< chars.length; i++) {
            if (i>2&&i<7){
                chars[i] = '*';
            }

        }
         String phone = String.valueOf(chars);
        tvUserPhone.setText(phone);

        // Flag 2 fills name and sex from the user bean; any other value asks the presenter for the
        // verification result, which is then handled in verifyResult.
        is_verify = SharedPrefUtil.getInt("isVerify",1);
        if (is_verify==2){
            setNameSex();
        }else if(is_verify==3){

            presenter.verifyResultCheck();

        }else {
            presenter.verifyResultCheck();
        }

    }
    /**
     * A field that is empty in the bean leaves the view's current text in place.
     */
    public void setNameSex(){
        if (!TextUtils.isEmpty(userInfoBean.getRealname())){
            setName(userInfoBean.getRealname());
        }
        if (!TextUtils.isEmpty(userInfoBean.getSex())){
            tvUserSex.setText(userInfoBean.getSex());
        }

    }
    /**
     * Keeps only the last character: ABC shows as **C, a one-character name X shows as **X, and an
     * empty or null name shows ***.
     */
    public void setName(String name){
        if (!TextUtils.isEmpty(name)){
            String substring = name.substring(name.length() - 1, name.length());
            tvUserName.setText("**"+substring);
        }else {
            tvUserName.setText("***");
        }
    }

    @OnClick({R.id.iv_return, R.id.iv_center_img, R.id.ll_user_phone, R.id.ll_user_name, R.id.ll_user_sex})
    public void onViewClicked(View view) {
        // A new bundle is made for each click, but only the status-3 branches put anything in it.
        Bundle bundle=new Bundle();
        switch (view.getId()){
            case R.id.iv_return://返回
                finish();
                break;

            case R.id.ll_user_sex://性别
                // The sex row reacts only when the flag is 1, while the name row below also
                // accepts 0; with any other flag, or with no result yet, the click does nothing.
                if (is_verify==1){
                    if (resultBean!=null){
                        int status = resultBean.getStatus();
                        if (status==1){//待审核
                            openActivity(VerifingActivity.class);
                        }else  if (status==2){
                            // Returns at once, so status 2 opens no screen.
                            return;
                        }else  if (status==3){
                            bundle.putInt("status",resultBean.getStatus());
                            openActivity(AuthenticationActivity.class,bundle);//跳转去要展示失败原因
                        }else {
                            openActivity(AuthenticationActivity.class);
                        }
                    }
                }
                break;

            case R.id.ll_user_phone://更换手机号
                // Passes the screen to open next to the presenter, which decides what runs before
                // ResetPhoneActivity is shown.
                presenter.checkImgYzm(ResetPhoneActivity.class);//调用校验图形验证码
                break;

            case R.id.iv_center_img://修改头像
                selectPicture();
                break;

            case R.id.ll_user_name://姓名
                // Uses the same status routing as the sex row, but is also entered when the flag
                // is 0.
                if (is_verify==1||is_verify==0){
                    if (resultBean!=null){
                        int status = resultBean.getStatus();
                        if (status==1){//待审核
                            openActivity(VerifingActivity.class);
                        }else  if (status==2){
                            return;
                        }else  if (status==3){
                            bundle.putInt("status",resultBean.getStatus());
                            openActivity(AuthenticationActivity.class,bundle);//跳转去要展示失败原因
                        }else {
                            openActivity(AuthenticationActivity.class);
                        }
                    }
                }
                break;
        }
    }

    /**
     * Opens the gallery with no camera option and a limit of one image, cropped freely from a 1:1
     * start, compressed and saved as PNG; 188 must match the request code that onActivityResult
     * checks.
     */
    private void selectPicture() {
        PictureSelector.create(context)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .maxSelectNum(1)
                .selectionMode(1)
                .isCamera(false)
                .isZoomAnim(true)
                .imageFormat(".png")
                .compress(true)
                .synOrAsy(true)
                .enableCrop(true)
                .freeStyleCropEnabled(true)
                .withAspectRatio(1, 1)
                .glideOverride(160, 160)
                .forResult(188);
    }

    /**
     * 设置性别
     */
    private void showGenderAlert() {

        // Preselects the item that matches the current sex text; choice is -1 when the text is
        // neither 男 nor 女, so no item starts checked.
        AlertDialog.Builder builder = new AlertDialog.Builder(UserInfoActivity.this);
        builder.setTitle("请选择性别");
        final String[] items = {"男", "女"};
        int choice;
        if (tvUserSex.getText().toString().equals("男")){
            choice = 0;
        }else if (tvUserSex.getText().toString().equals("女")){
            choice = 1;
        }else {
            choice = -1;
        }
        builder.setSingleChoiceItems(items, choice, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Sends the chosen label to the presenter as it is and closes the dialog; the
                // dialog does not change the row text itself, updateSex does.
                presenter.updateSex(items[which]);
                dialog.dismiss();
            }
        });
        builder.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as leaving the picker, is ignored.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case 188:
                        List<LocalMedia> selectList;
                        // Only the first picked item is used, and it is uploaded only when the
                        // picker produced a compressed file, using that compressed path.
                        if (PictureSelector.obtainMultipleResult(data).get(0)!=null) {
                            selectList = PictureSelector.obtainMultipleResult(data);
                            LocalMedia localMedia = selectList.get(0);
                            if (localMedia.isCompressed()) {
                                String imgUrl = localMedia.getCompressPath();
                                if (imgUrl != null) {
                                    presenter.uploadHead3(imgUrl);
                                }
                            }
                        }
                        break;
                }
                break;
        }
    }

    private void uploadHead2(String imgUrl) {
        // Scales the file down to 500 by 500 before Base64 encoding, then passes both the encoded
        // data and the original path to the presenter.
        Bitmap bitmap = BitmapUtil.compressFile(imgUrl, 500, 500);
        String base64 = BitmapUtil.bitmapToBase64(bitmap);
        presenter.uploadHead2(base64,imgUrl);
    }

    @Override
    public void updateHead2(String imgUrl) {
        RequestOptions options = new RequestOptions()
                .error(R.drawable.ic_main_mine)
                .placeholder(R.drawable.ic_main_mine)
                .override(500, 500)
                .circleCrop();
        // Loads the image at 500 by 500 with a circle crop, and shows the default icon while
        // loading and on error.
        Glide.with(UserInfoActivity.this).load(imgUrl).apply(options).into(ivCenterImg);
        // Clears the picker's cache directory after the image has been handed to Glide; this is
        // skipped while the activity is finishing.
        if (!context.isFinishing()) {
            PictureFileUtils.deleteCacheDirFile(context);
        }

    }

    @Override
    public void updateSex(String sex) {
        // Overwrites whatever setNameSex or verifyResult put in the sex row.
        tvUserSex.setText(sex);
    }

    @BindView(R.id.iv_name)
    ImageView iv_name;
    @BindView(R.id.iv_sex)
    ImageView iv_sex;
}
