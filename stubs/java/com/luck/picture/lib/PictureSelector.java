/*
 * Stand-in for PictureSelector (com.luck.picture.lib), which no registry serves. Written from this
 * app's calls only. create(activity).openGallery(..)/openCamera(..) return a PictureSelectionModel
 * whose forResult starts the stand-in PictureSelectorActivity; its picks come back to the
 * activity's onActivityResult and are read with obtainMultipleResult.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {

    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    /**
     * @param mimeType PictureMimeType.ofAll(), ofImage() or ofVideo()
     */
    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(activity, PictureSelectorActivity.MODE_GALLERY, mimeType);
    }

    /**
     * The stand-in camera always takes a picture, whatever the mime type.
     */
    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(activity, PictureSelectorActivity.MODE_CAMERA, mimeType);
    }

    /**
     * Shows the image of medias.get(position) full screen; a tap closes it.
     */
    public void externalPicturePreview(int position, List<LocalMedia> medias) {
        ArrayList<String> paths = new ArrayList<>();
        for (LocalMedia media : medias) {
            paths.add(media.getPath());
        }
        Intent intent = new Intent(activity, PictureSelectorActivity.class);
        intent.putExtra(PictureSelectorActivity.EXTRA_MODE, PictureSelectorActivity.MODE_PREVIEW);
        intent.putStringArrayListExtra(PictureSelectorActivity.EXTRA_PATHS, paths);
        intent.putExtra(PictureSelectorActivity.EXTRA_POSITION, position);
        activity.startActivity(intent);
    }

    /**
     * The picked media of a result Intent; an empty list when there is none.
     */
    @SuppressWarnings("unchecked")
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        Object result = data == null ? null : data.getSerializableExtra(PictureSelectorActivity.EXTRA_RESULT);
        return result == null ? new ArrayList<LocalMedia>() : (List<LocalMedia>) result;
    }
}
