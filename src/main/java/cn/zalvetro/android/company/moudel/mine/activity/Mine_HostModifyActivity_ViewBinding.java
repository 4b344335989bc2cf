/*
 * Binds Mine_HostModifyActivity's eight view fields from its layout and forwards clicks on the
 * four row containers to changeHeader, changeNickName, changeSex and changePersonalSign. Each
 * clickable row is looked up, cast to ViewGroup, stored in a field and given a listener; the text
 * and image views are only looked up and cast. unbind clears all eight fields and the four
 * listeners, and throws if called again.
 */
package cn.zalvetro.android.company.moudel.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zalvetro.android.company.R;

import com.makeramen.roundedimageview.RoundedImageView;

public class Mine_HostModifyActivity_ViewBinding implements Unbinder {
  private Mine_HostModifyActivity target;

  private View view2131690591;

  private View view2131690601;

  private View view2131690603;

  private View view2131690605;

  @UiThread
  public Mine_HostModifyActivity_ViewBinding(Mine_HostModifyActivity target) {
    // Searches the window's decor view, so the activity must have set its content view first;
    // Mine_HostModifyActivity does so in onInit before calling ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Mine_HostModifyActivity_ViewBinding(final Mine_HostModifyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not under source, and its message names the field and
    // method that need the view.
    view = Utils.findRequiredView(source, R.id.mine_setting_vg_header, "field 'vgHeader' and method 'changeHeader'");
    target.vgHeader = Utils.castView(view, R.id.mine_setting_vg_header, "field 'vgHeader'", ViewGroup.class);
    view2131690591 = view;
    // The listener holds target, so the row keeps the activity reachable until unbind removes it;
    // DebouncingOnClickListener filters out rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.changeHeader();
      }
    });
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.mine_setting_header_riv, "field 'ivHeader'", RoundedImageView.class);
    view = Utils.findRequiredView(source, R.id.mine_setting_vg_nick_name, "field 'vgNick' and method 'changeNickName'");
    target.vgNick = Utils.castView(view, R.id.mine_setting_vg_nick_name, "field 'vgNick'", ViewGroup.class);
    view2131690601 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.changeNickName();
      }
    });
    target.tvNick = Utils.findRequiredViewAsType(source, R.id.mine_setting_nick_name_stv, "field 'tvNick'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_setting_vg_sex, "field 'vgSex' and method 'changeSex'");
    target.vgSex = Utils.castView(view, R.id.mine_setting_vg_sex, "field 'vgSex'", ViewGroup.class);
    view2131690603 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.changeSex();
      }
    });
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.mine_setting_sex_stv, "field 'tvSex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_setting_vg_personal_sign, "field 'vgPersonSign' and method 'changePersonalSign'");
    target.vgPersonSign = Utils.castView(view, R.id.mine_setting_vg_personal_sign, "field 'vgPersonSign'", ViewGroup.class);
    view2131690605 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.changePersonalSign();
      }
    });
    target.tvPersonSign = Utils.findRequiredViewAsType(source, R.id.mine_setting_personal_sign_stv, "field 'tvPersonSign'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Mine_HostModifyActivity target = this.target;
    // A spent binding has a null target, so a second unbind fails here before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vgHeader = null;
    target.ivHeader = null;
    target.vgNick = null;
    target.tvNick = null;
    target.vgSex = null;
    target.tvSex = null;
    target.vgPersonSign = null;
    target.tvPersonSign = null;

    // The stored row views are needed here because the activity's fields were already nulled
    // above.
    view2131690591.setOnClickListener(null);
    view2131690591 = null;
    view2131690601.setOnClickListener(null);
    view2131690601 = null;
    view2131690603.setOnClickListener(null);
    view2131690603 = null;
    view2131690605.setOnClickListener(null);
    view2131690605 = null;
  }
}
