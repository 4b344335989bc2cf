/*
 * Wires ColumnTypeContentActivity to its layout. The constructor looks up each required view under
 * a root view, casts it and stores it in a field of the activity. Seven of those views also get a
 * click listener that calls a method on the activity, and they are held in this object's own view
 * fields so unbind can detach the listeners later. unbind reverses the binding and may run once
 * per binding: it clears the stored activity, nulls every field it set and removes each listener.
 * Construction runs on the UI thread after the activity's layout exists, because each required
 * lookup throws if its id is missing.
 */
package cn.zalvetro.android.company.moudel.column.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zalvetro.android.company.R;
import cn.zalvetro.android.company.view.columnview.ColumnView;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.brisanex.android.frame.widget.statelayout.StateLayout;

/**
 * Implements Butter Knife's Unbinder, so the caller keeps this object and calls unbind when the
 * activity's views should be released.
 */
public class ColumnTypeContentActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views. The constructor sets it and unbind clears it, and unbind
   * treats null as a sign that the bindings were already released.
   */
  private ColumnTypeContentActivity target;

  /**
   * Holds the menu content view only so unbind can remove the click listener it gets. The six view
   * fields below serve the same role for their own clickable views.
   */
  private View view2131689797;

  private View view2131689930;

  private View view2131689932;

  private View view2131689742;

  private View view2131689744;

  private View view2131689746;

  private View view2131689748;

  @UiThread
  public ColumnTypeContentActivity_ViewBinding(ColumnTypeContentActivity target) {
    // Uses the window's decor view as the search root, so the activity must already have called
    // setContentView, or every required lookup will throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ColumnTypeContentActivity_ViewBinding(final ColumnTypeContentActivity target,
      View source) {
    // Every lookup below is required. findRequiredView throws an IllegalStateException carrying
    // the quoted description if the id is absent under source, and the AsType and castView
    // variants also throw when the view has a different class.
    this.target = target;

    // Scratch reference reused for each view that needs both a field and a listener, so one
    // instance is cast into the field, kept for unbind and given the listener.
    View view;
    target.menuDrawerLayout = Utils.findRequiredViewAsType(source, R.id.column_type_content_drawer_layout, "field 'menuDrawerLayout'", DrawerLayout.class);
    target.menu_stateLayout = Utils.findRequiredViewAsType(source, R.id.column_content_menu_state_layout, "field 'menu_stateLayout'", StateLayout.class);
    // The description names both the field and the method because this one view feeds both, and it
    // is the text shown if the id is missing.
    view = Utils.findRequiredView(source, R.id.column_content_menu_content, "field 'menu_vgContent' and method 'goToColumnInfoActivity'");
    target.menu_vgContent = Utils.castView(view, R.id.column_content_menu_content, "field 'menu_vgContent'", ViewGroup.class);
    view2131689797 = view;
    // DebouncingOnClickListener forwards to doClick, then ignores clicks on this and every other
    // debouncing listener until a runnable it posts to the view has run, so a fast double tap
    // opens the info screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is the final constructor parameter captured here, so this listener keeps the
        // activity reachable until unbind removes it.
        target.goToColumnInfoActivity();
      }
    });
    target.menu_rivTitle = Utils.findRequiredViewAsType(source, R.id.column_content_menu_title_riv, "field 'menu_rivTitle'", RoundedImageView.class);
    target.menu_tvTitle = Utils.findRequiredViewAsType(source, R.id.column_content_menu_title_tv, "field 'menu_tvTitle'", TextView.class);
    target.menu_tvSubTitle = Utils.findRequiredViewAsType(source, R.id.column_content_menu_sub_title_tv, "field 'menu_tvSubTitle'", TextView.class);
    target.menu_refreshLayout = Utils.findRequiredViewAsType(source, R.id.column_content_menu_refresh_layout, "field 'menu_refreshLayout'", TwinklingRefreshLayout.class);
    target.menu_recyclerView = Utils.findRequiredViewAsType(source, R.id.column_content_menu_recycler_view, "field 'menu_recyclerView'", RecyclerView.class);
    target.vgTitleContent = Utils.findRequiredViewAsType(source, R.id.column_info_title_view_content, "field 'vgTitleContent'", ViewGroup.class);
    target.tvTitleStr = Utils.findRequiredViewAsType(source, R.id.column_info_title_tv, "field 'tvTitleStr'", TextView.class);
    view = Utils.findRequiredView(source, R.id.column_info_title_back_content, "field 'vgTitleBack' and method 'finishThisPage'");
    target.vgTitleBack = Utils.castView(view, R.id.column_info_title_back_content, "field 'vgTitleBack'", ViewGroup.class);
    view2131689930 = view;
    // The title-bar back area's field and its finishThisPage listener come from the same lookup
    // above.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishThisPage();
      }
    });
    view = Utils.findRequiredView(source, R.id.column_info_title_share_iv_content, "field 'vgTitleShare' and method 'startShare'");
    target.vgTitleShare = Utils.castView(view, R.id.column_info_title_share_iv_content, "field 'vgTitleShare'", ViewGroup.class);
    view2131689932 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startShare();
      }
    });
    // Containers with no click handler need only a typed lookup, and nothing else is kept for them
    // in this object.
    target.vgBig = Utils.findRequiredViewAsType(source, R.id.column_content_big, "field 'vgBig'", ViewGroup.class);
    target.vgBigLast = Utils.findRequiredViewAsType(source, R.id.column_content_big_last, "field 'vgBigLast'", ViewGroup.class);
    target.contentStateLayout = Utils.findRequiredViewAsType(source, R.id.column_content_type_statelayout, "field 'contentStateLayout'", StateLayout.class);
    target.content_columnView = Utils.findRequiredViewAsType(source, R.id.column_content_type_column_view, "field 'content_columnView'", ColumnView.class);
    target.contentRecyclerView = Utils.findRequiredViewAsType(source, R.id.column_content_type_recycler_view, "field 'contentRecyclerView'", RecyclerView.class);
    target.vgNaviBottom = Utils.findRequiredViewAsType(source, R.id.column_content_bottom_navigation_content, "field 'vgNaviBottom'", ViewGroup.class);
    // The bottom-bar menu area calls openDrawerLayout on the activity when tapped.
    view = Utils.findRequiredView(source, R.id.column_content_bottom_navigation_menu_content, "field 'vgMenu' and method 'openDrawerLayout'");
    target.vgMenu = Utils.castView(view, R.id.column_content_bottom_navigation_menu_content, "field 'vgMenu'", ViewGroup.class);
    view2131689742 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openDrawerLayout();
      }
    });
    // In the bottom bar, each clickable container is paired with an icon view; only the container
    // gets a listener, and the icon is bound as a field only.
    target.ivNavigationMenu = Utils.findRequiredViewAsType(source, R.id.column_content_bottom_navigation_menu_iv, "field 'ivNavigationMenu'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.column_content_bottom_navigation_collection_content, "field 'vgCollection' and method 'collectionSection'");
    target.vgCollection = Utils.castView(view, R.id.column_content_bottom_navigation_collection_content, "field 'vgCollection'", ViewGroup.class);
    view2131689744 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.collectionSection();
      }
    });
    target.ivNavigationCollection = Utils.findRequiredViewAsType(source, R.id.column_content_bottom_navigation_collection_iv, "field 'ivNavigationCollection'", ImageView.class);
    // wirteNote is called by that exact name, so renaming the activity method needs this call and
    // the description string changed together.
    view = Utils.findRequiredView(source, R.id.column_content_bottom_navigation_write_note_content, "field 'vgWriteNote' and method 'wirteNote'");
    target.vgWriteNote = Utils.castView(view, R.id.column_content_bottom_navigation_write_note_content, "field 'vgWriteNote'", ViewGroup.class);
    view2131689746 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.wirteNote();
      }
    });
    target.ivNavigationNote = Utils.findRequiredViewAsType(source, R.id.column_content_bottom_navigation_write_note_iv, "field 'ivNavigationNote'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.column_content_bottom_navigation_comment_content, "field 'vgComment' and method 'goToComment'");
    target.vgComment = Utils.castView(view, R.id.column_content_bottom_navigation_comment_content, "field 'vgComment'", ViewGroup.class);
    view2131689748 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToComment();
      }
    });
    target.ivNavigationComment = Utils.findRequiredViewAsType(source, R.id.column_content_bottom_navigation_comment_iv, "field 'ivNavigationComment'", ImageView.class);
  }

  /**
   * Must be called at most once. Clearing this.target first is what makes a second call find null
   * and throw.
   */
  @Override
  @CallSuper
  public void unbind() {
    ColumnTypeContentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field set in the constructor, so the activity no longer points at views of
    // the released layout.
    target.menuDrawerLayout = null;
    target.menu_stateLayout = null;
    target.menu_vgContent = null;
    target.menu_rivTitle = null;
    target.menu_tvTitle = null;
    target.menu_tvSubTitle = null;
    target.menu_refreshLayout = null;
    target.menu_recyclerView = null;
    target.vgTitleContent = null;
    target.tvTitleStr = null;
    target.vgTitleBack = null;
    target.vgTitleShare = null;
    target.vgBig = null;
    target.vgBigLast = null;
    target.contentStateLayout = null;
    target.content_columnView = null;
    target.contentRecyclerView = null;
    target.vgNaviBottom = null;
    target.vgMenu = null;
    target.ivNavigationMenu = null;
    target.vgCollection = null;
    target.ivNavigationCollection = null;
    target.vgWriteNote = null;
    target.ivNavigationNote = null;
    target.vgComment = null;
    target.ivNavigationComment = null;

    // Removing each listener drops the anonymous listener objects that capture the activity;
    // without this the views would keep the activity reachable. Each view field is then nulled, so
    // this binding holds no views either.
    view2131689797.setOnClickListener(null);
    view2131689797 = null;
    view2131689930.setOnClickListener(null);
    view2131689930 = null;
    view2131689932.setOnClickListener(null);
    view2131689932 = null;
    view2131689742.setOnClickListener(null);
    view2131689742 = null;
    view2131689744.setOnClickListener(null);
    view2131689744 = null;
    view2131689746.setOnClickListener(null);
    view2131689746 = null;
    view2131689748.setOnClickListener(null);
    view2131689748 = null;
  }
}
