/*
 * Connects Find_TimeFreeHolder.ViewHolder to its seven views: the constructor finds each by id in
 * the row and casts it to its field's type, and unbind clears the holder reference and every
 * field. A second unbind fails with IllegalStateException.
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

public class Find_TimeFreeHolder$ViewHolder_ViewBinding implements Unbinder {
  private Find_TimeFreeHolder.ViewHolder target;

  @UiThread
  public Find_TimeFreeHolder$ViewHolder_ViewBinding(Find_TimeFreeHolder.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the inflated layout or the view has another
    // class, so the layout must keep all seven ids; the quoted name labels the error.
    target.vgContent = Utils.findRequiredViewAsType(source, R.id.find_nick_limited_time_free_content, "field 'vgContent'", ViewGroup.class);
    target.ivFree = Utils.findRequiredViewAsType(source, R.id.find_nick_limited_time_free_iv, "field 'ivFree'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.find_nick_limited_time_free_title_tv, "field 'tvTitle'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.find_nick_limited_time_free_money_tv, "field 'tvMoney'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.find_nick_limited_time_free_info_tv, "field 'tvInfo'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.find_nick_limited_time_free_num_tv, "field 'tvNum'", TextView.class);
    target.ratingBarStar = Utils.findRequiredViewAsType(source, R.id.find_nick_limited_time_free_grade_of_star, "field 'ratingBarStar'", ZalvetroRatingBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Find_TimeFreeHolder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so a repeated unbind sees null and
    // fails instead of clearing again.
    this.target = null;

    target.vgContent = null;
    target.ivFree = null;
    target.tvTitle = null;
    target.tvMoney = null;
    target.tvInfo = null;
    target.tvNum = null;
    target.ratingBarStar = null;
  }
}
