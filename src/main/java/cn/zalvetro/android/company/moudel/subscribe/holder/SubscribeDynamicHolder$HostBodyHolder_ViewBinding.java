/*
 * Looks up each view of one feed item's layout by resource id, stores it in the matching field of
 * a HostBodyHolder, and clears those fields again on unbind. It implements ButterKnife's Unbinder
 * for the @BindView fields declared in HostBodyHolder. ButterKnife.bind in that holder's
 * constructor finds this class by its name. The constructor fills all fields at once. unbind can
 * then succeed only once, because the cleared target reference marks the binding as spent.
 */
package cn.zalvetro.android.company.moudel.subscribe.holder;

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

public class SubscribeDynamicHolder$HostBodyHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled. The constructor sets it and unbind sets it to null; that
   * null is how unbind detects a second call.
   */
  private SubscribeDynamicHolder.HostBodyHolder target;

  /**
   * Each lookup uses Utils.findRequiredViewAsType. It throws an IllegalStateException naming the
   * quoted field when the id is absent under source or the view is not of the given class. So the
   * inflated layout must contain all 39 ids with matching view types.
   */
  @UiThread
  public SubscribeDynamicHolder$HostBodyHolder_ViewBinding(SubscribeDynamicHolder.HostBodyHolder target,
      View source) {
    // Kept so that unbind can later clear the fields of this same holder.
    this.target = target;

    // Each lookup is independent of the others, so their order does not change the result; a
    // failure at any one of them aborts construction.
    target.vgCanOperation = Utils.findRequiredViewAsType(source, R.id.home_item_dynamic_operation_content, "field 'vgCanOperation'", ViewGroup.class);
    target.tvHostAttention = Utils.findRequiredViewAsType(source, R.id.home_item_dynamic_attention_host_tv, "field 'tvHostAttention'", TextView.class);
    target.vgAttNoin = Utils.findRequiredViewAsType(source, R.id.home_item_dynamic_attention_nointerst_content, "field 'vgAttNoin'", ViewGroup.class);
    target.vgAttention = Utils.findRequiredViewAsType(source, R.id.home_item_dynamic_attention_vg, "field 'vgAttention'", ViewGroup.class);
    target.tvAttention = Utils.findRequiredViewAsType(source, R.id.home_item_dynamic_attention_tv, "field 'tvAttention'", TextView.class);
    target.vgInterst = Utils.findRequiredViewAsType(source, R.id.home_item_dynamic_not_intersted_vg, "field 'vgInterst'", ViewGroup.class);
    target.dynamicBodyContent = Utils.findRequiredViewAsType(source, R.id.home_item_dynamic_body_content, "field 'dynamicBodyContent'", ViewGroup.class);
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.home_item_dynamic_header_rounded_iv, "field 'ivHeader'", RoundedImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.home_item_dynamic_user_nick_name_tv, "field 'tvNickName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.home_item_dynamic_time_tv, "field 'tvTime'", TextView.class);
    target.tvDynamicContent = Utils.findRequiredViewAsType(source, R.id.home_item_dynamic_content_tv, "field 'tvDynamicContent'", TextView.class);
    target.vgLike = Utils.findRequiredViewAsType(source, R.id.home_item_dynamic_like_content, "field 'vgLike'", ViewGroup.class);
    target.ivLike = Utils.findRequiredViewAsType(source, R.id.home_item_dynamic_like_iv, "field 'ivLike'", ImageView.class);
    target.vgComment = Utils.findRequiredViewAsType(source, R.id.home_item_dynamic_comment_content, "field 'vgComment'", ViewGroup.class);
    target.vgShare = Utils.findRequiredViewAsType(source, R.id.home_item_dynamic_share_content, "field 'vgShare'", ViewGroup.class);
    target.vgCollection = Utils.findRequiredViewAsType(source, R.id.home_item_dynamic_collection_content, "field 'vgCollection'", ViewGroup.class);
    target.ivCollection = Utils.findRequiredViewAsType(source, R.id.home_item_dynamic_collection_iv, "field 'ivCollection'", ImageView.class);
    target.tvDynamicInfo = Utils.findRequiredViewAsType(source, R.id.home_item_dynamic_info_tv, "field 'tvDynamicInfo'", TextView.class);
    target.vgPicAudio = Utils.findRequiredViewAsType(source, R.id.home_item_dynamic_pic_audio_content, "field 'vgPicAudio'", ViewGroup.class);
    target.ivNineGrid = Utils.findRequiredViewAsType(source, R.id.home_item_dynamic_content_grid_iv, "field 'ivNineGrid'", NineGridImageView.class);
    target.vgAudio = Utils.findRequiredViewAsType(source, R.id.home_item_dynamic_body_audio_content, "field 'vgAudio'", ViewGroup.class);
    target.progressBarAudio = Utils.findRequiredViewAsType(source, R.id.home_item_dynamic_body_audio_progress, "field 'progressBarAudio'", ProgressBar.class);
    target.vgAudioClick = Utils.findRequiredViewAsType(source, R.id.home_item_dynamic_body_audio_click_content, "field 'vgAudioClick'", ViewGroup.class);
    target.ivAudioAnimator = Utils.findRequiredViewAsType(source, R.id.home_item_dynamic_body_audio_animator_iv, "field 'ivAudioAnimator'", ImageView.class);
    target.tvProgTime = Utils.findRequiredViewAsType(source, R.id.home_item_dynamic_body_audio_current_progress_tv, "field 'tvProgTime'", TextView.class);
    target.tvTotalTime = Utils.findRequiredViewAsType(source, R.id.home_item_dynamic_body_audio_total_progress_tv, "field 'tvTotalTime'", TextView.class);
    target.tvListenNum = Utils.findRequiredViewAsType(source, R.id.home_item_dynamic_body_audio_listen_tv, "field 'tvListenNum'", TextView.class);
    // The course-card views use ids with the mine_setting_collection_lv_item prefix. The item
    // layout therefore has to include views with those ids as well as the home_item_dynamic ones.
    target.vgColumn = Utils.findRequiredViewAsType(source, R.id.mine_setting_collection_lv_item_content, "field 'vgColumn'", ViewGroup.class);
    target.cardViewContent = Utils.findRequiredViewAsType(source, R.id.mine_setting_collection_lv_item_car_content, "field 'cardViewContent'", CardView.class);
    target.rivColumn = Utils.findRequiredViewAsType(source, R.id.mine_setting_collection_lv_item_riv, "field 'rivColumn'", RoundedImageView.class);
    target.tvTitleColumn = Utils.findRequiredViewAsType(source, R.id.mine_setting_collection_lv_item_collection_title_tv, "field 'tvTitleColumn'", TextView.class);
    target.tvSubtitleColumn = Utils.findRequiredViewAsType(source, R.id.mine_setting_collection_lv_item_collection_sub_title_tv, "field 'tvSubtitleColumn'", TextView.class);
    target.ivColseColumn = Utils.findRequiredViewAsType(source, R.id.mine_setting_collection_lv_item_iv_close, "field 'ivColseColumn'", ImageView.class);
    // The video block resolves esVideoPlayer as the custom ESVideoPlayer class, so a plain view
    // under that id would fail the type check.
    target.vgBigContent = Utils.findRequiredViewAsType(source, R.id.home_item_dynamic_video_big_content, "field 'vgBigContent'", ViewGroup.class);
    target.vgVideo = Utils.findRequiredViewAsType(source, R.id.home_item_dynamic_video_content, "field 'vgVideo'", ViewGroup.class);
    target.esVideoPlayer = Utils.findRequiredViewAsType(source, R.id.home_item_dynamic_es_video, "field 'esVideoPlayer'", ESVideoPlayer.class);
    target.vgPlay = Utils.findRequiredViewAsType(source, R.id.home_item_dynamic_play_content, "field 'vgPlay'", ViewGroup.class);
    target.tvTimeInfo = Utils.findRequiredViewAsType(source, R.id.home_item_dynamic_time_info_tv, "field 'tvTimeInfo'", TextView.class);
    target.rvComment = Utils.findRequiredViewAsType(source, R.id.home_item_dynamic_comment_rv, "field 'rvComment'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the binding drop its own reference first and still clear the holder's
    // fields afterwards.
    SubscribeDynamicHolder.HostBodyHolder target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, reading any of these holder fields yields null, so any code that touches them
    // after unbind sees null rather than a stale view.
    target.vgCanOperation = null;
    target.tvHostAttention = null;
    target.vgAttNoin = null;
    target.vgAttention = null;
    target.tvAttention = null;
    target.vgInterst = null;
    target.dynamicBodyContent = null;
    target.ivHeader = null;
    target.tvNickName = null;
    target.tvTime = null;
    target.tvDynamicContent = null;
    target.vgLike = null;
    target.ivLike = null;
    target.vgComment = null;
    target.vgShare = null;
    target.vgCollection = null;
    target.ivCollection = null;
    target.tvDynamicInfo = null;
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
    target.vgBigContent = null;
    target.vgVideo = null;
    target.esVideoPlayer = null;
    target.vgPlay = null;
    target.tvTimeInfo = null;
    target.rvComment = null;
  }
}
