/*
 * Wires the six views of a content-unit row into the fields of Column_ContentUnitHolder.UnitHolder
 * by resource id, and later clears them again. The constructor must run first, against the row's
 * inflated root; unbind then undoes it exactly once.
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

public class Column_ContentUnitHolder$UnitHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets this to null, which marks the binding as cleared.
   */
  private Column_ContentUnitHolder.UnitHolder target;

  @UiThread
  public Column_ContentUnitHolder$UnitHolder_ViewBinding(Column_ContentUnitHolder.UnitHolder target,
      View source) {
    this.target = target;

    // Each lookup searches beneath source and fails at once if the id is absent or the view is not
    // of the requested type, so a layout missing any of these ids cannot be bound.
    target.vgUnit = Utils.findRequiredViewAsType(source, R.id.column_content_unit_content, "field 'vgUnit'", ViewGroup.class);
    target.tvOrderTitle = Utils.findRequiredViewAsType(source, R.id.column_content_unit_order_tv, "field 'tvOrderTitle'", TextView.class);
    target.vgOrderContent = Utils.findRequiredViewAsType(source, R.id.column_content_unit_order_progress_content, "field 'vgOrderContent'", ViewGroup.class);
    target.tvProgressNum = Utils.findRequiredViewAsType(source, R.id.column_content_unit_schedule_num_tv, "field 'tvProgressNum'", TextView.class);
    target.tvCardNum = Utils.findRequiredViewAsType(source, R.id.column_content_unit_cardsum_num_tv, "field 'tvCardNum'", TextView.class);
    target.tvUnitTitle = Utils.findRequiredViewAsType(source, R.id.column_content_unit_title_tv, "field 'tvUnitTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Column_ContentUnitHolder.UnitHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vgUnit = null;
    target.tvOrderTitle = null;
    target.vgOrderContent = null;
    target.tvProgressNum = null;
    target.tvCardNum = null;
    target.tvUnitTitle = null;
  }
}
