/*
 * Connects a DoubleImgHolder to the six views of a two-image row: a container, an image and a
 * caption for each side. The constructor looks each one up by id and stores it in the holder.
 * unbind nulls all six fields and clears target, so a second unbind throws IllegalStateException.
 */
package cn.zalvetro.android.company.moudel.column.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zalvetro.android.company.R;

public class ColumnType6Holder$DoubleImgHolder_ViewBinding implements Unbinder {
  private ColumnType6Holder.DoubleImgHolder target;

  @UiThread
  public ColumnType6Holder$DoubleImgHolder_ViewBinding(ColumnType6Holder.DoubleImgHolder target,
      View source) {
    this.target = target;

    // Every lookup throws if its id is absent from the row or the view is not of the cast type, so
    // the layout must keep all six ids.
    target.vgLeft = Utils.findRequiredViewAsType(source, R.id.column_detail_img_double_left_content, "field 'vgLeft'", ViewGroup.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.column_detail_img_double_left_iv, "field 'ivLeft'", ImageView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.column_detail_img_double_left_tv, "field 'tvLeft'", TextView.class);
    target.vgRight = Utils.findRequiredViewAsType(source, R.id.column_detail_img_double_right_content, "field 'vgRight'", ViewGroup.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.column_detail_img_double_right_iv, "field 'ivRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.column_detail_img_double_right_tv, "field 'tvRight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ColumnType6Holder.DoubleImgHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vgLeft = null;
    target.ivLeft = null;
    target.tvLeft = null;
    target.vgRight = null;
    target.ivRight = null;
    target.tvRight = null;
  }
}
