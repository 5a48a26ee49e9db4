// Stand-in for PictureSelector's option chain (image-picker library not served in the version the
// app uses); see PictureSelector for how picking, compression and crop are done here. Options that
// only shape the picker's own screen (theme, zoom animation, thumbnail size, camera tile, image
// format, sync/async compression, free-style crop) are accepted and ignored: the device's picker
// draws its own screen.
package com.luck.picture.lib;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class PictureSelectionModel {
    private static final long KEEP_SIZE = 100 * 1024;
    private static final int MAX_SIDE = 1280;
    /** The options of the last forResult; the result is read by obtainMultipleResult. */
    static PictureSelectionModel last;

    private final PictureSelector selector;
    private final int chooseMode;
    private final boolean camera;
    private File cacheDir;
    private int maxSelectNum = 9, selectionMode, aspectX, aspectY;
    private boolean compress, enableCrop;

    PictureSelectionModel(PictureSelector selector, int chooseMode, boolean camera) {
        this.selector = selector;
        this.chooseMode = chooseMode;
        this.camera = camera;
    }

    public PictureSelectionModel theme(int themeStyleId) { return this; }

    public PictureSelectionModel maxSelectNum(int max) { maxSelectNum = max; return this; }

    public PictureSelectionModel selectionMode(int mode) { selectionMode = mode; return this; }

    public PictureSelectionModel isCamera(boolean show) { return this; }

    public PictureSelectionModel isZoomAnim(boolean zoom) { return this; }

    public PictureSelectionModel imageFormat(String suffix) { return this; }

    public PictureSelectionModel compress(boolean on) { compress = on; return this; }

    public PictureSelectionModel synOrAsy(boolean sync) { return this; }

    public PictureSelectionModel enableCrop(boolean on) { enableCrop = on; return this; }

    public PictureSelectionModel freeStyleCropEnabled(boolean on) { return this; }

    public PictureSelectionModel withAspectRatio(int x, int y) { aspectX = x; aspectY = y; return this; }

    public PictureSelectionModel glideOverride(int width, int height) { return this; }

    public void forResult(int requestCode) {
        Intent intent;
        if (camera) {
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT).setType(PictureMimeType.mimeFilter(chooseMode))
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectNum > 1 && selectionMode != 1);
        }
        cacheDir = PictureFileUtils.cacheDir(selector.activity);
        last = this;
        selector.activity.startActivityForResult(intent, requestCode);
    }

    LocalMedia process(String path) {
        File source = new File(path);
        if (!compress) {
            return new LocalMedia(null);
        }
        if (!enableCrop && source.length() <= KEEP_SIZE) {
            return new LocalMedia(path);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = 1;
        // This stub compresses by halving until the longer side is at most 1280 px, then writes
        // JPEG at quality 80, rather than using the library's Luban compressor; for example,
        // 4000×3000 needs inSampleSize 4 and decodes to 1000×750.
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return new LocalMedia(null);
        }
        // The crop is an automatic centred cut to the ratio, with no crop screen, unlike the
        // library's uCrop editor; for example, 1000×750 at 1:1 gives 750×750 from x 125.
        if (enableCrop && aspectX > 0 && aspectY > 0) {
            int w = Math.min(bitmap.getWidth(), bitmap.getHeight() * aspectX / aspectY);
            int h = Math.min(bitmap.getHeight(), bitmap.getWidth() * aspectY / aspectX);
            bitmap = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - w) / 2, (bitmap.getHeight() - h) / 2, w, h);
        }
        // Named after the source, so reading one result twice writes one copy.
        File copy = new File(cacheDir, "IMG_" + Integer.toHexString(path.hashCode()) + ".jpg");
        try (OutputStream out = new FileOutputStream(copy)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            File words = new File(path + ".txt");
            if (words.exists()) {
                Files.copy(words.toPath(), new File(copy.getPath() + ".txt").toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
        } catch (IOException e) {
            return new LocalMedia(null);
        }
        return new LocalMedia(copy.getPath());
    }
}
