/*
 * Connects the three bound view fields of Mine_OtherAttenFragment to the matching views in its
 * inflated layout, and sets them back to null when the fragment unbinds.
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

public class Mine_OtherAttenFragment_ViewBinding implements Unbinder {
  private Mine_OtherAttenFragment target;

  @UiThread
  public Mine_OtherAttenFragment_ViewBinding(Mine_OtherAttenFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or its view has a
    // different type, so the layout must provide all three views.
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.mine_study_other_attention_layout_content, "field 'stateLayout'", StateLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.mine_other_attention_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.mine_other_attention_refresh_layout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Mine_OtherAttenFragment target = this.target;
    // Unbinding twice throws, because the first call already released the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stateLayout = null;
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
