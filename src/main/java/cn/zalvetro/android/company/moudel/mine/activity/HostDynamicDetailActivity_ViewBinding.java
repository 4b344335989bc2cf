/*
 * Connects the dynamic detail activity's views to its fields and wires four clickable areas to the
 * activity's methods. The reply text goes to showCommentEdit, the like area to likeDynamicClick,
 * the collection area to collectionDynamic and the share area to shareDynamicClick. The like and
 * collection icons are stored without listeners. The constructor performs every lookup and
 * listener registration, and unbind undoes them in one pass, nulling the fields and detaching all
 * four listeners. Any lookup that finds no view, or a view of the wrong type, throws while
 * binding.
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

public class HostDynamicDetailActivity_ViewBinding implements Unbinder {
  private HostDynamicDetailActivity target;

  /**
   * Holds the reply view so that unbind can clear its listener; the next three fields do the same
   * for the like, collection and share areas.
   */
  private View view2131690368;

  private View view2131690369;

  private View view2131690371;

  private View view2131690373;

  @UiThread
  public HostDynamicDetailActivity_ViewBinding(HostDynamicDetailActivity target) {
    // Uses the window's decor view as the search root, which requires the activity's layout to be
    // set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HostDynamicDetailActivity_ViewBinding(final HostDynamicDetailActivity target,
      View source) {
    this.target = target;

    // Temporary holder, reassigned for each view that is both stored in a field and given a click
    // listener.
    View view;
    target.vgRoot = Utils.findRequiredViewAsType(source, R.id.mine_dynamic_item_deital_root_content, "field 'vgRoot'", ViewGroup.class);
    target.dynamicRefreshLayout = Utils.findRequiredViewAsType(source, R.id.host_dynamic_detail_refresh_layout, "field 'dynamicRefreshLayout'", TwinklingRefreshLayout.class);
    target.dynamicRecyclerView = Utils.findRequiredViewAsType(source, R.id.host_dynamic_detail_recycler_view, "field 'dynamicRecyclerView'", RecyclerView.class);
    target.vgBottom = Utils.findRequiredViewAsType(source, R.id.mine_host_dynamic_detail_item_bottom_content, "field 'vgBottom'", ViewGroup.class);
    // Looked up untyped and then cast, because this view also needs a click listener; the
    // description names the field and the method so a failure message identifies both.
    view = Utils.findRequiredView(source, R.id.mine_host_dynamic_detail_item_bottom_replay_tv, "field 'tvComment' and method 'showCommentEdit'");
    target.tvComment = Utils.castView(view, R.id.mine_host_dynamic_detail_item_bottom_replay_tv, "field 'tvComment'", TextView.class);
    view2131690368 = view;
    // The debouncing listener drops a second tap that lands before the first one has cleared, so a
    // quick double tap does not open the comment editor twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showCommentEdit();
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_host_item_detail_dynamic_like_content, "field 'vgLike' and method 'likeDynamicClick'");
    target.vgLike = Utils.castView(view, R.id.mine_host_item_detail_dynamic_like_content, "field 'vgLike'", ViewGroup.class);
    view2131690369 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.likeDynamicClick();
      }
    });
    target.ivLike = Utils.findRequiredViewAsType(source, R.id.mine_host_item_dynamic_detail_like_iv, "field 'ivLike'", ImageView.class);
    // The collection area is the one clickable view this screen adds over the video detail screen;
    // it calls collectionDynamic.
    view = Utils.findRequiredView(source, R.id.mine_host_item_dynamic_detail_collection_content, "field 'vgCollection' and method 'collectionDynamic'");
    target.vgCollection = Utils.castView(view, R.id.mine_host_item_dynamic_detail_collection_content, "field 'vgCollection'", ViewGroup.class);
    view2131690371 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.collectionDynamic();
      }
    });
    // The collection icon is bound as a plain field with no listener.
    target.ivCollection = Utils.findRequiredViewAsType(source, R.id.mine_host_item_dynamic_detail_collection_iv, "field 'ivCollection'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.mine_host_item_dynamic_detail_share_content, "field 'vgShare' and method 'shareDynamicClick'");
    target.vgShare = Utils.castView(view, R.id.mine_host_item_dynamic_detail_share_content, "field 'vgShare'", ViewGroup.class);
    view2131690373 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareDynamicClick();
      }
    });
    target.vgReplayContent = Utils.findRequiredViewAsType(source, R.id.mine_host_dynamic_detail_item_bottom_true_replay_content, "field 'vgReplayContent'", ViewGroup.class);
    target.vgEditContent = Utils.findRequiredViewAsType(source, R.id.mine_host_dynamic_detail_content, "field 'vgEditContent'", ViewGroup.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.mine_host_dynamic_detail_mine_comment_et, "field 'etComment'", EditText.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.mine_host_dynamic_detail_mine_send_tv, "field 'tvSend'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HostDynamicDetailActivity target = this.target;
    // unbind may run only once; target is null after the first call, so a repeat throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vgRoot = null;
    target.dynamicRefreshLayout = null;
    target.dynamicRecyclerView = null;
    target.vgBottom = null;
    target.tvComment = null;
    target.vgLike = null;
    target.ivLike = null;
    target.vgCollection = null;
    target.ivCollection = null;
    target.vgShare = null;
    target.vgReplayContent = null;
    target.vgEditContent = null;
    target.etComment = null;
    target.tvSend = null;

    // The listeners hold a reference to target, so they are set to null to let the activity be
    // released once unbinding is done.
    view2131690368.setOnClickListener(null);
    view2131690368 = null;
    view2131690369.setOnClickListener(null);
    view2131690369 = null;
    view2131690371.setOnClickListener(null);
    view2131690371 = null;
    view2131690373.setOnClickListener(null);
    view2131690373 = null;
  }
}
