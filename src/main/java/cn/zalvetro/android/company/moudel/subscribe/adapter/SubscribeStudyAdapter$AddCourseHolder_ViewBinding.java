/*
 * Binds an AddCourseHolder's two views by id from the inflated row. The constructor assigns the
 * add container and its image to the holder's fields, and unbind clears them again.
 */
package cn.zalvetro.android.company.moudel.subscribe.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zalvetro.android.company.R;

public class SubscribeStudyAdapter$AddCourseHolder_ViewBinding implements Unbinder {
  private SubscribeStudyAdapter.AddCourseHolder target;

  @UiThread
  public SubscribeStudyAdapter$AddCourseHolder_ViewBinding(
      SubscribeStudyAdapter.AddCourseHolder target, View source) {
    this.target = target;

    // The lookup throws when the row layout lacks either id or holds a view of another type.
    target.vgAddContent = Utils.findRequiredViewAsType(source, R.id.subscribe_course_item_add_content, "field 'vgAddContent'", ViewGroup.class);
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.subscribe_iv_add_img, "field 'iv_img'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubscribeStudyAdapter.AddCourseHolder target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vgAddContent = null;
    target.iv_img = null;
  }
}
