/*
 * Looks up each view field of the row holder in the inflated item layout, and clears those fields
 * again later. The constructor finds every id under the given source view through ButterKnife's
 * Utils, which fails with the quoted field description if the id is missing or the view has
 * another type. unbind nulls the same fields and drops the holder reference, so it can run only
 * once per binding.
 */
package cn.zalvetro.android.company.moudel.mine.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zalvetro.android.company.R;
import cn.zalvetro.android.company.view.ninegridview.NineGridImageView;
import cn.zalvetro.android.company.view.videoplayer.ESVideoPlayer;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * The Unbinder returned by ButterKnife.bind in HostBodyHolder's constructor; the holder shown does
 * not keep the returned value.
 */
public class HostDynamicDetailHolder$HostBodyHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields get filled. It becomes null once unbind has run, and that is how a
   * second unbind is detected.
   */
  private HostDynamicDetailHolder.HostBodyHolder target;

  /**
   * Must run on the main thread. Every lookup is a required one, so a single missing or mistyped
   * view aborts construction and leaves the earlier fields of target already set.
   */
  @UiThread
  public HostDynamicDetailHolder$HostBodyHolder_ViewBinding(HostDynamicDetailHolder.HostBodyHolder target,
      View source) {
    this.target = target;

    // This first group covers the header, text and counter views that every row fills, whatever
    // its type.
    target.dynamicBodyContent = Utils.findRequiredViewAsType(source, R.id.mine_host_item_dynamic_body_content, "field 'dynamicBodyContent'", ViewGroup.class);
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.mine_host_item_dynamic_header_rounded_iv, "field 'ivHeader'", RoundedImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.mine_host_item_dynamic_user_nick_name_tv, "field 'tvNickName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.mine_host_item_dynamic_time_tv, "field 'tvTime'", TextView.class);
    target.tvAttent = Utils.findRequiredViewAsType(source, R.id.mine_host_item_dynamic_video_attent_tv, "field 'tvAttent'", TextView.class);
    target.tvDynamicContent = Utils.findRequiredViewAsType(source, R.id.mine_host_item_dynamic_content_tv, "field 'tvDynamicContent'", TextView.class);
    target.tvDynamicInfo = Utils.findRequiredViewAsType(source, R.id.mine_host_dynamic_video_item_dynamic_info_tv, "field 'tvDynamicInfo'", TextView.class);
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.mine_host_dynamic_video_item_comment_num_tv, "field 'tvCommentNum'", TextView.class);
    // The picture-grid and audio views, which the owning binder shows for types "0", "2", "6" and
    // "7".
    target.vgPicAudio = Utils.findRequiredViewAsType(source, R.id.home_item_dynamic_pic_audio_content, "field 'vgPicAudio'", ViewGroup.class);
    target.ivNineGrid = Utils.findRequiredViewAsType(source, R.id.home_item_dynamic_content_grid_iv, "field 'ivNineGrid'", NineGridImageView.class);
    target.vgAudio = Utils.findRequiredViewAsType(source, R.id.home_item_dynamic_body_audio_content, "field 'vgAudio'", ViewGroup.class);
    target.progressBarAudio = Utils.findRequiredViewAsType(source, R.id.home_item_dynamic_body_audio_progress, "field 'progressBarAudio'", ProgressBar.class);
    target.vgAudioClick = Utils.findRequiredViewAsType(source, R.id.home_item_dynamic_body_audio_click_content, "field 'vgAudioClick'", ViewGroup.class);
    target.ivAudioAnimator = Utils.findRequiredViewAsType(source, R.id.home_item_dynamic_body_audio_animator_iv, "field 'ivAudioAnimator'", ImageView.class);
    target.tvProgTime = Utils.findRequiredViewAsType(source, R.id.home_item_dynamic_body_audio_current_progress_tv, "field 'tvProgTime'", TextView.class);
    target.tvTotalTime = Utils.findRequiredViewAsType(source, R.id.home_item_dynamic_body_audio_total_progress_tv, "field 'tvTotalTime'", TextView.class);
    target.tvListenNum = Utils.findRequiredViewAsType(source, R.id.home_item_dynamic_body_audio_listen_tv, "field 'tvListenNum'", TextView.class);
    // The column card views, which the binder fills only for type "3".
    target.vgColumn = Utils.findRequiredViewAsType(source, R.id.mine_setting_collection_lv_item_content, "field 'vgColumn'", ViewGroup.class);
    target.cardViewContent = Utils.findRequiredViewAsType(source, R.id.mine_setting_collection_lv_item_car_content, "field 'cardViewContent'", CardView.class);
    target.rivColumn = Utils.findRequiredViewAsType(source, R.id.mine_setting_collection_lv_item_riv, "field 'rivColumn'", RoundedImageView.class);
    target.tvTitleColumn = Utils.findRequiredViewAsType(source, R.id.mine_setting_collection_lv_item_collection_title_tv, "field 'tvTitleColumn'", TextView.class);
    target.tvSubtitleColumn = Utils.findRequiredViewAsType(source, R.id.mine_setting_collection_lv_item_collection_sub_title_tv, "field 'tvSubtitleColumn'", TextView.class);
    target.ivColseColumn = Utils.findRequiredViewAsType(source, R.id.mine_setting_collection_lv_item_iv_close, "field 'ivColseColumn'", ImageView.class);
    // The video block, which the binder fills only for types "4" and "5"; the player is looked up
    // as the app's own ESVideoPlayer class.
    target.vgVideo = Utils.findRequiredViewAsType(source, R.id.home_item_dynamic_video_content, "field 'vgVideo'", ViewGroup.class);
    target.esVideoPlayer = Utils.findRequiredViewAsType(source, R.id.home_item_dynamic_es_video, "field 'esVideoPlayer'", ESVideoPlayer.class);
    target.vgPlay = Utils.findRequiredViewAsType(source, R.id.home_item_dynamic_play_content, "field 'vgPlay'", ViewGroup.class);
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.home_item_dynamic_play_iv, "field 'ivPlay'", ImageView.class);
    target.tvVideoTimeInfo = Utils.findRequiredViewAsType(source, R.id.home_item_dynamic_time_info_tv, "field 'tvVideoTimeInfo'", TextView.class);
    target.vgBigContent = Utils.findRequiredViewAsType(source, R.id.home_item_dynamic_video_big_content, "field 'vgBigContent'", ViewGroup.class);
    // The comment list is bound as well, although the binder only attaches a click listener to it.
    target.rvComment = Utils.findRequiredViewAsType(source, R.id.mine_host_item_dynamic_comment_rv, "field 'rvComment'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HostDynamicDetailHolder.HostBodyHolder target = this.target;
    // A second call finds null here and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field lets the views be collected even while the holder object itself
    // stays reachable.
    target.dynamicBodyContent = null;
    target.ivHeader = null;
    target.tvNickName = null;
    target.tvTime = null;
    target.tvAttent = null;
    target.tvDynamicContent = null;
    target.tvDynamicInfo = null;
    target.tvCommentNum = null;
    target.vgPicAudio = null;
    target.ivNineGrid = null;
    target.vgAudio = null;
    target.progressBarAudio = null;
    target.vgAudioClick = null;
    target.ivAudioAnimator = null;
    target.tvProgTime = null;
    target.tvTotalTime = null;
    target.tvListenNum = null;
    target.vgColumn = null;
    target.cardViewContent = null;
    target.rivColumn = null;
    target.tvTitleColumn = null;
    target.tvSubtitleColumn = null;
    target.ivColseColumn = null;
    target.vgVideo = null;
    target.esVideoPlayer = null;
    target.vgPlay = null;
    target.ivPlay = null;
    target.tvVideoTimeInfo = null;
    target.vgBigContent = null;
    target.rvComment = null;
  }
}
