/*
 * Connects a SingleImgHolder to its row's image and caption views when constructed, and nulls both
 * fields in unbind. A second unbind throws IllegalStateException because target is already null.
 */
package cn.zalvetro.android.company.moudel.column.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zalvetro.android.company.R;

public class ColumnType5Holder$SingleImgHolder_ViewBinding implements Unbinder {
  private ColumnType5Holder.SingleImgHolder target;

  @UiThread
  public ColumnType5Holder$SingleImgHolder_ViewBinding(ColumnType5Holder.SingleImgHolder target,
      View source) {
    this.target = target;

    // Both lookups throw if the id is missing from the row or the view is not of the cast type.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.column_detail_single_type5_iv, "field 'ivImg'", ImageView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.column_detail_single_type5_tv, "field 'tvDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ColumnType5Holder.SingleImgHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.tvDesc = null;
  }
}
