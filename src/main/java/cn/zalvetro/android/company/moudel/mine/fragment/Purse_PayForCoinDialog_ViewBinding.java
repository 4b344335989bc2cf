/*
 * Assigns the dialog's three bound views from its inflated layout, and unbind clears them again.
 * Every lookup is required, so a missing id or a view of the wrong type fails at construction, and
 * the field's name is in the message.
 */
package cn.zalvetro.android.company.moudel.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zalvetro.android.company.R;

public class Purse_PayForCoinDialog_ViewBinding implements Unbinder {
  private Purse_PayForCoinDialog target;

  @UiThread
  public Purse_PayForCoinDialog_ViewBinding(Purse_PayForCoinDialog target, View source) {
    this.target = target;

    target.payCoinRv = Utils.findRequiredViewAsType(source, R.id.purse_pay_for_coin_rv, "field 'payCoinRv'", RecyclerView.class);
    target.btCommit = Utils.findRequiredViewAsType(source, R.id.purse_pay_for_coin_commit_btn, "field 'btCommit'", Button.class);
    target.vgClose = Utils.findRequiredViewAsType(source, R.id.purse_pay_for_coin_close_content, "field 'vgClose'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Purse_PayForCoinDialog target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.payCoinRv = null;
    target.btCommit = null;
    target.vgClose = null;
  }
}
