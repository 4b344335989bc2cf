/*
 * Shows one or more images full screen in a swipeable pager, zooming each page out of the
 * on-screen rectangle of the thumbnail that launched it and back into it on exit. A static starter
 * records each thumbnail's screen rectangle and passes it with the URLs and the share data in the
 * Intent. onInit reads the Intent, builds one DragPhotoView per URL, then waits for the first
 * layout to run the entry animation. The current page index is shared state: it is set by page
 * swipes and read by the download, exit and share paths. The share dialog reports back through the
 * PlatformActionListener methods, which post to a Handler that dismisses the dialog.
 */
package cn.zalvetro.android.company.moudel.other.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.zalvetro.android.company.R;
import cn.zalvetro.android.company.utils.AllImageConfig;
import cn.zalvetro.android.company.view.bean.ZalvetroShareParams;
import cn.zalvetro.android.company.view.dialog.ZalvetroShareDialog;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.brisanex.android.frame.provider.image.ImageLoadProvider;
import com.brisanex.android.frame.publisher.HttpPublisher;
import com.brisanex.android.frame.utils.logger.L;
import com.brisanex.android.frame.widget.dragphoto.DragPhotoView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class ZalvetroShowPhotoActivity extends BaseActivity implements PlatformActionListener {

    /**
     * Intent extra keys written by startImageActivity and read back in initView and
     * showDynamicShareDialog; both sides must use the same constants.
     */
    public static final String USER_IMAGE_CURRENT = "user_pic_index";
    public static final String USER_IMAGE_BEAN = "user_image_bean";
    public static final String USER_DYNAMIC_IMAGE_URLS = "user_dynamic_bean";
    public static final String USER_CAN_DO_IMG = "user_can_do";
    public static final String USER_PHOTO_SHAEE_USER_NAME = "ups_name";
    public static final String USER_PHOTO_SHARE_USER_IMG = "ups_uhi";
    public static final String USER_PHOTO_SHARE_USER_DCONTENT = "ups_dc";
    public static final String USER_PHOTO_SHARE_PAGE = "ups_page";

    @BindView(R.id.zalvetro_drag_photo_view_pager)
    ViewPager mViewPager;

    @BindView(R.id.zalvetro_drag_photo_page_num_tv)
    TextView tvPageNum;

    @BindView(R.id.zalvetro_drag_photo_do_content)
    ViewGroup vgDo;

    @BindView(R.id.zalvetro_drag_photo_download_content)
    ViewGroup vgDownLoad;

    @BindView(R.id.zalvetro_drag_photo_share_content)
    ViewGroup vgShare;

    @BindView(R.id.zalvetro_drag_photo_progress)
    ProgressBar progress;


    /**
     * Tracks whether FLAG_FULLSCREEN is currently cleared, so the drag, tap and finish handlers
     * only change the window when the state actually flips.
     */
    private boolean isShowStatusBar;

    private List<String> imageUrls;

    /**
     * Screen rectangles of the launching thumbnails, in the same index order as imageUrls; the
     * entry and exit animations index it with currentPosition.
     */
    private ArrayList<ImageBean> imageBeans;

    /**
     * One view per URL, created once and reused by the pager adapter; it stays null when no URLs
     * were passed, and initData and onDestroy check for that.
     */
    private DragPhotoView[] mPhotoViews;

    /**
     * Index of the page on screen, starting from the Intent extra and updated by onPageSelected;
     * download, exit and finish all act on this page.
     */
    private int currentPosition;

    private boolean canShowDoContent;


    private ZalvetroShareDialog shareDialog;

    /**
     * Handler created while the activity is constructed, so it is bound to that thread's looper
     * and the dialog is dismissed there whatever thread the share callback ran on. The what codes
     * 1, 2 and 3 come from onComplete, onError and onCancel.
     */
    Handler shareHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    // 成功
                    if (!shareDialog.isHidden()) {
                        shareDialog.dismiss();
                    }
                    break;
                }
                case 2: {
                    if (!shareDialog.isHidden()) {
                        shareDialog.dismiss();
                    }
                    loadError("分享失败");
                    break;
                }
                case 3: {
                    // 取消
                    if (!shareDialog.isHidden()) {
                        shareDialog.dismiss();
                    }
                    break;
                }
            }
        }
    };

    /**
     * Screen rectangle of one thumbnail (top-left corner plus size in pixels), parcelled so it can
     * travel in the Intent.
     */
    private static class ImageBean implements Parcelable {
        int top;
        int left;
        int width;
        int height;

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The four ints are written in the order top, left, width, height; the Parcel constructor
         * must read them in exactly this order or the fields get swapped.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.top);
            dest.writeInt(this.left);
            dest.writeInt(this.width);
            dest.writeInt(this.height);
        }

        private ImageBean() {
        }

        private ImageBean(Parcel in) {
            this.top = in.readInt();
            this.left = in.readInt();
            this.width = in.readInt();
            this.height = in.readInt();
        }

        public static final Parcelable.Creator<ImageBean> CREATOR = new Parcelable.Creator<ImageBean>() {
            public ImageBean createFromParcel(Parcel source) {
                return new ImageBean(source);
            }

            public ImageBean[] newArray(int size) {
                return new ImageBean[size];
            }
        };
    }

    /**
     * Single-image shortcut: wraps the one view and URL in one-element collections and opens at
     * index 0.
     */
    public static void startImageActivity(Activity activity, final ImageView imageView, String url, boolean canShowDoContent) {
        ArrayList<String> urls = new ArrayList<>();
        urls.add(url);
        final ImageView[] imageViews = new ImageView[1];
        imageViews[0] = imageView;
        startImageActivity(activity, imageViews, urls, 0, canShowDoContent);
    }

    /**
     * Passes page -1 and null share fields, so a later share tap ends in the "data error" branch
     * of showDynamicShareDialog.
     */
    public static void startImageActivity(Activity activity, final ImageView[] ivs, ArrayList<String> urls, int current, boolean canShowDoContent) {
        startImageActivity(activity, ivs, urls, current, canShowDoContent, -1, null, null, null);
    }

    /**
     * Measures every view in ivs at call time, so the views must already be laid out; ivs must be
     * at least as long as current + 1, because the activity indexes the rectangles by the current
     * page.
     */
    public static void startImageActivity(Activity activity, final ImageView[] ivs, ArrayList<String> urls, int current, boolean canShowDoContent,
                                          int page, String userName, String userHeadImg, String dynamicContent) {
        Intent intent = new Intent(activity, ZalvetroShowPhotoActivity.class);
        ArrayList<ImageBean> coordinatesBeans = new ArrayList<>();
        // getLocationOnScreen fills location with x then y, which become left and top of the
        // rectangle.
        for (ImageView iv : ivs) {
            ImageBean imageBean = new ImageBean();
            int[] location = new int[2];
            iv.getLocationOnScreen(location);
            imageBean.left = location[0];
            imageBean.top = location[1];
            imageBean.width = iv.getWidth();
            imageBean.height = iv.getHeight();
            coordinatesBeans.add(imageBean);
        }
        intent.putParcelableArrayListExtra(ZalvetroShowPhotoActivity.USER_IMAGE_BEAN, coordinatesBeans);
        intent.putStringArrayListExtra(ZalvetroShowPhotoActivity.USER_DYNAMIC_IMAGE_URLS, urls);
        intent.putExtra(ZalvetroShowPhotoActivity.USER_IMAGE_CURRENT, current);
        intent.putExtra(ZalvetroShowPhotoActivity.USER_CAN_DO_IMG, canShowDoContent);
        intent.putExtra(ZalvetroShowPhotoActivity.USER_PHOTO_SHARE_PAGE, page);
        intent.putExtra(ZalvetroShowPhotoActivity.USER_PHOTO_SHAEE_USER_NAME, userName);
        intent.putExtra(ZalvetroShowPhotoActivity.USER_PHOTO_SHARE_USER_IMG, userHeadImg);
        intent.putExtra(ZalvetroShowPhotoActivity.USER_PHOTO_SHARE_USER_DCONTENT, dynamicContent);
        activity.startActivity(intent);
        // Turns off the system transition so that the activity's own zoom animation is the only
        // visible effect.
        activity.overridePendingTransition(0, 0);
    }

    /**
     * Order matters: the window flags and status-bar state are set before the content view,
     * ButterKnife must bind before initView touches vgDo, and initView must build mPhotoViews
     * before initData uses them.
     */
    @Override
    protected void onInit(@Nullable Bundle savedInstanceState) {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        setIsShowStatusBar(false);
        setContentView(R.layout.zalvetro_drag_photo_activity);
        setStatusBar(true, 0);
        ButterKnife.bind(this);
        initView();
        initData();
    }


    /**
     * Clears each page's bitmap from its view after the base class has finished; the null check
     * covers the case where no URLs were passed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        for (int i = 0; mPhotoViews != null && i < mPhotoViews.length; i++) {
            recycleImageView(mPhotoViews[i]);
        }
    }

    /**
     * Only acts on an ImageView showing a BitmapDrawable whose bitmap is non-null and not yet
     * recycled; it detaches that bitmap from the view, and any other view or drawable is left as
     * it is.
     */
    public void recycleImageView(View view) {
        if (view == null) {
            return;
        }
        if (view instanceof ImageView) {
            Drawable drawable = ((ImageView) view).getDrawable();
            if (drawable instanceof BitmapDrawable) {

                Bitmap bmp = ((BitmapDrawable) drawable).getBitmap();
                if (bmp != null && !bmp.isRecycled()) {
                    ((ImageView) view).setImageBitmap(null);
                    L.d("have recycled ImageView Bitmap");
                }
            }
        }
    }

    /**
     * Reads the launch extras; the action panel is shown unless the caller passed false, because
     * the default is true. With a null or empty URL list it returns before building any page,
     * which leaves mPhotoViews null.
     */
    private void initView() {
        Intent intent = getIntent();
        imageUrls = intent.getStringArrayListExtra(USER_DYNAMIC_IMAGE_URLS);
        currentPosition = intent.getIntExtra(USER_IMAGE_CURRENT, 0);
        imageBeans = intent.getParcelableArrayListExtra(USER_IMAGE_BEAN);
        canShowDoContent = intent.getBooleanExtra(USER_CAN_DO_IMG, true);
        vgDo.setVisibility(canShowDoContent ? View.VISIBLE : View.GONE);

        if (imageUrls == null || imageUrls.size() == 0) {
            return;
        }
        mPhotoViews = new DragPhotoView[imageUrls.size()];
        setPhotoViewAndViewPager();
    }

    /**
     * The entry animation needs the measured size and screen position of the current page, so it
     * is deferred to the first global layout of the pager.
     */
    private void initData() {
        if (mPhotoViews == null) {
            return;
        }
        mViewPager.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself so that the zoom-in runs only once; the older
                // removeGlobalOnLayoutListener name is used below API 16.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    mViewPager.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    mViewPager.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }

                int left = imageBeans.get(currentPosition).left;
                int top = imageBeans.get(currentPosition).top;
                int height = imageBeans.get(currentPosition).height;
                int width = imageBeans.get(currentPosition).width;

                DragPhotoView view = mPhotoViews[currentPosition];
                int location[] = new int[2];
                view.getLocationOnScreen(location);

                float h = view.getHeight();
                float w = view.getWidth();

                // The scale factors map the full page back down to the thumbnail size, e.g. a
                // 200x200 thumbnail on a 1080x1920 page gives scale = 200/1080 ≈ 0.185 and scaleY
                // = 200/1920 ≈ 0.104.
                float scale = width / w;
                float scaleY = height / h;

                // Centre of the page on screen. With the page at (0,0), x = 540 and y = 960; a
                // thumbnail at left 100, top 400 gives tranX = 100 + 100 - 540 = -340 and tranY =
                // 400 + 100 - 960 = -460, so the page starts over the thumbnail. width / 2 is
                // integer division.
                float x = location[0] + w / 2;
                float y = location[1] + h / 2;

                // 从缩略图所在位置放大进入
                float tranX = left + width / 2 - x;
                float tranY = top + height / 2 - y;

                view.setTranslationX(tranX);
                view.setTranslationY(tranY);
                view.setScaleX(scale);
                view.setScaleY(scaleY);
                view.performEnterAnimation(scale, scaleY);

                // Replaces the 2.0 minimum set at creation with the horizontal entry scale, for
                // every page and not only the current one.
                for (DragPhotoView mPhotoView : mPhotoViews) {
                    mPhotoView.setMinScale(scale);
                }
            }
        });
    }

    @Override
    protected void onClick(View v) {

    }

    /**
     * Returns quietly when the current index is outside the URL list; otherwise it shows loading
     * state and fetches the current page's URL as a file, reporting the outcome through loadOk or
     * loadError.
     */
    @OnClick(R.id.zalvetro_drag_photo_download_content)
    protected void downLoadImg() {
        if (currentPosition == -1
                || imageUrls == null || currentPosition >= imageUrls.size()) {
            return;
        }

        loadStart();

        HttpPublisher.getInstance().getOkGo();
        // Fetches whatever URL the current page holds at tap time; a swipe during the download
        // does not change which file is fetched.
        OkGo.get(imageUrls.get(currentPosition)).execute(new FileCallback() {
            @Override
            public void onSuccess(File file, Call call, Response response) {
                loadOk("下载成功");
                L.d(file.getAbsolutePath() + "");
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                //图片下载失败
                loadError("下载错误");
            }

            @Override
            public void downloadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
                super.downloadProgress(currentSize, totalSize, progress, networkSpeed);
            }
        });
    }

    @OnClick(R.id.zalvetro_drag_photo_share_content)
    protected void shareDynamicInPhoto() {
        showDynamicShareDialog();
    }

    /**
     * Builds every page at once, starts each image load immediately, and wires the gestures: a
     * click finishes, a drag shows the status bar, a tap hides it again, and a drag-exit animates
     * back to the thumbnail.
     */
    private void setPhotoViewAndViewPager() {
        for (int i = 0; i < mPhotoViews.length; i++) {
            mPhotoViews[i] = new DragPhotoView(this);
            // Initial zoom limits; initData later overrides the minimum with the entry scale once
            // layout is known.
            mPhotoViews[i].setMinScale(2.0f);
            mPhotoViews[i].setMaximumScale(15.0f);
            mPhotoViews[i].setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            showImage(imageUrls.get(i), mPhotoViews[i]);
            mPhotoViews[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finishWithAnimation();
                }
            });

            mPhotoViews[i].setOnDragListener(new DragPhotoView.OnDragListener() {
                @Override
                public void onDrag(DragPhotoView view, float xOffset, float yOffset) {
                    if (!isShowStatusBar) {
                        setIsShowStatusBar(true);
                    }
                }
            });

            mPhotoViews[i].setOnTapListener(new DragPhotoView.OnTapListener() {
                @Override
                public void onTap(DragPhotoView view) {
                    if (isShowStatusBar) {
                        setIsShowStatusBar(false);
                    }
                }
            });

            mPhotoViews[i].setOnExitListener(new DragPhotoView.OnExitListener() {
                @Override
                public void onExit(DragPhotoView view, float x, float y, float
                        width, float height, int alpha) {
                    performExitAnimation(view, x, y, width, height);
                }
            });
        }

        // Adapter over the prebuilt views: each position always maps to the same view, and
        // isViewFromObject can compare by identity because instantiateItem returns that view
        // itself.
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return imageUrls.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(mPhotoViews[position]);
                return mPhotoViews[position];
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removes the view from the pager but keeps it in mPhotoViews, so instantiateItem
                // can add the same instance again when the page comes back into range.
                container.removeView(mPhotoViews[position]);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });
        // The page counter is 1-based, e.g. index 0 of 3 images shows "1 / 3".
        mViewPager.setCurrentItem(currentPosition);
        tvPageNum.setText((currentPosition + 1) + " / " + imageUrls.size());
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps currentPosition in step with the visible page, so later download, share
                // and exit actions target it.
                currentPosition = position;
                tvPageNum.setText((position + 1) + " / " + imageUrls.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Uses the current page's view and its recorded thumbnail rectangle rather than the view and
     * drag values passed in.
     */
    private void performExitAnimation(DragPhotoView view, float x, float y, float width, float
            height) {
        mPhotoViews[currentPosition].performExitAnimation(this, imageBeans.get(currentPosition).left, imageBeans.get(currentPosition).top,
                imageBeans.get(currentPosition).width, imageBeans.get(currentPosition).height);
    }

    /**
     * Shows the status bar first, then lets the current page animate back to its thumbnail
     * rectangle while the activity finishes.
     */
    private void finishWithAnimation() {
        if (!isShowStatusBar) {
            setIsShowStatusBar(true);
        }
        mPhotoViews[currentPosition].finishWithAnimation(this,
                imageBeans.get(currentPosition).left, imageBeans.get(currentPosition).top,
                imageBeans.get(currentPosition).width, imageBeans.get(currentPosition).height);
    }

    /**
     * Back goes through the same zoom-out exit as a click on the image instead of closing the
     * activity straight away.
     */
    @Override
    public void onBackPressed() {
        finishWithAnimation();
    }

    /**
     * An empty or null URL leaves the view untouched. Spaces are stripped first, so "a b.jpg"
     * loads as "ab.jpg". URLs containing ".gif" go to ImageLoadProvider and any other URL is
     * decoded by Glide as a still bitmap.
     */
    public void showImage(String url, final ImageView imageView) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (!TextUtils.isEmpty(url) && url.length() > 0) {
            url = url.replaceAll(" ", "");
        }
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setAdjustViewBounds(true);

        if (url.contains(".gif")) {
            ImageLoadProvider.loadGif(imageView, url, AllImageConfig.getMoudePostImageConfig(), null);
        } else {
            Glide.with(this).load(url)
                    .asBitmap()
                    .placeholder(R.mipmap.mine_header_place_holder)
                    .error(R.mipmap.mine_header_place_holder)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                                // All pages share one progress bar, so it shows the state of
                                // whichever load reported most recently.
                                progress.setVisibility(View.GONE);
                                imageView.setImageBitmap(bitmap);
                        }

                        @Override
                        public void onLoadStarted(Drawable placeholder) {
                            super.onLoadStarted(placeholder);
                            progress.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onLoadFailed(Exception e, Drawable errorDrawable) {
                            super.onLoadFailed(e, errorDrawable);
                            progress.setVisibility(View.GONE);
                        }
                    });
        }
    }

    //通过反射读取系统的状态栏高度
    public int getStatusHeight() {
        // Looks up the status_bar_height dimension from the framework's internal R$dimen class by
        // reflection; any failure along the way is logged and the method returns 0.
        int statusHeight = 0;
        try {
            Class<?> dimenClass = Class.forName("com.android.internal.R$dimen");
            Object dimenObject = dimenClass.newInstance();
            int heightId = Integer.parseInt(dimenClass.getField("status_bar_height").get(dimenObject).toString());
            statusHeight = getResources().getDimensionPixelSize(heightId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusHeight;
    }

    ///设置是否显示状态栏
    private void setIsShowStatusBar(boolean isShowStatusBar) {
        // Clears FLAG_FULLSCREEN to show the status bar or sets it to hide it, writing the updated
        // attributes back to the window.
        this.isShowStatusBar = isShowStatusBar;
        if (isShowStatusBar) {
            WindowManager.LayoutParams attrs = getWindow().getAttributes();
            attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().setAttributes(attrs);
        } else {
            WindowManager.LayoutParams attrs = getWindow().getAttributes();
            attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getWindow().setAttributes(attrs);
        }
    }

    /**
     * Builds share parameters from the launch extras. Page -1, the default when the extra is
     * absent, reports a data error. Only the values 2001 and 2002 open a dialog, and only when
     * both the user name and the head image are non-empty; any other page value, or an empty name
     * or image, does nothing.
     */
    private void showDynamicShareDialog() {
        final int showHost = getIntent().getIntExtra(USER_PHOTO_SHARE_PAGE, -1);
        final String userNameStr = getIntent().getStringExtra(USER_PHOTO_SHAEE_USER_NAME);
        final String userHeadImg = getIntent().getStringExtra(USER_PHOTO_SHARE_USER_IMG);
        String dynamicContent = getIntent().getStringExtra(USER_PHOTO_SHARE_USER_DCONTENT);
        ZalvetroShareParams shareParams;
        if (-1 != showHost) {
            switch (showHost) {
                case 2001: {
                    if (!TextUtils.isEmpty(userNameStr) && !TextUtils.isEmpty(userHeadImg)) {
                        if (TextUtils.isEmpty(dynamicContent)) {
                            dynamicContent = userNameStr + "发布了动态图片";
                        } else {
                            // Caps the dynamic text at 40 characters, e.g. 55 characters keep the
                            // first 40 and 30 characters stay whole; empty text is replaced by the
                            // user name followed by a fixed suffix.
                            dynamicContent = dynamicContent.substring(0, dynamicContent.length() <= 40 ? dynamicContent.length() : 40);
                        }
                        shareParams = new ZalvetroShareParams(
                                dynamicContent,
                                "这是我的日常学习故事，有你参与更精彩！",
                                userHeadImg,
                                "https://www.studyshare.example"
                        );

                        shareDialog = new ZalvetroShareDialog.Builder()
                                .setShareParams(shareParams)
                                .setShareListener(this)
                                .create();
                        shareDialog.show(getSupportFragmentManager(), "");
                    }
                    break;
                }
                case 2002: {
                    if (!TextUtils.isEmpty(userNameStr) && !TextUtils.isEmpty(userHeadImg)) {
                        if (TextUtils.isEmpty(dynamicContent)) {
                            dynamicContent = userNameStr + "发布了动态图片";
                        } else {
                            dynamicContent = dynamicContent.substring(0, dynamicContent.length() <= 40 ? dynamicContent.length() : 40);
                        }
                        // Same inputs as the case above, but here the dynamic text is the second
                        // argument and a fixed phrase with the user name is the first.
                        shareParams = new ZalvetroShareParams(
                                "这有一个爱学习的小伙伴，快来围观~" + userNameStr + "在Nicebook的学习动态",
                                dynamicContent,
                                userHeadImg,
                                "https://www.studyshare.example"
                        );

                        shareDialog = new ZalvetroShareDialog.Builder()
                                .setShareParams(shareParams)
                                .setShareListener(this)
                                .create();
                        shareDialog.show(getSupportFragmentManager(), "");
                    }
                    break;
                }
            }
        } else {
            loadError("数据错误");
        }
    }

    /**
     * The three share callbacks post only a message code and touch no views themselves;
     * shareHandler does the dismissal and the error message.
     */
    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        shareHandler.sendEmptyMessage(1);
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        shareHandler.sendEmptyMessage(2);
    }

    @Override
    public void onCancel(Platform platform, int i) {
        shareHandler.sendEmptyMessage(3);
    }
}
