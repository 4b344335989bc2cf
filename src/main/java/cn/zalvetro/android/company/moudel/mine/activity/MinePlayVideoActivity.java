/*
 * Plays a local video file whose path arrives in the launching Intent. startPlayVideo puts the
 * path under VIDEO_PATH, and onInit sets the layout, binds the views, loads that path and starts
 * playback at once. The play icon is hidden while the video runs and shown again when playback
 * completes or when the activity pauses mid-play; tapping the icon resumes playback, and tapping
 * the back area finishes the activity.
 */
package cn.zalvetro.android.company.moudel.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.zalvetro.android.company.R;
import cn.zalvetro.android.company.moudel.other.activity.BaseActivity;

/**
 * 播放本地视频（发布动态前预览所选视频）
 */
public class MinePlayVideoActivity extends BaseActivity {

    /**
     * The key written by startPlayVideo and read in onInit; both must use the same value for the
     * path to arrive.
     */
    public static final String VIDEO_PATH = "mine_play_video_path";

    @BindView(R.id.mine_play_video_view)
    VideoView mVideoView;
    @BindView(R.id.mine_play_iv_play)
    ImageView ivPlay;
    @BindView(R.id.mine_play_back_content)
    ViewGroup vgBack;
    @BindView(R.id.mine_play_picture_left_back)
    ImageView ivBack;

    public static void startPlayVideo(Activity activity, String path) {
        Intent intent = new Intent(activity, MinePlayVideoActivity.class);
        intent.putExtra(VIDEO_PATH, path);
        activity.startActivity(intent);
    }

    @Override
    protected void onInit(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.mine_play_video_activity);
        // Binding has to follow setContentView, because the @BindView lookups search the layout
        // that was just set.
        ButterKnife.bind(this);
        mVideoView.setVideoPath(getIntent().getStringExtra(VIDEO_PATH));
        // When playback reaches the end, the icon comes back so a tap can start the video again.
        mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                ivPlay.setVisibility(View.VISIBLE);
            }
        });
        // Calling the click handler directly starts the video without a tap and hides the icon the
        // same way a tap would.
        playVideoIv();
    }

    @OnClick(R.id.mine_play_iv_play)
    void playVideoIv() {
        ivPlay.setVisibility(View.GONE);
        mVideoView.start();
    }

    @OnClick(R.id.mine_play_back_content)
    void finishThisPage() {
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The icon is restored only if the video was actually playing, so pausing after playback
        // has completed leaves the state unchanged.
        if (mVideoView.isPlaying()) {
            mVideoView.pause();
            ivPlay.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onClick(View view) {
    }
}
