/*
 * Assigns Mine_QuickLoginActivity's list field from the view with id mine_quick_login_rv, searched
 * under a given view or the window's decor view; a missing or mistyped view fails at bind time.
 * unbind nulls the field and throws IllegalStateException when called again.
 */
package cn.zalvetro.android.company.moudel.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zalvetro.android.company.R;

public class Mine_QuickLoginActivity_ViewBinding implements Unbinder {
  private Mine_QuickLoginActivity target;

  @UiThread
  public Mine_QuickLoginActivity_ViewBinding(Mine_QuickLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Mine_QuickLoginActivity_ViewBinding(Mine_QuickLoginActivity target, View source) {
    this.target = target;

    target.quickLoginRv = Utils.findRequiredViewAsType(source, R.id.mine_quick_login_rv, "field 'quickLoginRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Mine_QuickLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.quickLoginRv = null;
  }
}
