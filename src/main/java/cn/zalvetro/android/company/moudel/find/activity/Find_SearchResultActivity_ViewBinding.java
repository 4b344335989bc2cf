/*
 * Connects the search result activity's annotated fields to views in its layout and sends clicks
 * on the back container to finishThisPage. The constructor looks up each view by ID and fails if a
 * required view is missing. unbind clears those fields and the click listener and may run only
 * once.
 */
package cn.zalvetro.android.company.moudel.find.activity;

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
import com.zhy.view.flowlayout.TagFlowLayout;

public class Find_SearchResultActivity_ViewBinding implements Unbinder {
  private Find_SearchResultActivity target;

  private View backContentView;

  @UiThread
  public Find_SearchResultActivity_ViewBinding(Find_SearchResultActivity target) {
    // Without an explicit source view, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Find_SearchResultActivity_ViewBinding(final Find_SearchResultActivity target, View source) {
    this.target = target;

    View view;
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.find_search_result_state_layout, "field 'stateLayout'", StateLayout.class);
    // The back container is also kept in backContentView so unbind can detach its click listener.
    view = Utils.findRequiredView(source, R.id.find_search_result_back_content, "field 'backContent' and method 'finishThisPage'");
    target.backContent = Utils.castView(view, R.id.find_search_result_back_content, "field 'backContent'", ViewGroup.class);
    backContentView = view;
    // The debouncing listener suppresses rapid repeat clicks, so a quick double tap calls
    // finishThisPage once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishThisPage();
      }
    });
    target.tagFlowLayout = Utils.findRequiredViewAsType(source, R.id.find_search_result_flow_layout, "field 'tagFlowLayout'", TagFlowLayout.class);
    target.flowContent = Utils.findRequiredViewAsType(source, R.id.find_search_result_flow_content, "field 'flowContent'", ViewGroup.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.find_search_result_refresh_layout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    target.resultRecyclerView = Utils.findRequiredViewAsType(source, R.id.find_search_result_rv, "field 'resultRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Find_SearchResultActivity target = this.target;
    // A second call throws because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stateLayout = null;
    target.backContent = null;
    target.tagFlowLayout = null;
    target.flowContent = null;
    target.refreshLayout = null;
    target.resultRecyclerView = null;

    // Detaching the listener drops its reference to the activity.
    backContentView.setOnClickListener(null);
    backContentView = null;
  }
}
