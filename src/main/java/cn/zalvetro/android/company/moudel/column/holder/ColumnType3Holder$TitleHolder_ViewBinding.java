/*
 * Binds a title row's single text view by resource id, and clears it in unbind(), which may be
 * called only once.
 */
package cn.zalvetro.android.company.moudel.column.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zalvetro.android.company.R;

public class ColumnType3Holder$TitleHolder_ViewBinding implements Unbinder {
  private ColumnType3Holder.TitleHolder target;

  @UiThread
  public ColumnType3Holder$TitleHolder_ViewBinding(ColumnType3Holder.TitleHolder target,
      View source) {
    this.target = target;

    // Throws if the layout has no view with this id or that view is not a TextView.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.column_detail_type_3_title_tv, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ColumnType3Holder.TitleHolder target = this.target;
    // A repeat unbind() fails here because the target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
  }
}
