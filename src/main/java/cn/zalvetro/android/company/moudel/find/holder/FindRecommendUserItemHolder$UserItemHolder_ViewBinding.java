/*
 * Looks up the six views of one recommended-user card within source and assigns them to
 * UserItemHolder fields. unbind nulls all of them and drops the holder reference.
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
import cn.zalvetro.android.company.view.ZalvetroCardView;
import cn.zalvetro.android.company.view.ZalvetroTextView;

import com.makeramen.roundedimageview.RoundedImageView;

public class FindRecommendUserItemHolder$UserItemHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Null afterwards, which marks the bindings as cleared.
   */
  private FindRecommendUserItemHolder.UserItemHolder target;

  @UiThread
  public FindRecommendUserItemHolder$UserItemHolder_ViewBinding(
      FindRecommendUserItemHolder.UserItemHolder target, View source) {
    this.target = target;

    // Each lookup is required: a missing id, or a view not of the stated class, makes the
    // constructor throw with the field name in the message. The card is checked as a
    // ZalvetroCardView and the name as a ZalvetroTextView.
    target.scvContent = Utils.findRequiredViewAsType(source, R.id.find_recommend_dynamic_item_user_content, "field 'scvContent'", ZalvetroCardView.class);
    target.vgClose = Utils.findRequiredViewAsType(source, R.id.find_recommend_dynamic_item_user_close_content, "field 'vgClose'", ViewGroup.class);
    target.rivHeader = Utils.findRequiredViewAsType(source, R.id.find_recommend_dynamic_item_user_header_riv, "field 'rivHeader'", RoundedImageView.class);
    target.stvName = Utils.findRequiredViewAsType(source, R.id.find_recommend_dynamic_item_user_name_stv, "field 'stvName'", ZalvetroTextView.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.find_recommend_dynamic_item_user_sign_tv, "field 'tvSign'", TextView.class);
    target.tvAttention = Utils.findRequiredViewAsType(source, R.id.find_recommend_dynamic_item_user_attention_tv, "field 'tvAttention'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindRecommendUserItemHolder.UserItemHolder target = this.target;
    // Calling unbind a second time throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scvContent = null;
    target.vgClose = null;
    target.rivHeader = null;
    target.stvName = null;
    target.tvSign = null;
    target.tvAttention = null;
  }
}
