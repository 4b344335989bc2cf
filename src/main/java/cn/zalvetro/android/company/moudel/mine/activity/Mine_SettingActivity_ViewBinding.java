/*
 * Connects the settings activity's fields and row clicks to views by resource id, then releases
 * them again. The constructor looks up each required view under the source view, casts it into the
 * matching field, and for each clickable row or button also keeps the view and attaches a
 * debouncing listener that calls the annotated method. unbind clears the same fields and listeners
 * and works only once; a second call throws IllegalStateException.
 */
package cn.zalvetro.android.company.moudel.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zalvetro.android.company.R;

import com.makeramen.roundedimageview.RoundedImageView;

public class Mine_SettingActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value is how a repeated unbind is
   * detected.
   */
  private Mine_SettingActivity target;

  /**
   * These views are kept only so unbind can remove the listeners attached to them.
   */
  private View headerView;
  private View nickNameView;
  private View sexView;
  private View personSignView;
  private View confirmPhoneView;
  private View changePwdView;
  private View quickLoginView;
  private View cacheView;
  private View exitLoginView;

  @UiThread
  public Mine_SettingActivity_ViewBinding(Mine_SettingActivity target) {
    // Uses the window's decor view as the lookup root, so the layout must already be set. onInit
    // calls setContentView before ButterKnife.bind(this).
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Mine_SettingActivity_ViewBinding(final Mine_SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found under the source. The description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.mine_setting_vg_header, "field 'vgHeader' and method 'changeHeader'");
    target.vgHeader = Utils.castView(view, R.id.mine_setting_vg_header, "field 'vgHeader'", ViewGroup.class);
    headerView = view;
    // The debouncing listener ignores further clicks until the first one has been handled, so a
    // quick double tap runs changeHeader once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeHeader();
      }
    });
    // Image and label views are only looked up and cast; no listener is attached to them.
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.mine_setting_header_riv, "field 'ivHeader'", RoundedImageView.class);
    view = Utils.findRequiredView(source, R.id.mine_setting_vg_nick_name, "field 'vgNick' and method 'changeNickName'");
    target.vgNick = Utils.castView(view, R.id.mine_setting_vg_nick_name, "field 'vgNick'", ViewGroup.class);
    nickNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeNickName();
      }
    });
    target.tvNick = Utils.findRequiredViewAsType(source, R.id.mine_setting_nick_name_stv, "field 'tvNick'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_setting_vg_sex, "field 'vgSex' and method 'changeSex'");
    target.vgSex = Utils.castView(view, R.id.mine_setting_vg_sex, "field 'vgSex'", ViewGroup.class);
    sexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeSex();
      }
    });
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.mine_setting_sex_stv, "field 'tvSex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_setting_vg_personal_sign, "field 'vgPersonSign' and method 'changePersonalSign'");
    target.vgPersonSign = Utils.castView(view, R.id.mine_setting_vg_personal_sign, "field 'vgPersonSign'", ViewGroup.class);
    personSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changePersonalSign();
      }
    });
    target.tvPersonSign = Utils.findRequiredViewAsType(source, R.id.mine_setting_personal_sign_stv, "field 'tvPersonSign'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_setting_vg_change_phone, "field 'vgConfirm' and method 'confirmPhone'");
    target.vgConfirm = Utils.castView(view, R.id.mine_setting_vg_change_phone, "field 'vgConfirm'", ViewGroup.class);
    confirmPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirmPhone();
      }
    });
    target.tvChange = Utils.findRequiredViewAsType(source, R.id.mine_setting_change_phone_stv, "field 'tvChange'", TextView.class);
    // The password and quick-login rows bind only their container, because the activity declares
    // no label field for them.
    view = Utils.findRequiredView(source, R.id.mine_setting_vg_change_pwd, "field 'vgChangePwd' and method 'changePwd'");
    target.vgChangePwd = Utils.castView(view, R.id.mine_setting_vg_change_pwd, "field 'vgChangePwd'", ViewGroup.class);
    changePwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changePwd();
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_setting_vg_quick_login, "field 'vgQuickLogin' and method 'quickLogin'");
    target.vgQuickLogin = Utils.castView(view, R.id.mine_setting_vg_quick_login, "field 'vgQuickLogin'", ViewGroup.class);
    quickLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.quickLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_setting_vg_cache, "field 'vgCache' and method 'cleanrCache'");
    target.vgCache = Utils.castView(view, R.id.mine_setting_vg_cache, "field 'vgCache'", ViewGroup.class);
    cacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cleanrCache();
      }
    });
    target.tvCache = Utils.findRequiredViewAsType(source, R.id.mine_setting_cache_stv, "field 'tvCache'", TextView.class);
    // The exit control is cast to Button, so a different widget type in the layout fails here with
    // an error naming btnExitLogin.
    view = Utils.findRequiredView(source, R.id.mine_setting_exit_login_btn, "field 'btnExitLogin' and method 'exitLogin'");
    target.btnExitLogin = Utils.castView(view, R.id.mine_setting_exit_login_btn, "field 'btnExitLogin'", Button.class);
    exitLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.exitLogin();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Mine_SettingActivity target = this.target;
    // Reading target into a local before nulling the field lets the rest of the method clear the
    // activity's fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each bound field leaves the activity with no view references after unbind. It covers
    // the same fifteen fields the constructor set.
    target.vgHeader = null;
    target.ivHeader = null;
    target.vgNick = null;
    target.tvNick = null;
    target.vgSex = null;
    target.tvSex = null;
    target.vgPersonSign = null;
    target.tvPersonSign = null;
    target.vgConfirm = null;
    target.tvChange = null;
    target.vgChangePwd = null;
    target.vgQuickLogin = null;
    target.vgCache = null;
    target.tvCache = null;
    target.btnExitLogin = null;

    // Each listener is an anonymous class holding target, so it is removed before the view
    // reference is dropped. Otherwise the views would still reach the activity.
    headerView.setOnClickListener(null);
    headerView = null;
    nickNameView.setOnClickListener(null);
    nickNameView = null;
    sexView.setOnClickListener(null);
    sexView = null;
    personSignView.setOnClickListener(null);
    personSignView = null;
    confirmPhoneView.setOnClickListener(null);
    confirmPhoneView = null;
    changePwdView.setOnClickListener(null);
    changePwdView = null;
    quickLoginView.setOnClickListener(null);
    quickLoginView = null;
    cacheView.setOnClickListener(null);
    cacheView = null;
    exitLoginView.setOnClickListener(null);
    exitLoginView = null;
  }
}
