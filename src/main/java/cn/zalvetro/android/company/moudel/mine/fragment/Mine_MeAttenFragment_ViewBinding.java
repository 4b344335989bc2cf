/*
 * Connects the three bound view fields of Mine_MeAttenFragment to the views with matching ids in
 * its inflated layout, and sets them back to null on unbind.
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

public class Mine_MeAttenFragment_ViewBinding implements Unbinder {
  private Mine_MeAttenFragment target;

  @UiThread
  public Mine_MeAttenFragment_ViewBinding(Mine_MeAttenFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is missing or its view has
    // another type, so the layout must contain all three views.
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.mine_study_my_attention_layout_content, "field 'stateLayout'", StateLayout.class);
    target.myRecyclerView = Utils.findRequiredViewAsType(source, R.id.mine_my_attention_recycler_view, "field 'myRecyclerView'", RecyclerView.class);
    target.myRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mine_my_attention_refresh_layout, "field 'myRefreshLayout'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Mine_MeAttenFragment target = this.target;
    // A second unbind throws, because the first one already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stateLayout = null;
    target.myRecyclerView = null;
    target.myRefreshLayout = null;
  }
}
