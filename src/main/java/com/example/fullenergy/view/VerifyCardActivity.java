/*
 * Lets the user shoot or pick photos of both sides of an ID card and submit them through
 * AuthPresenter.reVerify, together with the name and ID number carried in the HasBind extra. Each
 * photo goes through a bottom dialog, PictureSelector and onActivityResult. onActivityResult
 * stores the compressed file's path in SharedPrefUtil under "front" or "back" and shows it. Submit
 * reads those two keys back, so a choice made earlier survives leaving the page. The presenter
 * answers through showMessage and openTActivity, and the result page's confirmation comes back in
 * onActivityResult.
 */
package com.example.fullenergy.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.fullenergy.R;
import com.example.fullenergy.base.BaseActivity;
import com.example.fullenergy.bean.HasBind;
import com.example.fullenergy.bean.VerifyResultBean;
import com.example.fullenergy.contracts.IAuthContract;
import com.example.fullenergy.presenters.AuthPresenter;
import com.example.fullenergy.utils.SharedPrefUtil;
import com.example.fullenergy.utils.dialog.AlertDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;

/**
 * Verifies again when the ID card is already verified by another account: uploads photos of both
 * sides with the name and ID number entered in HasBind for review. On success the result page shows;
 * once it is confirmed this page closes with RESULT_OK (HasBindActivity's request code 10010).
 * The chosen photos' paths are kept under "front"/"back" (cleared by HasBindActivity first).
 */
public class VerifyCardActivity extends BaseActivity<IAuthContract.IAuthPresenter> implements IAuthContract.IAuthView {

    @BindView(R.id.iv_return)
    LinearLayout ivReturn;
    @BindView(R.id.tv_bar_title)
    TextView tvBarTitle;
    @BindView(R.id.tv_bar_keep)
    TextView tvBarKeep;
    @BindView(R.id.tv_verify_info)
    TextView tvVerifyInfo;
    @BindView(R.id.iv_photo_front)
    ImageView ivPhotoFront;
    @BindView(R.id.iv_photo_back)
    ImageView ivPhotoBack;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    /**
     * Name and ID number to verify, read once in initView; the info text and submit both use it.
     */
    private HasBind hasBind;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_verify_card;
    }

    @Override
    protected void initPresenter() {
        presenter = new AuthPresenter();
    }

    @Override
    protected void initView() {
        tvBarTitle.setText("重新认证");
        // The caller must supply HAS_BIND; without it the next line throws a NullPointerException.
        hasBind = (HasBind) getIntent().getSerializableExtra("HAS_BIND");
        tvVerifyInfo.setText("姓名：" + hasBind.getInputName() + "\n身份证号：" + hasBind.getInputCarId());
        // Shows any photos already stored under these keys, so a reopened page keeps its earlier
        // choices.
        setPicture(ivPhotoFront, SharedPrefUtil.getString("front"));
        setPicture(ivPhotoBack, SharedPrefUtil.getString("back"));
    }

    private void setPicture(ImageView imageView, String path) {
        // An empty or missing path leaves the layout's own image in place.
        if (!TextUtils.isEmpty(path)) {
            imageView.setImageBitmap(BitmapFactory.decodeFile(path));
        }
    }

    @OnClick({R.id.iv_return, R.id.iv_photo_front, R.id.iv_photo_back, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.iv_photo_front:
                showPhotoAlert(16385);
                break;
            case R.id.iv_photo_back:
                showPhotoAlert(16386);
                break;
            case R.id.tv_submit:
                String front = SharedPrefUtil.getString("front");
                String back = SharedPrefUtil.getString("back");
                // Both sides are required; with either key empty nothing is sent and a prompt is
                // shown instead.
                if (TextUtils.isEmpty(front) || TextUtils.isEmpty(back)) {
                    showShort("请选择照片");
                    return;
                }
                // AuthPresenter.reVerify 参数顺序：身份证号、姓名、正面、反面
                presenter.reVerify(hasBind.getInputCarId(), hasBind.getInputName(), new File(front), new File(back));
                break;
        }
    }

    /**
     * Take a photo or pick one; requestCode 16385 is the front, 16386 the back.
     */
    private void showPhotoAlert(final int requestCode) {
        // The dialog slides up from the bottom at full width, and each of its three buttons
        // dismisses it. The camera and album buttons pass requestCode on, so onActivityResult
        // knows which side the photo belongs to.
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setContentView(R.layout.view_alert_photo)
                .fullWidth()
                .fromBottom(true)
                .show();
        dialog.setOnClickListener(R.id.tv_photo, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectPicture(true, requestCode);
                dialog.dismiss();
            }
        });
        dialog.setOnClickListener(R.id.tv_album, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectPicture(false, requestCode);
                dialog.dismiss();
            }
        });
        dialog.setOnClickListener(R.id.tv_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    private void selectPicture(boolean isCamera, int requestCode) {
        // Camera and gallery share the same options: one image in single-selection mode, saved as
        // PNG, compressed and not cropped. The result returns to onActivityResult under
        // requestCode.
        PictureSelector selector = PictureSelector.create(context);
        (isCamera ? selector.openCamera(PictureMimeType.ofImage()) : selector.openGallery(PictureMimeType.ofImage()))
                .theme(R.style.picture_default_style)
                .maxSelectNum(1)
                .selectionMode(1)
                .isCamera(isCamera)
                .imageFormat(".png")
                .compress(true)
                .enableCrop(false)
                .forResult(requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or result page changes nothing, so the photo chosen earlier stays.
        if (resultCode != RESULT_OK) return;
        if (requestCode == 10011) { //提交结果页已确认
            setResult(Activity.RESULT_OK);
            finish();
        } else if (requestCode == 16385 || requestCode == 16386) {
            // With maxSelectNum(1), the single chosen image is element 0.
            LocalMedia media = PictureSelector.obtainMultipleResult(data).get(0);
            // Only the compressed path is used, since compression was requested in selectPicture.
            // Without it the user is asked to pick again and the stored path is left unchanged.
            if (media.isCompressed() && media.getCompressPath() != null) {
                boolean front = requestCode == 16385;
                // Storing the path lets submit, and VerifyDeniedActivity later, read the same
                // photo.
                SharedPrefUtil.putString(front ? "front" : "back", media.getCompressPath());
                setPicture(front ? ivPhotoFront : ivPhotoBack, media.getCompressPath());
            } else {
                showShort("获取失败,请重新选择");
            }
        }
    }

    @Override
    public void showMessage(String message) {
        showShort(message);
    }

    /**
     * On success AuthPresenter opens VerifySuccessActivity, whose button returns RESULT_OK here.
     */
    @Override
    public void openTActivity(Class<?> cls) {
        if (cls == VerifySuccessActivity.class) {
            // Only the result page is opened for a result, under code 10011, so this page stays
            // below it and closes in onActivityResult once it returns RESULT_OK. Any other class
            // replaces this page.
            openActivityForResult(cls, null, 10011);
        } else {
            openActivityAndCloseThis(cls);
        }
    }

    /**
     * reVerify calls neither of the two methods below.
     */
    @Override
    public void verifyResult(VerifyResultBean result) {
    }

    @Override
    public void hasBind(HasBind result, boolean bind) {
    }
}
