/*
 * Fills the seven view fields of Find_FooterCourseHolder.ViewHolder from a
 * find_nick_limited_time_free row and nulls them on unbind. ButterKnife.bind in that holder's
 * constructor creates this binder, which keeps the holder as its target until unbind clears it.
 */
package cn.zalvetro.android.company.moudel.find.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zalvetro.android.company.R;
import cn.zalvetro.android.company.view.ZalvetroRatingBar;

/**
 * Fills seven fields, including the ZalvetroRatingBar. Each lookup throws if its view is missing or
 * has another type, so the shared layout must keep every id.
 */
public class Find_FooterCourseHolder$ViewHolder_ViewBinding implements Unbinder {
  private Find_FooterCourseHolder.ViewHolder target;

  @UiThread
  public Find_FooterCourseHolder$ViewHolder_ViewBinding(Find_FooterCourseHolder.ViewHolder target, View source) {
    this.target = target;

    // The message string names the field, so a failed lookup says which holder field could not be
    // found.
    target.vgContent = Utils.findRequiredViewAsType(source, R.id.find_nick_limited_time_free_content, "field 'vgContent'", ViewGroup.class);
    target.ivFree = Utils.findRequiredViewAsType(source, R.id.find_nick_limited_time_free_iv, "field 'ivFree'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.find_nick_limited_time_free_title_tv, "field 'tvTitle'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.find_nick_limited_time_free_info_tv, "field 'tvInfo'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.find_nick_limited_time_free_money_tv, "field 'tvMoney'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.find_nick_limited_time_free_num_tv, "field 'tvNum'", TextView.class);
    // The type check is against ZalvetroRatingBar, so a view under this id must be that class or a
    // subclass of it.
    target.ratingBarStar = Utils.findRequiredViewAsType(source, R.id.find_nick_limited_time_free_grade_of_star, "field 'ratingBarStar'", ZalvetroRatingBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Find_FooterCourseHolder.ViewHolder target = this.target;
    // Calling unbind a second time throws, because the first call nulls target before clearing the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vgContent = null;
    target.ivFree = null;
    target.tvTitle = null;
    target.tvInfo = null;
    target.tvMoney = null;
    target.tvNum = null;
    target.ratingBarStar = null;
  }
}
