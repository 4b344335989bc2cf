/*
 * Connects MineHostDynamicActivity's title bar parts, state layout, refresh layout and
 * RecyclerView to views in its layout. It attaches debounced click listeners on the back and share
 * containers, which call finishThisPage and showShareDialog. Both clicked views are kept in fields
 * so that unbind, after nulling the activity's fields, can still detach their listeners. unbind
 * works only once, and a repeat call throws.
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

public class MineHostDynamicActivity_ViewBinding implements Unbinder {
  private MineHostDynamicActivity target;

  /**
   * Holds the back container so its listener can be removed in unbind.
   */
  private View view2131690391;

  /**
   * Holds the share container so its listener can be removed in unbind.
   */
  private View view2131690393;

  @UiThread
  public MineHostDynamicActivity_ViewBinding(MineHostDynamicActivity target) {
    // Search starts at the decor view, so this must run after the activity has set its content
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineHostDynamicActivity_ViewBinding(final MineHostDynamicActivity target, View source) {
    this.target = target;

    View view;
    target.vgTitle = Utils.findRequiredViewAsType(source, R.id.mine_host_dynamic_title_content, "field 'vgTitle'", ViewGroup.class);
    // Found as a plain View and cast separately because it must both fill vgBack and take a click
    // listener; the message text appears in the exception if the view is not in the layout.
    view = Utils.findRequiredView(source, R.id.mine_host_dynamic_title_back_content, "field 'vgBack' and method 'finishThisPage'");
    target.vgBack = Utils.castView(view, R.id.mine_host_dynamic_title_back_content, "field 'vgBack'", ViewGroup.class);
    view2131690391 = view;
    // Debouncing ignores a second tap that arrives before the first is released, so the page
    // cannot be finished twice from one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishThisPage();
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_host_dynamic_title_share_iv_content, "field 'vgShare' and method 'showShareDialog'");
    target.vgShare = Utils.castView(view, R.id.mine_host_dynamic_title_share_iv_content, "field 'vgShare'", ViewGroup.class);
    view2131690393 = view;
    // Share container tap opens the share dialog, with the same debouncing.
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
    MineHostDynamicActivity target = this.target;
    // A null target means unbind already ran, so the call fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vgTitle = null;
    target.vgBack = null;
    target.vgShare = null;
    target.stvTitle = null;
    target.stateLayout = null;
    target.refreshLayout = null;
    target.recyclerView = null;

    // Listeners are detached after the fields are nulled; they use the saved views, not the
    // target's fields.
    view2131690391.setOnClickListener(null);
    view2131690391 = null;
    view2131690393.setOnClickListener(null);
    view2131690393 = null;
  }
}
