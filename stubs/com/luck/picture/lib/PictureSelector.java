// Stand-in for PictureSelector (in-app image picker with compression and crop; the library is not
// served in the version the app uses). Picking is left to the device: forResult starts
// Intent.ACTION_GET_CONTENT with type "image/*" (openGallery) or MediaStore.ACTION_IMAGE_CAPTURE
// (openCamera) for the caller's request code.
//
// The result intent, as a picker on the device delivers it: the picked files' paths in the String
// ArrayList extra "picked_paths" (EXTRA_PICKED_PATHS), or else one file in data.getData() (its path).
// obtainMultipleResult then treats each file as the last forResult asked for: with compress(true)
// a picture of up to 100 KB is taken as it is, a larger one is scaled down (long side at most 1280
// px) and saved as a JPEG copy in PictureFileUtils.cacheDir; with enableCrop(true) the picture is
// first cut to withAspectRatio around its centre (always a copy). A copy keeps the picture's words
// file "<path>.txt" beside it (see the OCR stand-in). A file that does not decode gives an item that
// is not compressed.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PictureSelector {
    public static final String EXTRA_PICKED_PATHS = "picked_paths";

    final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int chooseMode) {
        return new PictureSelectionModel(this, chooseMode, false);
    }

    public PictureSelectionModel openCamera(int chooseMode) {
        return new PictureSelectionModel(this, chooseMode, true);
    }

    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        // A null intent throws here, unlike PictureSelector, which returns an empty list.
        List<String> paths = data.getStringArrayListExtra(EXTRA_PICKED_PATHS);
        if (paths == null) {
            paths = Collections.singletonList(data.getData().getPath());
        }
        List<LocalMedia> result = new ArrayList<>();
        for (String path : paths) {
            result.add(PictureSelectionModel.last == null ? new LocalMedia(null) : PictureSelectionModel.last.process(path));
        }
        return result;
    }
}
