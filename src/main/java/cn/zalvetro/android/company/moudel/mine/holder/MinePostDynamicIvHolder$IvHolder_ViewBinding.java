/*
 * Binds the image/video item holder's delete area, thumbnail and play icon to its fields by
 * resource id, and clears them again on unbind. Each lookup requires the view to exist in the row
 * and have the field's type, so a missing or mismatched view fails here rather than at first use.
 */
package cn.zalvetro.android.company.moudel.mine.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zalvetro.android.company.R;

import com.makeramen.roundedimageview.RoundedImageView;

public class MinePostDynamicIvHolder$IvHolder_ViewBinding implements Unbinder {
  private MinePostDynamicIvHolder.IvHolder target;

  @UiThread
  public MinePostDynamicIvHolder$IvHolder_ViewBinding(MinePostDynamicIvHolder.IvHolder target,
      View source) {
    this.target = target;

    target.vgDelete = Utils.findRequiredViewAsType(source, R.id.mine_post_dynamic_delete_content, "field 'vgDelete'", ViewGroup.class);
    target.rivItem = Utils.findRequiredViewAsType(source, R.id.mine_post_dynamic_item_riv, "field 'rivItem'", RoundedImageView.class);
    target.ivPlayer = Utils.findRequiredViewAsType(source, R.id.mine_post_dynamic_item_play_iv, "field 'ivPlayer'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MinePostDynamicIvHolder.IvHolder target = this.target;
    // unbind works once per binding: target is nulled right after this check, so a second call
    // throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vgDelete = null;
    target.rivItem = null;
    target.ivPlayer = null;
  }
}
