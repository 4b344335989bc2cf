/*
 * Connects MineInfoFrag's annotated fields and click handlers to the views of an inflated layout.
 * The constructor looks up each id in source, casts the view to the field's type and stores it on
 * the fragment. Seven of those views also get a click listener that calls the matching handler,
 * and they are kept in fields of their own. unbind reverses this: it nulls the fragment's view
 * fields, removes each listener and drops the stored views, and it may run only once per binding.
 */
package cn.zalvetro.android.company.moudel.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zalvetro.android.company.R;

import com.makeramen.roundedimageview.RoundedImageView;

public class MineInfoFrag_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private MineInfoFrag target;

  /**
   * Clickable views are kept only so unbind can detach their listeners; views without handlers are
   * not stored here.
   */
  private View titleView;
  private View editView;
  private View purseView;
  private View studyNotesView;
  private View collectView;
  private View attentionView;
  private View settingView;

  @UiThread
  public MineInfoFrag_ViewBinding(final MineInfoFrag target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, and the description string names
    // the field and method in that message; castView throws if the view is not of the requested
    // type.
    view = Utils.findRequiredView(source, R.id.mine_info_item_title_content, "field 'vgTitle' and method 'toHostAct'");
    target.vgTitle = Utils.castView(view, R.id.mine_info_item_title_content, "field 'vgTitle'", ViewGroup.class);
    titleView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // dispatched, so a quick double tap calls the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.toHostAct();
      }
    });
    // The name text has its own listener, so tapping it opens the profile editor rather than the
    // dynamic page.
    view = Utils.findRequiredView(source, R.id.mine_info_item_title_name_tv, "field 'tvName' and method 'toEditMyInfo'");
    target.tvName = Utils.castView(view, R.id.mine_info_item_title_name_tv, "field 'tvName'", TextView.class);
    editView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.toEditMyInfo();
      }
    });
    // Views with no click handler use findRequiredViewAsType, which does the lookup and the type
    // check in one call.
    target.vgAtten = Utils.findRequiredViewAsType(source, R.id.mine_info_item_title_atten_content, "field 'vgAtten'", ViewGroup.class);
    target.tvAtten = Utils.findRequiredViewAsType(source, R.id.mine_info_item_title_atten_tv, "field 'tvAtten'", TextView.class);
    target.vgBeAtten = Utils.findRequiredViewAsType(source, R.id.mine_info_item_title_beattent_content, "field 'vgBeAtten'", ViewGroup.class);
    target.tvBeAtten = Utils.findRequiredViewAsType(source, R.id.mine_info_item_title_beattent_tv, "field 'tvBeAtten'", TextView.class);
    target.vgDynamic = Utils.findRequiredViewAsType(source, R.id.mine_info_item_title_dynamic_content, "field 'vgDynamic'", ViewGroup.class);
    target.tvDynamic = Utils.findRequiredViewAsType(source, R.id.mine_info_item_title_dynamic_tv, "field 'tvDynamic'", TextView.class);
    target.vgHeader = Utils.findRequiredViewAsType(source, R.id.mine_info_item_title_header_content, "field 'vgHeader'", ViewGroup.class);
    target.rivHeader = Utils.findRequiredViewAsType(source, R.id.mine_info_item_title_header_riv, "field 'rivHeader'", RoundedImageView.class);
    view = Utils.findRequiredView(source, R.id.mine_info_my_purse_vg, "field 'myVgPurse' and method 'toMyPurse'");
    target.myVgPurse = Utils.castView(view, R.id.mine_info_my_purse_vg, "field 'myVgPurse'", ViewGroup.class);
    purseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.toMyPurse();
      }
    });
    target.myTvPurse = Utils.findRequiredViewAsType(source, R.id.mine_info_my_purse_tv, "field 'myTvPurse'", TextView.class);
    target.tvPurseNum = Utils.findRequiredViewAsType(source, R.id.mine_info_my_purse_num_tv, "field 'tvPurseNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_info_my_study_notes_vg, "field 'myVgStudy' and method 'toStudyNotes'");
    target.myVgStudy = Utils.castView(view, R.id.mine_info_my_study_notes_vg, "field 'myVgStudy'", ViewGroup.class);
    studyNotesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.toStudyNotes();
      }
    });
    target.myTvStudy = Utils.findRequiredViewAsType(source, R.id.mine_info_my_study_notes_tv, "field 'myTvStudy'", TextView.class);
    target.tvNoteNum = Utils.findRequiredViewAsType(source, R.id.mine_info_my_study_notes_num_tv, "field 'tvNoteNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_info_my_collect_vg, "field 'myVgCollect' and method 'toMyCollect'");
    target.myVgCollect = Utils.castView(view, R.id.mine_info_my_collect_vg, "field 'myVgCollect'", ViewGroup.class);
    collectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.toMyCollect();
      }
    });
    target.myTvCollect = Utils.findRequiredViewAsType(source, R.id.mine_info_my_collect_tv, "field 'myTvCollect'", TextView.class);
    target.tvCollectNum = Utils.findRequiredViewAsType(source, R.id.mine_info_my_collect_num_tv, "field 'tvCollectNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_info_my_attention_vg, "field 'vgAttention' and method 'toAttentionAct'");
    target.vgAttention = Utils.castView(view, R.id.mine_info_my_attention_vg, "field 'vgAttention'", ViewGroup.class);
    attentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.toAttentionAct();
      }
    });
    target.tvAttention = Utils.findRequiredViewAsType(source, R.id.mine_info_my_attention_tv, "field 'tvAttention'", TextView.class);
    target.attentionNum = Utils.findRequiredViewAsType(source, R.id.mine_info_attention_num_tv, "field 'attentionNum'", TextView.class);
    // The setting text is wired to toAttentionNumAct, which in MineInfoFrag opens the setting
    // screen.
    view = Utils.findRequiredView(source, R.id.mine_info_my_setting, "field 'tvSetting' and method 'toAttentionNumAct'");
    target.tvSetting = Utils.castView(view, R.id.mine_info_my_setting, "field 'tvSetting'", TextView.class);
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.toAttentionNumAct();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target into a local and nulling the field before clearing anything makes a second
    // unbind throw instead of repeating the work.
    MineInfoFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared so the fragment holds no views from the destroyed layout; any later
    // access to them finds null.
    target.vgTitle = null;
    target.tvName = null;
    target.vgAtten = null;
    target.tvAtten = null;
    target.vgBeAtten = null;
    target.tvBeAtten = null;
    target.vgDynamic = null;
    target.tvDynamic = null;
    target.vgHeader = null;
    target.rivHeader = null;
    target.myVgPurse = null;
    target.myTvPurse = null;
    target.tvPurseNum = null;
    target.myVgStudy = null;
    target.myTvStudy = null;
    target.tvNoteNum = null;
    target.myVgCollect = null;
    target.myTvCollect = null;
    target.tvCollectNum = null;
    target.vgAttention = null;
    target.tvAttention = null;
    target.attentionNum = null;
    target.tvSetting = null;

    // Each listener is removed before its stored view is dropped, because the listener reaches the
    // fragment through target.
    titleView.setOnClickListener(null);
    titleView = null;
    editView.setOnClickListener(null);
    editView = null;
    purseView.setOnClickListener(null);
    purseView = null;
    studyNotesView.setOnClickListener(null);
    studyNotesView = null;
    collectView.setOnClickListener(null);
    collectView = null;
    attentionView.setOnClickListener(null);
    attentionView = null;
    settingView.setOnClickListener(null);
    settingView = null;
  }
}
