/*
 * Binds the views of one course list item into the fields of
 * Mine_HostStudyItemHolder.CourseViewHolder, and releases them again through the ButterKnife
 * Unbinder contract. The constructor looks up each view by id under the given source view and
 * casts it to the field's type. unbind detaches the holder first and then nulls every field, so
 * the holder stops pointing at views once the item is torn down.
 */
package cn.zalvetro.android.company.moudel.mine.holder;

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
import cn.zalvetro.android.company.view.ZalvetroCardView;

public class Mine_HostStudyItemHolder$CourseViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; it stays set until unbind, and null means the bindings
   * were already cleared.
   */
  private Mine_HostStudyItemHolder.CourseViewHolder target;

  @UiThread
  public Mine_HostStudyItemHolder$CourseViewHolder_ViewBinding(Mine_HostStudyItemHolder.CourseViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the inflated layout or the view has
    // another type. The quoted field name only appears in that error message.
    target.vgContent = Utils.findRequiredViewAsType(source, R.id.mine_host_subscribe_course_item_content, "field 'vgContent'", ViewGroup.class);
    target.cardViewContent = Utils.findRequiredViewAsType(source, R.id.mine_host_subscribe_course_item_card_content, "field 'cardViewContent'", ZalvetroCardView.class);
    target.ivItemCourse = Utils.findRequiredViewAsType(source, R.id.mine_host_subscribe_course_item_iv, "field 'ivItemCourse'", ImageView.class);
    target.progressBarItem = Utils.findRequiredViewAsType(source, R.id.mine_host_subscribe_course_item_progress, "field 'progressBarItem'", ProgressBar.class);
    target.vgStateContent = Utils.findRequiredViewAsType(source, R.id.mine_host_subscribe_course_item_state_content, "field 'vgStateContent'", ViewGroup.class);
    target.ivState = Utils.findRequiredViewAsType(source, R.id.mine_host_subscribe_course_item_state_iv, "field 'ivState'", ImageView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.mine_host_subscribe_course_item_state_tv, "field 'tvState'", TextView.class);
    target.tvCourseTitle = Utils.findRequiredViewAsType(source, R.id.mine_host_subscribe_course_title_item_tv, "field 'tvCourseTitle'", TextView.class);
    target.tvCourseInfo = Utils.findRequiredViewAsType(source, R.id.mine_host_subscribe_course_intro_item_tv, "field 'tvCourseInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Mine_HostStudyItemHolder.CourseViewHolder target = this.target;
    // A second unbind call fails here, because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind call hits the check above.
    this.target = null;

    target.vgContent = null;
    target.cardViewContent = null;
    target.ivItemCourse = null;
    target.progressBarItem = null;
    target.vgStateContent = null;
    target.ivState = null;
    target.tvState = null;
    target.tvCourseTitle = null;
    target.tvCourseInfo = null;
  }
}
