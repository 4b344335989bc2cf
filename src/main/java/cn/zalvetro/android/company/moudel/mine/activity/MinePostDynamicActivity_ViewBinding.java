/*
 * Generated ButterKnife binding for the post screen. The constructor finds each required view by
 * id, stores it in the activity's fields, and attaches debounced click listeners that call
 * canclePost and commitDynamic; unbind clears the fields and detaches those listeners.
 */
package cn.zalvetro.android.company.moudel.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zalvetro.android.company.R;

public class MinePostDynamicActivity_ViewBinding implements Unbinder {
  private MinePostDynamicActivity target;

  private View view2131690475;
  private View view2131690477;

  @UiThread
  public MinePostDynamicActivity_ViewBinding(MinePostDynamicActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MinePostDynamicActivity_ViewBinding(final MinePostDynamicActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, and the
    // quoted text names the field in that error.
    target.etPostContent = Utils.findRequiredViewAsType(source, R.id.mine_post_dynamic_content_et, "field 'etPostContent'", EditText.class);
    target.recyclerViewImg = Utils.findRequiredViewAsType(source, R.id.mine_post_dynamic_img_recycler_view, "field 'recyclerViewImg'", RecyclerView.class);
    View view;
    // The cancel container is kept in view2131690475 so unbind can detach its listener, and its
    // error text names both the field and the method.
    target.vgCancle = Utils.castView(view = Utils.findRequiredView(source, R.id.mine_post_dynamic_cancle_content, "field 'vgCancle' and method 'canclePost'"), R.id.mine_post_dynamic_cancle_content, "field 'vgCancle'", ViewGroup.class);
    view2131690475 = view;
    // DebouncingOnClickListener ignores rapid repeated clicks, so a double tap does not open two
    // confirmation dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p1) {
        target.canclePost();
      }
    });
    target.tvTitleBar = Utils.findRequiredViewAsType(source, R.id.mine_post_dynamic_title_bar_tv, "field 'tvTitleBar'", TextView.class);
    // Same pattern for the commit container, kept in view2131690477, whose click calls
    // commitDynamic.
    target.vgCommit = Utils.castView(view = Utils.findRequiredView(source, R.id.mine_post_dynamic_commit_content, "field 'vgCommit' and method 'commitDynamic'"), R.id.mine_post_dynamic_commit_content, "field 'vgCommit'", ViewGroup.class);
    view2131690477 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p1) {
        target.commitDynamic();
      }
    });
    target.tvCommit = Utils.findRequiredViewAsType(source, R.id.mine_post_dynamic_commit_tv, "field 'tvCommit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MinePostDynamicActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPostContent = null;
    target.recyclerViewImg = null;
    target.vgCancle = null;
    target.tvTitleBar = null;
    target.vgCommit = null;
    target.tvCommit = null;

    // The listeners are detached before the view references are released, so the views no longer
    // call into the activity.
    view2131690475.setOnClickListener(null);
    view2131690475 = null;
    view2131690477.setOnClickListener(null);
    view2131690477 = null;
  }
}
