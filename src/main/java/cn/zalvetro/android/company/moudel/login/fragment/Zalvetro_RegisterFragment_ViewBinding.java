/*
 * Connects Zalvetro_RegisterFragment to its layout: each bound field is looked up by id and set on
 * the fragment. The constructor also adds debouncing click listeners that call toSetPwdFragment
 * and closeLoginFrag. unbind clears those fields and listeners, and only one call is allowed per
 * binding.
 */
package cn.zalvetro.android.company.moudel.login.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zalvetro.android.company.R;
import cn.zalvetro.android.company.view.ZalvetroClearEditText;
import cn.zalvetro.android.company.view.ZalvetroVerfiyEditText;

public class Zalvetro_RegisterFragment_ViewBinding implements Unbinder {
  private Zalvetro_RegisterFragment target;

  /**
   * Kept so unbind can detach the listener from the close area.
   */
  private View view2131689990;

  /**
   * Kept so unbind can detach the listener from the next button.
   */
  private View view2131690176;

  @UiThread
  public Zalvetro_RegisterFragment_ViewBinding(final Zalvetro_RegisterFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type; the quoted
    // text names the field in that error.
    target.ivRegisterTitle = Utils.findRequiredViewAsType(source, R.id.login_count_title_iv, "field 'ivRegisterTitle'", ImageView.class);
    target.tvRegisterTitle = Utils.findRequiredViewAsType(source, R.id.login_count_title_tv, "field 'tvRegisterTitle'", TextView.class);
    target.ivRegisterClose = Utils.findRequiredViewAsType(source, R.id.login_count_close_iv, "field 'ivRegisterClose'", ImageView.class);
    target.etClear = Utils.findRequiredViewAsType(source, R.id.login_register_clear_et, "field 'etClear'", ZalvetroClearEditText.class);
    target.etVerfiy = Utils.findRequiredViewAsType(source, R.id.login_btn_register_code_verfiy_et, "field 'etVerfiy'", ZalvetroVerfiyEditText.class);
    // One lookup serves both the button field and its click method, so the error text names both.
    view = Utils.findRequiredView(source, R.id.login_btn_register_next, "field 'btnRegisterNext' and method 'toSetPwdFragment'");
    target.btnRegisterNext = Utils.castView(view, R.id.login_btn_register_next, "field 'btnRegisterNext'", Button.class);
    view2131690176 = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so a double tap sends the confirm
    // request only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSetPwdFragment();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_count_close_content, "method 'closeLoginFrag'");
    view2131689990 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeLoginFrag();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Zalvetro_RegisterFragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivRegisterTitle = null;
    target.tvRegisterTitle = null;
    target.ivRegisterClose = null;
    target.etClear = null;
    target.etVerfiy = null;
    target.btnRegisterNext = null;

    // Listeners are removed before the views are dropped, so later taps no longer reach the
    // fragment.
    view2131690176.setOnClickListener(null);
    view2131690176 = null;
    view2131689990.setOnClickListener(null);
    view2131689990 = null;
  }
}
