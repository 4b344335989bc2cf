/*
 * Connects FindComplexActivity's annotated fields to views in its layout and wires the cancel
 * view's click to finishAttention; unbind reverses this. The one-argument constructor searches the
 * window's decor view. Each lookup carries a description naming the field, which appears in the
 * error raised when the id is missing or the view has the wrong type.
 */
package cn.zalvetro.android.company.moudel.find.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zalvetro.android.company.R;
import cn.zalvetro.android.company.view.ZalvetroClearEditText;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class FindComplexActivity_ViewBinding implements Unbinder {
  private FindComplexActivity target;

  /**
   * The cancel view is kept so unbind can remove the click listener set on it.
   */
  private View tvCancelView;

  @UiThread
  public FindComplexActivity_ViewBinding(FindComplexActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindComplexActivity_ViewBinding(final FindComplexActivity target, View source) {
    this.target = target;

    View view;
    target.vgHeader = Utils.findRequiredViewAsType(source, R.id.find_search_complex_info_header_content, "field 'vgHeader'", ViewGroup.class);
    target.sceEidtText = Utils.findRequiredViewAsType(source, R.id.find_search_complex_info_header_clear_et, "field 'sceEidtText'", ZalvetroClearEditText.class);
    view = Utils.findRequiredView(source, R.id.find_search_complex_info_header_cancel_tv, "field 'tvCancel' and method 'finishAttention'");
    target.tvCancel = Utils.castView(view, R.id.find_search_complex_info_header_cancel_tv, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    // The debouncing listener ignores clicks that repeat rapidly, so a quick double tap runs
    // finishAttention once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishAttention();
      }
    });
    target.complexTabLayout = Utils.findRequiredViewAsType(source, R.id.find_complex_info_tab_layout, "field 'complexTabLayout'", SmartTabLayout.class);
    target.complexViewPager = Utils.findRequiredViewAsType(source, R.id.find_complex_info_view_pager, "field 'complexViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindComplexActivity target = this.target;
    // A second call fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vgHeader = null;
    target.sceEidtText = null;
    target.tvCancel = null;
    target.complexTabLayout = null;
    target.complexViewPager = null;

    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
