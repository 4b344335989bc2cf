/*
 * Connects the dynamic search fragment to its layout. The constructor looks up the state layout,
 * the refresh layout and the list by id in the root view and assigns them to the target's
 * dynamicStateLayout, dynamicRefreshLayout and dynamicRecyclerView fields; unbind sets all three
 * to null. It uses the same three view ids as the column and user tabs, and a second unbind throws
 * IllegalStateException.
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

public class FindComplexDynamicFrag_ViewBinding implements Unbinder {
  private FindComplexDynamicFrag target;

  @UiThread
  public FindComplexDynamicFrag_ViewBinding(FindComplexDynamicFrag target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the view is missing or has a different
    // type.
    target.dynamicStateLayout = Utils.findRequiredViewAsType(source, R.id.find_complex_dynamic_state_layout, "field 'dynamicStateLayout'", StateLayout.class);
    target.dynamicRefreshLayout = Utils.findRequiredViewAsType(source, R.id.find_complex_dynamic_refresh_layout, "field 'dynamicRefreshLayout'", TwinklingRefreshLayout.class);
    target.dynamicRecyclerView = Utils.findRequiredViewAsType(source, R.id.find_complex_dynamic_recycler_view, "field 'dynamicRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindComplexDynamicFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are, so any later unbind call hits the exception above.
    this.target = null;

    target.dynamicStateLayout = null;
    target.dynamicRefreshLayout = null;
    target.dynamicRecyclerView = null;
  }
}
