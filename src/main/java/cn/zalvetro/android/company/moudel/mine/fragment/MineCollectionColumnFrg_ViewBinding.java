/*
 * Binds the fragment's three views. The constructor looks each one up by id in the given root
 * view, casts it to the field's type and stores it in the target fragment. unbind clears those
 * fields and may run only once per binding.
 */
package cn.zalvetro.android.company.moudel.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zalvetro.android.company.R;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.brisanex.android.frame.widget.statelayout.StateLayout;
import com.brisanex.android.frame.widget.view.PinnedSectionListView;

public class MineCollectionColumnFrg_ViewBinding implements Unbinder {
  private MineCollectionColumnFrg target;

  @UiThread
  public MineCollectionColumnFrg_ViewBinding(MineCollectionColumnFrg target, View source) {
    this.target = target;

    // A view that is absent or of another type makes these lookups fail, and the text names the
    // field.
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.mine_collection_column_status_layout_content, "field 'stateLayout'", StateLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.mine_collection_column_refresh_layout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    target.sectionLv = Utils.findRequiredViewAsType(source, R.id.mine_setting_collection_column_section_lv, "field 'sectionLv'", PinnedSectionListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineCollectionColumnFrg target = this.target;
    // A second unbind throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stateLayout = null;
    target.refreshLayout = null;
    target.sectionLv = null;
  }
}
