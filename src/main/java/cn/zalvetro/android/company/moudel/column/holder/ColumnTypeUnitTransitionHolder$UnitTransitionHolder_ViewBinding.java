/*
 * Connects a UnitTransitionHolder to the four views of its row: a colored container and three text
 * fields. Each is found by id and cast, and the constructor fails if any is absent or has another
 * type. unbind nulls the same four fields after checking that it has not run before.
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

public class ColumnTypeUnitTransitionHolder$UnitTransitionHolder_ViewBinding implements Unbinder {
  private ColumnTypeUnitTransitionHolder.UnitTransitionHolder target;

  @UiThread
  public ColumnTypeUnitTransitionHolder$UnitTransitionHolder_ViewBinding(ColumnTypeUnitTransitionHolder.UnitTransitionHolder target,
      View source) {
    this.target = target;

    // The container is typed only as ViewGroup, so any layout class at this id passes the cast.
    target.vgColor = Utils.findRequiredViewAsType(source, R.id.column_detail_unit_transition_color_content, "field 'vgColor'", ViewGroup.class);
    target.tvUnitNum = Utils.findRequiredViewAsType(source, R.id.column_detail_type_unit_num_tv, "field 'tvUnitNum'", TextView.class);
    target.tvUnitTitle = Utils.findRequiredViewAsType(source, R.id.column_detail_type_unit_title_tv, "field 'tvUnitTitle'", TextView.class);
    target.tvUnitPage = Utils.findRequiredViewAsType(source, R.id.column_detail_type_unit_page_num_tv, "field 'tvUnitPage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ColumnTypeUnitTransitionHolder.UnitTransitionHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any repeated unbind hit the null check above and
    // throw.
    this.target = null;

    target.vgColor = null;
    target.tvUnitNum = null;
    target.tvUnitTitle = null;
    target.tvUnitPage = null;
  }
}
