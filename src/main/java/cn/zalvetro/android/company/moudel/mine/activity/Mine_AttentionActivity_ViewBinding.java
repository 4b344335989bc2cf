/*
 * Assigns Mine_AttentionActivity's four view fields from views found by id and hooks the back
 * area's clicks to finishAttention; unbind clears the fields and removes that listener.
 */
package cn.zalvetro.android.company.moudel.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zalvetro.android.company.R;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class Mine_AttentionActivity_ViewBinding implements Unbinder
{
  private Mine_AttentionActivity target;

  private View vgBackView;

  @UiThread
  public Mine_AttentionActivity_ViewBinding(Mine_AttentionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Mine_AttentionActivity_ViewBinding(final Mine_AttentionActivity target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.mine_attention_tab_layout, "field 'tabLayout'", SmartTabLayout.class);
    target.vpContainer = Utils.findRequiredViewAsType(source, R.id.mine_vp_attention, "field 'vpContainer'", ViewPager.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.mine_atten_back_iv, "field 'ivBack'", ImageView.class);
    // One lookup serves both the vgBack field and the click listener, so the same view gets the
    // cast and the handler.
    view = Utils.findRequiredView(source, R.id.mine_atten_back_content, "field 'vgBack' and method 'finishAttention'");
    target.vgBack = Utils.castView(view, R.id.mine_atten_back_content, "field 'vgBack'", ViewGroup.class);
    // Kept so unbind can remove the listener from this view after the activity's fields are
    // cleared.
    vgBackView = view;
    // A debouncing listener ignores rapid repeat clicks, so a double tap calls finishAttention
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishAttention();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Mine_AttentionActivity target = this.target;
    // Unbinding twice throws, since target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.vpContainer = null;
    target.ivBack = null;
    target.vgBack = null;

    // Removing the listener drops its reference to the activity before the view reference itself
    // is released.
    vgBackView.setOnClickListener(null);
    vgBackView = null;
  }
}
