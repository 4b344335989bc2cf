/*
 * Looks up the one nested RecyclerView of a recommend-user row and stores it in
 * RecommendUserHolder.rvRecommend. unbind clears that field and the holder reference, and it
 * throws IllegalStateException if called twice.
 */
package cn.zalvetro.android.company.moudel.find.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zalvetro.android.company.R;

public class FindRecommendUserHolder$RecommendUserHolder_ViewBinding implements Unbinder {
  private FindRecommendUserHolder.RecommendUserHolder target;

  @UiThread
  public FindRecommendUserHolder$RecommendUserHolder_ViewBinding(
      FindRecommendUserHolder.RecommendUserHolder target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a RecyclerView.
    target.rvRecommend = Utils.findRequiredViewAsType(source, R.id.find_recommend_dynamic_item_recommend_rv, "field 'rvRecommend'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindRecommendUserHolder.RecommendUserHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRecommend = null;
  }
}
