/*
 * Binds the five views of a chapter transition row to the fields of a
 * ColumnTypeChapterTransitionHolder.ChapterTransitionHolder: the coloured container, the top and
 * bottom chapter texts, the next chapter's title and its info line. Each view is found by id in
 * the row root and cast to its field's type, and a missing or mistyped view makes construction
 * throw. unbind clears the target and all five fields once; a second call throws
 * IllegalStateException.
 */
package cn.zalvetro.android.company.moudel.column.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zalvetro.android.company.R;

public class ColumnTypeChapterTransitionHolder$ChapterTransitionHolder_ViewBinding implements Unbinder {
  private ColumnTypeChapterTransitionHolder.ChapterTransitionHolder target;

  @UiThread
  public ColumnTypeChapterTransitionHolder$ChapterTransitionHolder_ViewBinding(ColumnTypeChapterTransitionHolder.ChapterTransitionHolder target,
      View source) {
    this.target = target;

    target.vgColor = Utils.findRequiredViewAsType(source, R.id.column_detail_type_chapter_choose_color_content, "field 'vgColor'", ViewGroup.class);
    target.tvTop = Utils.findRequiredViewAsType(source, R.id.column_detail_type_chapter_top_tv, "field 'tvTop'", TextView.class);
    target.tvBottomChapter = Utils.findRequiredViewAsType(source, R.id.column_detail_type_chapter_bottom_num_tv, "field 'tvBottomChapter'", TextView.class);
    target.tvChapterTitle = Utils.findRequiredViewAsType(source, R.id.column_detail_type_chapter_title_tv, "field 'tvChapterTitle'", TextView.class);
    target.tvChapterInfo = Utils.findRequiredViewAsType(source, R.id.column_detail_type_chapter_info_tv, "field 'tvChapterInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ColumnTypeChapterTransitionHolder.ChapterTransitionHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes every later unbind fail the null check above.
    this.target = null;

    target.vgColor = null;
    target.tvTop = null;
    target.tvBottomChapter = null;
    target.tvChapterTitle = null;
    target.tvChapterInfo = null;
  }
}
