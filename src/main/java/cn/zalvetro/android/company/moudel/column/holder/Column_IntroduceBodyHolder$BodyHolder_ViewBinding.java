/*
 * Connects a BodyHolder to its inflated row. The constructor finds twenty-three views by resource
 * id under source, checks each against its field's type and stores it on the holder; unbind nulls
 * every one of them. The rating area is bound as a ZalvetroRatingBar and ProgressBar pair for each
 * star level from 5 down to 1. Alongside these come an average bar, two container groups and an
 * image. Fields are usable only after construction, and unbind may run only once.
 */
package cn.zalvetro.android.company.moudel.column.holder;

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
import cn.zalvetro.android.company.view.ZalvetroApproveList;
import cn.zalvetro.android.company.view.ZalvetroRatingBar;

public class Column_IntroduceBodyHolder$BodyHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It is set by the constructor and cleared by unbind, so null marks
   * already-released bindings.
   */
  private Column_IntroduceBodyHolder.BodyHolder target;

  @UiThread
  public Column_IntroduceBodyHolder$BodyHolder_ViewBinding(
      Column_IntroduceBodyHolder.BodyHolder target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing under source or the view has the wrong type, and
    // the quoted field name appears in the error. Fields bound before a failure stay set.
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.column_introduce_item_body_title_tv, "field 'tvTitleName'", TextView.class);
    target.ivHeaderIv = Utils.findRequiredViewAsType(source, R.id.column_introduce_item_body_title_header_iv, "field 'ivHeaderIv'", ImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.column_introduce_item_body_title_nick_name_tv, "field 'tvNickName'", TextView.class);
    target.tvAuthorIntro = Utils.findRequiredViewAsType(source, R.id.column_introduce_item_body_title_author_introduce_tv, "field 'tvAuthorIntro'", TextView.class);
    target.tvColumnIntro = Utils.findRequiredViewAsType(source, R.id.column_introduce_item_body_title_introduce_tv, "field 'tvColumnIntro'", TextView.class);
    target.tvColumnInfo = Utils.findRequiredViewAsType(source, R.id.column_introduce_item_body_page_introduce_tv, "field 'tvColumnInfo'", TextView.class);
    target.approveList = Utils.findRequiredViewAsType(source, R.id.column_introduce_item_body_approve_list, "field 'approveList'", ZalvetroApproveList.class);
    target.tvLearningInstruction = Utils.findRequiredViewAsType(source, R.id.column_detail_study_learning_instruction_tv, "field 'tvLearningInstruction'", TextView.class);
    target.tvPageOf = Utils.findRequiredViewAsType(source, R.id.column_detail_mark_part_tv, "field 'tvPageOf'", TextView.class);
    target.barAverage = Utils.findRequiredViewAsType(source, R.id.column_detail_mark_average_star_rating, "field 'barAverage'", ZalvetroRatingBar.class);
    // starContent and noenoughContent only need to be ViewGroups, so any container layout passes
    // the type check.
    target.starContent = Utils.findRequiredViewAsType(source, R.id.column_detail_mark_star_content, "field 'starContent'", ViewGroup.class);
    // Rating bars use startBarN field names and progress bars use starProgressN. The level N in
    // each id matches the N in its field name.
    target.startBar5 = Utils.findRequiredViewAsType(source, R.id.column_detail_mark_star_bar_5, "field 'startBar5'", ZalvetroRatingBar.class);
    target.starProgress5 = Utils.findRequiredViewAsType(source, R.id.column_detail_mark_star_progress_5, "field 'starProgress5'", ProgressBar.class);
    target.startBar4 = Utils.findRequiredViewAsType(source, R.id.column_detail_mark_star_bar_4, "field 'startBar4'", ZalvetroRatingBar.class);
    target.starProgress4 = Utils.findRequiredViewAsType(source, R.id.column_detail_mark_star_progress_4, "field 'starProgress4'", ProgressBar.class);
    target.startBar3 = Utils.findRequiredViewAsType(source, R.id.column_detail_mark_star_bar_3, "field 'startBar3'", ZalvetroRatingBar.class);
    target.starProgress3 = Utils.findRequiredViewAsType(source, R.id.column_detail_mark_star_progress_3, "field 'starProgress3'", ProgressBar.class);
    target.startBar2 = Utils.findRequiredViewAsType(source, R.id.column_detail_mark_star_bar_2, "field 'startBar2'", ZalvetroRatingBar.class);
    target.starProgress2 = Utils.findRequiredViewAsType(source, R.id.column_detail_mark_star_progress_2, "field 'starProgress2'", ProgressBar.class);
    target.startBar1 = Utils.findRequiredViewAsType(source, R.id.column_detail_mark_star_bar_1, "field 'startBar1'", ZalvetroRatingBar.class);
    target.starProgress1 = Utils.findRequiredViewAsType(source, R.id.column_detail_mark_star_progress_1, "field 'starProgress1'", ProgressBar.class);
    target.noenoughContent = Utils.findRequiredViewAsType(source, R.id.column_detail_mark_not_enough_content, "field 'noenoughContent'", ViewGroup.class);
    target.ivNotEnough = Utils.findRequiredViewAsType(source, R.id.column_detail_mark_not_enough_iv, "field 'ivNotEnough'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Column_IntroduceBodyHolder.BodyHolder target = this.target;
    // Clearing target right after reading it makes a second unbind throw rather than run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound in the constructor is nulled here. Add and remove fields in both places
    // together.
    target.tvTitleName = null;
    target.ivHeaderIv = null;
    target.tvNickName = null;
    target.tvAuthorIntro = null;
    target.tvColumnIntro = null;
    target.tvColumnInfo = null;
    target.approveList = null;
    target.tvLearningInstruction = null;
    target.tvPageOf = null;
    target.barAverage = null;
    target.starContent = null;
    target.startBar5 = null;
    target.starProgress5 = null;
    target.startBar4 = null;
    target.starProgress4 = null;
    target.startBar3 = null;
    target.starProgress3 = null;
    target.startBar2 = null;
    target.starProgress2 = null;
    target.startBar1 = null;
    target.starProgress1 = null;
    target.noenoughContent = null;
    target.ivNotEnough = null;
  }
}
