/*
 * Binds the nine views of a SelectedCourseHolder row from the inflated item view. The constructor
 * finds each view by id, checks its type and assigns it to the holder's field, and unbind releases
 * all of them. The constructor needs the item layout already inflated, and unbind may run only
 * once per binding.
 */
package cn.zalvetro.android.company.moudel.subscribe.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zalvetro.android.company.R;

public class SubscribeStudyAdapter$SelectedCourseHolder_ViewBinding implements Unbinder {
  private SubscribeStudyAdapter.SelectedCourseHolder target;

  @UiThread
  public SubscribeStudyAdapter$SelectedCourseHolder_ViewBinding(
      SubscribeStudyAdapter.SelectedCourseHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent or the view is not of the given class. A
    // layout change that renames or retypes any of these views therefore fails here, when the
    // holder is created.
    target.vgCourseContent = Utils.findRequiredViewAsType(source, R.id.subscribe_course_item_content, "field 'vgCourseContent'", ViewGroup.class);
    target.cardContent = Utils.findRequiredViewAsType(source, R.id.subscribe_course_item_card_content, "field 'cardContent'", ViewGroup.class);
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.subscribe_course_item_iv, "field 'iv_img'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.subscribe_course_item_progress, "field 'progressBar'", ProgressBar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.subscribe_course_title_item_tv, "field 'title'", TextView.class);
    target.nickName = Utils.findRequiredViewAsType(source, R.id.subscribe_course_intro_item_tv, "field 'nickName'", TextView.class);
    target.vgState = Utils.findRequiredViewAsType(source, R.id.subscribe_course_item_state_content, "field 'vgState'", ViewGroup.class);
    target.ivState = Utils.findRequiredViewAsType(source, R.id.subscribe_course_item_state_iv, "field 'ivState'", ImageView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.subscribe_course_item_state_tv, "field 'tvState'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubscribeStudyAdapter.SelectedCourseHolder target = this.target;
    // target doubles as the bound flag: null means already unbound, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vgCourseContent = null;
    target.cardContent = null;
    target.iv_img = null;
    target.progressBar = null;
    target.title = null;
    target.nickName = null;
    target.vgState = null;
    target.ivState = null;
    target.tvState = null;
  }
}
