/*
 * Connects Zalvetro_LoginFragment to its layout. The constructor fills the seven view fields by id
 * and attaches debounced click listeners to the forgot-password text, the next button and the
 * close area, each calling the matching fragment method. unbind may run once: it nulls those
 * fields, removes the three listeners and drops the fragment reference, and a second call throws
 * IllegalStateException.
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

public class Zalvetro_LoginFragment_ViewBinding implements Unbinder {
  private Zalvetro_LoginFragment target;

  /**
   * Clickable views kept only so unbind can remove their listeners; the close area has no fragment
   * field and is held only here.
   */
  private View view2131690169;

  private View view2131690170;

  private View view2131689990;

  @UiThread
  public Zalvetro_LoginFragment_ViewBinding(final Zalvetro_LoginFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups fail at bind time if an id is missing or the view has another type.
    target.ivLoginTitle = Utils.findRequiredViewAsType(source, R.id.login_count_title_iv, "field 'ivLoginTitle'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.login_count_title_tv, "field 'tvTitle'", TextView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.login_count_close_iv, "field 'ivClose'", ImageView.class);
    target.cetCount = Utils.findRequiredViewAsType(source, R.id.login_count_phone_email_cet, "field 'cetCount'", ZalvetroClearEditText.class);
    target.cetPwd = Utils.findRequiredViewAsType(source, R.id.login_count_pwd_cet, "field 'cetPwd'", ZalvetroClearEditText.class);
    view = Utils.findRequiredView(source, R.id.login_count_forgot_pwd_tv, "field 'tvForgotPwd' and method 'enterConfirmCountFrag'");
    target.tvForgotPwd = Utils.castView(view, R.id.login_count_forgot_pwd_tv, "field 'tvForgotPwd'", TextView.class);
    view2131690169 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.enterConfirmCountFrag();
      }
    });
    // The next button is tied to welcomeToDesign through a debounced listener, which drops a
    // second tap that arrives before the first has been handled.
    view = Utils.findRequiredView(source, R.id.login_count_next_btn, "field 'btnLoginNext' and method 'welcomeToDesign'");
    target.btnLoginNext = Utils.castView(view, R.id.login_count_next_btn, "field 'btnLoginNext'", Button.class);
    view2131690170 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.welcomeToDesign();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_count_close_content, "method 'closeLoginFrg'");
    view2131689990 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeLoginFrg();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Zalvetro_LoginFragment target = this.target;
    // A cleared target marks the binding as already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLoginTitle = null;
    target.tvTitle = null;
    target.ivClose = null;
    target.cetCount = null;
    target.cetPwd = null;
    target.tvForgotPwd = null;
    target.btnLoginNext = null;

    // Removing each listener drops its reference to the fragment before the view fields are
    // nulled.
    view2131690169.setOnClickListener(null);
    view2131690169 = null;
    view2131690170.setOnClickListener(null);
    view2131690170 = null;
    view2131689990.setOnClickListener(null);
    view2131689990 = null;
  }
}
