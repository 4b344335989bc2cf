/*
 * Connects a ChapterHolder to its five row views: a rounded image, two icon images and two text
 * fields. The constructor looks each view up by id with a checked cast and fails on any missing or
 * mismatched view. unbind nulls all five fields and throws if it has already run.
 */
package cn.zalvetro.android.company.moudel.column.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zalvetro.android.company.R;

import com.makeramen.roundedimageview.RoundedImageView;

public class Column_ContentChapterHolder$ChapterHolder_ViewBinding implements Unbinder {
  private Column_ContentChapterHolder.ChapterHolder target;

  @UiThread
  public Column_ContentChapterHolder$ChapterHolder_ViewBinding(Column_ContentChapterHolder.ChapterHolder target,
      View source) {
    this.target = target;

    // The view at this id must be a RoundedImageView, not just any ImageView, or the cast check
    // fails.
    target.ivChapter = Utils.findRequiredViewAsType(source, R.id.column_content_chapter_order_iv, "field 'ivChapter'", RoundedImageView.class);
    target.ivChapterEnd = Utils.findRequiredViewAsType(source, R.id.column_content_chapter_end_study_iv, "field 'ivChapterEnd'", ImageView.class);
    target.ivChapterLock = Utils.findRequiredViewAsType(source, R.id.column_content_chapter_lock_study_iv, "field 'ivChapterLock'", ImageView.class);
    target.tvChapterTitle = Utils.findRequiredViewAsType(source, R.id.column_content_chapter_title_tv, "field 'tvChapterTitle'", TextView.class);
    target.tvChapterIntro = Utils.findRequiredViewAsType(source, R.id.column_content_chapter_intro_tv, "field 'tvChapterIntro'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Column_ContentChapterHolder.ChapterHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the null check above.
    this.target = null;

    target.ivChapter = null;
    target.ivChapterEnd = null;
    target.ivChapterLock = null;
    target.tvChapterTitle = null;
    target.tvChapterIntro = null;
  }
}
