/*
 * Connects a Column_PaySubscribeDialog's view fields to the views of its inflated layout and sends
 * clicks on the close view to closeDialog. The constructor does every lookup as a required one, so
 * a missing id or a view of the wrong type throws there, before any field is usable. The close
 * view is kept in a field so that unbind can detach its listener as well as null the dialog's
 * fields.
 */
package cn.zalvetro.android.company.moudel.column.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zalvetro.android.company.R;

public class Column_PaySubscribeDialog_ViewBinding implements Unbinder {
  private Column_PaySubscribeDialog target;

  /**
   * Close view whose click listener is set in the constructor; unbind needs it to remove that
   * listener.
   */
  private View view2131689806;

  @UiThread
  public Column_PaySubscribeDialog_ViewBinding(final Column_PaySubscribeDialog target,
      View source) {
    this.target = target;

    View view;
    target.vgPayWay = Utils.findRequiredViewAsType(source, R.id.column_content_pay_for_subscribe_choose_pay_way_content, "field 'vgPayWay'", ViewGroup.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.column_content_pay_for_subscribe_money_tv, "field 'tvMoney'", TextView.class);
    target.btnCommit = Utils.findRequiredViewAsType(source, R.id.column_content_pay_for_subscribe_commit_btn, "field 'btnCommit'", Button.class);
    // One lookup serves both the field and the click binding, so the error text names both.
    view = Utils.findRequiredView(source, R.id.column_content_pay_for_subscribe_close, "field 'vgClose' and method 'closeDialog'");
    target.vgClose = Utils.castView(view, R.id.column_content_pay_for_subscribe_close, "field 'vgClose'", ViewGroup.class);
    view2131689806 = view;
    // ButterKnife's debouncing listener drops repeated clicks until the current one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeDialog();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Column_PaySubscribeDialog target = this.target;
    // A second unbind throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vgPayWay = null;
    target.tvMoney = null;
    target.btnCommit = null;
    target.vgClose = null;

    view2131689806.setOnClickListener(null);
    view2131689806 = null;
  }
}
