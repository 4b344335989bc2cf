/*
 * Binds the empty comment holder's placeholder image to its one field by resource id, and clears
 * it on unbind. The lookup fails at construction if the view is missing or is not an ImageView.
 */
package cn.zalvetro.android.company.moudel.mine.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zalvetro.android.company.R;

public class Mine_CommentEmptyHolder$EmptyHolder_ViewBinding implements Unbinder {
  private Mine_CommentEmptyHolder.EmptyHolder target;

  @UiThread
  public Mine_CommentEmptyHolder$EmptyHolder_ViewBinding(Mine_CommentEmptyHolder.EmptyHolder target,
      View source) {
    this.target = target;

    target.ivEmptyView = Utils.findRequiredViewAsType(source, R.id.mine_host_item_dynamic_empty_view_iv, "field 'ivEmptyView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Mine_CommentEmptyHolder.EmptyHolder target = this.target;
    // unbind works only once: target is nulled next, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivEmptyView = null;
  }
}
