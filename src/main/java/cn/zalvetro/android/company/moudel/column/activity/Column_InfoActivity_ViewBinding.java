/*
 * Binds the views of a Column_InfoActivity layout into that activity's fields and wires four
 * clickable views to its onBack, startShare, addToWish and studyNow methods. The constructor looks
 * up each id under a root view, casts it to the expected type and stores it on the target. Views
 * that carry a click handler are also kept in this object so that unbind can detach their
 * listeners. unbind clears the target's view fields and listeners, and a second call throws.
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

public class Column_InfoActivity_ViewBinding implements Unbinder {
  private Column_InfoActivity target;

  private View backContentView;
  private View shareContentView;
  private View addToWishView;
  private View studyNowView;

  /**
   * Uses the window's decor view as the search root, so binding only works once the activity's
   * layout has been set and every id exists somewhere in it.
   */
  @UiThread
  public Column_InfoActivity_ViewBinding(Column_InfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Column_InfoActivity_ViewBinding(final Column_InfoActivity target, View source) {
    // Kept so unbind can clear the same activity's fields later; a non-null target is what marks
    // the bindings as still live.
    this.target = target;

    target.vgTitle = Utils.findRequiredViewAsType(source, R.id.column_info_title_content, "field 'vgTitle'", ViewGroup.class);
    View view;
    // A view that is both a field and a click target is looked up once and then cast, so a missing
    // id fails with a message that names both the field and the method.
    view = Utils.findRequiredView(source, R.id.column_info_title_back_content, "field 'vgBack' and method 'onBack'");
    target.vgBack = Utils.castView(view, R.id.column_info_title_back_content, "field 'vgBack'", ViewGroup.class);
    // The raw view is kept here so unbind can remove this listener without going through the
    // target's field, which unbind nulls first.
    backContentView = view;
    // Clicks go through a debouncing listener, so a rapid repeat tap is dropped instead of calling
    // onBack twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.column_info_title_back_iv, "field 'ivBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.column_info_title_share_iv_content, "field 'vgShare' and method 'startShare'");
    target.vgShare = Utils.castView(view, R.id.column_info_title_share_iv_content, "field 'vgShare'", ViewGroup.class);
    shareContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startShare();
      }
    });
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.column_info_title_share_iv, "field 'ivShare'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.column_info_title_tv, "field 'tvTitle'", TextView.class);
    target.ivShadow = Utils.findRequiredViewAsType(source, R.id.column_info_title_bar_shadow_iv, "field 'ivShadow'", ImageView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.column_info_state_layout, "field 'stateLayout'", StateLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.column_info_refresh_layout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.column_info_recycler_view, "field 'recyclerView'", RecyclerView.class);
    // The two bottom text views are bound the same way as the title bar buttons: found once, cast
    // to TextView, remembered here and given a debouncing listener.
    view = Utils.findRequiredView(source, R.id.column_info_bottom_add_to_wish_tv, "field 'tvAddToWish' and method 'addToWish'");
    target.tvAddToWish = Utils.castView(view, R.id.column_info_bottom_add_to_wish_tv, "field 'tvAddToWish'", TextView.class);
    addToWishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addToWish();
      }
    });
    view = Utils.findRequiredView(source, R.id.column_info_bottom_study_now_tv, "field 'tvStudyNow' and method 'studyNow'");
    target.tvStudyNow = Utils.castView(view, R.id.column_info_bottom_study_now_tv, "field 'tvStudyNow'", TextView.class);
    studyNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.studyNow();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying the target into a local before nulling the field lets the rest of the method clear
    // the activity, while any later call sees null and throws.
    Column_InfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vgTitle = null;
    target.vgBack = null;
    target.ivBack = null;
    target.vgShare = null;
    target.ivShare = null;
    target.tvTitle = null;
    target.ivShadow = null;
    target.stateLayout = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.tvAddToWish = null;
    target.tvStudyNow = null;

    // Listeners are detached before the references are dropped, so the views stop holding the
    // anonymous listeners that point back at the activity.
    backContentView.setOnClickListener(null);
    backContentView = null;
    shareContentView.setOnClickListener(null);
    shareContentView = null;
    addToWishView.setOnClickListener(null);
    addToWishView = null;
    studyNowView.setOnClickListener(null);
    studyNowView = null;
  }
}
