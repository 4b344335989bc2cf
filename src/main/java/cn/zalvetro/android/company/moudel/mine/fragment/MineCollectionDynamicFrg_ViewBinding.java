/*
 * Fills the fragment's three @BindView fields with views found by id under the given root view,
 * and unbind sets them back to null.
 */
package cn.zalvetro.android.company.moudel.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zalvetro.android.company.R;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.brisanex.android.frame.widget.statelayout.StateLayout;

public class MineCollectionDynamicFrg_ViewBinding implements Unbinder {
  private MineCollectionDynamicFrg target;

  @UiThread
  public MineCollectionDynamicFrg_ViewBinding(MineCollectionDynamicFrg target, View source) {
    this.target = target;

    // Throws when a view with this id is missing or has another type, so the layout must contain
    // all three.
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.mine_collection_state_layout, "field 'stateLayout'", StateLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.mine_collection_refresh_layout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.mine_collection_recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineCollectionDynamicFrg target = this.target;
    // A second unbind without a new binding throws, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stateLayout = null;
    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
