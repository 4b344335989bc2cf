/*
 * Binds the introduce fragment's refresh layout and RecyclerView by id, throwing at bind time if
 * either is missing or of another type. unbind sets both to null.
 */
package cn.zalvetro.android.company.moudel.column.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zalvetro.android.company.R;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class Column_IntroduceFragment_ViewBinding implements Unbinder {
  private Column_IntroduceFragment target;

  @UiThread
  public Column_IntroduceFragment_ViewBinding(Column_IntroduceFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.column_introduce_refresh_layout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.column_introduce_recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Column_IntroduceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeated unbind throws instead of nulling the fields twice.
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
