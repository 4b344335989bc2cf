/*
 * Connects Zalvetro_MineFrag to its layout: it assigns the fragment's eighteen bound view fields,
 * and on seven of those views it sets a click listener that calls the matching fragment method.
 * These seven views are also kept in fields of the binding, so unbind can remove their listeners.
 * unbind nulls all the fragment's view fields, then detaches and drops the seven kept views, and
 * it can run only once per binding.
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

/**
 * Wires Zalvetro_MineFrag's views and click handlers. Every lookup is required, so a layout that
 * lacks one of these ids, or holds a view of another type, fails here with the field named in the
 * message.
 */
public class Zalvetro_MineFrag_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is nulled by unbind, and that null marks the binding as already
   * cleared.
   */
  private Zalvetro_MineFrag target;

  /**
   * Each of these seven fields holds one clickable view from construction until unbind, which
   * clears its listener before dropping it.
   */
  private View view2131690636;

  private View view2131690305;

  private View view2131690308;

  private View view2131690311;

  private View view2131690314;

  private View view2131690637;

  private View view2131690638;

  @UiThread
  public Zalvetro_MineFrag_ViewBinding(final Zalvetro_MineFrag target, View source) {
    this.target = target;

    // A reused local that holds each clickable view between lookup and cast, so the same object
    // can be stored and given a listener.
    View view;
    target.rivHeader = Utils.findRequiredViewAsType(source, R.id.mine_main_title_riv, "field 'rivHeader'", RoundedImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.mine_title_nick_name_tv, "field 'tvNickName'", TextView.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.mine_main_title_sign_tv, "field 'tvSign'", TextView.class);
    // Lookup and cast are separate steps here, so the found view can also receive the listener.
    // The message names both the field and the click method, so a missing id points at both.
    view = Utils.findRequiredView(source, R.id.mine_my_host, "field 'myHost' and method 'toHostAct'");
    target.myHost = Utils.castView(view, R.id.mine_my_host, "field 'myHost'", TextView.class);
    view2131690636 = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a quick double tap does not launch two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is the final constructor parameter, so the listener calls into the fragment
        // directly and keeps a reference to it while set.
        target.toHostAct();
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_my_purse_vg, "field 'myVgPurse' and method 'toMyPurse'");
    target.myVgPurse = Utils.castView(view, R.id.mine_my_purse_vg, "field 'myVgPurse'", ViewGroup.class);
    view2131690305 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toMyPurse();
      }
    });
    // These views only display text and have no click handling, so a typed lookup is enough.
    target.myTvPurse = Utils.findRequiredViewAsType(source, R.id.mine_my_purse_tv, "field 'myTvPurse'", TextView.class);
    target.tvPurseNum = Utils.findRequiredViewAsType(source, R.id.mine_my_purse_num_tv, "field 'tvPurseNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_my_study_notes_vg, "field 'myVgStudy' and method 'toStudyNotes'");
    target.myVgStudy = Utils.castView(view, R.id.mine_my_study_notes_vg, "field 'myVgStudy'", ViewGroup.class);
    view2131690308 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toStudyNotes();
      }
    });
    target.myTvStudy = Utils.findRequiredViewAsType(source, R.id.mine_my_study_notes_tv, "field 'myTvStudy'", TextView.class);
    target.tvNoteNum = Utils.findRequiredViewAsType(source, R.id.mine_my_study_notes_num_tv, "field 'tvNoteNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_my_collect_vg, "field 'myVgCollect' and method 'toMyCollect'");
    target.myVgCollect = Utils.castView(view, R.id.mine_my_collect_vg, "field 'myVgCollect'", ViewGroup.class);
    view2131690311 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toMyCollect();
      }
    });
    target.myTvCollect = Utils.findRequiredViewAsType(source, R.id.mine_my_collect_tv, "field 'myTvCollect'", TextView.class);
    target.tvCollectNum = Utils.findRequiredViewAsType(source, R.id.mine_my_collect_num_tv, "field 'tvCollectNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_my_attention_vg, "field 'vgAttention' and method 'toAttentionAct'");
    target.vgAttention = Utils.castView(view, R.id.mine_my_attention_vg, "field 'vgAttention'", ViewGroup.class);
    view2131690314 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toAttentionAct();
      }
    });
    target.tvAttention = Utils.findRequiredViewAsType(source, R.id.mine_my_attention_tv, "field 'tvAttention'", TextView.class);
    target.attentionNum = Utils.findRequiredViewAsType(source, R.id.mine_attention_num_tv, "field 'attentionNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_invite_friends, "field 'myInvite' and method 'toInviteFriends'");
    target.myInvite = Utils.castView(view, R.id.mine_invite_friends, "field 'myInvite'", TextView.class);
    view2131690637 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toInviteFriends();
      }
    });
    // The setting row forwards to toAttentionNumAct, which is the fragment method bound to this
    // id.
    view = Utils.findRequiredView(source, R.id.mine_my_setting, "field 'tvSetting' and method 'toAttentionNumAct'");
    target.tvSetting = Utils.castView(view, R.id.mine_my_setting, "field 'tvSetting'", TextView.class);
    view2131690638 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toAttentionNumAct();
      }
    });
  }

  /**
   * Clears the fragment's references first and then the listeners. Calling it twice throws because
   * target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    Zalvetro_MineFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields lets the fragment drop its view references after unbinding. Any later
    // use of them in the fragment finds null.
    target.rivHeader = null;
    target.tvNickName = null;
    target.tvSign = null;
    target.myHost = null;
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
    target.myInvite = null;
    target.tvSetting = null;

    // The listeners capture the fragment, so they are removed from the views before the views are
    // dropped. This way a view that outlives the binding no longer calls into the fragment.
    view2131690636.setOnClickListener(null);
    view2131690636 = null;
    view2131690305.setOnClickListener(null);
    view2131690305 = null;
    view2131690308.setOnClickListener(null);
    view2131690308 = null;
    view2131690311.setOnClickListener(null);
    view2131690311 = null;
    view2131690314.setOnClickListener(null);
    view2131690314 = null;
    view2131690637.setOnClickListener(null);
    view2131690637 = null;
    view2131690638.setOnClickListener(null);
    view2131690638 = null;
  }
}
