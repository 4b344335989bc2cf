/*
 * Binds a HomeRecommandUserActivity's views by resource id. The constructor finds the close and
 * finish containers, the refresh layout and the recycler view, assigns them to the activity's
 * fields, and sets click handlers on the two containers. unbind later nulls those fields and
 * removes both listeners. The constructor must run after the activity's layout is set, because
 * each lookup is required and throws when an id is missing. unbind may run only once.
 */
package cn.zalvetro.android.company.moudel.subscribe.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zalvetro.android.company.R;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class HomeRecommandUserActivity_ViewBinding implements Unbinder {
  private HomeRecommandUserActivity target;

  /**
   * Kept so unbind can remove the click listener from the close container; the next field does the
   * same for the finish container.
   */
  private View view2131690223;

  private View view2131690224;

  @UiThread
  public HomeRecommandUserActivity_ViewBinding(HomeRecommandUserActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeRecommandUserActivity_ViewBinding(final HomeRecommandUserActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.home_recommand_user_close_content, "field 'vgClose' and method 'finishThisPage'");
    target.vgClose = Utils.castView(view, R.id.home_recommand_user_close_content, "field 'vgClose'", ViewGroup.class);
    view2131690223 = view;
    // The debouncing listener drops repeated clicks that arrive before the first one has been
    // handled, so a double tap does not run finishThisPage twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishThisPage();
      }
    });
    view = Utils.findRequiredView(source, R.id.home_recommand_user_finish_content, "field 'vgFinish' and method 'finishAlso'");
    target.vgFinish = Utils.castView(view, R.id.home_recommand_user_finish_content, "field 'vgFinish'", ViewGroup.class);
    view2131690224 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishAlso();
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.home_recommand_user_refresh_layout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.home_recommand_user_recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeRecommandUserActivity target = this.target;
    // target doubles as the bound flag: the first call clears it, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vgClose = null;
    target.vgFinish = null;
    target.refreshLayout = null;
    target.recyclerView = null;

    view2131690223.setOnClickListener(null);
    view2131690223 = null;
    view2131690224.setOnClickListener(null);
    view2131690224 = null;
  }
}
