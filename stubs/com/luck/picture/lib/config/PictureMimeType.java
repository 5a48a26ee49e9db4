// Stand-in for PictureSelector's media-type constants (the image-picker library is not served in
// the version the app uses). Only images are picked.
package com.luck.picture.lib.config;

public final class PictureMimeType {
    private static final int TYPE_IMAGE = 1;

    public static int ofImage() {
        return TYPE_IMAGE;
    }

    /** The MIME filter handed to the device's picker for a choose mode. */
    public static String mimeFilter(int chooseMode) {
        return chooseMode == TYPE_IMAGE ? "image/*" : "*/*";
    }
}
