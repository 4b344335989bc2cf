/*
 * Binds login_start_content from the inflated layout into the fragment's startContent as a
 * ViewGroup and clears that field on unbind.
 */
package cn.zalvetro.android.company.moudel.login.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zalvetro.android.company.R;

public class Zalvetro_StartFragment_ViewBinding implements Unbinder {
  private Zalvetro_StartFragment target;

  @UiThread
  public Zalvetro_StartFragment_ViewBinding(Zalvetro_StartFragment target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or it is not a ViewGroup, so
    // fragment_zalvetro_start must contain it.
    target.startContent = Utils.findRequiredViewAsType(source, R.id.login_start_content, "field 'startContent'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Zalvetro_StartFragment target = this.target;
    // Because target is nulled below, a second unbind call fails here instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.startContent = null;
  }
}
