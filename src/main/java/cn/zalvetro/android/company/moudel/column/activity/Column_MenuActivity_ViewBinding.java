/*
 * Binds the title bar and list views of Column_MenuActivity's layout into its fields and connects
 * the back and share containers to backContent and shareColumn. Only those two click targets are
 * also kept in this object, because unbind has to remove their listeners; the other views are
 * simply looked up and cast. Calling unbind clears all nine fields and both listeners, and calling
 * it a second time throws.
 */
package cn.zalvetro.android.company.moudel.column.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zalvetro.android.company.R;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.brisanex.android.frame.widget.statelayout.StateLayout;

public class Column_MenuActivity_ViewBinding implements Unbinder {
  private Column_MenuActivity target;

  private View backContentView;
  private View shareContentView;

  @UiThread
  public Column_MenuActivity_ViewBinding(Column_MenuActivity target) {
    // The decor view is the search root, so the ids can be found anywhere in the window, but only
    // after the activity's layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Column_MenuActivity_ViewBinding(final Column_MenuActivity target, View source) {
    this.target = target;

    target.vgTitle = Utils.findRequiredViewAsType(source, R.id.column_info_title_content, "field 'vgTitle'", ViewGroup.class);
    View view;
    // Looked up once and then cast, so a missing id fails with a message that names both vgBack
    // and backContent.
    view = Utils.findRequiredView(source, R.id.column_info_title_back_content, "field 'vgBack' and method 'backContent'");
    target.vgBack = Utils.castView(view, R.id.column_info_title_back_content, "field 'vgBack'", ViewGroup.class);
    backContentView = view;
    // The debouncing listener drops a repeat tap that arrives before the first has been handled,
    // so backContent and shareColumn don't see duplicate clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backContent();
      }
    });
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.column_info_title_back_iv, "field 'ivBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.column_info_title_share_iv_content, "field 'vgShare' and method 'shareColumn'");
    target.vgShare = Utils.castView(view, R.id.column_info_title_share_iv_content, "field 'vgShare'", ViewGroup.class);
    shareContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareColumn();
      }
    });
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.column_info_title_share_iv, "field 'ivShare'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.column_info_title_tv, "field 'tvTitle'", TextView.class);
    // The list ids belong to this menu screen, while the title bar ids are the same ones the info
    // screen's binding uses.
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.column_menu_content_state_layout, "field 'stateLayout'", StateLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.column_menu_content_refresh_layout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.column_menu_content_recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The null check makes unbind single-use: the first call clears target, and any later call
    // throws instead of clearing the fields twice.
    Column_MenuActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vgTitle = null;
    target.vgBack = null;
    target.ivBack = null;
    target.vgShare = null;
    target.ivShare = null;
    target.tvTitle = null;
    target.stateLayout = null;
    target.refreshLayout = null;
    target.recyclerView = null;

    // Each listener is removed before its view reference is dropped, so the views no longer hold
    // listeners that point back at the activity.
    backContentView.setOnClickListener(null);
    backContentView = null;
    shareContentView.setOnClickListener(null);
    shareContentView = null;
  }
}
