/*
 * Looks up the seven views of a complex column card inside a given root view and stores them in
 * the fields of a FindComplexColumnHolder.ViewHolder. unbind later sets each of those fields back
 * to null. The constructor fills the holder. unbind may run only once, because it drops the holder
 * reference.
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

public class FindComplexColumnHolder$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder from the constructor until unbind. Null after that, which lets a second
   * unbind be detected.
   */
  private FindComplexColumnHolder.ViewHolder target;

  @UiThread
  public FindComplexColumnHolder$ViewHolder_ViewBinding(FindComplexColumnHolder.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is by id within source and is required. Utils.findRequiredViewAsType throws if
    // the id is absent or the view is not of the given class, and the quoted field name goes into
    // the message.
    target.vgContent = Utils.findRequiredViewAsType(source, R.id.find_complex_info_column_of_content, "field 'vgContent'", ViewGroup.class);
    target.ivFree = Utils.findRequiredViewAsType(source, R.id.find_complex_info_column_of_iv, "field 'ivFree'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.find_complex_info_column_of_title_tv, "field 'tvTitle'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.find_complex_info_column_of_info_tv, "field 'tvInfo'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.find_complex_info_column_of_money_tv, "field 'tvMoney'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.find_complex_info_column_of_star_info_tv, "field 'tvNum'", TextView.class);
    target.ratingBarStar = Utils.findRequiredViewAsType(source, R.id.find_complex_info_column_of_star, "field 'ratingBarStar'", ZalvetroRatingBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindComplexColumnHolder.ViewHolder target = this.target;
    // A second call throws here instead of clearing the fields again.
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
