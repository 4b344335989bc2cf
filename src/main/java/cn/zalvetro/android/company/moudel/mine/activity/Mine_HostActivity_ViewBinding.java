/*
 * Wires the views of Mine_HostActivity's layout into its fields and routes clicks on three of them
 * to the activity's methods. The constructor looks up each required view under the given root and
 * casts it to the field's type. For each clickable view it also keeps the view in a field so its
 * listener can later be removed. unbind is the reverse step and may run only once per binding; a
 * second call throws.
 */
package cn.zalvetro.android.company.moudel.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zalvetro.android.company.R;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class Mine_HostActivity_ViewBinding implements Unbinder {
  private Mine_HostActivity target;

  private View view2131690440;

  private View view2131690442;

  private View view2131690293;

  @UiThread
  public Mine_HostActivity_ViewBinding(Mine_HostActivity target) {
    // With no root given, the activity's window decor view is searched, so the activity's content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Mine_HostActivity_ViewBinding(final Mine_HostActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mine_host_title_back_content, "field 'vgBack' and method 'finishThisPage'");
    target.vgBack = Utils.castView(view, R.id.mine_host_title_back_content, "field 'vgBack'", ViewGroup.class);
    view2131690440 = view;
    // The listener captures target, so the view keeps the activity reachable until unbind clears
    // it; DebouncingOnClickListener filters out rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.finishThisPage();
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_host_title_share_iv_content, "field 'vgShare' and method 'showShareDialog'");
    target.vgShare = Utils.castView(view, R.id.mine_host_title_share_iv_content, "field 'vgShare'", ViewGroup.class);
    view2131690442 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.showShareDialog();
      }
    });
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.mine_host_title_tv, "field 'tvUserName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.host_post_dynamic_iv, "field 'ivPostDynamic' and method 'goToPostDynamic'");
    target.ivPostDynamic = Utils.castView(view, R.id.host_post_dynamic_iv, "field 'ivPostDynamic'", ImageView.class);
    view2131690293 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.goToPostDynamic();
      }
    });
    target.hostRefreshLayout = Utils.findRequiredViewAsType(source, R.id.host_refresh_layout, "field 'hostRefreshLayout'", TwinklingRefreshLayout.class);
    target.hostRecyclerView = Utils.findRequiredViewAsType(source, R.id.host_recycler_view, "field 'hostRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Mine_HostActivity target = this.target;
    // Nulling target first marks the binding as spent, which is how a repeated unbind is detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vgBack = null;
    target.vgShare = null;
    target.tvUserName = null;
    target.ivPostDynamic = null;
    target.hostRefreshLayout = null;
    target.hostRecyclerView = null;

    // Removing the listeners drops the last references from these views back to the activity.
    view2131690440.setOnClickListener(null);
    view2131690440 = null;
    view2131690442.setOnClickListener(null);
    view2131690442 = null;
    view2131690293.setOnClickListener(null);
    view2131690293 = null;
  }
}
