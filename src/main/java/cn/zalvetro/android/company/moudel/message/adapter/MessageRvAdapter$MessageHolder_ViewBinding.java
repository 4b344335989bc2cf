/*
 * Fills a MessageHolder's view fields from a row's view tree and clears them again on unbind. The
 * constructor looks up each field by its resource id and expected type. Unbind nulls the stored
 * target first, so a second call finds no target and throws instead of clearing twice.
 */
package cn.zalvetro.android.company.moudel.message.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zalvetro.android.company.R;

import com.makeramen.roundedimageview.RoundedImageView;

public class MessageRvAdapter$MessageHolder_ViewBinding implements Unbinder {
  private MessageRvAdapter.MessageHolder target;

  @UiThread
  public MessageRvAdapter$MessageHolder_ViewBinding(MessageRvAdapter.MessageHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent from the row layout or the view has
    // another type, and the quoted text names the field in that error.
    target.vgContentBg = Utils.findRequiredViewAsType(source, R.id.message_item_content_bg, "field 'vgContentBg'", ViewGroup.class);
    target.rivHeader = Utils.findRequiredViewAsType(source, R.id.message_item_header_iv, "field 'rivHeader'", RoundedImageView.class);
    target.ivUnread = Utils.findRequiredViewAsType(source, R.id.message_item_unread_iv, "field 'ivUnread'", ImageView.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.message_item_title_name_tv, "field 'tvTitleName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.message_item_title_time_tv, "field 'tvTime'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.message_item_info_tv, "field 'tvInfo'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.message_item_delete_tv, "field 'tvDelete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageRvAdapter.MessageHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the row's views once the binding is
    // released.
    target.vgContentBg = null;
    target.rivHeader = null;
    target.ivUnread = null;
    target.tvTitleName = null;
    target.tvTime = null;
    target.tvInfo = null;
    target.tvDelete = null;
  }
}
