/*
 * Connects an EmptyHolder to its inflated empty-state row by finding the placeholder ImageView by
 * id and storing it in ivEmptyView. unbind clears that field and throws if called a second time.
 */
package cn.zalvetro.android.company.moudel.mine.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zalvetro.android.company.R;

public class Mine_HostItemEmptyHolder$EmptyHolder_ViewBinding implements Unbinder {
  private Mine_HostItemEmptyHolder.EmptyHolder target;

  @UiThread
  public Mine_HostItemEmptyHolder$EmptyHolder_ViewBinding(
      Mine_HostItemEmptyHolder.EmptyHolder target, View source) {
    this.target = target;

    // The binder in Mine_HostItemEmptyHolder later changes this view's size and image for each
    // bean.
    target.ivEmptyView = Utils.findRequiredViewAsType(source, R.id.mine_host_item_dynamic_empty_view_iv, "field 'ivEmptyView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Mine_HostItemEmptyHolder.EmptyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivEmptyView = null;
  }
}
