/*
 * Connects Find_SearchActivity to its layout: the constructor looks up eight views by id in a
 * source view, stores them in the activity's fields, and wires the cancel text so a tap calls
 * finishThisPage. The source view is the decor view unless another is given. unbind reverses this
 * by nulling the fields and detaching that click listener, and it may run only once per binding.
 */
package cn.zalvetro.android.company.moudel.find.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zalvetro.android.company.R;
import cn.zalvetro.android.company.view.ZalvetroClearEditText;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.brisanex.android.frame.widget.view.PinnedSectionListView;

public class Find_SearchActivity_ViewBinding implements Unbinder {
  private Find_SearchActivity target;

  /**
   * Kept apart from the activity's field so unbind can still detach the click listener after that
   * field is nulled.
   */
  private View tvSearchCancleView;

  @UiThread
  public Find_SearchActivity_ViewBinding(Find_SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Find_SearchActivity_ViewBinding(final Find_SearchActivity target, View source) {
    this.target = target;

    target.searchContentBg = Utils.findRequiredViewAsType(source, R.id.find_search_content_bg, "field 'searchContentBg'", ViewGroup.class);
    target.searchRefresh = Utils.findRequiredViewAsType(source, R.id.find_search_refresh_layout, "field 'searchRefresh'", TwinklingRefreshLayout.class);
    target.searchLv = Utils.findRequiredViewAsType(source, R.id.find_search_lv, "field 'searchLv'", PinnedSectionListView.class);
    target.searchContent = Utils.findRequiredViewAsType(source, R.id.find_search_content, "field 'searchContent'", ViewGroup.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.find_search_iv, "field 'ivSearch'", ImageView.class);
    target.clearEditText = Utils.findRequiredViewAsType(source, R.id.find_search_clear_et, "field 'clearEditText'", ZalvetroClearEditText.class);
    target.vgIvEtContent = Utils.findRequiredViewAsType(source, R.id.find_search_iv_et_content, "field 'vgIvEtContent'", ViewGroup.class);
    // The cancel view is found once and then cast, because it serves both as a bound field and as
    // the click target.
    View view = Utils.findRequiredView(source, R.id.find_search_cancle_tv, "field 'tvSearchCancle' and method 'finishThisPage'");
    target.tvSearchCancle = Utils.castView(view, R.id.find_search_cancle_tv, "field 'tvSearchCancle'", TextView.class);
    tvSearchCancleView = view;
    // The debouncing listener filters rapid repeated taps; finishThisPage also guards against
    // repeats with its own flag.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishThisPage();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Find_SearchActivity target = this.target;
    // Calling unbind twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchContentBg = null;
    target.searchRefresh = null;
    target.searchLv = null;
    target.searchContent = null;
    target.ivSearch = null;
    target.clearEditText = null;
    target.vgIvEtContent = null;
    target.tvSearchCancle = null;

    tvSearchCancleView.setOnClickListener(null);
    tvSearchCancleView = null;
  }
}
