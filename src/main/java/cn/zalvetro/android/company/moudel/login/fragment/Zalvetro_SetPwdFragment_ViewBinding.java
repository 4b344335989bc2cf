/*
 * Connects Zalvetro_SetPwdFragment to its layout by setting each bound field from the view found
 * by id. Only the close area gets a debouncing listener that calls closeLoginFrag; the confirm
 * button's listener is set by the fragment in initData. unbind nulls the fields and the stored
 * close-area view, and throws if called twice.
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

public class Zalvetro_SetPwdFragment_ViewBinding implements Unbinder {
  private Zalvetro_SetPwdFragment target;

  /**
   * Kept so unbind can remove the close area's listener.
   */
  private View view2131689990;

  @UiThread
  public Zalvetro_SetPwdFragment_ViewBinding(final Zalvetro_SetPwdFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing or has a different view type; the quoted text
    // names the field in the error.
    target.ivRegisterTitle = Utils.findRequiredViewAsType(source, R.id.login_count_title_iv, "field 'ivRegisterTitle'", ImageView.class);
    target.tvRegisterTitle = Utils.findRequiredViewAsType(source, R.id.login_count_title_tv, "field 'tvRegisterTitle'", TextView.class);
    target.ivRegisterClose = Utils.findRequiredViewAsType(source, R.id.login_count_close_iv, "field 'ivRegisterClose'", ImageView.class);
    target.cetPwd = Utils.findRequiredViewAsType(source, R.id.login_set_pwd_phone_email_cet, "field 'cetPwd'", ZalvetroClearEditText.class);
    target.cetConfirmPwd = Utils.findRequiredViewAsType(source, R.id.login_set_pwd_pwd_cet, "field 'cetConfirmPwd'", ZalvetroClearEditText.class);
    // Only the field is bound here; Zalvetro_SetPwdFragment.initData sets this button's click
    // handling.
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.login_set_pwd_next_btn, "field 'btnConfirm'", Button.class);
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
    Zalvetro_SetPwdFragment target = this.target;
    // onDestroyView calls this once per bind; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivRegisterTitle = null;
    target.tvRegisterTitle = null;
    target.ivRegisterClose = null;
    target.cetPwd = null;
    target.cetConfirmPwd = null;
    target.btnConfirm = null;

    view2131689990.setOnClickListener(null);
    view2131689990 = null;
  }
}
