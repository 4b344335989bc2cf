/*
 * Fills the four view fields of Find_BodyHolder.ViewHolder from an inflated row and clears them
 * again on unbind. ButterKnife.bind in that holder's constructor creates this binder, and unbind
 * may be called only once.
 */
package cn.zalvetro.android.company.moudel.find.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zalvetro.android.company.R;

import com.makeramen.roundedimageview.RoundedImageView;

public class Find_BodyHolder$ViewHolder_ViewBinding implements Unbinder {
  private Find_BodyHolder.ViewHolder target;

  @UiThread
  public Find_BodyHolder$ViewHolder_ViewBinding(Find_BodyHolder.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row or the view is not of the requested
    // type, and the message names the field.
    target.vgContent = Utils.findRequiredViewAsType(source, R.id.find_body_item_content, "field 'vgContent'", ViewGroup.class);
    target.ivFree = Utils.findRequiredViewAsType(source, R.id.find_body_item_iv, "field 'ivFree'", RoundedImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.find_body_item_title_tv, "field 'tvTitle'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.find_body_item_sub_title_tv, "field 'tvSubTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Find_BodyHolder.ViewHolder target = this.target;
    // A second unbind fails fast here instead of silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vgContent = null;
    target.ivFree = null;
    target.tvTitle = null;
    target.tvSubTitle = null;
  }
}
