/*
 * Connects the video detail activity's views to its fields. Clicks on the reply text, the like
 * area and the share area go to the activity's showCommentEdit, likeDynamicClick and
 * shareDynamicClick methods. The constructor does all the lookups and listener setup, and unbind
 * reverses both: it nulls every field and detaches the three listeners. Every lookup is required,
 * so a view that is absent from the layout or has another type throws during binding.
 */
package cn.zalvetro.android.company.moudel.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zalvetro.android.company.R;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class DynamicVideoDetailActivity_ViewBinding implements Unbinder {
  private DynamicVideoDetailActivity target;

  /**
   * Kept so that unbind can detach the reply view's click listener; the two fields below do the
   * same for the like and share areas.
   */
  private View view2131690341;

  private View view2131690342;

  private View view2131690344;

  @UiThread
  public DynamicVideoDetailActivity_ViewBinding(DynamicVideoDetailActivity target) {
    // Searches from the decor view, so this must run after the activity's layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DynamicVideoDetailActivity_ViewBinding(final DynamicVideoDetailActivity target,
      View source) {
    this.target = target;

    // Reused for each view that needs both a field and a click listener.
    View view;
    target.vgRoot = Utils.findRequiredViewAsType(source, R.id.mine_dynamic_video_deital_root_content, "field 'vgRoot'", ViewGroup.class);
    target.dynamicRefreshLayout = Utils.findRequiredViewAsType(source, R.id.host_dynamic_refresh_layout, "field 'dynamicRefreshLayout'", TwinklingRefreshLayout.class);
    target.dynamicRecyclerView = Utils.findRequiredViewAsType(source, R.id.host_dynamic_recycler_view, "field 'dynamicRecyclerView'", RecyclerView.class);
    target.vgBottom = Utils.findRequiredViewAsType(source, R.id.mine_host_dynamic_video_item_bottom_content, "field 'vgBottom'", ViewGroup.class);
    // Fetched as a plain View and then cast, because the same view is both stored in tvComment and
    // given a listener; the text names both so an error message can point to either.
    view = Utils.findRequiredView(source, R.id.mine_host_dynamic_video_item_bottom_replay_tv, "field 'tvComment' and method 'showCommentEdit'");
    target.tvComment = Utils.castView(view, R.id.mine_host_dynamic_video_item_bottom_replay_tv, "field 'tvComment'", TextView.class);
    view2131690341 = view;
    // The debouncing listener ignores a click that arrives before the previous one has cleared, so
    // rapid repeated taps do not each call showCommentEdit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showCommentEdit();
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_host_item_video_dynamic_like_content, "field 'vgLike' and method 'likeDynamicClick'");
    target.vgLike = Utils.castView(view, R.id.mine_host_item_video_dynamic_like_content, "field 'vgLike'", ViewGroup.class);
    view2131690342 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.likeDynamicClick();
      }
    });
    // The like icon is stored with no listener of its own.
    target.ivLike = Utils.findRequiredViewAsType(source, R.id.mine_host_item_dynamic_like_iv, "field 'ivLike'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.mine_host_item_dynamic_video_share_content, "field 'vgShare' and method 'shareDynamicClick'");
    target.vgShare = Utils.castView(view, R.id.mine_host_item_dynamic_video_share_content, "field 'vgShare'", ViewGroup.class);
    view2131690344 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareDynamicClick();
      }
    });
    target.vgReplayContent = Utils.findRequiredViewAsType(source, R.id.mine_host_dynamic_video_item_bottom_true_replay_content, "field 'vgReplayContent'", ViewGroup.class);
    target.vgEditContent = Utils.findRequiredViewAsType(source, R.id.mine_dynamic_detail_content, "field 'vgEditContent'", ViewGroup.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.mine_dynamic_detail_mine_comment_et, "field 'etComment'", EditText.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.mine_dynamic_detail_mine_send_tv, "field 'tvSend'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicVideoDetailActivity target = this.target;
    // Stops a second unbind from running against bindings that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vgRoot = null;
    target.dynamicRefreshLayout = null;
    target.dynamicRecyclerView = null;
    target.vgBottom = null;
    target.tvComment = null;
    target.vgLike = null;
    target.ivLike = null;
    target.vgShare = null;
    target.vgReplayContent = null;
    target.vgEditContent = null;
    target.etComment = null;
    target.tvSend = null;

    // The anonymous listeners capture target, so they are removed to keep these views from holding
    // the activity after unbind.
    view2131690341.setOnClickListener(null);
    view2131690341 = null;
    view2131690342.setOnClickListener(null);
    view2131690342 = null;
    view2131690344.setOnClickListener(null);
    view2131690344 = null;
  }
}
