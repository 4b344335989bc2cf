/*
 * Connects the welcome layout's six views to the fragment's fields. It routes taps on the close
 * icon and the next button to closeLoginFrag and welcomDesignStudy. unbind nulls the fields and
 * detaches both click listeners.
 */
package cn.zalvetro.android.company.moudel.login.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zalvetro.android.company.R;
import cn.zalvetro.android.company.view.ZalvetroClearEditText;
import cn.zalvetro.android.company.view.ZalvetroRadioButton;

public class Zalvetro_WelcomeFragment_ViewBinding implements Unbinder {
  private Zalvetro_WelcomeFragment target;

  /**
   * Hold the two clicked views so unbind can remove their listeners later.
   */
  private View view2131690181;

  private View view2131690186;

  @UiThread
  public Zalvetro_WelcomeFragment_ViewBinding(final Zalvetro_WelcomeFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field cast and the listener, and the message names both so a
    // missing id reports each use.
    view = Utils.findRequiredView(source, R.id.login_welcome_close_iv, "field 'ivClose' and method 'closeLoginFrag'");
    target.ivClose = Utils.castView(view, R.id.login_welcome_close_iv, "field 'ivClose'", ImageView.class);
    view2131690181 = view;
    // The debouncing listener filters rapid repeat taps, so a double tap normally calls
    // closeLoginFrag once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeLoginFrag();
      }
    });
    target.cetName = Utils.findRequiredViewAsType(source, R.id.login_welcome_name_cet, "field 'cetName'", ZalvetroClearEditText.class);
    target.rgContent = Utils.findRequiredViewAsType(source, R.id.login_welcome_content_rg, "field 'rgContent'", RadioGroup.class);
    target.srgMan = Utils.findRequiredViewAsType(source, R.id.login_welcome_man_srg, "field 'srgMan'", ZalvetroRadioButton.class);
    target.srgFemale = Utils.findRequiredViewAsType(source, R.id.login_welcome_female_srg, "field 'srgFemale'", ZalvetroRadioButton.class);
    view = Utils.findRequiredView(source, R.id.login_welcome_study_btn, "field 'btnNext' and method 'welcomDesignStudy'");
    target.btnNext = Utils.castView(view, R.id.login_welcome_study_btn, "field 'btnNext'", Button.class);
    view2131690186 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.welcomDesignStudy();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Zalvetro_WelcomeFragment target = this.target;
    // target is nulled below, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.cetName = null;
    target.rgContent = null;
    target.srgMan = null;
    target.srgFemale = null;
    target.btnNext = null;

    // The anonymous listeners capture the fragment, so clearing them stops these views from
    // calling it after unbind.
    view2131690181.setOnClickListener(null);
    view2131690181 = null;
    view2131690186.setOnClickListener(null);
    view2131690186 = null;
  }
}
