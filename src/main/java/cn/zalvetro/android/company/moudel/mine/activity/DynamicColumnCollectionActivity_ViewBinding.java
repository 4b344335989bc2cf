/*
 * Links the collection activity's tab strip and view pager fields to views found under a given
 * root, and clears them again on unbind. Each lookup is required, so a view that is missing or has
 * the wrong type throws during binding.
 */
package cn.zalvetro.android.company.moudel.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zalvetro.android.company.R;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class DynamicColumnCollectionActivity_ViewBinding implements Unbinder {
  private DynamicColumnCollectionActivity target;

  @UiThread
  public DynamicColumnCollectionActivity_ViewBinding(DynamicColumnCollectionActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DynamicColumnCollectionActivity_ViewBinding(DynamicColumnCollectionActivity target,
      View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.mine_collection_dynamic_column_tab_layout, "field 'tabLayout'", SmartTabLayout.class);
    target.vpContainer = Utils.findRequiredViewAsType(source, R.id.mine_collection_dynamic_column_view_pager, "field 'vpContainer'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicColumnCollectionActivity target = this.target;
    // Bindings can be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.vpContainer = null;
  }
}
