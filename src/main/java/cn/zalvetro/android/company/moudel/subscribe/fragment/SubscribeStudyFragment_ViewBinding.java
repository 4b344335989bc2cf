/*
 * Connects SubscribeStudyFragment's two annotated view fields to views in the inflated layout and
 * clears them later; the target reference also guards against unbinding twice.
 */
package cn.zalvetro.android.company.moudel.subscribe.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zalvetro.android.company.R;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class SubscribeStudyFragment_ViewBinding implements Unbinder
{
  private SubscribeStudyFragment target;

  @UiThread
  public SubscribeStudyFragment_ViewBinding(SubscribeStudyFragment target, View source)
  {
    this.target = target;

    // Each lookup throws an exception that names the field if the id is missing from the layout or
    // the view has a different type.
    target.studyRefreshLayout = Utils
        .findRequiredViewAsType(source, R.id.subscribe_study_refresh_layout,
            "field 'studyRefreshLayout'", TwinklingRefreshLayout.class);
    target.studyRecyclerView = Utils
        .findRequiredViewAsType(source, R.id.subscribe_study_rv_my_course, "field 'studyRecyclerView'",
            RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind()
  {
    SubscribeStudyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because target is cleared before the fields, a second unbind call hits the check above and
    // throws.
    this.target = null;

    target.studyRefreshLayout = null;
    target.studyRecyclerView = null;
  }
}
