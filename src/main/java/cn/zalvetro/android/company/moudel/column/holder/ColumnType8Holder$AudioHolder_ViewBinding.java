/*
 * Binds the four views of an audio row to the fields of a ColumnType8Holder.AudioHolder: the
 * clickable container, the animated icon, the name text and the duration text. Each view is found
 * by id in the row root and cast to the field's type. unbind clears the target and all four
 * fields, and it may run only once.
 */
package cn.zalvetro.android.company.moudel.column.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zalvetro.android.company.R;

public class ColumnType8Holder$AudioHolder_ViewBinding implements Unbinder {
  private ColumnType8Holder.AudioHolder target;

  @UiThread
  public ColumnType8Holder$AudioHolder_ViewBinding(ColumnType8Holder.AudioHolder target,
      View source) {
    this.target = target;

    target.vgAudio = Utils.findRequiredViewAsType(source, R.id.column_detail_type_audio_content, "field 'vgAudio'", ViewGroup.class);
    target.ivAudio = Utils.findRequiredViewAsType(source, R.id.column_detail_type_audio_iv, "field 'ivAudio'", ImageView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.column_detail_type_audio_info_tv, "field 'tvInfo'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.column_detail_type_audio_time_tv, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ColumnType8Holder.AudioHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vgAudio = null;
    target.ivAudio = null;
    target.tvInfo = null;
    target.tvTime = null;
  }
}
