/*
 * Binds FindRecommendDynamicFrag's layout views into its fields and makes taps on the title back
 * area call goFindColumn. The constructor looks up each view by id in the given root. unbind
 * reverses that work: it nulls every field it set, detaches the one click listener and refuses a
 * second call.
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

public class FindRecommendDynamicFrag_ViewBinding implements Unbinder {
  private FindRecommendDynamicFrag target;

  /**
   * Holds the back-area view so unbind can remove its click listener, since the fragment's
   * vgBackContent field is nulled first.
   */
  private View view2131690228;

  @UiThread
  public FindRecommendDynamicFrag_ViewBinding(final FindRecommendDynamicFrag target,
      View source) {
    this.target = target;

    View view;
    target.vgTitleContent = Utils.findRequiredViewAsType(source, R.id.subscribe_home_title_content, "field 'vgTitleContent'", ViewGroup.class);
    // One lookup serves both the field and the click method, so if the id is absent the
    // required-view check fails with a message naming both.
    view = Utils.findRequiredView(source, R.id.subscribe_home_title_back_content, "field 'vgBackContent' and method 'goFindColumn'");
    target.vgBackContent = Utils.castView(view, R.id.subscribe_home_title_back_content, "field 'vgBackContent'", ViewGroup.class);
    view2131690228 = view;
    // The debouncing listener ignores a second tap that lands before the first is handled, so a
    // double tap runs goFindColumn once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goFindColumn();
      }
    });
    target.ivBackIc = Utils.findRequiredViewAsType(source, R.id.subscribe_home_title_back_iv, "field 'ivBackIc'", ImageView.class);
    target.vgShare = Utils.findRequiredViewAsType(source, R.id.subscribe_home_title_share_iv_content, "field 'vgShare'", ViewGroup.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.subscribe_home_title_tv, "field 'tvTitle'", TextView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.find_recommand_dynamic_state_layout, "field 'stateLayout'", StateLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.find_recommand_dynamic_refresh_layout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.find_recommand_dynamic_recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindRecommendDynamicFrag target = this.target;
    // Clearing target first makes unbind one-shot: a repeat call finds null and throws instead of
    // touching the views again.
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
