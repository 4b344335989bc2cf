/*
 * Connects MineCommentActivity's seven annotated view fields to the views in its layout and later
 * clears them. The constructor looks up each id under the source view, which defaults to the
 * window's decor view. It throws if a view is missing or has the wrong type. unbind sets every
 * field back to null and may run only once.
 */
package cn.zalvetro.android.company.moudel.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zalvetro.android.company.R;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public class MineCommentActivity_ViewBinding implements Unbinder {
  private MineCommentActivity target;

  @UiThread
  public MineCommentActivity_ViewBinding(MineCommentActivity target) {
    // Uses the whole window as the search root, so this must run after setContentView has inflated
    // the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineCommentActivity_ViewBinding(MineCommentActivity target, View source) {
    this.target = target;

    target.vgContent = Utils.findRequiredViewAsType(source, R.id.host_comment_layout_content, "field 'vgContent'", ViewGroup.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.host_comment_refresh_layout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    target.commentRecyclerView = Utils.findRequiredViewAsType(source, R.id.host_comment_recycler_view, "field 'commentRecyclerView'", RecyclerView.class);
    target.vgBottomViewContent = Utils.findRequiredViewAsType(source, R.id.mine_dynamic_detail_content, "field 'vgBottomViewContent'", ViewGroup.class);
    target.rivDetailMine = Utils.findRequiredViewAsType(source, R.id.mine_dynamic_detail_mine_riv, "field 'rivDetailMine'", RoundedImageView.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.mine_dynamic_detail_mine_send_tv, "field 'tvSend'", TextView.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.mine_dynamic_detail_mine_comment_et, "field 'etComment'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineCommentActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vgContent = null;
    target.refreshLayout = null;
    target.commentRecyclerView = null;
    target.vgBottomViewContent = null;
    target.rivDetailMine = null;
    target.tvSend = null;
    target.etComment = null;
  }
}
