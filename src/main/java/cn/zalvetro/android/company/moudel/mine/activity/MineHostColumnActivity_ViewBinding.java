/*
 * Connects MineHostColumnActivity's refresh layout and WebView fields to views in its layout, and
 * clears them again. The one-argument constructor searches the window's decor view, so it has to
 * run after the content view is set. unbind nulls both fields and can be called only once.
 */
package cn.zalvetro.android.company.moudel.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zalvetro.android.company.R;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class MineHostColumnActivity_ViewBinding implements Unbinder {
  private MineHostColumnActivity target;

  @UiThread
  public MineHostColumnActivity_ViewBinding(MineHostColumnActivity target) {
    // Searches from the decor view so that any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineHostColumnActivity_ViewBinding(MineHostColumnActivity target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.mine_host_column_refresh_layout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.mine_host_coolumn_webview, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineHostColumnActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.webView = null;
  }
}
