/*
 * Connects MineHostDynamic1Activity's title bar parts, state layout, refresh layout and list to
 * views in its layout. It also attaches debounced click listeners that call finishThisPage on the
 * back container and showShareDialog on the share container. The two clicked views are kept in
 * fields because the target's own fields are nulled first in unbind, and the listeners still have
 * to be removed afterwards. Construction binds everything at once, and unbind may run only once.
 */
package cn.zalvetro.android.company.moudel.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zalvetro.android.company.R;
import cn.zalvetro.android.company.view.ZalvetroTextView;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.brisanex.android.frame.widget.statelayout.StateLayout;

public class MineHostDynamic1Activity_ViewBinding implements Unbinder {
  private MineHostDynamic1Activity target;

  /**
   * Back container that carries the finishThisPage listener, kept so unbind can detach it.
   */
  private View view2131690391;

  /**
   * Share container that carries the showShareDialog listener, kept for the same reason.
   */
  private View view2131690393;

  @UiThread
  public MineHostDynamic1Activity_ViewBinding(MineHostDynamic1Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineHostDynamic1Activity_ViewBinding(final MineHostDynamic1Activity target,
      View source) {
    this.target = target;

    View view;
    target.vgTitle = Utils.findRequiredViewAsType(source, R.id.mine_host_dynamic_title_content, "field 'vgTitle'", ViewGroup.class);
    // Looking the view up first and casting it afterwards lets the same view fill vgBack and
    // receive a listener; the description text names the field and method in the error raised if
    // the view is missing.
    view = Utils.findRequiredView(source, R.id.mine_host_dynamic_title_back_content, "field 'vgBack' and method 'finishThisPage'");
    target.vgBack = Utils.castView(view, R.id.mine_host_dynamic_title_back_content, "field 'vgBack'", ViewGroup.class);
    view2131690391 = view;
    // A debounced listener drops a repeated tap that arrives before the previous click is
    // released, so a double tap does not call finishThisPage twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishThisPage();
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_host_dynamic_title_share_iv_content, "field 'vgShare' and method 'showShareDialog'");
    target.vgShare = Utils.castView(view, R.id.mine_host_dynamic_title_share_iv_content, "field 'vgShare'", ViewGroup.class);
    view2131690393 = view;
    // Same debounced wiring as for back, here opening the share dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showShareDialog();
      }
    });
    target.stvTitle = Utils.findRequiredViewAsType(source, R.id.mine_host_dynamic_title_stv, "field 'stvTitle'", ZalvetroTextView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.mine_host_dynamic_state_layout, "field 'stateLayout'", StateLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.mine_host_dynamic_refresh_layout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.mine_host_dynamic_recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineHostDynamic1Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw rather than run on stale fields.
    this.target = null;

    target.vgTitle = null;
    target.vgBack = null;
    target.vgShare = null;
    target.stvTitle = null;
    target.stateLayout = null;
    target.refreshLayout = null;
    target.recyclerView = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listeners after unbind.
    view2131690391.setOnClickListener(null);
    view2131690391 = null;
    view2131690393.setOnClickListener(null);
    view2131690393 = null;
  }
}
