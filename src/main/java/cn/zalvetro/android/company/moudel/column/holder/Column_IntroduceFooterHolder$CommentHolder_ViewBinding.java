/*
 * Binds and releases the six views of a comment row holder. The constructor finds each view in
 * `source` by its resource id, casts it to the field's type and stores it on the holder. `unbind`
 * nulls those same fields and drops the holder reference, so the holder no longer keeps the views
 * alive.
 */
package cn.zalvetro.android.company.moudel.column.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zalvetro.android.company.R;
import cn.zalvetro.android.company.view.ZalvetroRatingBar;
import cn.zalvetro.android.company.view.ZalvetroTextView;

import com.makeramen.roundedimageview.RoundedImageView;

public class Column_IntroduceFooterHolder$CommentHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. It is null once `unbind` has run, and the check in `unbind`
   * relies on that.
   */
  private Column_IntroduceFooterHolder.CommentHolder target;

  @UiThread
  public Column_IntroduceFooterHolder$CommentHolder_ViewBinding(Column_IntroduceFooterHolder.CommentHolder target,
      View source) {
    this.target = target;

    // `findRequiredViewAsType` throws if the id is not found under `source`. The quoted field name
    // is used in the message for that failure.
    target.rivHeader = Utils.findRequiredViewAsType(source, R.id.column_info_comment_header_riv, "field 'rivHeader'", RoundedImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.column_info_comment_user_nick_name_tv, "field 'tvNickName'", TextView.class);
    target.srbLike = Utils.findRequiredViewAsType(source, R.id.column_info_comment_rating_bar, "field 'srbLike'", ZalvetroRatingBar.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.column_info_comment_content_tv, "field 'tvContent'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.column_info_comment_time_tv, "field 'tvTime'", TextView.class);
    target.stvLike = Utils.findRequiredViewAsType(source, R.id.column_info_comment_like_stv, "field 'stvLike'", ZalvetroTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Column_IntroduceFooterHolder.CommentHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are reset. A second `unbind` call therefore hits
    // the null check above and throws instead of silently passing.
    this.target = null;

    target.rivHeader = null;
    target.tvNickName = null;
    target.srbLike = null;
    target.tvContent = null;
    target.tvTime = null;
    target.stvLike = null;
  }
}
