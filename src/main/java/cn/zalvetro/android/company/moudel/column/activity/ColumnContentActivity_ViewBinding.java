/*
 * Connects ColumnContentActivity's view fields and click handlers to its inflated layout, and
 * undoes that on unbind. The constructors look up each view by resource id and assign it to the
 * matching activity field. They attach debounced click listeners that call the activity's methods,
 * keeping each clickable view in a field here. unbind nulls every activity field, detaches each
 * listener and drops the stored views. Binding needs the layout already in place, and unbind may
 * run only once.
 */
package cn.zalvetro.android.company.moudel.column.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zalvetro.android.company.R;
import cn.zalvetro.android.company.view.columnview.ColumnView;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.brisanex.android.frame.widget.statelayout.StateLayout;
import com.zhy.autolayout.AutoLinearLayout;

public class ColumnContentActivity_ViewBinding implements Unbinder {
   /**
    * The bound activity; null after unbind, which marks the bindings as cleared.
    */
   private ColumnContentActivity target;
   /**
    * Views that got click listeners, kept only so unbind can detach them.
    */
   private View view2131689930;
   private View view2131689742;
   private View view2131689744;
   private View view2131689746;
   private View view2131689748;

   @UiThread
   public ColumnContentActivity_ViewBinding(ColumnContentActivity target) {
      // Searches from the window's decor view, so the content view must already be set or the
      // lookups below throw.
      this(target, target.getWindow().getDecorView());
   }

   @UiThread
   public ColumnContentActivity_ViewBinding(final ColumnContentActivity target, View source) {
      this.target = target;
      // findRequiredViewAsType throws IllegalStateException, naming the field from its description
      // string, when the id is absent or the view has another type, so a layout change fails at
      // bind time.
      target.menuDrawerLayout = Utils.findRequiredViewAsType(source, R.id.column_content_drawer_layout, "field 'menuDrawerLayout'", DrawerLayout.class);
      target.menu_stateLayout = Utils.findRequiredViewAsType(source, R.id.column_content_menu_state_layout, "field 'menu_stateLayout'", StateLayout.class);
      target.menu_vgContent = Utils.findRequiredViewAsType(source, R.id.column_content_menu_content, "field 'menu_vgContent'", ViewGroup.class);
      target.menu_rivTitle = Utils.findRequiredViewAsType(source, R.id.column_content_menu_title_riv, "field 'menu_rivTitle'", RoundedImageView.class);
      target.menu_tvTitle = Utils.findRequiredViewAsType(source, R.id.column_content_menu_title_tv, "field 'menu_tvTitle'", TextView.class);
      target.menu_tvSubTitle = Utils.findRequiredViewAsType(source, R.id.column_content_menu_sub_title_tv, "field 'menu_tvSubTitle'", TextView.class);
      target.menu_refreshLayout = Utils.findRequiredViewAsType(source, R.id.column_content_menu_refresh_layout, "field 'menu_refreshLayout'", TwinklingRefreshLayout.class);
      target.menu_recyclerView = Utils.findRequiredViewAsType(source, R.id.column_content_menu_recycler_view, "field 'menu_recyclerView'", RecyclerView.class);
      target.vgTitleContent = Utils.findRequiredViewAsType(source, R.id.column_info_title_view_content, "field 'vgTitleContent'", ViewGroup.class);
      target.tvTitleStr = Utils.findRequiredViewAsType(source, R.id.column_info_title_tv, "field 'tvTitleStr'", TextView.class);
      // The back container is looked up once and serves as both the vgTitleBack field and the
      // click target, so they are the same object.
      View view = Utils.findRequiredView(source, R.id.column_info_title_back_content, "field 'vgTitleBack' and method 'finishThisPage'");
      target.vgTitleBack = Utils.castView(view, R.id.column_info_title_back_content, "field 'vgTitleBack'", ViewGroup.class);
      this.view2131689930 = view;
      // DebouncingOnClickListener drops further clicks until a posted re-enable runs, so a fast
      // double tap calls finishThisPage once.
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.finishThisPage();
         }
      });
      target.vgTitleShare = Utils.findRequiredViewAsType(source, R.id.column_info_title_share_iv_content, "field 'vgTitleShare'", ViewGroup.class);
      target.contentStateLayout = Utils.findRequiredViewAsType(source, R.id.column_content_statelayout, "field 'contentStateLayout'", StateLayout.class);
      target.content_columnView = Utils.findRequiredViewAsType(source, R.id.column_content_column_view, "field 'content_columnView'", ColumnView.class);
      target.content_scrollView = Utils.findRequiredViewAsType(source, R.id.column_content_scroll_view, "field 'content_scrollView'", ScrollView.class);
      target.columnContent = Utils.findRequiredViewAsType(source, R.id.column_content_content_parent, "field 'columnContent'", AutoLinearLayout.class);
      target.vgNaviBottom = Utils.findRequiredViewAsType(source, R.id.column_content_bottom_navigation_content, "field 'vgNaviBottom'", ViewGroup.class);
      target.ivNavigationMenu = Utils.findRequiredViewAsType(source, R.id.column_content_bottom_navigation_menu_iv, "field 'ivNavigationMenu'", ImageView.class);
      target.ivNavigationCollection = Utils.findRequiredViewAsType(source, R.id.column_content_bottom_navigation_collection_iv, "field 'ivNavigationCollection'", ImageView.class);
      target.ivNavigationNote = Utils.findRequiredViewAsType(source, R.id.column_content_bottom_navigation_write_note_iv, "field 'ivNavigationNote'", ImageView.class);
      target.ivNavigationComment = Utils.findRequiredViewAsType(source, R.id.column_content_bottom_navigation_comment_iv, "field 'ivNavigationComment'", ImageView.class);
      // The bottom-navigation listeners go on the *_content containers, whose ids differ from
      // those of the icon ImageView fields bound above.
      view = Utils.findRequiredView(source, R.id.column_content_bottom_navigation_menu_content, "method 'openDrawerLayout'");
      // Each view is stored before the local variable is reused for the next lookup, or unbind
      // could not reach it.
      this.view2131689742 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.openDrawerLayout();
         }
      });
      view = Utils.findRequiredView(source, R.id.column_content_bottom_navigation_collection_content, "method 'collectionSection'");
      this.view2131689744 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.collectionSection();
         }
      });
      view = Utils.findRequiredView(source, R.id.column_content_bottom_navigation_write_note_content, "method 'wirteNote'");
      this.view2131689746 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.wirteNote();
         }
      });
      view = Utils.findRequiredView(source, R.id.column_content_bottom_navigation_comment_content, "method 'goToComment'");
      this.view2131689748 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.goToComment();
         }
      });
   }

   @Override
   @CallSuper
   public void unbind() {
      // Copied to a local so the field can be cleared first while the activity's fields stay
      // reachable.
      ColumnContentActivity target = this.target;
      // A second call finds target null and throws.
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         // Nulling the fields lets the views be collected even if the activity outlives them.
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
         target.contentStateLayout = null;
         target.content_columnView = null;
         target.content_scrollView = null;
         target.columnContent = null;
         target.vgNaviBottom = null;
         target.ivNavigationMenu = null;
         target.ivNavigationCollection = null;
         target.ivNavigationNote = null;
         target.ivNavigationComment = null;
         // Each anonymous listener captures the activity; removing it stops the stored views from
         // calling back into a cleared activity.
         this.view2131689930.setOnClickListener(null);
         this.view2131689930 = null;
         this.view2131689742.setOnClickListener(null);
         this.view2131689742 = null;
         this.view2131689744.setOnClickListener(null);
         this.view2131689744 = null;
         this.view2131689746.setOnClickListener(null);
         this.view2131689746 = null;
         this.view2131689748.setOnClickListener(null);
         this.view2131689748 = null;
      }
   }
}
