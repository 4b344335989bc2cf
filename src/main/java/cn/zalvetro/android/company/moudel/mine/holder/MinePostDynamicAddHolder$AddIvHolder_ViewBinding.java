/*
 * Binds and clears the single vgAddIv field of MinePostDynamicAddHolder.AddIvHolder. The
 * constructor looks up the required add-image container by id under the source view, and unbind
 * nulls it.
 */
package cn.zalvetro.android.company.moudel.mine.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zalvetro.android.company.R;

public class MinePostDynamicAddHolder$AddIvHolder_ViewBinding implements Unbinder {
  private MinePostDynamicAddHolder.AddIvHolder target;

  @UiThread
  public MinePostDynamicAddHolder$AddIvHolder_ViewBinding(MinePostDynamicAddHolder.AddIvHolder target,
      View source) {
    this.target = target;

    target.vgAddIv = Utils.findRequiredViewAsType(source, R.id.mine_post_dynamic_add_iv_content, "field 'vgAddIv'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MinePostDynamicAddHolder.AddIvHolder target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vgAddIv = null;
  }
}
