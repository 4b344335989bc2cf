/*
 * Connects SubscribeWishFragment's three annotated view fields to the inflated layout and clears
 * them on unbind; the target field guards against a second unbind.
 */
package cn.zalvetro.android.company.moudel.subscribe.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zalvetro.android.company.R;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.brisanex.android.frame.widget.statelayout.StateLayout;

public class SubscribeWishFragment_ViewBinding implements Unbinder
{
  private SubscribeWishFragment target;

  @UiThread
  public SubscribeWishFragment_ViewBinding(SubscribeWishFragment target, View source)
  {
    this.target = target;

    // Each lookup throws an exception with the field name in its message if the id is missing or
    // the view has a different type, so all three ids must exist in the layout.
    target.stateLayoutWish = Utils
        .findRequiredViewAsType(source, R.id.subscribe_wish_state_layout, "field 'stateLayoutWish'",
            StateLayout.class);
    target.refreshLayoutWish = Utils
        .findRequiredViewAsType(source, R.id.subscribe_wish_refresh_layout, "field 'refreshLayoutWish'",
            TwinklingRefreshLayout.class);
    target.rvWish = Utils
        .findRequiredViewAsType(source, R.id.subscribe_wish_rv, "field 'rvWish'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind()
  {
    SubscribeWishFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind fail the check above, and after this the
    // fragment holds no reference to these views.
    this.target = null;

    target.stateLayoutWish = null;
    target.refreshLayoutWish = null;
    target.rvWish = null;
  }
}
