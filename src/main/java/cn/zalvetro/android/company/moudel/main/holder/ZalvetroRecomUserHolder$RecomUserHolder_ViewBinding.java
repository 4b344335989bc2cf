/*
 * Connects a recommended-user row holder to the views of its inflated layout: the constructor
 * finds five views by id in the source view and writes them into the holder's fields, and unbind
 * clears those fields again. The holder's own constructor creates it through ButterKnife.bind, so
 * the fields are filled before any bind of row data.
 */
package cn.zalvetro.android.company.moudel.main.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zalvetro.android.company.R;
import cn.zalvetro.android.company.view.ZalvetroTextView;

import com.makeramen.roundedimageview.RoundedImageView;

public class ZalvetroRecomUserHolder$RecomUserHolder_ViewBinding implements Unbinder {
  private ZalvetroRecomUserHolder.RecomUserHolder target;

  @UiThread
  public ZalvetroRecomUserHolder$RecomUserHolder_ViewBinding(ZalvetroRecomUserHolder.RecomUserHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the layout or the view has another type, so a
    // layout change fails here rather than as a null later.
    target.vgItemContent = Utils.findRequiredViewAsType(source, R.id.zalvetro_recommend_user_item_content, "field 'vgItemContent'", ViewGroup.class);
    target.rivHeader = Utils.findRequiredViewAsType(source, R.id.zalvetro_recommend_user_head_riv, "field 'rivHeader'", RoundedImageView.class);
    target.tvAttent = Utils.findRequiredViewAsType(source, R.id.zalvetro_recommend_user_attention_tv, "field 'tvAttent'", TextView.class);
    target.stvUserName = Utils.findRequiredViewAsType(source, R.id.zalvetro_recommend_user_name_stv, "field 'stvUserName'", ZalvetroTextView.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.zalvetro_recommend_user_sign_tv, "field 'tvSign'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZalvetroRecomUserHolder.RecomUserHolder target = this.target;
    // The binding can be cleared only once: a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vgItemContent = null;
    target.rivHeader = null;
    target.tvAttent = null;
    target.stvUserName = null;
    target.tvSign = null;
  }
}
