/*
 * Connects the column search fragment to its layout. The constructor looks up the state layout,
 * the refresh layout and the list by id in the given root view and writes them into the fragment's
 * package-visible fields; unbind sets those fields back to null. Each instance can unbind only
 * once: a second call finds target already cleared and throws IllegalStateException.
 */
package cn.zalvetro.android.company.moudel.find.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zalvetro.android.company.R;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.brisanex.android.frame.widget.statelayout.StateLayout;

public class FindComplexColumnFrag_ViewBinding implements Unbinder {
  private FindComplexColumnFrag target;

  @UiThread
  public FindComplexColumnFrag_ViewBinding(FindComplexColumnFrag target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is missing from the
    // view or the view has a different type.
    target.columnStateLayout = Utils.findRequiredViewAsType(source, R.id.find_complex_dynamic_state_layout, "field 'columnStateLayout'", StateLayout.class);
    target.columnRefreshLayout = Utils.findRequiredViewAsType(source, R.id.find_complex_dynamic_refresh_layout, "field 'columnRefreshLayout'", TwinklingRefreshLayout.class);
    target.columnRecyclerView = Utils.findRequiredViewAsType(source, R.id.find_complex_dynamic_recycler_view, "field 'columnRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindComplexColumnFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.columnStateLayout = null;
    target.columnRefreshLayout = null;
    target.columnRecyclerView = null;
  }
}
