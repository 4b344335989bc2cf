/*
 * Assigns Mine_PurseActivity's refresh layout and list fields from views found by id under a given
 * view, which defaults to the window's decor view. findRequiredViewAsType fails when a view is
 * missing or has another type. unbind nulls both fields and throws IllegalStateException when
 * called a second time.
 */
package cn.zalvetro.android.company.moudel.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zalvetro.android.company.R;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class Mine_PurseActivity_ViewBinding implements Unbinder {
  private Mine_PurseActivity target;

  @UiThread
  public Mine_PurseActivity_ViewBinding(Mine_PurseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Mine_PurseActivity_ViewBinding(Mine_PurseActivity target, View source) {
    this.target = target;

    target.purseRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mine_purse_refresh_layout, "field 'purseRefreshLayout'", TwinklingRefreshLayout.class);
    target.purseRecyclerView = Utils.findRequiredViewAsType(source, R.id.mine_purse_recycler_view, "field 'purseRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Mine_PurseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind hit the exception above.
    this.target = null;

    target.purseRefreshLayout = null;
    target.purseRecyclerView = null;
  }
}
