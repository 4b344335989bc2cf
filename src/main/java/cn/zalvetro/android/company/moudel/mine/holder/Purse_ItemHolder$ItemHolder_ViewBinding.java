/*
 * Finds the four views of one purse row by id, assigns them to a Purse_ItemHolder.ItemHolder, and
 * releases them on unbind. The holder's constructor triggers this class through ButterKnife.bind.
 */
package cn.zalvetro.android.company.moudel.mine.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zalvetro.android.company.R;

public class Purse_ItemHolder$ItemHolder_ViewBinding implements Unbinder {
  private Purse_ItemHolder.ItemHolder target;

  @UiThread
  public Purse_ItemHolder$ItemHolder_ViewBinding(Purse_ItemHolder.ItemHolder target,
      View source) {
    this.target = target;

    // A missing id or a wrong view type throws at holder creation, naming the field in the
    // message.
    target.vgItemContent = Utils.findRequiredViewAsType(source, R.id.mine_purse_item_content, "field 'vgItemContent'", ViewGroup.class);
    target.purseItemTitle = Utils.findRequiredViewAsType(source, R.id.mine_purse_recycler_view_item_title_tv, "field 'purseItemTitle'", TextView.class);
    target.purseItemCoin = Utils.findRequiredViewAsType(source, R.id.mine_purse_recycler_view_item_coin_tv, "field 'purseItemCoin'", TextView.class);
    target.purseItemInfo = Utils.findRequiredViewAsType(source, R.id.mine_purse_recycler_view_item_info_tv, "field 'purseItemInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Purse_ItemHolder.ItemHolder target = this.target;
    // Guards against a second unbind. target is cleared first, so every later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vgItemContent = null;
    target.purseItemTitle = null;
    target.purseItemCoin = null;
    target.purseItemInfo = null;
  }
}
