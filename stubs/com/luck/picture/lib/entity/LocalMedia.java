// Stand-in for PictureSelector 2.x (com.luck.picture.lib) LocalMedia: the served versions need AndroidX.
// A picked file; the stand-in neither crops nor compresses, so both paths are the copied file.
package com.luck.picture.lib.entity;

public class LocalMedia {
    private final String path;

    public LocalMedia(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public String getCompressPath() {
        return path;
    }
}
