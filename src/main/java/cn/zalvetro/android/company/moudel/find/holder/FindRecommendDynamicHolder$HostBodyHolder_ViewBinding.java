/*
 * Copies views out of one inflated feed item into the fields of a
 * FindRecommendDynamicHolder.HostBodyHolder and later clears them again. The constructor looks up
 * every field by resource id in the given source view and stores a typed reference on the target.
 * unbind reverses this by nulling every field it set. The target field is the only state: it is
 * non-null between construction and the first unbind, and a second unbind fails.
 */
package cn.zalvetro.android.company.moudel.find.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zalvetro.android.company.R;
import cn.zalvetro.android.company.view.ninegridview.NineGridImageView;
import cn.zalvetro.android.company.view.videoplayer.ESVideoPlayer;

import com.makeramen.roundedimageview.RoundedImageView;

public class FindRecommendDynamicHolder$HostBodyHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this object fills; set to null by unbind, which is how a repeated unbind
   * is detected.
   */
  private FindRecommendDynamicHolder.HostBodyHolder target;

  /**
   * Each lookup throws IllegalStateException if the id is missing from source or the view is not
   * of the requested class, so the item layout must contain all twenty-two ids or the holder
   * cannot be built.
   */
  @UiThread
  public FindRecommendDynamicHolder$HostBodyHolder_ViewBinding(FindRecommendDynamicHolder.HostBodyHolder target,
      View source) {
    this.target = target;

    // The quoted text only names the field in the error message when a lookup fails; it does not
    // affect which view is found.
    target.vgAttNoin = Utils.findRequiredViewAsType(source, R.id.find_recommend_item_dynamic_attention_nointerst_content, "field 'vgAttNoin'", ViewGroup.class);
    target.vgAttention = Utils.findRequiredViewAsType(source, R.id.find_recommend_item_dynamic_attention_vg, "field 'vgAttention'", ViewGroup.class);
    target.tvAttention = Utils.findRequiredViewAsType(source, R.id.find_recommend_item_dynamic_attention_tv, "field 'tvAttention'", TextView.class);
    target.vgInterst = Utils.findRequiredViewAsType(source, R.id.find_recommend_item_dynamic_not_intersted_vg, "field 'vgInterst'", ViewGroup.class);
    target.dynamicBodyContent = Utils.findRequiredViewAsType(source, R.id.find_recommend_item_dynamic_body_content, "field 'dynamicBodyContent'", ViewGroup.class);
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.find_recommend_item_dynamic_header_rounded_iv, "field 'ivHeader'", RoundedImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.find_recommend_item_dynamic_user_nick_name_tv, "field 'tvNickName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.find_recommend_item_dynamic_time_tv, "field 'tvTime'", TextView.class);
    target.tvDynamicContent = Utils.findRequiredViewAsType(source, R.id.find_recommend_item_dynamic_content_tv, "field 'tvDynamicContent'", TextView.class);
    target.tvDynamicInfo = Utils.findRequiredViewAsType(source, R.id.find_recommend_item_dynamic_info_tv, "field 'tvDynamicInfo'", TextView.class);
    target.ivNineGrid = Utils.findRequiredViewAsType(source, R.id.find_recommend_item_dynamic_content_grid_iv, "field 'ivNineGrid'", NineGridImageView.class);
    // These column and video ids use other prefixes, but they are still required. The inflated
    // item view must contain them even for posts that never show a column or a video.
    target.vgColumn = Utils.findRequiredViewAsType(source, R.id.mine_setting_collection_lv_item_content, "field 'vgColumn'", ViewGroup.class);
    target.cardViewContent = Utils.findRequiredViewAsType(source, R.id.mine_setting_collection_lv_item_car_content, "field 'cardViewContent'", CardView.class);
    target.rivColumn = Utils.findRequiredViewAsType(source, R.id.mine_setting_collection_lv_item_riv, "field 'rivColumn'", RoundedImageView.class);
    target.tvTitleColumn = Utils.findRequiredViewAsType(source, R.id.mine_setting_collection_lv_item_collection_title_tv, "field 'tvTitleColumn'", TextView.class);
    target.tvSubtitleColumn = Utils.findRequiredViewAsType(source, R.id.mine_setting_collection_lv_item_collection_sub_title_tv, "field 'tvSubtitleColumn'", TextView.class);
    target.ivColseColumn = Utils.findRequiredViewAsType(source, R.id.mine_setting_collection_lv_item_iv_close, "field 'ivColseColumn'", ImageView.class);
    target.vgBigContent = Utils.findRequiredViewAsType(source, R.id.home_item_dynamic_video_big_content, "field 'vgBigContent'", ViewGroup.class);
    target.vgVideo = Utils.findRequiredViewAsType(source, R.id.home_item_dynamic_video_content, "field 'vgVideo'", ViewGroup.class);
    target.esVideoPlayer = Utils.findRequiredViewAsType(source, R.id.home_item_dynamic_es_video, "field 'esVideoPlayer'", ESVideoPlayer.class);
    target.vgPlay = Utils.findRequiredViewAsType(source, R.id.home_item_dynamic_play_content, "field 'vgPlay'", ViewGroup.class);
    target.tvTimeInfo = Utils.findRequiredViewAsType(source, R.id.home_item_dynamic_time_info_tv, "field 'tvTimeInfo'", TextView.class);
  }

  /**
   * Must be called at most once per binding; the holder's view fields are unusable afterwards.
   */
  @Override
  @CallSuper
  public void unbind() {
    FindRecommendDynamicHolder.HostBodyHolder target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the object counts as unbound even if a later step fails.
    this.target = null;

    // Every field assigned in the constructor is nulled here, so the holder no longer keeps
    // references to the item's views.
    target.vgAttNoin = null;
    target.vgAttention = null;
    target.tvAttention = null;
    target.vgInterst = null;
    target.dynamicBodyContent = null;
    target.ivHeader = null;
    target.tvNickName = null;
    target.tvTime = null;
    target.tvDynamicContent = null;
    target.tvDynamicInfo = null;
    target.ivNineGrid = null;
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
  }
}
