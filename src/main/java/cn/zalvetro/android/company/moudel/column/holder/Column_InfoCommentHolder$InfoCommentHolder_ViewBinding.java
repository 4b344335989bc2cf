/*
 * Wires the seven views of a column comment row into the fields of
 * Column_InfoCommentHolder.InfoCommentHolder by resource id, and clears them again on unbind. The
 * constructor runs against the inflated row root; unbind is valid only once after it.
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
import cn.zalvetro.android.company.view.ZalvetroRatingBar;
import cn.zalvetro.android.company.view.ZalvetroTextView;

import com.makeramen.roundedimageview.RoundedImageView;

public class Column_InfoCommentHolder$InfoCommentHolder_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run.
   */
  private Column_InfoCommentHolder.InfoCommentHolder target;

  @UiThread
  public Column_InfoCommentHolder$InfoCommentHolder_ViewBinding(
      Column_InfoCommentHolder.InfoCommentHolder target, View source) {
    this.target = target;

    // Every lookup searches under source and throws if the id is missing or the view has a
    // different type, so the comment layout must define all seven ids with matching view classes.
    target.vgContent = Utils.findRequiredViewAsType(source, R.id.column_info_footer_content, "field 'vgContent'", ViewGroup.class);
    target.rivHeader = Utils.findRequiredViewAsType(source, R.id.column_info_comment_header_riv, "field 'rivHeader'", RoundedImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.column_info_comment_user_nick_name_tv, "field 'tvNickName'", TextView.class);
    target.srbStar = Utils.findRequiredViewAsType(source, R.id.column_info_comment_rating_bar, "field 'srbStar'", ZalvetroRatingBar.class);
    target.stvLike = Utils.findRequiredViewAsType(source, R.id.column_info_comment_like_stv, "field 'stvLike'", ZalvetroTextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.column_info_comment_content_tv, "field 'tvContent'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.column_info_comment_time_tv, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Column_InfoCommentHolder.InfoCommentHolder target = this.target;
    // A second unbind finds target already null and throws, because the reference is dropped
    // before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vgContent = null;
    target.rivHeader = null;
    target.tvNickName = null;
    target.srbStar = null;
    target.stvLike = null;
    target.tvContent = null;
    target.tvTime = null;
  }
}
