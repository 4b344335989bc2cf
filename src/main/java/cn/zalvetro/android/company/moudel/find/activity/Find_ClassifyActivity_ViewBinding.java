/*
 * Binds the three views of Find_ClassifyActivity's layout to its fields and clears them again. The
 * constructor looks each view up by id in a source view, which is the window's decor view unless
 * another is given. unbind nulls the fields so the activity stops holding the views.
 */
package cn.zalvetro.android.company.moudel.find.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zalvetro.android.company.R;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.brisanex.android.frame.widget.statelayout.StateLayout;

public class Find_ClassifyActivity_ViewBinding implements Unbinder {
  private Find_ClassifyActivity target;

  @UiThread
  public Find_ClassifyActivity_ViewBinding(Find_ClassifyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Find_ClassifyActivity_ViewBinding(Find_ClassifyActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view has another type, so the layout must
    // contain all three views.
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.find_classify_state_layout, "field 'stateLayout'", StateLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.find_classify_refresh_layout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    target.classifyRecyclerView = Utils.findRequiredViewAsType(source, R.id.find_classify_recycler_view, "field 'classifyRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Find_ClassifyActivity target = this.target;
    // A second unbind call fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stateLayout = null;
    target.refreshLayout = null;
    target.classifyRecyclerView = null;
  }
}
