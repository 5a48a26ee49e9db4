/*
 * Runs the ID-card verification screen. The user picks a front and a back photo of the card from
 * the camera or gallery through a bottom dialog. Each result comes back in onActivityResult, and
 * setPicture records the file path only when it decodes to a bitmap. The front photo is also sent
 * to Baidu OCR, which fills the name and ID fields when it recognises both. submit() checks both
 * paths and both fields before handing the files and text to the presenter. On success,
 * subIdSuccess opens CheckIDActivity and closes this screen.
 */
package com.example.fullenergy.view;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.example.fullenergy.R;
import com.example.fullenergy.base.BaseActivity;
import com.example.fullenergy.contracts.ISubIDContract;
import com.example.fullenergy.presenters.SubIDPresenter;
import com.example.fullenergy.utils.BitmapUtil;
import com.example.fullenergy.utils.PermissionUtil;
import com.example.fullenergy.utils.ProgressDialogUtil;
import com.example.fullenergy.utils.dialog.AlertDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.io.File;
import java.lang.ref.SoftReference;

public class SubIDActivity extends BaseActivity<ISubIDContract.ISubIDPresenter> implements ISubIDContract.ISubIDView {


    @BindView(R.id.iv_return)
    LinearLayout ivReturn;
    @BindView(R.id.tv_bar_title)
    TextView tvBarTitle;
    @BindView(R.id.tv_bar_keep)
    TextView tvBarKeep;
    @BindView(R.id.iv_photo_front)
    ImageView ivPhotoFront;
    @BindView(R.id.iv_photo_back)
    ImageView ivPhotoBack;
    @BindView(R.id.et_card_name)
    EditText etCardName;
    @BindView(R.id.et_card_id)
    EditText etCardId;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    /**
     * Set only by setPicture after the file decodes, and reset to null when decoding fails, so a
     * non-null value means a displayable photo; submit() refuses to proceed while either path is
     * null.
     */
    private String photoFrontPath;
    private String photoBackPath;

    /**
     * Created lazily by recIDCard and reused for later recognitions; dismissed by both OCR
     * callbacks and again in onDestroy.
     */
    private ProgressDialogUtil progress;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sub_id;
    }

    @Override
    protected void initPresenter() {
        presenter = new SubIDPresenter();
        // Write permission is requested as soon as the presenter is created, before any photo is
        // picked.
        PermissionUtil.applyWritePermission(context);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }


    @Override
    protected void onDestroy() {
        // Dismisses a still-running OCR progress dialog so it is not left attached to a destroyed
        // window.
        super.onDestroy();
        if (progress != null) {
            progress.dismiss();
        }
    }

    @Override
    protected void initView() {
        tvBarTitle.setText("身份认证");
        // Only recolours the submit button: green at exactly 18 characters, grey otherwise (17 or
        // 19 both give grey); submit() does its own check and rejects only lengths under 18.
        etCardId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() == 18) {
                    tvSubmit.setBackgroundResource(R.drawable.bg_circle_square_green);
                } else {
                    tvSubmit.setBackgroundResource(R.drawable.bg_circle_square_greyd);
                }
            }
        });

        // Starts fetching the OCR access token with the application context, so that later
        // recognizeIDCard calls on the same OCR singleton can be authorised; failures are ignored
        // here.
        OCR.getInstance(context).initAccessToken(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken result) {
                result.getAccessToken();
            }

            @Override
            public void onError(OCRError error) {
            }
        }, getApplicationContext());
    }

    @Override
    public void showMessage(String msg) {
        showShort(msg);
    }

    @Override
    public void openTActivity(Class<?> cls) {
        openActivityAndCloseThis(cls);
    }

    @OnClick({R.id.iv_photo_front, R.id.iv_photo_back, R.id.iv_return, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The isFinishing check keeps the photo dialog from being shown on an activity that is
            // closing.
            case R.id.iv_photo_front:
                if (!context.isFinishing()) {
                    showPhotoAlert(1);
                }
                break;
            case R.id.iv_photo_back:
                if (!context.isFinishing()) {
                    showPhotoAlert(2);
                }
                break;
            case R.id.iv_return:
                finish();
                break;
            case R.id.tv_submit:
                submit();
                break;
        }
    }


    /**
     * flag_id_tag is 1 for the front and 2 for the back and is passed unchanged to selectPicture;
     * each choice dismisses the dialog, and only camera or album starts a picker.
     */
    private void showPhotoAlert(final int flag_id_tag) {
        final AlertDialog dialog =
                new AlertDialog.Builder(context)
                        .setContentView(R.layout.view_alert_photo)
                        .fullWidth()
                        .fromBottom(true)
                        .show();

        dialog.setOnClickListener(R.id.tv_photo, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectPicture(true, flag_id_tag);
                dialog.dismiss();
            }
        });
        dialog.setOnClickListener(R.id.tv_album, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectPicture(false, flag_id_tag);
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

    private void selectPicture(boolean isCamera, final int flag_id_tag) {
        // The request code tells onActivityResult which side the photo is for: flag 1 gives 16385
        // and flag 2 gives 16386; any other flag keeps 188, which onActivityResult has no case
        // for.
        int requestCode = 188;
        switch (flag_id_tag) {
            case 1://正面
                requestCode = 16385;
                break;
            case 2://反面
                requestCode = 16386;
                break;
        }
        PictureSelector selector = PictureSelector.create(context);
        if (isCamera) {
            // Both branches use the same single-image, PNG, compressed, no-crop settings and
            // differ only in camera versus gallery; compress(true) matters because
            // onActivityResult uses only the compressed path.
            selector.openCamera(PictureMimeType.ofImage())
                    .theme(R.style.picture_default_style)
                    .maxSelectNum(1)
                    .selectionMode(1)
                    .isCamera(true)
                    .isZoomAnim(true)
                    .imageFormat(".png")
                    .compress(true)
                    .synOrAsy(true)
                    .enableCrop(false)
                    .freeStyleCropEnabled(false)
                    .withAspectRatio(1, 1)
                    .glideOverride(160, 160)
                    .forResult(requestCode);
        } else {
            selector.openGallery(PictureMimeType.ofImage())
                    .theme(R.style.picture_default_style)
                    .maxSelectNum(1)
                    .selectionMode(1)
                    .isCamera(false)
                    .isZoomAnim(true)
                    .imageFormat(".png")
                    .compress(true)
                    .synOrAsy(true)
                    .enableCrop(false)
                    .freeStyleCropEnabled(false)
                    .withAspectRatio(1, 1)
                    .glideOverride(160, 160)
                    .forResult(requestCode);
        }
    }

    private void submit() {
        // Checks run in a fixed order and stop at the first failure with a toast: front photo,
        // back photo, a trimmed name of at least 2 characters, then a trimmed ID of at least 18
        // characters.
        if (photoFrontPath == null) {
            showShort("请选择照片");
            return;
        }
        if (photoBackPath == null) {
            showShort("请选择照片");
            return;
        }

        String nameCn = etCardName.getText().toString().trim();
        if (nameCn.length() < 2) {
            showShort("输入姓名");
            return;
        }
        String cardId = etCardId.getText().toString().trim();
        if (cardId.length() < 18) {
            showShort("完整的身份证号码");
            return;
        }
        presenter.SubID(new File(photoFrontPath), new File(photoBackPath), nameCn, cardId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored, so a side that already has a photo keeps its
        // earlier path and preview.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 16385:
                    // maxSelectNum(1) means the first entry is the only selection; a result that
                    // is not compressed or has no compressed path is dropped without a message.
                    if (PictureSelector.obtainMultipleResult(data).get(0) != null) {
                        LocalMedia media = PictureSelector.obtainMultipleResult(data).get(0);
                        boolean isCompressed = media.isCompressed();
                        if (isCompressed) {
                            String compressPath = media.getCompressPath();
                            if (compressPath != null) {
                                setPicture(1, compressPath);
                                // Only the front photo goes to OCR, with side "front"; the back
                                // photo is only stored and shown.
                                recIDCard("front", compressPath);
                            }
                        }
                    }
                    break;
                case 16386:
                    if (PictureSelector.obtainMultipleResult(data).get(0) != null) {
                        LocalMedia media = PictureSelector.obtainMultipleResult(data).get(0);
                        boolean isCompressed = media.isCompressed();
                        if (isCompressed) {
                            String compressPath = media.getCompressPath();
                            if (compressPath != null) {
                                setPicture(2, compressPath);
                            }
                        }
                    }
                    break;
            }
        }

    }

    /**
     * Decodes the file to check that it is a usable image. On failure it clears that side's path
     * and asks the user to choose again. On success it stores the path and shows the bitmap in
     * that side's ImageView.
     */
    private void setPicture(final int flag_id_tag, String path) {

        SoftReference<Bitmap> softReference = new SoftReference<>(BitmapFactory.decodeFile(path));
        Bitmap bitmap = null;
        if (softReference.get() != null) {
            bitmap = softReference.get();
        }
        if (bitmap == null) {
            switch (flag_id_tag) {
                case 1:
                    photoFrontPath = null;
                    break;
                case 2:
                    photoBackPath = null;
                    break;
            }
            showShort("获取失败,请重新选择");
            return;
        }
        ImageView imageView = null;
        switch (flag_id_tag) {
            case 1:
                imageView = ivPhotoFront;
                photoFrontPath = path;
                break;
            case 2:
                imageView = ivPhotoBack;
                photoBackPath = path;
                break;
        }
        // A portrait image is rotated 270 degrees for display only, and the stored file is
        // unchanged; for example 1080x1920 is shown rotated, while 1920x1080 is shown as decoded.
        if (bitmap.getHeight() > bitmap.getWidth()) {
            imageView.setImageBitmap(BitmapUtil.adjustPhotoRotation(bitmap, 270));
        } else {
            imageView.setImageBitmap(bitmap);
        }
    }

    /**
     * 实名认证(识别身份证照片)
     */
    private void recIDCard(String idCardSide, String filePath) {
        // The same dialog is shown for each recognition and is dismissed in both result and error
        // callbacks.
        if (progress == null) {
            progress = new ProgressDialogUtil(context);
        }
        progress.showProgress("验证身份证", "正在验证身份证，请稍等...");
        IDCardParams param = new IDCardParams();
        param.setImageFile(new File(filePath));
        // 设置身份证正反面
        param.setIdCardSide(idCardSide);
        // 设置方向检测
        param.setDetectDirection(true);
        // 设置图像压缩质量
        param.setImageQuality(20);
        // Recognition runs asynchronously, and the callbacks update the form fields and the
        // dialog.
        OCR.getInstance(this).recognizeIDCard(param, new OnResultListener<IDCardResult>() {
            @Override
            public void onResult(IDCardResult result) {
                if (result != null) {
                    // A field that was not recognised may be absent, which reads as empty.
                    String name = result.getName() == null ? "" : result.getName().toString();
                    String idNumber = result.getIdNumber() == null ? "" : result.getIdNumber().toString();
                    // Both fields must be recognised; on a partial result the user's existing
                    // input is left untouched. Setting the ID text also triggers the TextWatcher,
                    // which recolours the submit button.
                    if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(idNumber)) {
                        etCardName.setText(name);
                        etCardId.setText(idNumber);
                    } else {
                        showShort("请选择清晰的身份证人像面照片");
                    }
                } else {
                    showShort("请选择清晰的身份证人像面照片");
                }
                if (progress != null) {
                    progress.dismiss();
                }
            }

            @Override
            public void onError(OCRError error) {
                // The OCR error text is shown as a toast, and the form fields are not changed.
                showShort(error.getMessage());
                if (progress != null) {
                    progress.dismiss();
                }
            }
        });
    }

    @Override
    public void subIdSuccess() {
        // CheckIDActivity receives Is_Give_Coupon set to true; the picture library's cache
        // directory is then cleared before this screen finishes.
        Bundle bundle = new Bundle();
        bundle.putBoolean("Is_Give_Coupon", true);
        openActivity(CheckIDActivity.class, bundle);
        //删除缓存文件
        PictureFileUtils.deleteCacheDirFile(context);
        finish();
    }
}
