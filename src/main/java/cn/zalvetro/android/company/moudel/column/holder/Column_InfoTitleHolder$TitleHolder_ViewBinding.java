/*
 * Connects a TitleHolder to the views of its inflated row. The constructor looks up ten views by
 * resource id under source, checks each against its field's type and stores it on the holder;
 * unbind later nulls the same ten fields. The holder's fields are usable only after construction,
 * and unbind may run only once per binding.
 */
package cn.zalvetro.android.company.moudel.column.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zalvetro.android.company.R;
import cn.zalvetro.android.company.view.ZalvetroTextView;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class Column_InfoTitleHolder$TitleHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It is set in the constructor and cleared at the start of unbind, so a
   * null value means the bindings were already released.
   */
  private Column_InfoTitleHolder.TitleHolder target;

  @UiThread
  public Column_InfoTitleHolder$TitleHolder_ViewBinding(Column_InfoTitleHolder.TitleHolder target,
      View source) {
    this.target = target;

    // Each lookup requires the id to exist under source with the given type, or it throws with the
    // quoted field name in the message. A failure part-way through leaves the fields bound before
    // it already set.
    target.vp = Utils.findRequiredViewAsType(source, R.id.column_introduce_item_title_vp, "field 'vp'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.column_introduce_item_title_tab_layout, "field 'tabLayout'", SmartTabLayout.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.column_info_item_body_title_tv, "field 'tvTitleName'", TextView.class);
    target.ivHeaderIv = Utils.findRequiredViewAsType(source, R.id.column_info_item_body_title_header_iv, "field 'ivHeaderIv'", ImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.column_info_item_body_title_nick_name_tv, "field 'tvNickName'", ZalvetroTextView.class);
    target.tvColumnIntro = Utils.findRequiredViewAsType(source, R.id.column_info_item_body_title_introduce_tv, "field 'tvColumnIntro'", TextView.class);
    target.tvColumnInfo = Utils.findRequiredViewAsType(source, R.id.column_info_item_body_page_introduce_tv, "field 'tvColumnInfo'", TextView.class);
    target.tvViewCategroy = Utils.findRequiredViewAsType(source, R.id.column_info_item_title_view_categroy, "field 'tvViewCategroy'", TextView.class);
    target.tvUserEvaluate = Utils.findRequiredViewAsType(source, R.id.column_info_reader_evaluate_tv, "field 'tvUserEvaluate'", TextView.class);
    target.tvWriteEvaluate = Utils.findRequiredViewAsType(source, R.id.column_info_write_evaluate_tv, "field 'tvWriteEvaluate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Column_InfoTitleHolder.TitleHolder target = this.target;
    // Reading target and then clearing it before anything else makes a second unbind call throw
    // instead of quietly repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the row's views. Keep this list in step
    // with the lookups in the constructor, or a view will stay referenced after unbind.
    target.vp = null;
    target.tabLayout = null;
    target.tvTitleName = null;
    target.ivHeaderIv = null;
    target.tvNickName = null;
    target.tvColumnIntro = null;
    target.tvColumnInfo = null;
    target.tvViewCategroy = null;
    target.tvUserEvaluate = null;
    target.tvWriteEvaluate = null;
  }
}
