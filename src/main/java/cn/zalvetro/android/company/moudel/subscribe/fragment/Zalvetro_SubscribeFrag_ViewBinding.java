/*
 * Binds Zalvetro_SubscribeFrag's tab strip and ViewPager from the inflated view in the
 * constructor, and clears both fields in unbind, which throws if called a second time.
 */
package cn.zalvetro.android.company.moudel.subscribe.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zalvetro.android.company.R;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class Zalvetro_SubscribeFrag_ViewBinding implements Unbinder {
  private Zalvetro_SubscribeFrag target;

  @UiThread
  public Zalvetro_SubscribeFrag_ViewBinding(Zalvetro_SubscribeFrag target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has the wrong type.
    target.contentStl = Utils.findRequiredViewAsType(source, R.id.subscribe_content_smart_tablayout, "field 'contentStl'", SmartTabLayout.class);
    target.subscribeVp = Utils.findRequiredViewAsType(source, R.id.subscribe_content_vp, "field 'subscribeVp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Zalvetro_SubscribeFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what makes a second call fail at the check above.
    this.target = null;

    target.contentStl = null;
    target.subscribeVp = null;
  }
}
