/*
 * Supplies list rows for audio content items and drives one stream player that all rows of this
 * binder share. Binding a row fills its name and duration and attaches a click handler that
 * starts, pauses, resumes or switches playback. The player, the url now playing and the ended flag
 * are fields shared by every row's handler, and a listener delegate keeps the ended flag up to
 * date. Each bound row's icon animation is kept in a list, so a tap can stop the others before it
 * starts its own. releaseAllResourse tears down both the player and the animations.
 */
package cn.zalvetro.android.company.moudel.column.holder;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zalvetro.android.company.R;
import cn.zalvetro.android.company.moudel.column.bean.ColumnType8_Audio;
import cn.zalvetro.android.company.utils.audioplayer.MP3RadioStreamDelegate;
import cn.zalvetro.android.company.utils.audioplayer.MP3RadioStreamPlayer;

import com.zhy.autolayout.utils.AutoUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

public class ColumnType8Holder extends ItemViewBinder<ColumnType8_Audio, ColumnType8Holder.AudioHolder> {

    String audioHost = "https://source.cdn.example/";
    /**
     * Created on the first tap and replaced by playAudio. It is null before that first tap and
     * again after releaseAllResourse.
     */
    MP3RadioStreamPlayer player;
    /**
     * Set true by the delegate on stop or error and by a failed play, and set false when playback
     * starts. While it is true, a tap on the current url restarts playback from the beginning.
     */
    boolean playeEnd;
    /**
     * Grows by one entry for each bind of a filled row. stopAllAnimation walks this list and
     * releaseAllResourse clears it.
     */
    List<AnimationDrawable> animationList = new ArrayList<>();  //记录动画
    private Context mContext;
    /**
     * The prefixed url that a tap last started. The tapped row's url is compared with it to choose
     * between pause or resume and switching to a new stream.
     */
    private String currentPlayUrl;

    public ColumnType8Holder(Context mContext) {
        this.mContext = mContext;
    }

    @NonNull
    @Override
    protected AudioHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View txtTest = inflater.inflate(R.layout.column_detail_type_8_audio, parent, false);
        return new AudioHolder(txtTest);
    }

    @Override
    protected void onBindViewHolder(@NonNull AudioHolder holder, @NonNull ColumnType8_Audio item) {
        ColumnType8_Audio.ContentBean content = item.getContent();
        String audio_url = content.getUrl(), audio_name = content.getName(), audio_time = content.getTim();
        // A row is filled and made clickable only when url, name and time are all non-empty; a
        // recycled row for any other item is cleared, so it plays nothing.
        if (!TextUtils.isEmpty(audio_url) && !TextUtils.isEmpty(audio_name) && !TextUtils.isEmpty(audio_time)) {
            final String true_audio_url = audioHost + audio_url;
            // The cast needs the icon's background to be an AnimationDrawable; any other drawable
            // throws ClassCastException here.
            final AnimationDrawable mAnimationDrawable = (AnimationDrawable) holder.ivAudio.getBackground();
            animationList.add(mAnimationDrawable);
            holder.tvInfo.setText(audio_name);
            holder.tvTime.setText("时长 ： " + audio_time);
            holder.vgAudio.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (animationList.size() > 0) {
                        // 停止另外几个动画
                        stopAllAnimation();
                    }
                    // Example: the first tap on row A finds player null, so it plays A and starts
                    // A's icon. A second tap on A while it plays pauses the stream and stops the
                    // icon, and a third tap resumes both. A tap on row B then stops the old
                    // player, plays B and records B's url.
                    if (player == null) {
                        //创建播放器
                        playAudio(true_audio_url);
                        currentPlayUrl = true_audio_url;
                        mAnimationDrawable.start();
                    } else {
                        // 先判断之前的播放器和现在的是否是同一支歌曲
                        player.getUrlString();
                        if (true_audio_url.equals(currentPlayUrl)) {
                            // After playback has ended, the same url is played again from a new
                            // player instead of being resumed. currentPlayUrl already holds that
                            // url, so it is not set again.
                            if (playeEnd) {
                                stopAudioPlayer();
                                playAudio(true_audio_url);
                                mAnimationDrawable.start();
                            } else {
                                //继续播放上次的MP3
                                if (player.isPause()) {
                                    player.setPause(false);
                                    mAnimationDrawable.start();
                                } else {
                                    //暂停
                                    player.setPause(true);
                                    mAnimationDrawable.stop();
                                }
                            }
                        } else {
                            stopAudioPlayer();
                            playAudio(true_audio_url);
                            currentPlayUrl = true_audio_url;
                            mAnimationDrawable.start();
                        }
                    }
                }
            });
        } else {
            holder.tvInfo.setText("");
            holder.tvTime.setText("");
            holder.vgAudio.setOnClickListener(null);
        }
    }

    /**
     * Replaces any existing player with a fresh one for audioUrl. An IOException from play is
     * logged and marks playback as ended, and player stays non-null.
     */
    private void playAudio(String audioUrl) {
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
        player = new MP3RadioStreamPlayer();
        player.setUrlString(mContext, true, audioUrl);
        player.setDelegate(new MyAudioListenerDelegate());
        try {
            player.play();
        } catch (IOException e) {
            e.printStackTrace();
            playeEnd = true;
        }
    }

    /**
     * Keeps playeEnd in step with the player: a start clears it, and a stop or an error sets it.
     * Buffering and duration events are ignored.
     */
    private class MyAudioListenerDelegate implements MP3RadioStreamDelegate {
        @Override
        public void onRadioPlayerPlaybackStarted(MP3RadioStreamPlayer mp3RadioStreamPlayer) {
            playeEnd = false;
        }

        @Override
        public void onRadioPlayerStopped(MP3RadioStreamPlayer mp3RadioStreamPlayer) {
            playeEnd = true;
        }

        @Override
        public void onRadioPlayerError(MP3RadioStreamPlayer mp3RadioStreamPlayer) {
            playeEnd = true;
        }

        @Override
        public void onRadioPlayerBuffering(MP3RadioStreamPlayer mp3RadioStreamPlayer) {

        }

        @Override
        public void onRadioPlayerDuration(MP3RadioStreamPlayer mp3RadioStreamPlayer) {

        }
    }

    /**
     * Stops the current player but keeps the instance, unlike releaseAllResourse. player stays
     * non-null, so a later tap takes the non-null branch.
     */
    public void stopAudioPlayer() {
        if (player != null) {
            player.stop();
        }
    }

    /**
     * Stops and releases the player and sets it to null, so the next tap builds a new one. It then
     * stops every recorded animation and empties the list.
     */
    public void releaseAllResourse() {
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
        if (animationList != null) {
            stopAllAnimation();
        }
        animationList.clear();
    }

    /**
     * Stops each recorded icon animation and skips null entries. It runs before each tap's action,
     * so at most the tapped row's icon is left running.
     */
    public void stopAllAnimation() {
        for (AnimationDrawable ad : animationList) {
            if (ad != null)
                ad.stop();
        }
    }

    class AudioHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.column_detail_type_audio_content)
        ViewGroup vgAudio;
        @BindView(R.id.column_detail_type_audio_iv)
        ImageView ivAudio;
        @BindView(R.id.column_detail_type_audio_info_tv)
        TextView tvInfo;
        @BindView(R.id.column_detail_type_audio_time_tv)
        TextView tvTime;

        public AudioHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
