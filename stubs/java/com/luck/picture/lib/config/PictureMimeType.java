/*
 * Stand-in for PictureSelector's PictureMimeType (com.luck.picture.lib.config), which no registry
 * serves. Written from this app's calls only: the media kinds a picker is opened for, and checks
 * on a LocalMedia's picture type (a MIME type such as "image/jpeg" or "video/mp4").
 */
package com.luck.picture.lib.config;

public final class PictureMimeType {

    private PictureMimeType() {
    }

    /** Images and videos. */
    public static int ofAll() {
        return 0;
    }

    public static int ofImage() {
        return 1;
    }

    public static int ofVideo() {
        return 2;
    }

    public static boolean isVideo(String pictureType) {
        return pictureType != null && pictureType.startsWith("video");
    }

    /**
     * The kind of a picture type: ofVideo() for a video, ofImage() for anything else.
     */
    public static int pictureToVideo(String pictureType) {
        return isVideo(pictureType) ? ofVideo() : ofImage();
    }
}
