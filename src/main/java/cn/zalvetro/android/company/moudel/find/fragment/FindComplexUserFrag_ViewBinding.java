/*
 * Connects the user search fragment to its layout. The constructor looks up the state layout, the
 * refresh layout and the list by id in the root view and assigns them to userStateLayout,
 * userRefreshLayout and userRecyclerView; unbind sets them back to null. Each instance can unbind
 * only once, and a second call throws IllegalStateException because target is already null.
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

public class FindComplexUserFrag_ViewBinding implements Unbinder {
  private FindComplexUserFrag target;

  @UiThread
  public FindComplexUserFrag_ViewBinding(FindComplexUserFrag target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is missing or the view has a
    // different type.
    target.userStateLayout = Utils.findRequiredViewAsType(source, R.id.find_complex_dynamic_state_layout, "field 'userStateLayout'", StateLayout.class);
    target.userRefreshLayout = Utils.findRequiredViewAsType(source, R.id.find_complex_dynamic_refresh_layout, "field 'userRefreshLayout'", TwinklingRefreshLayout.class);
    target.userRecyclerView = Utils.findRequiredViewAsType(source, R.id.find_complex_dynamic_recycler_view, "field 'userRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindComplexUserFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userStateLayout = null;
    target.userRefreshLayout = null;
    target.userRecyclerView = null;
  }
}
