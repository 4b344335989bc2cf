/*
 * Binds a FindDynamicFrag's title bar, state layout, refresh layout and list fields to views found
 * by id under a given root view, and sends clicks on the title back area to goFindColumn. The
 * constructor fills the target's fields and attaches the click listener. unbind reverses both
 * steps and may run only once per binding object.
 */
package cn.zalvetro.android.company.moudel.find.fragment;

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
import com.brisanex.android.frame.widget.statelayout.StateLayout;

public class FindDynamicFrag_ViewBinding implements Unbinder {
  private FindDynamicFrag target;

  /**
   * Keeps the clickable back-area view so that unbind can detach its listener after the target's
   * fields are nulled.
   */
  private View view2131690228;

  @UiThread
  public FindDynamicFrag_ViewBinding(final FindDynamicFrag target, View source) {
    this.target = target;

    target.vgTitleContent = Utils.findRequiredViewAsType(source, R.id.subscribe_home_title_content, "field 'vgTitleContent'", ViewGroup.class);
    View view;
    view = Utils.findRequiredView(source, R.id.subscribe_home_title_back_content, "field 'vgBackContent' and method 'goFindColumn'");
    target.vgBackContent = Utils.castView(view, R.id.subscribe_home_title_back_content, "field 'vgBackContent'", ViewGroup.class);
    view2131690228 = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a quick double tap calls
    // goFindColumn once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.goFindColumn();
      }
    });
    target.ivBackIc = Utils.findRequiredViewAsType(source, R.id.subscribe_home_title_back_iv, "field 'ivBackIc'", ImageView.class);
    target.vgShare = Utils.findRequiredViewAsType(source, R.id.subscribe_home_title_share_iv_content, "field 'vgShare'", ViewGroup.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.subscribe_home_title_tv, "field 'tvTitle'", TextView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.find_dynamic_state_layout, "field 'stateLayout'", StateLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.find_dynamic_refresh_layout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.find_dynamic_recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindDynamicFrag target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vgTitleContent = null;
    target.vgBackContent = null;
    target.ivBackIc = null;
    target.vgShare = null;
    target.tvTitle = null;
    target.stateLayout = null;
    target.refreshLayout = null;
    target.recyclerView = null;

    view2131690228.setOnClickListener(null);
    view2131690228 = null;
  }
}
