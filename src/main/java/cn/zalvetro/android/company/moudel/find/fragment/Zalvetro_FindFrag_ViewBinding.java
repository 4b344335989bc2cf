/*
 * Connects Zalvetro_FindFrag's layout to its fields and to three click methods. The constructor
 * fills six view fields by id. It wires three more views, which have no fields in the fragment, to
 * showPopuWindow, closePopupWindow and toSearch, keeping each in a field of its own here. unbind
 * nulls the six fields, removes the three listeners and throws if called again.
 */
package cn.zalvetro.android.company.moudel.find.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zalvetro.android.company.R;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class Zalvetro_FindFrag_ViewBinding implements Unbinder {
  private Zalvetro_FindFrag target;

  /**
   * One field per clicked view, kept so unbind can remove its listener, since the fragment holds
   * no reference to these views.
   */
  private View view2131690149;

  private View view2131690152;

  private View view2131690148;

  @UiThread
  public Zalvetro_FindFrag_ViewBinding(final Zalvetro_FindFrag target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.find_refresh_layout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.find_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.contentClassify = Utils.findRequiredViewAsType(source, R.id.find_content_title, "field 'contentClassify'", ViewGroup.class);
    target.classifyIv = Utils.findRequiredViewAsType(source, R.id.find_title_classify, "field 'classifyIv'", ImageView.class);
    target.searchContent = Utils.findRequiredViewAsType(source, R.id.find_content_search_title, "field 'searchContent'", ViewGroup.class);
    target.classifyContent = Utils.findRequiredViewAsType(source, R.id.find_content_classify_content, "field 'classifyContent'", ViewGroup.class);
    // The lookup message names only the method, since this view is not stored in the fragment; a
    // missing id fails with that message.
    view = Utils.findRequiredView(source, R.id.find_title_vp_classify, "method 'showPopuWindow'");
    view2131690149 = view;
    // Debounced, so a rapid second tap on the category button is ignored and the popup is not
    // shown twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showPopuWindow();
      }
    });
    view = Utils.findRequiredView(source, R.id.find_classify_close, "method 'closePopupWindow'");
    view2131690152 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closePopupWindow();
      }
    });
    view = Utils.findRequiredView(source, R.id.find_search_title_tv, "method 'toSearch'");
    view2131690148 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSearch();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Zalvetro_FindFrag target = this.target;
    // Nulling target before clearing makes a second call throw instead of touching the released
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.contentClassify = null;
    target.classifyIv = null;
    target.searchContent = null;
    target.classifyContent = null;

    // Each listener set in the constructor is removed, so these views stop calling into the
    // fragment after unbind.
    view2131690149.setOnClickListener(null);
    view2131690149 = null;
    view2131690152.setOnClickListener(null);
    view2131690152 = null;
    view2131690148.setOnClickListener(null);
    view2131690148 = null;
  }
}
