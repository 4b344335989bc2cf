/*
 * Looks up each of the nineteen annotated views in one inflated item layout by resource id and
 * stores it in the matching HostBodyHolder field, then sets those same fields back to null on
 * unbind. The constructor is what ButterKnife.bind in the holder ends up running, so every field
 * is filled before any bind code reads it. Each field, id and type here must agree with the
 * @BindView annotations in the holder. Unbind works once per binding, because the cleared target
 * makes a second call throw.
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

import com.makeramen.roundedimageview.RoundedImageView;

public class Mine_HostBodyHolder$HostBodyHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder until unbind; null afterwards is the marker unbind checks to detect a
   * repeated call.
   */
  private Mine_HostBodyHolder.HostBodyHolder target;

  /**
   * Every lookup is required: if source has no view with that id, or the view is not of the given
   * class, findRequiredViewAsType throws, and the quoted field name appears in the message.
   */
  @UiThread
  public Mine_HostBodyHolder$HostBodyHolder_ViewBinding(Mine_HostBodyHolder.HostBodyHolder target, View source) {
    this.target = target;

    target.dynamicBodyContent = Utils.findRequiredViewAsType(source, R.id.mine_host_item_dynamic_body_content, "field 'dynamicBodyContent'", ViewGroup.class);
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.mine_host_item_dynamic_header_rounded_iv, "field 'ivHeader'", RoundedImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.mine_host_item_dynamic_user_nick_name_tv, "field 'tvNickName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.mine_host_item_dynamic_time_tv, "field 'tvTime'", TextView.class);
    target.vgCanOperation = Utils.findRequiredViewAsType(source, R.id.mine_host_item_dynamic_operation_content, "field 'vgCanOperation'", ViewGroup.class);
    target.tvDynamicContent = Utils.findRequiredViewAsType(source, R.id.mine_host_item_dynamic_content_tv, "field 'tvDynamicContent'", TextView.class);
    target.ivNineGrid = Utils.findRequiredViewAsType(source, R.id.mine_host_item_dynamic_content_grid_iv, "field 'ivNineGrid'", NineGridImageView.class);
    target.vgLike = Utils.findRequiredViewAsType(source, R.id.mine_host_item_dynamic_like_content, "field 'vgLike'", ViewGroup.class);
    target.ivLike = Utils.findRequiredViewAsType(source, R.id.mine_host_item_dynamic_like_iv, "field 'ivLike'", ImageView.class);
    target.vgComment = Utils.findRequiredViewAsType(source, R.id.mine_host_item_dynamic_comment_content, "field 'vgComment'", ViewGroup.class);
    target.vgShare = Utils.findRequiredViewAsType(source, R.id.mine_host_item_dynamic_share_content, "field 'vgShare'", ViewGroup.class);
    target.tvDynamicInfo = Utils.findRequiredViewAsType(source, R.id.mine_host_item_dynamic_info_tv, "field 'tvDynamicInfo'", TextView.class);
    // These five ids use a different prefix from the rest, but because the lookups are required
    // they must still exist inside this item's view tree.
    target.vgColumn = Utils.findRequiredViewAsType(source, R.id.mine_setting_collection_lv_item_content, "field 'vgColumn'", ViewGroup.class);
    target.cardViewContent = Utils.findRequiredViewAsType(source, R.id.mine_setting_collection_lv_item_car_content, "field 'cardViewContent'", CardView.class);
    target.rivColumn = Utils.findRequiredViewAsType(source, R.id.mine_setting_collection_lv_item_riv, "field 'rivColumn'", RoundedImageView.class);
    target.tvTitleColumn = Utils.findRequiredViewAsType(source, R.id.mine_setting_collection_lv_item_collection_title_tv, "field 'tvTitleColumn'", TextView.class);
    target.tvSubtitleColumn = Utils.findRequiredViewAsType(source, R.id.mine_setting_collection_lv_item_collection_sub_title_tv, "field 'tvSubtitleColumn'", TextView.class);
    target.ivColseColumn = Utils.findRequiredViewAsType(source, R.id.mine_setting_collection_lv_item_iv_close, "field 'ivColseColumn'", ImageView.class);
    target.rvComment = Utils.findRequiredViewAsType(source, R.id.mine_host_item_dynamic_comment_rv, "field 'rvComment'", RecyclerView.class);
  }

  /**
   * Clears target before touching the fields, so a throw partway through still leaves the binding
   * marked as cleared; the null assignments mirror the constructor field by field.
   */
  @Override
  @CallSuper
  public void unbind() {
    Mine_HostBodyHolder.HostBodyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dynamicBodyContent = null;
    target.ivHeader = null;
    target.tvNickName = null;
    target.tvTime = null;
    target.vgCanOperation = null;
    target.tvDynamicContent = null;
    target.ivNineGrid = null;
    target.vgLike = null;
    target.ivLike = null;
    target.vgComment = null;
    target.vgShare = null;
    target.tvDynamicInfo = null;
    target.vgColumn = null;
    target.cardViewContent = null;
    target.rivColumn = null;
    target.tvTitleColumn = null;
    target.tvSubtitleColumn = null;
    target.ivColseColumn = null;
    target.rvComment = null;
  }
}
