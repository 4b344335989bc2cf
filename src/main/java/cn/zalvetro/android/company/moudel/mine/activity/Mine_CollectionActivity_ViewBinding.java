/*
 * ButterKnife view binding for Mine_CollectionActivity. The constructors look up the state layout,
 * refresh layout and section list by id and store them in the activity's fields. unbind later
 * clears those fields and can run only once.
 */
package cn.zalvetro.android.company.moudel.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zalvetro.android.company.R;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.brisanex.android.frame.widget.statelayout.StateLayout;
import com.brisanex.android.frame.widget.view.PinnedSectionListView;

public class Mine_CollectionActivity_ViewBinding implements Unbinder {
  private Mine_CollectionActivity target;

  @UiThread
  public Mine_CollectionActivity_ViewBinding(Mine_CollectionActivity target) {
    // With no view given, the lookup starts from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Mine_CollectionActivity_ViewBinding(Mine_CollectionActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // change shows up as a failure at bind time.
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.mine_collection_status_layout_content, "field 'stateLayout'", StateLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.mine_collection_refresh_layout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    target.sectionLv = Utils.findRequiredViewAsType(source, R.id.mine_setting_collection_section_lv, "field 'sectionLv'", PinnedSectionListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Mine_CollectionActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stateLayout = null;
    target.refreshLayout = null;
    target.sectionLv = null;
  }
}
