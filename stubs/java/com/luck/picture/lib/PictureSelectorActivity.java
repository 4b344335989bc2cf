/*
 * Stand-in for PictureSelector's picker screens (com.luck.picture.lib), which no registry serves.
 * Written from this app's calls only. It shows no picker: picking needs a device and a user.
 * - Gallery: returns the image/video files found in the app's external Pictures (images) and
 *   Movies (videos) folders, or in testFolder when a test sets it, sorted by name: the first one
 *   in single mode, otherwise up to maxSelectNum. Nothing found gives RESULT_CANCELED.
 * - Camera: writes a new plain grey JPEG into the Pictures folder (or testFolder) and returns it.
 * - Preview: shows one image full screen; a tap closes it.
 * With enableCrop, each returned item's cut path is its own path (nothing is cropped).
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PictureSelectorActivity extends Activity {

    static final String EXTRA_MODE = "picture_mode";
    static final String EXTRA_MIME_TYPE = "picture_mime_type";
    static final String EXTRA_MAX = "picture_max_select";
    static final String EXTRA_SINGLE = "picture_single";
    static final String EXTRA_CROP = "picture_crop";
    static final String EXTRA_PATHS = "picture_paths";
    static final String EXTRA_POSITION = "picture_position";
    static final String EXTRA_RESULT = "picture_result";

    static final int MODE_GALLERY = 0;
    static final int MODE_CAMERA = 1;
    static final int MODE_PREVIEW = 2;

    /** Test hook: when set, the gallery reads and the camera writes this folder instead. */
    public static File testFolder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        int mode = intent.getIntExtra(EXTRA_MODE, MODE_GALLERY);
        if (mode == MODE_PREVIEW) {
            showPreview(intent.getStringArrayListExtra(EXTRA_PATHS), intent.getIntExtra(EXTRA_POSITION, 0));
            return;
        }
        ArrayList<LocalMedia> picked;
        if (mode == MODE_CAMERA) {
            picked = takePicture();
        } else {
            int max = intent.getBooleanExtra(EXTRA_SINGLE, false) ? 1 : intent.getIntExtra(EXTRA_MAX, 0);
            picked = pickFromFolders(intent.getIntExtra(EXTRA_MIME_TYPE, PictureMimeType.ofAll()),
                    max > 0 ? max : Integer.MAX_VALUE);
        }
        if (picked.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            if (intent.getBooleanExtra(EXTRA_CROP, false)) {
                for (LocalMedia media : picked) {
                    media.setCutPath(media.getPath());
                }
            }
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_RESULT, picked));
        }
        finish();
    }

    private ArrayList<LocalMedia> pickFromFolders(int mimeType, int limit) {
        List<File> folders = new ArrayList<>();
        if (testFolder != null) {
            folders.add(testFolder);
        } else {
            if (mimeType != PictureMimeType.ofVideo()) {
                folders.add(getExternalFilesDir(Environment.DIRECTORY_PICTURES));
            }
            if (mimeType != PictureMimeType.ofImage()) {
                folders.add(getExternalFilesDir(Environment.DIRECTORY_MOVIES));
            }
        }
        ArrayList<LocalMedia> picked = new ArrayList<>();
        for (File folder : folders) {
            File[] files = folder == null ? null : folder.listFiles();
            if (files == null) {
                continue;
            }
            Arrays.sort(files);
            for (File file : files) {
                String type = typeOf(file.getName());
                if (type == null) {
                    continue;
                }
                boolean video = PictureMimeType.isVideo(type);
                if (video ? mimeType == PictureMimeType.ofImage() : mimeType == PictureMimeType.ofVideo()) {
                    continue;
                }
                picked.add(new LocalMedia(file.getPath(), type,
                        video ? PictureMimeType.ofVideo() : PictureMimeType.ofImage(),
                        video ? durationOf(file) : 0));
                if (picked.size() == limit) {
                    return picked;
                }
            }
        }
        return picked;
    }

    private ArrayList<LocalMedia> takePicture() {
        ArrayList<LocalMedia> picked = new ArrayList<>();
        File folder = testFolder != null ? testFolder : getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (folder == null || !(folder.isDirectory() || folder.mkdirs())) {
            return picked;
        }
        File file = new File(folder, "IMG_" + System.currentTimeMillis() + ".jpg");
        Bitmap bitmap = Bitmap.createBitmap(480, 480, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GRAY);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            return picked;
        } finally {
            bitmap.recycle();
        }
        picked.add(new LocalMedia(file.getPath(), "image/jpeg", PictureMimeType.ofImage(), 0));
        return picked;
    }

    private void showPreview(List<String> paths, int position) {
        ImageView imageView = new ImageView(this);
        imageView.setBackgroundColor(Color.BLACK);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        if (paths != null && position >= 0 && position < paths.size()) {
            imageView.setImageBitmap(BitmapFactory.decodeFile(paths.get(position)));
        }
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setContentView(imageView);
    }

    /** MIME type from the file name, or null for a file that is not a picture or video. */
    private static String typeOf(String name) {
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
        switch (ext) {
            case "jpg":
            case "jpeg":
                return "image/jpeg";
            case "png":
                return "image/png";
            case "gif":
                return "image/gif";
            case "webp":
                return "image/webp";
            case "mp4":
                return "video/mp4";
            case "3gp":
                return "video/3gpp";
            default:
                return null;
        }
    }

    /** Video length in milliseconds, 0 when it can't be read. */
    private static long durationOf(File file) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(file.getPath());
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return duration == null ? 0 : Long.parseLong(duration);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // nothing to do
            }
        }
    }
}
