/*
 * Binds each view field of a ReplyCommentHolder to the view with the matching id inside the row's
 * root view, and clears those fields again in unbind. The constructor runs once per holder, when
 * the holder binds itself right after inflation. Until unbind is called, the binding keeps the
 * holder reachable through target. Whether target is null is the only record of whether the
 * bindings are still live.
 */
package cn.zalvetro.android.company.moudel.mine.holder;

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

import com.makeramen.roundedimageview.RoundedImageView;

public class Mine_ReplyCommentHolder$ReplyCommentHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; unbind sets it to null, so a non-null value means the
   * view references are still in place.
   */
  private Mine_ReplyCommentHolder.ReplyCommentHolder target;

  @UiThread
  public Mine_ReplyCommentHolder$ReplyCommentHolder_ViewBinding(
      Mine_ReplyCommentHolder.ReplyCommentHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field given in the quoted text if the layout
    // lacks the id or the view there has another type. A layout change therefore shows up when the
    // row is created, not later as a null field.
    target.itemContent = Utils.findRequiredViewAsType(source, R.id.mine_dynamic_detail_item_content, "field 'itemContent'", ViewGroup.class);
    target.rivDetailHeader = Utils.findRequiredViewAsType(source, R.id.mine_dynamic_detail_header_iv, "field 'rivDetailHeader'", RoundedImageView.class);
    target.tvCName = Utils.findRequiredViewAsType(source, R.id.mine_dynamic_detail_cname_tv, "field 'tvCName'", TextView.class);
    target.ivReplay = Utils.findRequiredViewAsType(source, R.id.mine_dynamic_detail_replay_iv, "field 'ivReplay'", ImageView.class);
    target.tvTName = Utils.findRequiredViewAsType(source, R.id.mine_dynamic_detail_tname_tv, "field 'tvTName'", TextView.class);
    target.vgLike = Utils.findRequiredViewAsType(source, R.id.mine_dynamic_detail_like_content, "field 'vgLike'", ViewGroup.class);
    target.ivLike = Utils.findRequiredViewAsType(source, R.id.mine_dynamic_like_iv, "field 'ivLike'", ImageView.class);
    target.tvLike = Utils.findRequiredViewAsType(source, R.id.mine_dynamic_detail_like_tv, "field 'tvLike'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.mine_dynamic_detail_content_tv, "field 'tvContent'", TextView.class);
    target.tvTimeReplay = Utils.findRequiredViewAsType(source, R.id.mine_dynamic_detail_time_replay_stv, "field 'tvTimeReplay'", ZalvetroTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Mine_ReplyCommentHolder.ReplyCommentHolder target = this.target;
    // A second unbind lands here because the first one already nulled target, so a repeated
    // release fails loudly instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemContent = null;
    target.rivDetailHeader = null;
    target.tvCName = null;
    target.ivReplay = null;
    target.tvTName = null;
    target.vgLike = null;
    target.ivLike = null;
    target.tvLike = null;
    target.tvContent = null;
    target.tvTimeReplay = null;
  }
}
