/*
 * ButterKnife view binding for Mine_CommentReplyActivity. The constructors find the reply refresh
 * layout, the reply RecyclerView, a rounded avatar image, the send text view and the comment input
 * by id and assign them to the activity's fields. unbind clears all five fields and drops the
 * target, so the activity must not use these views after it.
 */
package cn.zalvetro.android.company.moudel.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zalvetro.android.company.R;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public class Mine_CommentReplyActivity_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the activity; null after unbinding.
   */
  private Mine_CommentReplyActivity target;

  @UiThread
  public Mine_CommentReplyActivity_ViewBinding(Mine_CommentReplyActivity target) {
    // Looks views up from the window's decor view, so it must run after the activity's content
    // view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Mine_CommentReplyActivity_ViewBinding(Mine_CommentReplyActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the layout lacks the id or holds a
    // different view type.
    target.replyRefreshLayout = Utils.findRequiredViewAsType(source, R.id.host_comment_reply_refresh_layout, "field 'replyRefreshLayout'", TwinklingRefreshLayout.class);
    target.replyRecyclerView = Utils.findRequiredViewAsType(source, R.id.host_comment_reply_recycler_view, "field 'replyRecyclerView'", RecyclerView.class);
    target.rivDetailMine = Utils.findRequiredViewAsType(source, R.id.mine_dynamic_detail_mine_riv, "field 'rivDetailMine'", RoundedImageView.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.mine_dynamic_detail_mine_send_tv, "field 'tvSend'", TextView.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.mine_dynamic_detail_mine_comment_et, "field 'etComment'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Mine_CommentReplyActivity target = this.target;
    // Guards against a double unbind, which would otherwise silently null the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared in the same order they were bound.
    target.replyRefreshLayout = null;
    target.replyRecyclerView = null;
    target.rivDetailMine = null;
    target.tvSend = null;
    target.etComment = null;
  }
}
