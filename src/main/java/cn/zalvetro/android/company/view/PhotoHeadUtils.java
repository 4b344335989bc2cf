package cn.zalvetro.android.company.view;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import cn.zalvetro.android.company.view.dialog.BaseBottomLinearSheetDialog;

import org.simple.eventbus.EventBus;

import java.io.InputStream;

/**
 * Picks a new avatar: asks "拍照" or "从手机相册选取" in a bottom sheet, gets the picture from the
 * camera app or from the system picker, and posts the Bitmap on the EventBus under the caller's
 * tag (subscribe with @Subscriber(tag = tag) and a Bitmap parameter). A picture that cannot be
 * read, or no app to take it, posts null. Backing out of the camera or picker posts nothing.
 * <p>
 * The request runs in a small fragment without a view added to the activity, so the result comes
 * back here and not to the activity.
 */
public class PhotoHeadUtils {

    private static final String FRAGMENT_TAG = "zalvetro_photo_head_picker";
    private static final int REQUEST_CAMERA = 1;
    private static final int REQUEST_ALBUM = 2;
    /** Side of the square avatar when cropping, and the longest side kept otherwise, in px. */
    private static final int AVATAR_SIZE = 400;
    private static final int MAX_SIZE = 1080;

    private PhotoHeadUtils() {
    }

    /**
     * @param crop true crops the picture to its centre square, scaled to 400 x 400 px
     */
    public static void startPhotoUtils(final FragmentActivity activity, final String tag, final boolean crop) {
        BaseBottomLinearSheetDialog dialog = new BaseBottomLinearSheetDialog.BottomSheetBuilder()
                .appendItem("拍照", new BaseBottomLinearSheetDialog.OnItemClickListener() {
                    @Override
                    public void OnClick(BaseBottomLinearSheetDialog dialog) {
                        dialog.dismiss();
                        pick(activity, tag, crop, REQUEST_CAMERA);
                    }
                })
                .appendItem("从手机相册选取", new BaseBottomLinearSheetDialog.OnItemClickListener() {
                    @Override
                    public void OnClick(BaseBottomLinearSheetDialog dialog) {
                        dialog.dismiss();
                        pick(activity, tag, crop, REQUEST_ALBUM);
                    }
                })
                .build();
        dialog.show(activity.getSupportFragmentManager(), "");
    }

    private static void pick(FragmentActivity activity, String tag, boolean crop, int request) {
        FragmentManager manager = activity.getSupportFragmentManager();
        Fragment old = manager.findFragmentByTag(FRAGMENT_TAG);
        if (old != null) {
            manager.beginTransaction().remove(old).commitNow();
        }
        PickFragment fragment = new PickFragment();
        Bundle args = new Bundle();
        args.putString("tag", tag);
        args.putBoolean("crop", crop);
        args.putInt("request", request);
        fragment.setArguments(args);
        manager.beginTransaction().add(fragment, FRAGMENT_TAG).commitNow();
    }

    /** Starts the camera or picker once and turns its result into the posted Bitmap. */
    public static class PickFragment extends Fragment {

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (savedInstanceState != null) {
                return;
            }
            int request = getArguments().getInt("request");
            Intent intent;
            if (request == REQUEST_CAMERA) {
                intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            } else {
                intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
            }
            try {
                startActivityForResult(intent, request);
            } catch (ActivityNotFoundException e) {
                finish(null);
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (resultCode != Activity.RESULT_OK) {
                remove();
                return;
            }
            Bitmap bitmap = null;
            if (data != null) {
                if (requestCode == REQUEST_CAMERA) {
                    // Without an output file the camera app returns a small picture in "data".
                    Object extra = data.getExtras() == null ? null : data.getExtras().get("data");
                    bitmap = extra instanceof Bitmap ? (Bitmap) extra : null;
                } else if (data.getData() != null) {
                    bitmap = decode(data.getData());
                }
            }
            if (bitmap != null && getArguments().getBoolean("crop")) {
                bitmap = cropSquare(bitmap, AVATAR_SIZE);
            }
            finish(bitmap);
        }

        private void finish(Bitmap bitmap) {
            EventBus.getDefault().post(bitmap, getArguments().getString("tag"));
            remove();
        }

        private void remove() {
            if (isAdded()) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }

        /** The picture at uri, scaled down by powers of two to at most about MAX_SIZE px. */
        private Bitmap decode(Uri uri) {
            try {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                InputStream in = getContext().getContentResolver().openInputStream(uri);
                BitmapFactory.decodeStream(in, null, options);
                in.close();
                int sample = 1;
                while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= MAX_SIZE) {
                    sample *= 2;
                }
                options = new BitmapFactory.Options();
                options.inSampleSize = sample;
                in = getContext().getContentResolver().openInputStream(uri);
                Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
                in.close();
                return bitmap;
            } catch (Exception e) {
                return null;
            }
        }
    }

    /** The centre square of source, scaled to size x size. */
    private static Bitmap cropSquare(Bitmap source, int size) {
        int side = Math.min(source.getWidth(), source.getHeight());
        Bitmap square = Bitmap.createBitmap(source, (source.getWidth() - side) / 2,
                (source.getHeight() - side) / 2, side, side);
        return Bitmap.createScaledBitmap(square, size, size, true);
    }
}
