/*
 * Connects the dialog's shareRv field to its layout: the constructor looks the RecyclerView up by
 * id under the given view, and unbind clears that field and the target.
 */
package cn.zalvetro.android.company.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zalvetro.android.company.R;

public class ZalvetroShareDialog_ViewBinding implements Unbinder {
  private ZalvetroShareDialog target;

  @UiThread
  public ZalvetroShareDialog_ViewBinding(ZalvetroShareDialog target, View source) {
    this.target = target;

    // Throws if the layout has no view with that id or it is not a RecyclerView.
    target.shareRv = Utils.findRequiredViewAsType(source, R.id.zalvetro_share_dialog_recycler_view, "field 'shareRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZalvetroShareDialog target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shareRv = null;
  }
}
