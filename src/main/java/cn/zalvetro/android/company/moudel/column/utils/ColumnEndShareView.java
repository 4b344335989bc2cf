/*
 * Builds an off-screen share card for the end of a course, turns it into a bitmap and can save
 * that bitmap as a JPEG file. `getEndLayoutImageFile` must be called first. It inflates the card
 * into a static view, fills the header, counts, time and title, and measures and lays out the
 * card. It then asks Glide to load the QR image into the static `ivQuickMark`, reporting to the
 * caller's listener. The three bitmap methods all read that same static view. Calling them first
 * throws `NullPointerException`, and each new card replaces the view they see. The two save
 * methods write a JPEG under a random name and return its path.
 */
package cn.zalvetro.android.company.moudel.column.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.zalvetro.android.company.R;
import cn.zalvetro.android.company.moudel.column.bean.ColumnEndShareBean;
import cn.zalvetro.android.company.utils.AllImageConfig;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.makeramen.roundedimageview.RoundedImageView;
import com.brisanex.android.frame.provider.image.ImageLoadProvider;
import com.zhy.autolayout.AutoFrameLayout;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;

public class ColumnEndShareView {

    /**
     * Public and static so code outside, such as the Glide listener, can reach the QR view of the
     * most recent card.
     */
    public static ImageView ivQuickMark;
    /**
     * Shared between the build call and every bitmap method. It holds only the most recently built
     * card.
     */
    private static View endShareView;

    /**
     * Absolute folder used when external storage is mounted.
     */
    private static final String SD_PATH = "/sdcard/download/pic/";
    /**
     * Appended to the app's private files directory when external storage is not mounted.
     */
    private static final String IN_PATH = "/download/pic/";

    /**
     * 获取课程结束页面的图片bitmap文件
     * @param context   context
     * @param listener  二维码下载监听
     */
    public static void getEndLayoutImageFile(Context context, ColumnEndShareBean shareBean, RequestListener listener) {

        endShareView = LayoutInflater.from(context).inflate(R.layout.column_content_end_share_view, null);

        ViewGroup group = (ViewGroup) ButterKnife.findById(endShareView, R.id.column_content_end_share_view_content);

        ViewGroup shareMiddleContent = (ViewGroup) ButterKnife.findById(endShareView, R.id.column_content_end_share_middle_content_bg);

        // The cast requires `AutoFrameLayout` params. The raw width and height values are handed
        // to `layoutView` as exact pixel sizes.
        AutoFrameLayout.LayoutParams middleParams = (AutoFrameLayout.LayoutParams) shareMiddleContent.getLayoutParams();
        int middleMeasureWidth = middleParams.width;
        int middleMeasureHeight = middleParams.height;
        // The middle block gets its fixed size and child layout before the whole card is measured.
        layoutView(shareMiddleContent, middleMeasureWidth, middleMeasureHeight);

        ViewGroup group1 = (ViewGroup) ButterKnife.findById(endShareView, R.id.column_content_end_share_content_view_content);

        ViewGroup group2 = (ViewGroup) ButterKnife.findById(endShareView, R.id.column_content_end_share_content_info_content);

        // start
        ImageView view = (ImageView) ButterKnife.findById(endShareView, R.id.column_content_end_share_view_back_ground_iv);

        RoundedImageView rivHeaderView = (RoundedImageView) ButterKnife.findById(endShareView, R.id.column_content_end_share_view_header_riv);

        TextView tvNickName = (TextView) ButterKnife.findById(endShareView, R.id.column_content_end_share_view_nick_name_tv);

        TextView tvColumnNum = (TextView) ButterKnife.findById(endShareView, R.id.column_content_end_share_view_column_num_tv);

        TextView tvNoteNum = (TextView) ButterKnife.findById(endShareView, R.id.column_content_end_share_view_note_num_tv);

        TextView tvTime = (TextView) ButterKnife.findById(endShareView, R.id.column_content_end_share_view_time_num_tv);

        ivQuickMark = (ImageView) ButterKnife.findById(endShareView, R.id.column_content_end_share_view_quick_mark_iv);

        TextView tvColumnTitle = (TextView) ButterKnife.findById(endShareView, R.id.column_content_end_share_view_column_title_tv);

        ImageLoadProvider.loadStringRes(rivHeaderView, shareBean.getStrHeaderView(), AllImageConfig.getHeaderImageConfig(), null);
        tvNickName.setText(shareBean.getStrNickName());
        tvColumnNum.setText(shareBean.getStrColumnNum());
        tvNoteNum.setText(shareBean.getStrNoteNum());
        tvTime.setText(shareBean.getStrTime());
        // The title is wrapped in 《》 book-title marks.
        tvColumnTitle.setText("《" + shareBean.getStrColumnTitle() + "》");

        // Enabling the cache here lets `generyBitmap` build it later without enabling it again.
        endShareView.setDrawingCacheEnabled(true);
        // `UNSPECIFIED` lets the card size itself from its content, since it has no parent or
        // window to set limits.
        endShareView.measure(
                View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED));
        // Laying the card out at the origin gives it a real width and height, which `createBitmap`
        // needs. A zero size would make `Bitmap.createBitmap` throw `IllegalArgumentException`.
        // The QR load is only requested after this, so the card is already laid out when the image
        // arrives.
        endShareView.layout(0, 0, endShareView.getMeasuredWidth(),
                endShareView.getMeasuredHeight());
        // end

        Glide.with(context)
                .load(shareBean.getStrQuickMark())
                .asBitmap()
                .listener(listener)
                .into(ivQuickMark);
    }

    /**
     * 方式2 获取bitmap
     */
    public static Bitmap generyBitmap() {

        // Relies on the cache being enabled in `getEndLayoutImageFile`.
        endShareView.buildDrawingCache();

        // Returns the view's own cache bitmap, not a copy. It can be null if the cache could not
        // be built.
        Bitmap bitmap = endShareView.getDrawingCache(); /*创建Bitmap对象*/

        return bitmap;
    }

    /**
     * 方式3
     */
    public static Bitmap getCacheBitmapFromView() {

        endShareView.setDrawingCacheEnabled(true);
        // Enables the cache again first, so this method also works after an earlier call here
        // turned the cache off.
        endShareView.buildDrawingCache(true);

        final Bitmap drawingCache = endShareView.getDrawingCache();

        Bitmap bitmap = null;
        if (drawingCache != null) {
            // Copies the cache so the result stays usable after caching is switched off on the
            // next line.
            bitmap = Bitmap.createBitmap(drawingCache);
            endShareView.setDrawingCacheEnabled(false);
        }
        // Null when no cache could be built. In that case caching is left enabled.
        return bitmap;
    }

    /**
     * 方式4
     */
    public static Bitmap createBitmap() {

        // Uses the size from the earlier layout. ARGB_8888 takes 4 bytes per pixel, so a 750 ×
        // 1334 card needs 4,002,000 bytes.
        Bitmap bitmap = Bitmap.createBitmap(endShareView.getWidth(), endShareView
                .getHeight(), Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);
        // Draws the view straight onto the canvas without using the drawing cache.
        endShareView.draw(canvas);
        return bitmap;
    }

    /**
     * 最简单的生成随机的名字fileName
     */
    private static String generateFileName() {
        // A random UUID, 36 characters long. It makes a clash with an existing file very unlikely,
        // so the existence checks below nearly always find a new name.
        return UUID.randomUUID().toString();
    }

    /**
     * 将得到的图片保存到本地download/pic目录下,如果SD卡已挂载则保存到SD卡里,否则保存到内部存储器中
     * @param context
     * @param mBitmap 要保存的图片
     * @return 文件的全路径
     */
    public static String saveBitmap(Context context, Bitmap mBitmap) {
        String savePath;
        // Only the `MEDIA_MOUNTED` state picks `SD_PATH`. Every other state, such as read-only or
        // removed, falls back to the app's files directory.
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            savePath = SD_PATH;
        } else {
            savePath = context.getApplicationContext().getFilesDir().getAbsolutePath()
                    + IN_PATH;
        }
        File filePic;
        try {
            filePic = new File(savePath + generateFileName() + ".jpg");
            if (!filePic.exists()) {
                // `mkdirs` creates any missing parent folders. Their return values are not
                // checked, so a failure only appears as an `IOException` from the next call or
                // from opening the stream.
                filePic.getParentFile().mkdirs();
                filePic.createNewFile();
            }
            FileOutputStream fos = new FileOutputStream(filePic);
            try {
                // Quality 100 is the highest JPEG setting. The return value of `compress` is not
                // checked.
                mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
            } finally {
                // Closed in `finally`, so the file handle is released even if `compress` or
                // `flush` throws.
                fos.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            // Any I/O failure, including `FileNotFoundException`, gives null instead of a path.
            return null;
        }

        return filePic.getAbsolutePath();
    }

    /**
     * 将图片写入到SD/sezign文件夹
     * @param context    context
     * @param mybitmap  图片
     * @return          文件的全路径, 失败时为空字符串
     */
    public static String saveBitmapToSdCard(Context context, Bitmap mybitmap) {
        boolean result = false;
        // Target folder is `zalvetro` directly under the external storage root.
        String path = Environment.getExternalStorageDirectory() + "/zalvetro/";
        File sd = new File(path);
        if (!sd.exists()) {
            // `mkdir` creates only this last folder, not any missing parents.
            sd.mkdir();
        }
        File file = new File(path + generateFileName() + ".jpg");
        // If a file with this name already exists, nothing is written and the method returns an
        // empty string.
        if (!file.exists()) {
            FileOutputStream fileOutputStream;
            try {
                // The storage state is checked only here. When storage is not mounted, `result`
                // stays false and the method returns an empty string.
                if (Environment.getExternalStorageState().equals(
                        Environment.MEDIA_MOUNTED)) {

                    fileOutputStream = new FileOutputStream(file);
                    try {
                        mybitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                        fileOutputStream.flush();
                    } finally {
                        fileOutputStream.close();
                    }

                    // Asks the media scanner to index the new file so gallery apps can list it.
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    Uri uri = Uri.fromFile(file);
                    intent.setData(uri);
                    context.sendBroadcast(intent);

                    result = true;
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // Failure gives an empty string. Callers of this method must check for "" rather than
        // null, unlike with `saveBitmap`.
        return result ? file.getAbsolutePath() : "";
    }

    /**
     * Lays out `v` at exactly `width` × `height`. It lays out once, measures with `EXACTLY` specs,
     * then lays out again at the measured size so the children get their positions. Example: 600
     * and 400 become exact specs, giving a measured size of 600 × 400 and a final `layout(0, 0,
     * 600, 400)`.
     */
    public static void layoutView(View v, int width, int height) {
        v.layout(0, 0, width, height);
        // measure the view with exact size
        int measuredWidth = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        int measuredHeight = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
        v.measure(measuredWidth, measuredHeight);
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
    }
}
