/*
 * Fills the activity's three bound view fields from a view tree and clears them on unbind.
 * findRequiredViewAsType throws if a view id is missing or has the wrong type, so a layout
 * mismatch fails at bind time rather than later.
 */
package cn.zalvetro.android.company.moudel.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zalvetro.android.company.R;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.brisanex.android.frame.widget.statelayout.StateLayout;
import com.brisanex.android.frame.widget.view.PinnedSectionListView;

public class Mine_StudyNotesActivity_ViewBinding implements Unbinder {
  private Mine_StudyNotesActivity target;

  @UiThread
  public Mine_StudyNotesActivity_ViewBinding(Mine_StudyNotesActivity target) {
    // The decor view contains the content set by setContentView, so binding must happen after it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Mine_StudyNotesActivity_ViewBinding(Mine_StudyNotesActivity target, View source) {
    this.target = target;

    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.mine_study_notes_status_layout_content, "field 'stateLayout'", StateLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.mine_study_notes_refresh_layout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    target.studyNotesLv = Utils.findRequiredViewAsType(source, R.id.mine_study_notes_collection_section_lv, "field 'studyNotesLv'", PinnedSectionListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Mine_StudyNotesActivity target = this.target;
    // The first unbind nulls target, so any later call throws here instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stateLayout = null;
    target.refreshLayout = null;
    target.studyNotesLv = null;
  }
}
