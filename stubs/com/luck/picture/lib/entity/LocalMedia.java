// Stand-in for PictureSelector's picked-media item (image-picker library not served in the version
// the app uses): the compressed copy of a picked picture; see PictureSelector.
package com.luck.picture.lib.entity;

public class LocalMedia {
    private final String compressPath;

    public LocalMedia(String compressPath) {
        this.compressPath = compressPath;
    }

    public boolean isCompressed() {
        return compressPath != null;
    }

    public String getCompressPath() {
        return compressPath;
    }
}
