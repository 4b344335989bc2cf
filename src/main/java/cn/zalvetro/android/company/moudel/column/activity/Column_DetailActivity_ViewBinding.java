/*
 * Binds the eight view fields of Column_DetailActivity from a root view and wires three of them to
 * click handlers. The back area calls finishThisPage, the subscribe button calls payForSubscribe
 * and the share area calls showShareDialog. Those three views are also kept in this object's
 * fields, so unbind can remove their listeners after nulling the activity's fields. unbind works
 * once per binding and throws if it is called again.
 */
package cn.zalvetro.android.company.moudel.column.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zalvetro.android.company.R;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class Column_DetailActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private Column_DetailActivity target;

  private View view2131690615;

  private View view2131690614;

  private View view2131690616;

  @UiThread
  public Column_DetailActivity_ViewBinding(Column_DetailActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Column_DetailActivity_ViewBinding(final Column_DetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with its quoted description if the id is missing or the view has the
    // wrong type, so a layout that drops any of these ids fails at bind time.
    view = Utils.findRequiredView(source, R.id.column_detail_title_back_content, "field 'backContent' and method 'finishThisPage'");
    target.backContent = Utils.castView(view, R.id.column_detail_title_back_content, "field 'backContent'", ViewGroup.class);
    view2131690615 = view;
    // The debouncing listener ignores clicks until a runnable it posts has run, so a double tap
    // calls finishThisPage only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishThisPage();
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.column_detail_tablayout, "field 'tabLayout'", SmartTabLayout.class);
    target.detailViewPager = Utils.findRequiredViewAsType(source, R.id.column_detail_viewpager, "field 'detailViewPager'", ViewPager.class);
    target.vgGoContent = Utils.findRequiredViewAsType(source, R.id.column_detaiL_bottom_go_on_content, "field 'vgGoContent'", ViewGroup.class);
    target.vgPayContent = Utils.findRequiredViewAsType(source, R.id.columne_detail_content_pay_bottom_content, "field 'vgPayContent'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.column_detail_pay_for_subscribe_commit_content, "field 'vgPaySubscribe' and method 'payForSubscribe'");
    target.vgPaySubscribe = Utils.castView(view, R.id.column_detail_pay_for_subscribe_commit_content, "field 'vgPaySubscribe'", ViewGroup.class);
    view2131690614 = view;
    // Debounced the same way, which keeps a fast double tap from showing two payment dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.payForSubscribe();
      }
    });
    view = Utils.findRequiredView(source, R.id.column_detail_title_share_iv_content, "field 'vgShareContent' and method 'showShareDialog'");
    target.vgShareContent = Utils.castView(view, R.id.column_detail_title_share_iv_content, "field 'vgShareContent'", ViewGroup.class);
    view2131690616 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showShareDialog();
      }
    });
    // vgKeepOn is declared as a plain View, so it needs no cast, and it gets no listener.
    target.vgKeepOn = Utils.findRequiredView(source, R.id.column_detaiL_bottom_content, "field 'vgKeepOn'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads and clears this.target before anything else, so a second call sees null and throws.
    Column_DetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backContent = null;
    target.tabLayout = null;
    target.detailViewPager = null;
    target.vgGoContent = null;
    target.vgPayContent = null;
    target.vgPaySubscribe = null;
    target.vgShareContent = null;
    target.vgKeepOn = null;

    // Detaching the listeners releases the activity that each anonymous listener captured. This
    // step does not depend on the field nulling above, so the two can run in either order.
    view2131690615.setOnClickListener(null);
    view2131690615 = null;
    view2131690614.setOnClickListener(null);
    view2131690614 = null;
    view2131690616.setOnClickListener(null);
    view2131690616 = null;
  }
}
