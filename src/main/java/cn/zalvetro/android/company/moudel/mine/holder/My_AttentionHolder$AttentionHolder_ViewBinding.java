/*
 * Looks up the five views of one followed-user row by id and stores them in the fields of an
 * AttentionHolder, then releases them again on unbind. My_AttentionHolder.AttentionHolder reaches
 * this class through ButterKnife.bind in its constructor, so the holder's fields can be used only
 * after that call returns.
 */
package cn.zalvetro.android.company.moudel.mine.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zalvetro.android.company.R;

import com.makeramen.roundedimageview.RoundedImageView;

public class My_AttentionHolder$AttentionHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get filled. It is set to null by unbind so that a second unbind can be
   * detected.
   */
  private My_AttentionHolder.AttentionHolder target;

  @UiThread
  public My_AttentionHolder$AttentionHolder_ViewBinding(My_AttentionHolder.AttentionHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the given type.
    // The quoted field name only labels that error message.
    target.vgContent = Utils.findRequiredViewAsType(source, R.id.mine_atten_rv_item_content, "field 'vgContent'", ViewGroup.class);
    target.rivHeader = Utils.findRequiredViewAsType(source, R.id.mine_atten_rv_item_header_riv, "field 'rivHeader'", RoundedImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.mine_atten_rv_item_nickname_tv, "field 'tvNickName'", TextView.class);
    target.tvUserInfo = Utils.findRequiredViewAsType(source, R.id.mine_atten_rv_item_user_info_tv, "field 'tvUserInfo'", TextView.class);
    target.tvAttenStatus = Utils.findRequiredViewAsType(source, R.id.mine_atten_rv_item_attention_tv, "field 'tvAttenStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    My_AttentionHolder.AttentionHolder target = this.target;
    // Unbind works once only: a second call fails here rather than silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vgContent = null;
    target.rivHeader = null;
    target.tvNickName = null;
    target.tvUserInfo = null;
    target.tvAttenStatus = null;
  }
}
