/*
 * Stand-in for PictureSelector's LocalMedia (com.luck.picture.lib.entity), which no registry
 * serves. Written from this app's calls only: one picked file. Serializable, because the app and
 * the stand-in picker pass it in Intent extras.
 */
package com.luck.picture.lib.entity;

import java.io.Serializable;

public class LocalMedia implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String path;
    private final String pictureType;
    private final int mimeType;
    private final long duration;
    private String cutPath;

    /**
     * @param pictureType MIME type, e.g. "image/jpeg" or "video/mp4"
     * @param mimeType    PictureMimeType.ofImage() or ofVideo()
     * @param duration    length of a video in milliseconds, 0 for an image
     */
    public LocalMedia(String path, String pictureType, int mimeType, long duration) {
        this.path = path;
        this.pictureType = pictureType;
        this.mimeType = mimeType;
        this.duration = duration;
    }

    public String getPath() {
        return path;
    }

    public String getPictureType() {
        return pictureType;
    }

    public int getMimeType() {
        return mimeType;
    }

    public long getDuration() {
        return duration;
    }

    /** Path of the cropped file; null when the item was not cropped. */
    public String getCutPath() {
        return cutPath;
    }

    public void setCutPath(String cutPath) {
        this.cutPath = cutPath;
    }
}
