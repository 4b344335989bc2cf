/*
 * Binds the image, title and subtitle views of an image-and-text row to the fields of a
 * ColumnType9Holder.ImgTxtHolder. Each view is looked up by id in the row root and cast to its
 * field's type. unbind clears the target and the three fields, and it throws if called a second
 * time.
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

public class ColumnType9Holder$ImgTxtHolder_ViewBinding implements Unbinder {
  private ColumnType9Holder.ImgTxtHolder target;

  @UiThread
  public ColumnType9Holder$ImgTxtHolder_ViewBinding(ColumnType9Holder.ImgTxtHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup throw, and the message names the
    // field given in the string.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.column_detail_type_9_txt_img_iv, "field 'ivImg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.column_detail_type_9_txt_img_title_tv, "field 'tvTitle'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.column_detail_type_9_txt_img_subtitle_tv, "field 'tvSubTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ColumnType9Holder.ImgTxtHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.tvTitle = null;
    target.tvSubTitle = null;
  }
}
