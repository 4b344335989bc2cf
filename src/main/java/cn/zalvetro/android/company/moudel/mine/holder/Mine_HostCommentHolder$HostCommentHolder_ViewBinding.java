/*
 * Connects a HostCommentHolder to its inflated row. The constructor looks up the comment TextView
 * by id in the source view and stores it in the holder's tvComment field, and unbind clears that
 * field again.
 */
package cn.zalvetro.android.company.moudel.mine.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zalvetro.android.company.R;

public class Mine_HostCommentHolder$HostCommentHolder_ViewBinding implements Unbinder {
  private Mine_HostCommentHolder.HostCommentHolder target;

  @UiThread
  public Mine_HostCommentHolder$HostCommentHolder_ViewBinding(
      Mine_HostCommentHolder.HostCommentHolder target, View source) {
    this.target = target;

    target.tvComment = Utils.findRequiredViewAsType(source, R.id.mine_host_item_dynamic_comment_tv, "field 'tvComment'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Mine_HostCommentHolder.HostCommentHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvComment = null;
  }
}
