/*
 * Connects a PageNumHolder to the two TextViews inside its row view and later detaches them. The
 * constructor looks each view up by id and casts it, and fails if a view is missing or has the
 * wrong type. unbind clears the same two fields and may run only once.
 */
package cn.zalvetro.android.company.moudel.column.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zalvetro.android.company.R;

public class ColumnTypePageNumHolder$PageNumHolder_ViewBinding implements Unbinder {
  private ColumnTypePageNumHolder.PageNumHolder target;

  @UiThread
  public ColumnTypePageNumHolder$PageNumHolder_ViewBinding(ColumnTypePageNumHolder.PageNumHolder target,
      View source) {
    this.target = target;

    // The quoted field name is used in the error message raised when no view with this id exists
    // in source.
    target.tvNowNum = Utils.findRequiredViewAsType(source, R.id.column_detail_bottom_page_num_now, "field 'tvNowNum'", TextView.class);
    target.tvTotalNum = Utils.findRequiredViewAsType(source, R.id.column_detail_bottom_page_num_sum, "field 'tvTotalNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ColumnTypePageNumHolder.PageNumHolder target = this.target;
    // After a first unbind, target is already null here, so a second call throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNowNum = null;
    target.tvTotalNum = null;
  }
}
