/*
 * Connects Zalvetro_MessageFrag's annotated fields and click handlers to its inflated layout, and
 * undoes this on unbind. The two title containers are looked up once, stored both in the fragment
 * and in local fields, and given debouncing click listeners that call clearAllMessage and
 * inviteFriends. Unbind nulls the target, every field and both listeners, and throws if it is
 * called a second time.
 */
package cn.zalvetro.android.company.moudel.message.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zalvetro.android.company.R;
import cn.zalvetro.android.company.view.remove.ItemRemoveRecyclerView;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.brisanex.android.frame.widget.statelayout.StateLayout;

public class Zalvetro_MessageFrag_ViewBinding implements Unbinder {
  private Zalvetro_MessageFrag target;

  private View clearAllMessageView;
  private View inviteFriendsView;

  @UiThread
  public Zalvetro_MessageFrag_ViewBinding(final Zalvetro_MessageFrag target, View source) {
    this.target = target;

    View view;
    // One view serves both the field and the click binding, so it is found once and then cast
    // separately; the message names both for the error raised when the id is absent.
    view = Utils.findRequiredView(source, R.id.subscribe_home_title_back_content, "field 'vgClearMess' and method 'clearAllMessage'");
    target.vgClearMess = Utils.castView(view, R.id.subscribe_home_title_back_content, "field 'vgClearMess'", ViewGroup.class);
    clearAllMessageView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap on clear-all
    // reaches clearAllMessage once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearAllMessage();
      }
    });
    target.icClearMess = Utils.findRequiredViewAsType(source, R.id.subscribe_home_title_back_iv, "field 'icClearMess'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.subscribe_home_title_share_iv_content, "field 'vgInviteFri' and method 'inviteFriends'");
    target.vgInviteFri = Utils.castView(view, R.id.subscribe_home_title_share_iv_content, "field 'vgInviteFri'", ViewGroup.class);
    inviteFriendsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.inviteFriends();
      }
    });
    target.ivInvite = Utils.findRequiredViewAsType(source, R.id.subscribe_home_title_share_iv, "field 'ivInvite'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.subscribe_home_title_tv, "field 'tvTitle'", TextView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.message_state_layout, "field 'stateLayout'", StateLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.message_recycler_view, "field 'recyclerView'", ItemRemoveRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.message_refresh_layout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Zalvetro_MessageFrag target = this.target;
    // Nulling target before the fields are cleared makes a second unbind throw rather than touch
    // the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vgClearMess = null;
    target.icClearMess = null;
    target.vgInviteFri = null;
    target.ivInvite = null;
    target.tvTitle = null;
    target.stateLayout = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    // Removing the listeners releases their hold on the fragment through the captured target.
    clearAllMessageView.setOnClickListener(null);
    clearAllMessageView = null;
    inviteFriendsView.setOnClickListener(null);
    inviteFriendsView = null;
  }
}
