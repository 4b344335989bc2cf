/*
 * Binds the two @BindView fields of Mine_InviteFriendActivity. ButterKnife.bind(this) in onInit
 * creates it, using the window's decor view as the root. Each lookup throws if the id is missing
 * or the view has the wrong type.
 */
package cn.zalvetro.android.company.moudel.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zalvetro.android.company.R;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.brisanex.android.frame.widget.view.PinnedSectionListView;

public class Mine_InviteFriendActivity_ViewBinding implements Unbinder {
  private Mine_InviteFriendActivity target;

  @UiThread
  public Mine_InviteFriendActivity_ViewBinding(Mine_InviteFriendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Mine_InviteFriendActivity_ViewBinding(Mine_InviteFriendActivity target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.mine_invite_friends_refresh_layout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    target.inviteLv = Utils.findRequiredViewAsType(source, R.id.mine_invite_friends_collection_section_lv, "field 'inviteLv'", PinnedSectionListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Mine_InviteFriendActivity target = this.target;
    // unbind nulls both fields and may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.inviteLv = null;
  }
}
