/*
 * Looks up Zalvetro_FindColumnFrag's bound views by id in the inflated root and fills its fields.
 * It keeps the search-area view so that view's click listener can be removed later. unbind nulls
 * each field it set, detaches that listener and throws on a second call. ButterKnife.bind in the
 * fragment's onInit is what reaches this constructor.
 */
package cn.zalvetro.android.company.moudel.find.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zalvetro.android.company.R;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.brisanex.android.frame.widget.statelayout.StateLayout;

/**
 * Binds Zalvetro_FindColumnFrag's views and routes taps on the search area to toSearch.
 */
public class Zalvetro_FindColumnFrag_ViewBinding implements Unbinder {
  private Zalvetro_FindColumnFrag target;

  /**
   * The only view given a listener here; unbind needs it because the fragment's searchContent
   * field is nulled before the listener is removed.
   */
  private View view2131690070;

  @UiThread
  public Zalvetro_FindColumnFrag_ViewBinding(final Zalvetro_FindColumnFrag target, View source) {
    this.target = target;

    View view;
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.find_column_state_layout, "field 'stateLayout'", StateLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.find_column_refresh_layout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.find_column_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.contentClassify = Utils.findRequiredViewAsType(source, R.id.find_column_content_title, "field 'contentClassify'", ViewGroup.class);
    // The required-view message names both the field and toSearch, since one lookup serves both.
    view = Utils.findRequiredView(source, R.id.find_search_content, "field 'searchContent' and method 'toSearch'");
    target.searchContent = Utils.castView(view, R.id.find_search_content, "field 'searchContent'", ViewGroup.class);
    view2131690070 = view;
    // Debouncing drops a second tap that lands before the first is handled, so a double tap opens
    // the search screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSearch();
      }
    });
    target.tvSearchTitle = Utils.findRequiredViewAsType(source, R.id.find_column_search_title_tv, "field 'tvSearchTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Zalvetro_FindColumnFrag target = this.target;
    // A second unbind finds target already null and throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stateLayout = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.contentClassify = null;
    target.searchContent = null;
    target.tvSearchTitle = null;

    view2131690070.setOnClickListener(null);
    view2131690070 = null;
  }
}
