/*
 * Screen for writing and publishing a personal update made of text plus pictures or one video.
 * Picked media go into selImageList and the adapter, and each pick is uploaded at once through
 * MineProvider. Upload answers arrive on the "post_img_stream_tag" event handler, which records
 * the returned image string in postImg under the file's absolute path. commitDynamic builds the
 * post from the text and those recorded strings; for a video it also sends the video name from the
 * intent and the videoType and video_long fields, and the publish answer arrives on a second event
 * tag. The commit button is enabled whenever there is text or at least one media item, and this
 * check is redone after startup, picks, deletions and edits.
 */
package cn.zalvetro.android.company.moudel.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.zalvetro.android.company.R;
import cn.zalvetro.android.company.moudel.mine.adapter.MinePostDynamicAdapter;
import cn.zalvetro.android.company.moudel.mine.bean.MinePostDynamicAddBean;
import cn.zalvetro.android.company.moudel.mine.holder.MinePostDynamicAddHolder;
import cn.zalvetro.android.company.moudel.mine.holder.MinePostDynamicIvHolder;
import cn.zalvetro.android.company.moudel.mine.impl.OnPostAddIvClickLinstener;
import cn.zalvetro.android.company.moudel.mine.impl.OnPostDeleteIvItemClickListener;
import cn.zalvetro.android.company.moudel.mine.impl.OnPostIvItemClickListener;
import cn.zalvetro.android.company.moudel.other.activity.BaseActivity;
import cn.zalvetro.android.company.moudel.shortvideo.activity.ZalvetroEditVideoActivity;
import cn.zalvetro.android.company.moudel.shortvideo.activity.ZalvetroPlaybackActivity;
import cn.zalvetro.android.company.moudel.shortvideo.activity.ZalvetroVideoRecordActivity;
import cn.zalvetro.android.company.moudel.subscribe.fragment.ZalvetroHomeFragment;
import cn.zalvetro.android.company.provider.MineProvider;
import cn.zalvetro.android.company.utils.ZalvetroBitmapUtils;
import cn.zalvetro.android.company.view.dialog.BaseBottomLinearSheetDialog;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.brisanex.android.frame.publisher.HttpMethod;
import com.brisanex.android.frame.utils.common.KeyBoardUtils;
import com.brisanex.android.frame.utils.component.ActivitySkipUtil;
import com.brisanex.android.frame.utils.logger.L;
import com.brisanex.android.frame.utils.system.ActivityStackManager;
import com.brisanex.android.frame.widget.dialog.Zalvetro_CancleConfirmDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.Subscriber;

/**
 * 发布个人动态
 *
 */
public class MinePostDynamicActivity extends BaseActivity {

    /**
     * The views below are assigned by the generated binding during ButterKnife.bind in onInit, so
     * they are null before that call and again after unbind.
     */
    @BindView(R.id.mine_post_dynamic_content_et)
    EditText etPostContent;
    @BindView(R.id.mine_post_dynamic_img_recycler_view)
    RecyclerView recyclerViewImg;
    @BindView(R.id.mine_post_dynamic_cancle_content)
    ViewGroup vgCancle;
    @BindView(R.id.mine_post_dynamic_title_bar_tv)
    TextView tvTitleBar;
    @BindView(R.id.mine_post_dynamic_commit_content)
    ViewGroup vgCommit;
    @BindView(R.id.mine_post_dynamic_commit_tv)
    TextView tvCommit;

    private MinePostDynamicAdapter postAdapter;
    private MinePostDynamicIvHolder ivHolder;
    private MinePostDynamicAddHolder addHolder;
    private MineProvider mineProvider;

    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_PREVIEW = 101;
    /**
     * Limit of 9 media items: it is passed to the adapter and caps the camera pick at the free
     * slots.
     */
    private int maxImgCount = 9;
    /**
     * Selected media in the order shown; posting, previews, deletion and the enable checks all
     * read this list.
     */
    private List<LocalMedia> selImageList;
    // uploads keyed by local path; the post reads them in the pictures' order
    Map<String, String> postImg = new LinkedHashMap<>();
    /**
     * "1" when the video thumbnail is square and "2" otherwise; set in initData and sent only with
     * a video post.
     */
    String videoType = "1";
    /**
     * Video length in whole seconds, as text.
     */
    String video_long = "0";
    ArrayList<LocalMedia> images = null;
    /**
     * Intent extra keys: DATA_PATH carries a LocalMedia passed by startPostDynamic, and
     * QINIU_VIDEO_NAME carries a video name whose presence makes commitDynamic post a video.
     */
    public static final String DATA_PATH = "pic_or_video_path";
    public static final String QINIU_VIDEO_NAME = "qiniu_video_name";

    /**
     * Closes the record, edit and playback screens if they are on the stack. A failure there is
     * only printed, so the launch still goes ahead, and then this screen opens with the media and
     * the video name as extras.
     */
    public static void startPostDynamic(Activity ac, LocalMedia dataMedia, String qiniuVideoName) {
        try {
            ActivityStackManager.create().finishActivity(ZalvetroVideoRecordActivity.class);
            ActivityStackManager.create().finishActivity(ZalvetroEditVideoActivity.class);
            ActivityStackManager.create().finishActivity(ZalvetroPlaybackActivity.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Bundle mBundle = new Bundle();
        mBundle.putSerializable(DATA_PATH, dataMedia);
        mBundle.putString(QINIU_VIDEO_NAME, qiniuVideoName);
        ActivitySkipUtil.skipActivity(ac, MinePostDynamicActivity.class, mBundle);
    }

    /**
     * Order matters: the layout must be set and bound before initView touches the views, and
     * initView creates the list and provider that initData then fills and calls.
     */
    @Override
    protected void onInit(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.mine_post_dynamic_activity);
        ButterKnife.bind(this);
        setStatusBar(false, ContextCompat.getColor(this, R.color.zalvetro_titlebar_color));
        initView();
        initData();
    }

    /**
     * Starts with posting disabled and a four-column grid. The adapter draws LocalMedia items with
     * ivHolder and MinePostDynamicAddBean items with addHolder, and the listeners are wired only
     * after both holders exist.
     */
    private void initView() {
        //默认发布按钮不可用
        setCanPost(false);
        mineProvider = MineProvider.getInstance().initialize(mHttpPublisher);
        //图片
        selImageList = new ArrayList<>();
        recyclerViewImg.setLayoutManager(new GridLayoutManager(this, 4));
        postAdapter = new MinePostDynamicAdapter(this, null, maxImgCount);
        ivHolder = new MinePostDynamicIvHolder(this);
        postAdapter.register(LocalMedia.class, ivHolder);
        addHolder = new MinePostDynamicAddHolder();
        postAdapter.register(MinePostDynamicAddBean.class, addHolder);
        recyclerViewImg.setAdapter(postAdapter);
        postAdapter.updateAllData(null);
        initListener();
    }

    private void initListener() {
        // After hiding the keyboard, the add tile opens a bottom sheet with a camera choice and a
        // gallery choice; both return through onActivityResult with PictureConfig.CHOOSE_REQUEST.
        addHolder.setAddIvClickListener(new OnPostAddIvClickLinstener() {
            @Override
            public void addIvClickListener() {
                KeyBoardUtils.closeKeyboard(MinePostDynamicActivity.this);
                BaseBottomLinearSheetDialog
                        bottomDialogFrag = new BaseBottomLinearSheetDialog.BottomSheetBuilder()
                        .appendItem("拍照", new BaseBottomLinearSheetDialog.OnItemClickListener() {
                            @Override
                            public void OnClick(BaseBottomLinearSheetDialog dialog) {
                                dialog.dismiss();
                                //拍照
                                int chooseMode;
                                //已有内容时只能再选图片
                                if (postAdapter.getItemCount() > 1) {
                                    chooseMode = PictureMimeType.ofImage();
                                } else {
                                    chooseMode = PictureMimeType.ofAll();
                                }
                                PictureSelector.create(MinePostDynamicActivity.this)
                                        .openCamera(chooseMode)
                                        .theme(R.style.picture_default_style)
                                        .maxSelectNum(maxImgCount - selImageList.size())
                                        .minSelectNum(1)// 最小选择数量
                                        .selectionMode(PictureConfig.SINGLE)
                                        .previewImage(true)// 是否可预览图片
                                        .previewVideo(true)// 是否可预览视频
                                        .compressMode(2)// 压缩模式
                                        .isCamera(true)// 是否显示拍照按钮
                                        .enableCrop(true)// 是否裁剪
                                        .compress(true)// 是否压缩
                                        .glideOverride(160, 160)// int glide加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                                        .withAspectRatio(1, 1)// int 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                                        .previewEggs(false)//预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                                        .selectionMedia(selImageList)// 是否传入已选图片
                                        .forResult(PictureConfig.CHOOSE_REQUEST);
                            }
                        })
                        .appendItem("从手机相册选取", new BaseBottomLinearSheetDialog.OnItemClickListener() {
                            @Override
                            public void OnClick(BaseBottomLinearSheetDialog dialog) {
                                dialog.dismiss();
                                // 进入相册
                                int chooseMode;
                                //已有内容时只能再选图片
                                if (postAdapter.getItemCount() > 1) {
                                    chooseMode = PictureMimeType.ofImage();
                                } else {
                                    chooseMode = PictureMimeType.ofAll();
                                }
                                PictureSelector.create(MinePostDynamicActivity.this)
                                        .openGallery(chooseMode)
                                        .theme(R.style.picture_default_style)
                                        .maxSelectNum(1)// 最大图片选择数量
                                        .minSelectNum(1)// 最小选择数量
                                        .imageSpanCount(4)// 每行显示个数
                                        .selectionMode(PictureConfig.SINGLE)
                                        .previewImage(true)// 是否可预览图片
                                        .previewVideo(true)// 是否可预览视频
                                        .compressMode(2)// 压缩模式
                                        .compressGrade(3)
                                        .isCamera(true)// 是否显示拍照按钮
                                        .enableCrop(true)// 是否裁剪
                                        .compress(true)// 是否压缩
                                        .glideOverride(160, 160)// int glide加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                                        .withAspectRatio(1, 1)// int 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                                        .forResult(PictureConfig.CHOOSE_REQUEST);
                            }
                        })
                        .build();
                bottomDialogFrag.show(MinePostDynamicActivity.this.getSupportFragmentManager(), "");
            }
        });

        // Opens a preview of the tapped item by its index in selImageList: type 1 opens the
        // picture previewer over the whole list, type 2 plays the file, and any other type does
        // nothing.
        ivHolder.setPostDynamicIvItemClickListener(new OnPostIvItemClickListener() {
            @Override
            public void postIvItemClickListener(int position) {
                if (selImageList != null && selImageList.size() > 0) {
                    // Relies on the holder's position matching the item's index in selImageList.
                    LocalMedia media = selImageList.get(position);
                    String pictureType = media.getPictureType();
                    int mediaType = PictureMimeType.pictureToVideo(pictureType);
                    switch (mediaType) {
                        case 1:
                            // 预览图片 可自定长按保存路径
                            PictureSelector.create(MinePostDynamicActivity.this).externalPicturePreview(position, selImageList);
                            break;
                        case 2:
                            // 预览视频
                            MinePlayVideoActivity.startPlayVideo(MinePostDynamicActivity.this, media.getPath());
                            break;
                    }
                }
            }
        });

        // Removes the item from both the adapter and selImageList. Deleting a type 2 item drops
        // the video name extra, so a later commit takes the image or text branch.
        ivHolder.setPostDeleteIvItemClickListener(new OnPostDeleteIvItemClickListener() {
            @Override
            public void deleteIvItemClickListener(int position, LocalMedia localMedia) {
                postAdapter.removeDataByPosition(position);
                selImageList.remove(localMedia);
                if (PictureMimeType.pictureToVideo(localMedia.getPictureType()) == 2) {
                    getIntent().removeExtra(QINIU_VIDEO_NAME);
                }
                //同步删除已上传的图片地址
                List<LocalMedia> allLocalMedia = postAdapter.getAllLocalMedia();
                clearPostDynamicImg(allLocalMedia);
                // The text listener's check: with no text, removing the last picture disables posting.
                if (etPostContent.getText().length() == 0 && selImageList.size() == 0) {
                    setCanPost(false);
                }
            }
        });

        // Any text enables posting. Clearing the text disables posting only when no media is
        // selected, so a post with pictures stays enabled.
        etPostContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    setCanPost(true);
                } else {
                    if (selImageList != null && selImageList.size() == 0) {
                        setCanPost(false);
                    }
                }
            }
        });
    }

    /**
     * Handles media passed in by startPostDynamic. For a video it makes a thumbnail, derives its
     * shape and length, and stores the saved thumbnail as the cut path; the item is then uploaded
     * and shown.
     */
    private void initData() {
        //获取上个界面传递过来的数据
        LocalMedia localMediaData = (LocalMedia) getIntent().getSerializableExtra(DATA_PATH);
        if (localMediaData != null) {
            List<LocalMedia> localMedias = new ArrayList<>();
            try {
                if (localMediaData.getPictureType().contains("video")) {
                    Bitmap videoThumbnail = ThumbnailUtils.createVideoThumbnail(localMediaData.getPath(), 1);
                    // Width equal to height gives "1", e.g. 720x720, while 720x1280 gives "2".
                    if (videoThumbnail.getWidth() == videoThumbnail.getHeight()) {
                        videoType = "1";
                    } else {
                        videoType = "2";
                    }
                    // Milliseconds to whole seconds by integer division, e.g. 12500 becomes "12".
                    video_long = (localMediaData.getDuration() / 1000) + "";
                    String bitCatFilePath = ZalvetroBitmapUtils.saveBitmapToSdCard(this, videoThumbnail);
                    // The cut path is the key that postImg, commitDynamic and clearPostDynamicImg
                    // use, so the saved thumbnail file stands for the video in those lookups.
                    localMediaData.setCutPath(bitCatFilePath);
                }
                localMedias.add(localMediaData);
                mineProvider.getPostImgSteamResult(this, localMedias);
                selImageList.addAll(localMedias);
                postAdapter.updateAllData(selImageList);
            } catch (Exception e) {
                e.printStackTrace();
                getIntent().removeExtra(QINIU_VIDEO_NAME);
            }
        }
        // Any media enables posting; with no media, posting follows whether the text is empty.
        if (selImageList != null && selImageList.size() > 0) {
            setCanPost(true);
        } else {
            if (etPostContent.getText().length() == 0) {
                setCanPost(false);
            } else {
                setCanPost(true);
            }
        }
    }

    @Override
    protected void onClick(View view) {

    }

    /**
     * Asks for confirmation first: "再想想" only closes the dialog, while "确定" finishes the screen
     * and discards the draft and its recorded uploads.
     */
    @OnClick(R.id.mine_post_dynamic_cancle_content)
    protected void canclePost() {
        String content = "您还没有发布今天的收获呢，确定要\n取消吗？";
        final Zalvetro_CancleConfirmDialog unBindDialog = new Zalvetro_CancleConfirmDialog(this);
        unBindDialog.setContent(content);
        unBindDialog.setTitle(null);
        unBindDialog.setCancleButtonClickListener("再想想", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                unBindDialog.dismiss();
            }
        });
        unBindDialog.setConfirmButtonClickListener("确定", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        unBindDialog.show();
    }

    @OnClick(R.id.mine_post_dynamic_commit_content)
    protected void commitDynamic() {
        // Shows the progress message first. Each branch below sends at most one publish call, and
        // its outcome arrives in getPostDynamicResult.
        loadStart("发布中...");
        String videoName = getIntent().getStringExtra(QINIU_VIDEO_NAME);
        // With no video name, the post is images or text. Only URLs already returned by the upload
        // handler can be sent, so while a picture has none yet the post waits for it.
        if (TextUtils.isEmpty(videoName)) {//图片
            if (selImageList != null && selImageList.size() > 0) {
                List<String> postImgList = new ArrayList<>();
                for (LocalMedia media : selImageList) {
                    // An item without a cut path has no upload key, so it is left out of the list
                    // rather than holding the post back.
                    if (TextUtils.isEmpty(media.getCutPath())) {
                        continue;
                    }
                    // Looks the item up by absolute path, the same form the upload handler used
                    // when storing it.
                    String value = postImg.get(new File(media.getCutPath()).getAbsolutePath());
                    if (TextUtils.isEmpty(value)) {
                        loadError("图片还没有上传完成，请稍后发布", 2);
                        return;
                    }
                    postImgList.add(value);
                }
                // Empty text is sent as null rather than as an empty string.
                if (!TextUtils.isEmpty(etPostContent.getText().toString())) {
                    mineProvider.getPostDynamicResult(etPostContent.getText().toString(), postImgList, null, null, null, null);
                } else {
                    mineProvider.getPostDynamicResult(null, postImgList, null, null, null, null);
                }
            } else {//文字
                if (!TextUtils.isEmpty(etPostContent.getText().toString())) {
                    mineProvider.getPostDynamicResult(etPostContent.getText().toString(), null, null, null, null, null);
                }
            }
        } else {//视频
            // For a video, the last non-empty uploaded URL (in upload order) is sent with the video
            // fields.
            if (selImageList != null && selImageList.size() > 0) {
                // Starts empty, so if no upload has been recorded an empty string goes out as the
                // last argument.
                String postImgStr = "";
                for (Map.Entry<String, String> item : postImg.entrySet()) {
                    String value = item.getValue();
                    if (!TextUtils.isEmpty(value)) {
                        postImgStr = value;
                    }
                }
                if (!TextUtils.isEmpty(etPostContent.getText().toString())) {
                    mineProvider.getPostDynamicResult(etPostContent.getText().toString(), null, videoName, videoType, video_long, postImgStr);
                } else {
                    mineProvider.getPostDynamicResult(null, null, videoName, videoType, video_long, postImgStr);
                }
            }
        }

    }

    /**
     * 获取图片上传七牛云接口
     */
    @Subscriber(tag = "post_img_stream_tag")
    protected void getPostImgStreamResult(HttpMethod httpMethod) {
        // Runs once for each upload answer. Code "0" means success; any other code shows the
        // response's context text as an error.
        String code = httpMethod.data().getString("code");
        String context = httpMethod.data().getString("context");
        if ("0".equals(code)) {
            // Reads the image string from the "info" object of the response data.
            String imgeStr = httpMethod.data().getJSONObject("info").getString("image");
            if (!TextUtils.isEmpty(imgeStr)) {
                // The key is the absolute path of the first file in the request (its cut path),
                // which clearPostDynamicImg compares with the media's cut paths. Empty URLs are
                // never stored.
                postImg.put(((File) httpMethod.getFileList().get(0)).getAbsolutePath(), imgeStr);
            }
        } else {
            loadError(context, 2);
        }
    }

    /**
     * 发布动态接口
     */
    @Subscriber(tag = "post_user_dynamic_tag")
    protected void getPostDynamicResult(HttpMethod httpMethod) {
        // Marks the home fragment's dynamics as changed before the code is checked, so the flag is
        // set even when publishing fails. On success the message is shown and the screen closes.
        String code = httpMethod.data().getString("code");
        String context = httpMethod.data().getString("context");
        ZalvetroHomeFragment.setUserDynamicHasChanged();
        if ("0".equals(code)) {
            loadOk(context);
            finish();
        } else {
            loadError(context, 2);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful CHOOSE_REQUEST adds media: the returned items are appended, uploaded
        // and shown.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST://相册
                    List<LocalMedia> localMedias = PictureSelector.obtainMultipleResult(data);
                    selImageList.addAll(localMedias);
                    if (selImageList != null) {
                        mineProvider.getPostImgSteamResult(this, localMedias);
                        postAdapter.updateAllData(selImageList);
                    }
                    L.i("onActivityResult:" + selImageList.size());
                    break;
            }
        }
        // This enable check runs for every result, including cancelled picks and other request
        // codes.
        if (selImageList != null && selImageList.size() > 0) {
            setCanPost(true);
        } else {
            if (etPostContent.getText().length() == 0) {
                setCanPost(false);
            } else {
                setCanPost(true);
            }
        }
    }

    /**
     * 前面删除时，同步删除上传七牛云时所保存的imageurl
     *
     * @param imageList
     */
    private void clearPostDynamicImg(List<LocalMedia> imageList) {
        // Keeps only the postImg entries whose key matches the absolute cut path of some item in
        // imageList, and an empty list clears the whole map. E.g. with keys A and B and the list
        // [B], A fails to match at the last index and is removed, while B matches and stays.
        if (imageList != null && postImg != null) {
            for (Iterator<Map.Entry<String, String>> it = postImg.entrySet().iterator(); it.hasNext(); ) {
                Map.Entry<String, String> item = it.next();
                String key = item.getKey();//本地路径
                //如果此时列表为空，则删除全部map值
                if (imageList.size() == 0) {
                    postImg.clear();
                    break;
                }
                // An entry is removed only when the last item also fails to match, which means no
                // item matched it.
                for (int i = 0; i < imageList.size(); i++) {
                    LocalMedia imageItem = imageList.get(i);
                    String path = new File(imageItem.getCutPath()).getAbsolutePath();
                    if (key.equals(path)) {
                        break;
                    } else {
                        if (i == imageList.size() - 1) {
                            // Removal goes through the iterator so the map can change during the
                            // loop.
                            it.remove();
                        }
                    }
                }
            }
        }
    }

    /**
     * Blocks the commit click by making its container unclickable, and switches the label between
     * two colours to show the state.
     */
    private void setCanPost(boolean canPost) {
        vgCommit.setClickable(canPost);
        if (canPost) {
            tvCommit.setTextColor(ContextCompat.getColor(this, R.color.zalvetro_333333));
            return;
        }
        tvCommit.setTextColor(ContextCompat.getColor(this, R.color.zalvetro_efefef));
    }
}
