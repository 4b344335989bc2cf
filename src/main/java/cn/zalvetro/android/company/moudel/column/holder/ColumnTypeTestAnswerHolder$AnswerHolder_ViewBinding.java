/*
 * Connects an AnswerHolder to its single answer TextView by id and clears that reference on
 * unbind. A missing or wrongly typed view makes the constructor fail, and a second unbind throws
 * because target is already null.
 */
package cn.zalvetro.android.company.moudel.column.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zalvetro.android.company.R;

public class ColumnTypeTestAnswerHolder$AnswerHolder_ViewBinding implements Unbinder {
  private ColumnTypeTestAnswerHolder.AnswerHolder target;

  @UiThread
  public ColumnTypeTestAnswerHolder$AnswerHolder_ViewBinding(ColumnTypeTestAnswerHolder.AnswerHolder target,
      View source) {
    this.target = target;

    target.tvAnser = Utils.findRequiredViewAsType(source, R.id.column_detail_test_answer_tv, "field 'tvAnser'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ColumnTypeTestAnswerHolder.AnswerHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the holder's field is nulled; the row view itself is left as it is.
    target.tvAnser = null;
  }
}
