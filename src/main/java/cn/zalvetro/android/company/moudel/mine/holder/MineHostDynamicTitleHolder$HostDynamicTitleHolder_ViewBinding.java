/*
 * Attaches and detaches the four view fields of MineHostDynamicTitleHolder.HostDynamicTitleHolder.
 * The constructor looks up each one by id under the source view as a required view of the field's
 * type, and unbind nulls all four after clearing its target.
 */
package cn.zalvetro.android.company.moudel.mine.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zalvetro.android.company.R;

import com.makeramen.roundedimageview.RoundedImageView;

public class MineHostDynamicTitleHolder$HostDynamicTitleHolder_ViewBinding implements Unbinder {
  private MineHostDynamicTitleHolder.HostDynamicTitleHolder target;

  @UiThread
  public MineHostDynamicTitleHolder$HostDynamicTitleHolder_ViewBinding(
      MineHostDynamicTitleHolder.HostDynamicTitleHolder target, View source) {
    this.target = target;

    // A missing id or a view of another type throws at bind time, and the quoted field name
    // appears in the message.
    target.rivHeader = Utils.findRequiredViewAsType(source, R.id.mine_host_dynamic_title_item_header_riv, "field 'rivHeader'", RoundedImageView.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.mine_host_dynamic_title_item_user_sign_tv, "field 'tvSign'", TextView.class);
    target.tvUserInfo = Utils.findRequiredViewAsType(source, R.id.mine_host_dynamic_title_item_user_info_tv, "field 'tvUserInfo'", TextView.class);
    target.tvAtten = Utils.findRequiredViewAsType(source, R.id.mine_host_dynamic_title_item_attention_tv, "field 'tvAtten'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineHostDynamicTitleHolder.HostDynamicTitleHolder target = this.target;
    // Calling unbind a second time throws here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rivHeader = null;
    target.tvSign = null;
    target.tvUserInfo = null;
    target.tvAtten = null;
  }
}
