/*
 * Connects each view field of a HostBodyHolder to its view in the row layout, and later releases
 * those references. The constructor runs when ButterKnife.bind is called from the holder's
 * constructor in HostVideoDynamicHolder. It looks up every id under the given source view and
 * stores the result straight into the holder's field. unbind reverses this by nulling the same
 * fields, and it may run only once for each binding.
 */
package cn.zalvetro.android.company.moudel.mine.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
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

/**
 * ButterKnife finds this class from the holder's binary name plus the _ViewBinding suffix. If
 * either this class or the nested HostVideoDynamicHolder.HostBodyHolder is renamed without the
 * other, bind no longer finds this class.
 */
public class HostVideoDynamicHolder$HostBodyHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled. It is set by the constructor and cleared by unbind, which
   * uses null to detect a second call.
   */
  private HostVideoDynamicHolder.HostBodyHolder target;

  /**
   * Must run on the UI thread. Each lookup searches the source subtree by id and checks the view
   * against the declared type. The quoted field text is used only in the error thrown when an id
   * is absent or its view has another type, so a single missing id stops the whole bind.
   */
  @UiThread
  public HostVideoDynamicHolder$HostBodyHolder_ViewBinding(
      HostVideoDynamicHolder.HostBodyHolder target, View source) {
    this.target = target;

    // Fields are assigned directly from this class, so the holder has to declare them non-private.
    target.dynamicBodyContent = Utils.findRequiredViewAsType(source, R.id.mine_host_item_dynamic_body_content, "field 'dynamicBodyContent'", ViewGroup.class);
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.mine_host_item_dynamic_header_rounded_iv, "field 'ivHeader'", RoundedImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.mine_host_item_dynamic_user_nick_name_tv, "field 'tvNickName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.mine_host_item_dynamic_time_tv, "field 'tvTime'", TextView.class);
    target.tvAttent = Utils.findRequiredViewAsType(source, R.id.mine_host_item_dynamic_video_attent_tv, "field 'tvAttent'", TextView.class);
    target.tvDynamicContent = Utils.findRequiredViewAsType(source, R.id.mine_host_item_dynamic_content_tv, "field 'tvDynamicContent'", TextView.class);
    target.tvDynamicInfo = Utils.findRequiredViewAsType(source, R.id.mine_host_dynamic_video_item_dynamic_info_tv, "field 'tvDynamicInfo'", TextView.class);
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.mine_host_dynamic_video_item_comment_num_tv, "field 'tvCommentNum'", TextView.class);
    target.ivNineGrid = Utils.findRequiredViewAsType(source, R.id.mine_host_item_dynamic_content_grid_iv, "field 'ivNineGrid'", NineGridImageView.class);
    // The column ids use another screen's naming and the video ids use the home screen's naming.
    // They are still required lookups, so every one of them must resolve inside this row's
    // inflated body view.
    target.vgColumn = Utils.findRequiredViewAsType(source, R.id.mine_setting_collection_lv_item_content, "field 'vgColumn'", ViewGroup.class);
    target.cardViewContent = Utils.findRequiredViewAsType(source, R.id.mine_setting_collection_lv_item_car_content, "field 'cardViewContent'", CardView.class);
    target.rivColumn = Utils.findRequiredViewAsType(source, R.id.mine_setting_collection_lv_item_riv, "field 'rivColumn'", RoundedImageView.class);
    target.tvTitleColumn = Utils.findRequiredViewAsType(source, R.id.mine_setting_collection_lv_item_collection_title_tv, "field 'tvTitleColumn'", TextView.class);
    target.tvSubtitleColumn = Utils.findRequiredViewAsType(source, R.id.mine_setting_collection_lv_item_collection_sub_title_tv, "field 'tvSubtitleColumn'", TextView.class);
    target.ivColseColumn = Utils.findRequiredViewAsType(source, R.id.mine_setting_collection_lv_item_iv_close, "field 'ivColseColumn'", ImageView.class);
    target.vgVideo = Utils.findRequiredViewAsType(source, R.id.home_item_dynamic_video_content, "field 'vgVideo'", ViewGroup.class);
    target.esVideoPlayer = Utils.findRequiredViewAsType(source, R.id.home_item_dynamic_es_video, "field 'esVideoPlayer'", ESVideoPlayer.class);
    target.vgPlay = Utils.findRequiredViewAsType(source, R.id.home_item_dynamic_play_content, "field 'vgPlay'", ViewGroup.class);
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.home_item_dynamic_play_iv, "field 'ivPlay'", ImageView.class);
    target.tvVideoTimeInfo = Utils.findRequiredViewAsType(source, R.id.home_item_dynamic_time_info_tv, "field 'tvVideoTimeInfo'", TextView.class);
    target.vgBigContent = Utils.findRequiredViewAsType(source, R.id.home_item_dynamic_video_big_content, "field 'vgBigContent'", ViewGroup.class);
    target.rvComment = Utils.findRequiredViewAsType(source, R.id.mine_host_item_dynamic_comment_rv, "field 'rvComment'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HostVideoDynamicHolder.HostBodyHolder target = this.target;
    // A second call finds target already null and throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this binding stops holding the holder even while the views are
    // being released.
    this.target = null;

    // Nulling each field drops the holder's reference to that view. Any use of these fields after
    // unbind sees null.
    target.dynamicBodyContent = null;
    target.ivHeader = null;
    target.tvNickName = null;
    target.tvTime = null;
    target.tvAttent = null;
    target.tvDynamicContent = null;
    target.tvDynamicInfo = null;
    target.tvCommentNum = null;
    target.ivNineGrid = null;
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
