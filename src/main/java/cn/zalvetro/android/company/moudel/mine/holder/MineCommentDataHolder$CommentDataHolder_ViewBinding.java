/*
 * Connects each view field of MineCommentDataHolder.CommentDataHolder to its view in the comment
 * row layout, and clears them again. The constructor looks up ten required views by id under the
 * given source view and casts each one to its field's type. unbind drops the target and nulls the
 * same ten fields, so a holder can be unbound at most once per binding.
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

public class MineCommentDataHolder$CommentDataHolder_ViewBinding implements Unbinder {
  private MineCommentDataHolder.CommentDataHolder target;

  @UiThread
  public MineCommentDataHolder$CommentDataHolder_ViewBinding(
      MineCommentDataHolder.CommentDataHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing under source or the view has another
    // type; the quoted field name is used in that error message.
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
    MineCommentDataHolder.CommentDataHolder target = this.target;
    // A second unbind call fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the check above; the fields are then nulled
    // so the holder no longer keeps references to the row's views.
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
