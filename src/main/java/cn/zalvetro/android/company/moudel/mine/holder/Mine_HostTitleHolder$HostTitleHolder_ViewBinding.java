/*
 * Binds the views of the profile header item into the fields of
 * Mine_HostTitleHolder.HostTitleHolder, and clears them again through the ButterKnife Unbinder
 * contract. The constructor looks up and casts each view by id under the source view. unbind
 * detaches the holder and then nulls every field.
 */
package cn.zalvetro.android.company.moudel.mine.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zalvetro.android.company.R;

import com.makeramen.roundedimageview.RoundedImageView;

public class Mine_HostTitleHolder$HostTitleHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; null after unbind, which marks the bindings as cleared.
   */
  private Mine_HostTitleHolder.HostTitleHolder target;

  @UiThread
  public Mine_HostTitleHolder$HostTitleHolder_ViewBinding(Mine_HostTitleHolder.HostTitleHolder target,
      View source) {
    this.target = target;

    // The lookup throws if the id is missing or the view is not of the requested type. The quoted
    // field name is used only in that error.
    target.rivHeader = Utils.findRequiredViewAsType(source, R.id.mine_host_title_header_riv, "field 'rivHeader'", RoundedImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.mine_host_title_nick_name_tv, "field 'tvNickName'", TextView.class);
    target.tvUserInfo = Utils.findRequiredViewAsType(source, R.id.mine_host_title_user_info_tv, "field 'tvUserInfo'", TextView.class);
    target.tvOperate = Utils.findRequiredViewAsType(source, R.id.mine_host_title_operate_tv, "field 'tvOperate'", TextView.class);
    target.tvSignature = Utils.findRequiredViewAsType(source, R.id.mine_host_title_signature_tv, "field 'tvSignature'", TextView.class);
    target.rgContent = Utils.findRequiredViewAsType(source, R.id.mine_host_title_rg, "field 'rgContent'", RadioGroup.class);
    target.rbDynamic = Utils.findRequiredViewAsType(source, R.id.mine_host_title_radio_dynamic, "field 'rbDynamic'", RadioButton.class);
    target.rbStudy = Utils.findRequiredViewAsType(source, R.id.mine_host_title_radio_study, "field 'rbStudy'", RadioButton.class);
    target.rbEmblem = Utils.findRequiredViewAsType(source, R.id.mine_host_title_radio_emblem, "field 'rbEmblem'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Mine_HostTitleHolder.HostTitleHolder target = this.target;
    // Rejects a second unbind, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rivHeader = null;
    target.tvNickName = null;
    target.tvUserInfo = null;
    target.tvOperate = null;
    target.tvSignature = null;
    target.rgContent = null;
    target.rbDynamic = null;
    target.rbStudy = null;
    target.rbEmblem = null;
  }
}
