/*
 * Assigns MineRechargeMoneyActivity's four bound view fields from views looked up by id, and sets
 * them back to null on unbind.
 */
package cn.zalvetro.android.company.moudel.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zalvetro.android.company.R;

public class MineRechargeMoneyActivity_ViewBinding implements Unbinder
{
  private MineRechargeMoneyActivity target;

  @UiThread
  public MineRechargeMoneyActivity_ViewBinding(MineRechargeMoneyActivity target) {
    // With no source view given, the lookup runs over the activity's window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineRechargeMoneyActivity_ViewBinding(MineRechargeMoneyActivity target, View source) {
    this.target = target;

    // Each lookup must find a view of the stated type; the quoted field name only labels the
    // failure.
    target.vgContent = Utils.findRequiredViewAsType(source, R.id.purse_pay_for_coin_content, "field 'vgContent'", ViewGroup.class);
    target.payCoinRv = Utils.findRequiredViewAsType(source, R.id.purse_pay_for_coin_rv, "field 'payCoinRv'", RecyclerView.class);
    target.btCommit = Utils.findRequiredViewAsType(source, R.id.purse_pay_for_coin_commit_btn, "field 'btCommit'", Button.class);
    target.vgClose = Utils.findRequiredViewAsType(source, R.id.purse_pay_for_coin_close_content, "field 'vgClose'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineRechargeMoneyActivity target = this.target;
    // A second unbind throws, because target is cleared before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vgContent = null;
    target.payCoinRv = null;
    target.btCommit = null;
    target.vgClose = null;
  }
}
