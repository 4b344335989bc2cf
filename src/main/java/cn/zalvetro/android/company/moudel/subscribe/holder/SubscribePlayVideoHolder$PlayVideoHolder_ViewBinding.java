/*
 * Wires the views of a PlayVideoHolder row to its fields and releases them again. The constructor
 * looks up each of the twelve views by resource id inside the row's root view and stores it, cast
 * to the field's declared type, on the target holder; the holder's own constructor starts this
 * through ButterKnife.bind. unbind is the reverse step: it forgets the target and nulls every
 * field, and may be called only once per binding.
 */
package cn.zalvetro.android.company.moudel.subscribe.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zalvetro.android.company.R;
import cn.zalvetro.android.company.view.ZalvetroTextView;
import cn.zalvetro.android.company.view.videoplayer.ESVideoPlayer;

import com.makeramen.roundedimageview.RoundedImageView;

public class SubscribePlayVideoHolder$PlayVideoHolder_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; null afterwards marks the binding as cleared.
   */
  private SubscribePlayVideoHolder.PlayVideoHolder target;

  @UiThread
  public SubscribePlayVideoHolder$PlayVideoHolder_ViewBinding(SubscribePlayVideoHolder.PlayVideoHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException naming the quoted field if the id is
    // absent from source, so a layout missing any of these views fails when the holder is created
    // rather than later on a null field.
    target.vgVideo = Utils.findRequiredViewAsType(source, R.id.subscribe_play_video_dynamic_content, "field 'vgVideo'", ViewGroup.class);
    target.esVideoPlayer = Utils.findRequiredViewAsType(source, R.id.subscribe_play_video_dynamic_video, "field 'esVideoPlayer'", ESVideoPlayer.class);
    target.tvDynamicContent = Utils.findRequiredViewAsType(source, R.id.subscribe_play_video_dynamic_content_tv, "field 'tvDynamicContent'", TextView.class);
    target.vgLike = Utils.findRequiredViewAsType(source, R.id.subscribe_play_video_dynamic_like_content, "field 'vgLike'", ViewGroup.class);
    target.ivLike = Utils.findRequiredViewAsType(source, R.id.subscribe_play_video_dynamic_like_iv, "field 'ivLike'", ImageView.class);
    target.vgComment = Utils.findRequiredViewAsType(source, R.id.subscribe_play_video_dynamic_comment_content, "field 'vgComment'", ViewGroup.class);
    target.vgShare = Utils.findRequiredViewAsType(source, R.id.subscribe_play_video_dynamic_share_content, "field 'vgShare'", ViewGroup.class);
    target.tvDynamicInfo = Utils.findRequiredViewAsType(source, R.id.subscribe_play_video_dynamic_info_tv, "field 'tvDynamicInfo'", TextView.class);
    target.rivHeader = Utils.findRequiredViewAsType(source, R.id.subscribe_play_video_user_head_riv, "field 'rivHeader'", RoundedImageView.class);
    target.tvAttent = Utils.findRequiredViewAsType(source, R.id.subscribe_play_video_attention_tv, "field 'tvAttent'", TextView.class);
    target.stvUserName = Utils.findRequiredViewAsType(source, R.id.subscribe_play_video_user_name_stv, "field 'stvUserName'", ZalvetroTextView.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.subscribe_play_video_user_sign_tv, "field 'tvSign'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubscribePlayVideoHolder.PlayVideoHolder target = this.target;
    // A second unbind call reaches this check and throws, since the first call already set target
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vgVideo = null;
    target.esVideoPlayer = null;
    target.tvDynamicContent = null;
    target.vgLike = null;
    target.ivLike = null;
    target.vgComment = null;
    target.vgShare = null;
    target.tvDynamicInfo = null;
    target.rivHeader = null;
    target.tvAttent = null;
    target.stvUserName = null;
    target.tvSign = null;
  }
}
