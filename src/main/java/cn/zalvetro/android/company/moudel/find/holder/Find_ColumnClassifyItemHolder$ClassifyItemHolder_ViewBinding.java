/*
 * Fills the four view fields of Find_ColumnClassifyItemHolder.ClassifyItemHolder and nulls them
 * again on unbind. These are the rounded image, the tappable content group and two text views.
 */
package cn.zalvetro.android.company.moudel.find.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zalvetro.android.company.R;

import com.makeramen.roundedimageview.RoundedImageView;

public class Find_ColumnClassifyItemHolder$ClassifyItemHolder_ViewBinding implements Unbinder {
  private Find_ColumnClassifyItemHolder.ClassifyItemHolder target;

  @UiThread
  public Find_ColumnClassifyItemHolder$ClassifyItemHolder_ViewBinding(Find_ColumnClassifyItemHolder.ClassifyItemHolder target,
      View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another type throws at bind time with
    // the field name in the message, so the item layout must keep all four ids.
    target.rivClassify = Utils.findRequiredViewAsType(source, R.id.find_column_classify_item_riv, "field 'rivClassify'", RoundedImageView.class);
    target.vgContent = Utils.findRequiredViewAsType(source, R.id.find_column_classify_item_content, "field 'vgContent'", ViewGroup.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.find_column_classify_item_title_tv, "field 'tvTitle'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.find_column_classify_item_subtitle_tv, "field 'tvSubTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Find_ColumnClassifyItemHolder.ClassifyItemHolder target = this.target;
    // Guards against a second unbind; target is cleared before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rivClassify = null;
    target.vgContent = null;
    target.tvTitle = null;
    target.tvSubTitle = null;
  }
}
