/*
 * Connects a MainBodyHolder to its inflated row. The constructor looks up three views by id and
 * stores them in the holder's fields, and unbind clears them again. The holder stays referenced
 * only through target until unbind runs.
 */
package cn.zalvetro.android.company.moudel.column.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zalvetro.android.company.R;

public class ColumnType4Holder$MainBodyHolder_ViewBinding implements Unbinder {
  private ColumnType4Holder.MainBodyHolder target;

  @UiThread
  public ColumnType4Holder$MainBodyHolder_ViewBinding(ColumnType4Holder.MainBodyHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing from the row or the view has
    // another type, so the layout must keep all three ids.
    target.vgColor = Utils.findRequiredViewAsType(source, R.id.column_detail_main_body_content, "field 'vgColor'", ViewGroup.class);
    target.vgLine = Utils.findRequiredViewAsType(source, R.id.column_detail_main_body_left_line_content, "field 'vgLine'", ViewGroup.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.column_content_main_body_tv, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ColumnType4Holder.MainBodyHolder target = this.target;
    // A second unbind throws here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vgColor = null;
    target.vgLine = null;
    target.tvTitle = null;
  }
}
