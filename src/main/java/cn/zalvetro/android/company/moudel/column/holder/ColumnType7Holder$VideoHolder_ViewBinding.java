/*
 * Binds the two views of a video row to the fields of a ColumnType7Holder.VideoHolder, and later
 * clears them. The constructor looks up each view by id in the row's root view and assigns it to
 * its field. unbind drops those references once, and a second call throws.
 */
package cn.zalvetro.android.company.moudel.column.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zalvetro.android.company.R;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

public class ColumnType7Holder$VideoHolder_ViewBinding implements Unbinder {
  private ColumnType7Holder.VideoHolder target;

  @UiThread
  public ColumnType7Holder$VideoHolder_ViewBinding(ColumnType7Holder.VideoHolder target,
      View source) {
    this.target = target;

    // The quoted string names the field in the exception that is thrown when the id is absent or
    // the view has another type.
    target.video = Utils.findRequiredViewAsType(source, R.id.column_detail_type_video, "field 'video'", JCVideoPlayerStandard.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.column_detail_type_video_tv, "field 'tvDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ColumnType7Holder.VideoHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.video = null;
    target.tvDesc = null;
  }
}
