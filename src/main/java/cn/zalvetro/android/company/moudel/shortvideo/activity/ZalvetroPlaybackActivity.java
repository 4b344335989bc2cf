/*
 * Plays the video from the intent in a loop, with a spinner until it is ready. "Next" shows a
 * loading state, builds a LocalMedia for the file and uploads the file through MineProvider. The
 * reply comes back on the event bus under "post_video_stream_tag". If it belongs to this file and
 * reports code "0", the media and the server's file name go to the post-dynamic page; otherwise
 * the server's message is shown.
 */
package cn.zalvetro.android.company.moudel.shortvideo.activity;

import android.app.Activity;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.zalvetro.android.company.R;
import cn.zalvetro.android.company.moudel.mine.activity.MinePostDynamicActivity;
import cn.zalvetro.android.company.moudel.other.activity.BaseActivity;
import cn.zalvetro.android.company.provider.MineProvider;

import com.brisanex.android.frame.publisher.HttpMethod;
import com.brisanex.android.frame.utils.component.ActivitySkipUtil;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.List;

import org.simple.eventbus.Subscriber;

/**
 * 短视频预览：循环播放；“下一步”上传视频，成功后进入发布动态页
 */
public class ZalvetroPlaybackActivity extends BaseActivity {

    /**
     * Intent extra key for the path of the video to preview.
     */
    public static final String VIDEO_PATH = "short_video_playback_path";

    @BindView(R.id.zalvetro_short_video_back_content)
    ViewGroup vgBack;
    @BindView(R.id.zalvetro_short_video_next_content)
    ViewGroup vgNext;
    @BindView(R.id.zalvetro_short_video_next_tv)
    TextView tvNext;
    @BindView(R.id.zalvetro_short_video_title_tv)
    TextView tvTitle;
    @BindView(R.id.short_play_back_video_view)
    VideoView videoView;
    @BindView(R.id.short_play_back_item_progress)
    ProgressBar progressBar;

    private MineProvider mineProvider;
    /**
     * Used both to play and to upload the file, and to match upload replies to this page.
     */
    private String videoPath;
    /**
     * Stays null until an upload starts, so replies that arrive earlier are ignored.
     */
    private LocalMedia videoMedia;

    public static void start(Activity ac, String path) {
        Bundle bundle = new Bundle();
        bundle.putString(VIDEO_PATH, path);
        ActivitySkipUtil.skipActivity(ac, ZalvetroPlaybackActivity.class, bundle);
    }

    @Override
    protected void onInit(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.zalvetro_playback_activity);
        ButterKnife.bind(this);
        mineProvider = MineProvider.getInstance().initialize(mHttpPublisher);
        videoPath = getIntent().getStringExtra(VIDEO_PATH);
        tvTitle.setText("预览");
        tvNext.setText("下一步");
        // Next is wired by hand into onClick, while Back goes through @OnClick.
        vgNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ZalvetroPlaybackActivity.this.onClick(v);
            }
        });
        // 准备好之前显示加载圈
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                progressBar.setVisibility(View.GONE);
                // Looping is set on the player only once it is prepared, before playback starts.
                mp.setLooping(true);
                videoView.start();
            }
        });
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                progressBar.setVisibility(View.GONE);
                toastMsg("视频无法播放");
                // Returning true marks the error handled, so VideoView shows no error dialog of
                // its own.
                return true;
            }
        });
        // Set after both listeners so preparation and errors reach them.
        videoView.setVideoPath(videoPath);
    }

    @Override
    protected void onPause() {
        super.onPause();
        videoView.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        videoView.start();
    }

    @OnClick(R.id.zalvetro_short_video_back_content)
    void finishThisPage() {
        finish();
    }

    @Override
    protected void onClick(View view) {
        if (view.getId() == R.id.zalvetro_short_video_next_content) {
            uploadVideo();
        }
    }

    /** 上传视频文件，结果见 getUploadVideoResult */
    private void uploadVideo() {
        loadStart("视频上传中...");
        // The duration is read from the file itself and is 0 when it cannot be read. The cut path
        // is the same file.
        videoMedia = new LocalMedia(videoPath, "video/mp4", PictureMimeType.ofVideo(), readDurationMs(videoPath));
        videoMedia.setCutPath(videoPath);
        // Only starts the upload; the result comes back through getUploadVideoResult.
        mineProvider.getPostVideoStreamResult(new File(videoPath));
    }

    /** 视频时长 ms，读不出时为 0 */
    private static long readDurationMs(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // The metadata is milliseconds as text, e.g. "15000" gives 15000; a missing value
            // gives 0.
            return duration == null ? 0 : Long.parseLong(duration);
        } catch (RuntimeException e) {
            // Covers a path that cannot be opened and a value that is not a number.
            return 0;
        } finally {
            // Release runs on every path, and any failure while releasing is ignored so the
            // duration is still returned.
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * 上传结果（只处理本页上传的视频文件）
     */
    @Subscriber(tag = "post_video_stream_tag")
    protected void getUploadVideoResult(HttpMethod httpMethod) {
        List<File> files = httpMethod.getFileList();
        // The tag is shared, so a reply counts only if its first file is this page's file,
        // compared by absolute path. Replies for other uploads are left to their own pages.
        if (videoMedia == null || files == null || files.isEmpty()
                || !new File(videoPath).getAbsolutePath().equals(files.get(0).getAbsolutePath())) {
            return;
        }
        String code = httpMethod.data().getString("code");
        String context = httpMethod.data().getString("context");
        // "0" is success. info.image holds the name the server gave the upload, and it travels
        // with the media to the post page.
        if ("0".equals(code)) {
            loadFinish();
            String videoName = httpMethod.data().getJSONObject("info").getString("image");
            MinePostDynamicActivity.startPostDynamic(this, videoMedia, videoName);
        } else {
            // Any other code shows the server's context text as the error.
            loadError(context, 2);
        }
    }
}
