/*
 * Connects an EvaluateHolder to its two TextViews by id with a checked cast, and fails if either
 * view is missing or has the wrong type. unbind nulls both fields and throws on a second call,
 * because target is cleared first.
 */
package cn.zalvetro.android.company.moudel.column.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zalvetro.android.company.R;

public class Column_ContentEvaluateHolder$EvaluateHolder_ViewBinding implements Unbinder {
  private Column_ContentEvaluateHolder.EvaluateHolder target;

  @UiThread
  public Column_ContentEvaluateHolder$EvaluateHolder_ViewBinding(Column_ContentEvaluateHolder.EvaluateHolder target,
      View source) {
    this.target = target;

    target.tvNext = Utils.findRequiredViewAsType(source, R.id.column_content_evaluate_next_tv, "field 'tvNext'", TextView.class);
    // Only tvEvaluate gets a click handler from the binder; tvNext is looked up here as well.
    target.tvEvaluate = Utils.findRequiredViewAsType(source, R.id.column_content_evaluate_tv, "field 'tvEvaluate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Column_ContentEvaluateHolder.EvaluateHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNext = null;
    target.tvEvaluate = null;
  }
}
