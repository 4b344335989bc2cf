/*
 * Binds the image-quiz row's views to its holder and later releases them. The constructor looks up
 * sixteen views in the inflated row by resource id and assigns each to the holder field of the
 * same name: the question text, plus the same five views for each of options A, B and C. unbind()
 * clears every one of those fields and the stored target. Each binding object is meant to be bound
 * once and unbound once.
 */
package cn.zalvetro.android.company.moudel.column.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zalvetro.android.company.R;

public class ColumnType2Holder$ImgTestHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; it is set to null by unbind(), and a null value here means the
   * bindings were already released.
   */
  private ColumnType2Holder.ImgTestHolder target;

  @UiThread
  public ColumnType2Holder$ImgTestHolder_ViewBinding(ColumnType2Holder.ImgTestHolder target,
      View source) {
    this.target = target;

    // Each lookup is the required form: if the id is absent from source or the view has another
    // type, it throws, and the quoted field name goes into the error message. A layout that lacks
    // any of these ids cannot be bound at all.
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.column_detail_type_1_test_tv, "field 'tvQuestion'", TextView.class);
    target.vgBgA = Utils.findRequiredViewAsType(source, R.id.column_detail_type_2_img_item_bg_content_a, "field 'vgBgA'", ViewGroup.class);
    target.vgA = Utils.findRequiredViewAsType(source, R.id.column_detail_type_2_img_test_item_answer_a_content, "field 'vgA'", ViewGroup.class);
    target.ivA = Utils.findRequiredViewAsType(source, R.id.column_detail_type_2_img_item_a_iv, "field 'ivA'", ImageView.class);
    target.tvNumA = Utils.findRequiredViewAsType(source, R.id.column_detail_type_2_img_item_a_tv, "field 'tvNumA'", TextView.class);
    target.ivStateA = Utils.findRequiredViewAsType(source, R.id.column_detail_type_2_img_item_result_a_iv, "field 'ivStateA'", ImageView.class);
    target.vgBgB = Utils.findRequiredViewAsType(source, R.id.column_detail_type_2_img_item_bg_content_b, "field 'vgBgB'", ViewGroup.class);
    target.vgB = Utils.findRequiredViewAsType(source, R.id.column_detail_type_2_img_test_item_answer_b_content, "field 'vgB'", ViewGroup.class);
    target.ivB = Utils.findRequiredViewAsType(source, R.id.column_detail_type_2_img_item_b_iv, "field 'ivB'", ImageView.class);
    target.tvNumB = Utils.findRequiredViewAsType(source, R.id.column_detail_type_2_img_item_b_tv, "field 'tvNumB'", TextView.class);
    target.ivStateB = Utils.findRequiredViewAsType(source, R.id.column_detail_type_2_img_item_result_b_iv, "field 'ivStateB'", ImageView.class);
    target.vgBgC = Utils.findRequiredViewAsType(source, R.id.column_detail_type_2_img_item_bg_content_c, "field 'vgBgC'", ViewGroup.class);
    target.vgC = Utils.findRequiredViewAsType(source, R.id.column_detail_type_2_img_test_item_answer_c_content, "field 'vgC'", ViewGroup.class);
    target.ivC = Utils.findRequiredViewAsType(source, R.id.column_detail_type_2_img_item_c_iv, "field 'ivC'", ImageView.class);
    target.tvNumC = Utils.findRequiredViewAsType(source, R.id.column_detail_type_2_img_item_c_tv, "field 'tvNumC'", TextView.class);
    target.ivStateC = Utils.findRequiredViewAsType(source, R.id.column_detail_type_2_img_item_result_c_iv, "field 'ivStateC'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ColumnType2Holder.ImgTestHolder target = this.target;
    // A second unbind() call fails here rather than silently nulling the fields of a holder that
    // is no longer tracked.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the check above also rejects a repeat call.
    this.target = null;

    // Every field set in the constructor is nulled here, so the holder no longer keeps the row's
    // views alive; the two lists must stay in step when fields are added or removed.
    target.tvQuestion = null;
    target.vgBgA = null;
    target.vgA = null;
    target.ivA = null;
    target.tvNumA = null;
    target.ivStateA = null;
    target.vgBgB = null;
    target.vgB = null;
    target.ivB = null;
    target.tvNumB = null;
    target.ivStateB = null;
    target.vgBgC = null;
    target.vgC = null;
    target.ivC = null;
    target.tvNumC = null;
    target.ivStateC = null;
  }
}
