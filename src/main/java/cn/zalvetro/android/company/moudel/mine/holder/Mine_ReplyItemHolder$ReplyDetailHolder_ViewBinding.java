/*
 * Fills each view field of a ReplyDetailHolder by looking up its id in the row's root view, and
 * nulls those fields again when unbind runs. The constructor runs once per holder, as the holder
 * binds itself after inflation. Until unbind, the binding keeps the holder reachable through
 * target. Whether target is null tells whether the view references have already been released.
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

public class Mine_ReplyItemHolder$ReplyDetailHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields were filled; unbind nulls it, so a non-null value means the bindings have
   * not been released yet.
   */
  private Mine_ReplyItemHolder.ReplyDetailHolder target;

  @UiThread
  public Mine_ReplyItemHolder$ReplyDetailHolder_ViewBinding(
      Mine_ReplyItemHolder.ReplyDetailHolder target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type makes the lookup throw with the quoted field name,
    // so layout mismatches fail when the row is created.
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
    Mine_ReplyItemHolder.ReplyDetailHolder target = this.target;
    // Calling unbind twice throws here, because the first call already cleared target.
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
