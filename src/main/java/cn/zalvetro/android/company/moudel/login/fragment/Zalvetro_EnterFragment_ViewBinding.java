/*
 * Connects Zalvetro_EnterFragment to its layout. The constructor finds the pager and five
 * clickable views by id, stores the pager and the three platform buttons in the fragment's fields,
 * and attaches debounced click listeners that call the fragment's handlers. Each clickable view is
 * also kept here so unbind can remove its listener. unbind releases everything once: it nulls the
 * fragment's view fields and every listener, and a second call throws IllegalStateException.
 */
package cn.zalvetro.android.company.moudel.login.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zalvetro.android.company.R;
import cn.zalvetro.android.company.view.ZalvetroButton;

public class Zalvetro_EnterFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private Zalvetro_EnterFragment target;

  /**
   * Clickable views kept only so unbind can clear their listeners; the login and register views
   * have no field in the fragment and are held only here.
   */
  private View view2131690164;

  private View view2131690165;

  private View view2131690166;

  private View view2131690163;

  private View view2131690162;

  @UiThread
  public Zalvetro_EnterFragment_ViewBinding(final Zalvetro_EnterFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup fails at bind time if the layout lacks the id or the view has another
    // type, instead of leaving a null field.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.login_enter_register_view_pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.login_enter_weixin_btn, "field 'btnWeixin' and method 'weixinLogin'");
    target.btnWeixin = Utils.castView(view, R.id.login_enter_weixin_btn, "field 'btnWeixin'", ZalvetroButton.class);
    view2131690164 = view;
    // With a debounced listener, a second tap that arrives before the first has been handled on
    // the main thread is dropped, so a quick double tap calls weixinLogin once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.weixinLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_enter_qq_btn, "field 'btnQq' and method 'qqLogin'");
    target.btnQq = Utils.castView(view, R.id.login_enter_qq_btn, "field 'btnQq'", ZalvetroButton.class);
    view2131690165 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.qqLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_enter_weibo_btn, "field 'btnWeibo' and method 'weiboLogin'");
    target.btnWeibo = Utils.castView(view, R.id.login_enter_weibo_btn, "field 'btnWeibo'", ZalvetroButton.class);
    view2131690166 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.weiboLogin();
      }
    });
    // The login and register views are looked up only for their click handlers, so no fragment
    // field is set for them.
    view = Utils.findRequiredView(source, R.id.login_enter_login_btn, "method 'startLogin'");
    view2131690163 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_enter_register_count_tv, "method 'startRegister'");
    view2131690162 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startRegister();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Zalvetro_EnterFragment target = this.target;
    // Guards against a second unbind after target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.btnWeixin = null;
    target.btnQq = null;
    target.btnWeibo = null;

    // Removing each listener drops its reference to the fragment before the view is released.
    view2131690164.setOnClickListener(null);
    view2131690164 = null;
    view2131690165.setOnClickListener(null);
    view2131690165 = null;
    view2131690166.setOnClickListener(null);
    view2131690166 = null;
    view2131690163.setOnClickListener(null);
    view2131690163 = null;
    view2131690162.setOnClickListener(null);
    view2131690162 = null;
  }
}
