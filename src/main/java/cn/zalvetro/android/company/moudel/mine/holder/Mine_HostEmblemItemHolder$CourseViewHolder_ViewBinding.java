/*
 * Connects a CourseViewHolder to its inflated emblem row. The constructor finds the emblem
 * ImageView and title TextView by id in the source view and assigns them to the holder, and unbind
 * releases both.
 */
package cn.zalvetro.android.company.moudel.mine.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zalvetro.android.company.R;

public class Mine_HostEmblemItemHolder$CourseViewHolder_ViewBinding implements Unbinder {
  private Mine_HostEmblemItemHolder.CourseViewHolder target;

  @UiThread
  public Mine_HostEmblemItemHolder$CourseViewHolder_ViewBinding(
      Mine_HostEmblemItemHolder.CourseViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the row, so the layout must contain
    // both views with these ids and types.
    target.ivEmblemCourse = Utils.findRequiredViewAsType(source, R.id.mine_host_item_emblem_iv, "field 'ivEmblemCourse'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.mine_host_item_emblem_tv, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Mine_HostEmblemItemHolder.CourseViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivEmblemCourse = null;
    target.tvTitle = null;
  }
}
