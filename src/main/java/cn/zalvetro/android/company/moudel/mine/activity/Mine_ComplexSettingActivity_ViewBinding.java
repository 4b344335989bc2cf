/*
 * Binds Mine_ComplexSettingActivity's complexContent and complexBtn fields to views found by id
 * under a root view, and clears them on unbind.
 */
package cn.zalvetro.android.company.moudel.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zalvetro.android.company.R;

public class Mine_ComplexSettingActivity_ViewBinding implements Unbinder {
  private Mine_ComplexSettingActivity target;

  @UiThread
  public Mine_ComplexSettingActivity_ViewBinding(Mine_ComplexSettingActivity target) {
    // Uses the window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Mine_ComplexSettingActivity_ViewBinding(Mine_ComplexSettingActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type.
    target.complexContent = Utils.findRequiredViewAsType(source, R.id.mine_setting_complex_content, "field 'complexContent'", ViewGroup.class);
    target.complexBtn = Utils.findRequiredViewAsType(source, R.id.mine_setting_complex_btn, "field 'complexBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Mine_ComplexSettingActivity target = this.target;
    // Unbinding twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.complexContent = null;
    target.complexBtn = null;
  }
}
