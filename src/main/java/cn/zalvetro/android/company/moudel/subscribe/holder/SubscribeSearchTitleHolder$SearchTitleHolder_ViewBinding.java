/*
 * Connects the search title row's single content view to its holder field and releases it again;
 * unbind clears both the target and the field and throws if called a second time.
 */
package cn.zalvetro.android.company.moudel.subscribe.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zalvetro.android.company.R;

public class SubscribeSearchTitleHolder$SearchTitleHolder_ViewBinding implements Unbinder {
  private SubscribeSearchTitleHolder.SearchTitleHolder target;

  @UiThread
  public SubscribeSearchTitleHolder$SearchTitleHolder_ViewBinding(SubscribeSearchTitleHolder.SearchTitleHolder target,
      View source) {
    this.target = target;

    // A layout lacking this id makes the lookup throw, naming vgContent, when the holder is
    // created.
    target.vgContent = Utils.findRequiredViewAsType(source, R.id.find_search_title_content, "field 'vgContent'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubscribeSearchTitleHolder.SearchTitleHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vgContent = null;
  }
}
