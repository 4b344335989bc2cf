/*
 * Binds the activity's views by id: the back container, refresh layout and list, with the back
 * container's click calling finishThisPage. unbind clears these fields and the click listener and
 * may run only once.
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

public class DynamicPlayVideoActivity_ViewBinding implements Unbinder {
  private DynamicPlayVideoActivity target;

  private View view2131690619;

  @UiThread
  public DynamicPlayVideoActivity_ViewBinding(DynamicPlayVideoActivity target) {
    // Looks the views up in the window's decor view, which covers the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DynamicPlayVideoActivity_ViewBinding(final DynamicPlayVideoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the text names the field and method for that
    // error.
    view = Utils.findRequiredView(source, R.id.title_bar_back_content, "field 'vgBack' and method 'finishThisPage'");
    target.vgBack = Utils.castView(view, R.id.title_bar_back_content, "field 'vgBack'", ViewGroup.class);
    // Kept so unbind can remove the click listener from this exact view.
    view2131690619 = view;
    // The debouncing listener drops a click that arrives while a previous click is still being
    // handled, so finish is not triggered twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishThisPage();
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.dynamic_play_video_refresh_layout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    target.playVideoRv = Utils.findRequiredViewAsType(source, R.id.dynamic_play_video_recycler_view, "field 'playVideoRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicPlayVideoActivity target = this.target;
    // A second unbind call throws because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vgBack = null;
    target.refreshLayout = null;
    target.playVideoRv = null;

    view2131690619.setOnClickListener(null);
    view2131690619 = null;
  }
}
