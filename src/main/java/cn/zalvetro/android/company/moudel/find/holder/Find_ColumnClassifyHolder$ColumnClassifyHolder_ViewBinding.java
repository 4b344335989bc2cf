/*
 * Fills the single RecyclerView field of Find_ColumnClassifyHolder.ColumnClassifyHolder from its
 * row and clears it on unbind.
 */
package cn.zalvetro.android.company.moudel.find.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zalvetro.android.company.R;

public class Find_ColumnClassifyHolder$ColumnClassifyHolder_ViewBinding implements Unbinder {
  private Find_ColumnClassifyHolder.ColumnClassifyHolder target;

  @UiThread
  public Find_ColumnClassifyHolder$ColumnClassifyHolder_ViewBinding(Find_ColumnClassifyHolder.ColumnClassifyHolder target,
      View source) {
    this.target = target;

    // Throws if find_column_classify_content_rv is missing from the row or is not a RecyclerView.
    target.classifyContentRv = Utils.findRequiredViewAsType(source, R.id.find_column_classify_content_rv, "field 'classifyContentRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Find_ColumnClassifyHolder.ColumnClassifyHolder target = this.target;
    // Unbinding twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.classifyContentRv = null;
  }
}
