/*
 * Fills the view fields of a SubscribeWishHolder.WishHolder from its item view, and clears them
 * again. ButterKnife.bind(this, itemView) in that holder's constructor resolves to this binding.
 * The constructor looks up each of the nine views by resource ID and casts it to the field's type.
 * unbind() drops the holder and nulls the same nine fields, and it can run only once.
 */
package cn.zalvetro.android.company.moudel.subscribe.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zalvetro.android.company.R;

public class SubscribeWishHolder$WishHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. unbind() sets it to null, which is how a second unbind() is detected.
   */
  private SubscribeWishHolder.WishHolder target;

  @UiThread
  public SubscribeWishHolder$WishHolder_ViewBinding(SubscribeWishHolder.WishHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception when the ID is missing from source or the view is of
    // another type. The quoted string names the field in that error.
    target.vgCourseContent = Utils.findRequiredViewAsType(source, R.id.subscribe_course_item_content, "field 'vgCourseContent'", ViewGroup.class);
    target.cardContent = Utils.findRequiredViewAsType(source, R.id.subscribe_course_item_card_content, "field 'cardContent'", CardView.class);
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.subscribe_course_item_iv, "field 'iv_img'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.subscribe_course_item_progress, "field 'progressBar'", ProgressBar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.subscribe_course_title_item_tv, "field 'tvTitle'", TextView.class);
    target.tvNckName = Utils.findRequiredViewAsType(source, R.id.subscribe_course_intro_item_tv, "field 'tvNckName'", TextView.class);
    target.vgState = Utils.findRequiredViewAsType(source, R.id.subscribe_course_item_state_content, "field 'vgState'", ViewGroup.class);
    target.ivState = Utils.findRequiredViewAsType(source, R.id.subscribe_course_item_state_iv, "field 'ivState'", ImageView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.subscribe_course_item_state_tv, "field 'tvState'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubscribeWishHolder.WishHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are, so any later unbind() hits the check above and throws.
    this.target = null;

    target.vgCourseContent = null;
    target.cardContent = null;
    target.iv_img = null;
    target.progressBar = null;
    target.tvTitle = null;
    target.tvNckName = null;
    target.vgState = null;
    target.ivState = null;
    target.tvState = null;
  }
}
