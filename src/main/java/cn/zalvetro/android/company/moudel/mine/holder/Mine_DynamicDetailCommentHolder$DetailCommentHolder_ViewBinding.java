/*
 * Binds the ten views of a dynamic comment row to the holder's fields by resource id, and clears
 * all of them on unbind. Each lookup requires the view to exist in the row and have the field's
 * type, so a layout change that drops or retypes one of these ids fails when the holder is built.
 * The binding can be cleared only once.
 */
package cn.zalvetro.android.company.moudel.mine.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zalvetro.android.company.R;
import cn.zalvetro.android.company.view.ZalvetroTextView;

import com.makeramen.roundedimageview.RoundedImageView;

public class Mine_DynamicDetailCommentHolder$DetailCommentHolder_ViewBinding implements Unbinder {
  private Mine_DynamicDetailCommentHolder.DetailCommentHolder target;

  @UiThread
  public Mine_DynamicDetailCommentHolder$DetailCommentHolder_ViewBinding(
      Mine_DynamicDetailCommentHolder.DetailCommentHolder target, View source) {
    this.target = target;

    // itemContent is the container that Mine_DynamicDetailCommentHolder uses as the whole-row
    // click target.
    target.itemContent = Utils.findRequiredViewAsType(source, R.id.mine_dynamic_detail_item_content, "field 'itemContent'", ViewGroup.class);
    target.rivDetailHeader = Utils.findRequiredViewAsType(source, R.id.mine_dynamic_detail_header_iv, "field 'rivDetailHeader'", RoundedImageView.class);
    target.tvCName = Utils.findRequiredViewAsType(source, R.id.mine_dynamic_detail_cname_tv, "field 'tvCName'", TextView.class);
    target.ivReplay = Utils.findRequiredViewAsType(source, R.id.mine_dynamic_detail_replay_iv, "field 'ivReplay'", ImageView.class);
    target.tvTName = Utils.findRequiredViewAsType(source, R.id.mine_dynamic_detail_tname_tv, "field 'tvTName'", TextView.class);
    // vgLike wraps the like icon and count; the holder switches it between clickable and not
    // clickable by like state.
    target.vgLike = Utils.findRequiredViewAsType(source, R.id.mine_dynamic_detail_like_content, "field 'vgLike'", ViewGroup.class);
    target.ivLike = Utils.findRequiredViewAsType(source, R.id.mine_dynamic_like_iv, "field 'ivLike'", ImageView.class);
    target.tvLike = Utils.findRequiredViewAsType(source, R.id.mine_dynamic_detail_like_tv, "field 'tvLike'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.mine_dynamic_detail_content_tv, "field 'tvContent'", TextView.class);
    // The time and reply view must be a ZalvetroTextView, not only a TextView, because the field has
    // that type.
    target.tvTimeReplay = Utils.findRequiredViewAsType(source, R.id.mine_dynamic_detail_time_replay_stv, "field 'tvTimeReplay'", ZalvetroTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Mine_DynamicDetailCommentHolder.DetailCommentHolder target = this.target;
    // Because target is nulled right after this check, a second unbind throws instead of nulling
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here, so a field added above also needs a
    // matching null here.
    target.itemContent = null;
    target.rivDetailHeader = null;
    target.tvCName = null;
    target.ivReplay = null;
    target.tvTName = null;
    target.vgLike = null;
    target.ivLike = null;
    target.tvLike = null;
    target.tvContent = null;
    target.tvTimeReplay = null;
  }
}
