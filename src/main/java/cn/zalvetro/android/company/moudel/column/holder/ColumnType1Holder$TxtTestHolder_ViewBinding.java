/*
 * Looks up a quiz item's views and stores them in a TxtTestHolder: the question text, and for each
 * option row A, B and C its container, number label, result icon and answer text. Every lookup is
 * required, so a missing id or a view of the wrong type makes the constructor throw. No listeners
 * are attached here, so unbind only has to null the holder's references again.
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

public class ColumnType1Holder$TxtTestHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; null means the bindings are already cleared.
   */
  private ColumnType1Holder.TxtTestHolder target;

  @UiThread
  public ColumnType1Holder$TxtTestHolder_ViewBinding(ColumnType1Holder.TxtTestHolder target,
      View source) {
    this.target = target;

    // The description string names the field and appears in the exception if the view is missing
    // or mistyped.
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.column_detail_type_1_test_tv, "field 'tvQuestion'", TextView.class);
    // Option A row: container, number label, result icon and answer text. Rows B and C below
    // follow the same four-view pattern.
    target.vgA = Utils.findRequiredViewAsType(source, R.id.column_detail_type_1_test_item_a_content, "field 'vgA'", ViewGroup.class);
    target.tvNumA = Utils.findRequiredViewAsType(source, R.id.column_detail_type_1_test_item_a_tv, "field 'tvNumA'", TextView.class);
    target.ivStateA = Utils.findRequiredViewAsType(source, R.id.column_detail_type_1_test_item_a_result_iv, "field 'ivStateA'", ImageView.class);
    target.tvAnswerA = Utils.findRequiredViewAsType(source, R.id.column_detail_type_1_test_item_a_answer_tv, "field 'tvAnswerA'", TextView.class);
    target.vgB = Utils.findRequiredViewAsType(source, R.id.column_detail_type_1_test_item_b_content, "field 'vgB'", ViewGroup.class);
    target.tvNumB = Utils.findRequiredViewAsType(source, R.id.column_detail_type_1_test_item_b_tv, "field 'tvNumB'", TextView.class);
    target.ivStateB = Utils.findRequiredViewAsType(source, R.id.column_detail_type_1_test_item_b_result_iv, "field 'ivStateB'", ImageView.class);
    target.tvAnswerB = Utils.findRequiredViewAsType(source, R.id.column_detail_type_1_test_item_b_answer_tv, "field 'tvAnswerB'", TextView.class);
    target.vgC = Utils.findRequiredViewAsType(source, R.id.column_detail_type_1_test_item_c_content, "field 'vgC'", ViewGroup.class);
    target.tvNumC = Utils.findRequiredViewAsType(source, R.id.column_detail_type_1_test_item_c_tv, "field 'tvNumC'", TextView.class);
    target.ivStateC = Utils.findRequiredViewAsType(source, R.id.column_detail_type_1_test_item_c_result_iv, "field 'ivStateC'", ImageView.class);
    target.tvAnswerC = Utils.findRequiredViewAsType(source, R.id.column_detail_type_1_test_item_c_answer_tv, "field 'tvAnswerC'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ColumnType1Holder.TxtTestHolder target = this.target;
    // Calling unbind twice throws here, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the holder from keeping references to views it no longer shows.
    target.tvQuestion = null;
    target.vgA = null;
    target.tvNumA = null;
    target.ivStateA = null;
    target.tvAnswerA = null;
    target.vgB = null;
    target.tvNumB = null;
    target.ivStateB = null;
    target.tvAnswerB = null;
    target.vgC = null;
    target.tvNumC = null;
    target.ivStateC = null;
    target.tvAnswerC = null;
  }
}
