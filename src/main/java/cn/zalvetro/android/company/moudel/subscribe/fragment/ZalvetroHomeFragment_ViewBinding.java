/*
 * Connects ZalvetroHomeFragment to its layout by looking up five views by id and assigning them to
 * the fragment's fields. It then attaches click handlers to the subscribe_home_title_back_content
 * container, which calls startColumnWish, and to the subscribe_home_title_share_iv_content
 * container, which calls startRecordVideo. Construct it only after the layout exists.
 */
package cn.zalvetro.android.company.moudel.subscribe.fragment;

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
import com.brisanex.android.frame.widget.statelayout.StateLayout;

/**
 * Binds the same ids and handlers as ZalvetroHome1Fragment_ViewBinding. unbind() reverses the
 * bindings and may run only once.
 */
public class ZalvetroHomeFragment_ViewBinding implements Unbinder {
  private ZalvetroHomeFragment target;

  private View view2131690228;

  private View view2131690230;

  /**
   * Must run on the main thread, because it reads the view tree and sets listeners. source is the
   * root under which every id is searched.
   */
  @UiThread
  public ZalvetroHomeFragment_ViewBinding(final ZalvetroHomeFragment target, View source) {
    this.target = target;

    View view;
    target.homeStateLayout = Utils.findRequiredViewAsType(source, R.id.home_host_state_layout, "field 'homeStateLayout'", StateLayout.class);
    target.hostRefreshLayout = Utils.findRequiredViewAsType(source, R.id.home_host_refresh_layout, "field 'hostRefreshLayout'", TwinklingRefreshLayout.class);
    target.hostRecyclerView = Utils.findRequiredViewAsType(source, R.id.home_host_recycler_view, "field 'hostRecyclerView'", RecyclerView.class);
    // findRequiredView is used here instead of the typed lookup because the same view is needed
    // twice: first cast into vgBack, then given a listener.
    view = Utils.findRequiredView(source, R.id.subscribe_home_title_back_content, "field 'vgBack' and method 'startColumnWish'");
    target.vgBack = Utils.castView(view, R.id.subscribe_home_title_back_content, "field 'vgBack'", ViewGroup.class);
    view2131690228 = view;
    // target is final so the anonymous listener can call back into the fragment. Until unbind
    // runs, this listener keeps the fragment reachable from the view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startColumnWish();
      }
    });
    view = Utils.findRequiredView(source, R.id.subscribe_home_title_share_iv_content, "field 'vgPhoto' and method 'startRecordVideo'");
    target.vgPhoto = Utils.castView(view, R.id.subscribe_home_title_share_iv_content, "field 'vgPhoto'", ViewGroup.class);
    view2131690230 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startRecordVideo();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ZalvetroHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeStateLayout = null;
    target.hostRefreshLayout = null;
    target.hostRecyclerView = null;
    target.vgBack = null;
    target.vgPhoto = null;

    // Each listener is removed before its view field is nulled, since that field is the only
    // handle this class keeps to the view.
    view2131690228.setOnClickListener(null);
    view2131690228 = null;
    view2131690230.setOnClickListener(null);
    view2131690230 = null;
  }
}
