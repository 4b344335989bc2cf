/*
 * Binds the reply row's text view into a HostCommentHolder, and clears it again on unbind, using
 * ButterKnife's lookup helpers.
 */
package cn.zalvetro.android.company.moudel.subscribe.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zalvetro.android.company.R;

public class HomeDynamicCommentHolder$HostCommentHolder_ViewBinding implements Unbinder {
  private HomeDynamicCommentHolder.HostCommentHolder target;

  @UiThread
  public HomeDynamicCommentHolder$HostCommentHolder_ViewBinding(HomeDynamicCommentHolder.HostCommentHolder target,
      View source) {
    this.target = target;

    // Looks up the required view by id and casts it to TextView, failing with the quoted field
    // name if it is absent.
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.mine_host_item_dynamic_comment_tv, "field 'tvComment'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeDynamicCommentHolder.HostCommentHolder target = this.target;
    // A second unbind call throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvComment = null;
  }
}
