/*
 * Connects ColumnPayForSubscribeActivity to its layout. The constructor finds the six annotated
 * views, stores them in the activity's fields, and gives the close area, the choice area and the
 * commit button click listeners that call closePayDialog, choosePayWay and commitPay. The clicked
 * views are also kept here so that unbind can detach their listeners; unbind nulls every view
 * field and may run only once.
 */
package cn.zalvetro.android.company.moudel.column.activity;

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

public class ColumnPayForSubscribeActivity_ViewBinding implements Unbinder {
  private ColumnPayForSubscribeActivity target;

  /**
   * Views that carry click listeners, held so unbind can remove those listeners.
   */
  private View view2131689806;

  private View view2131689808;

  private View view2131689810;

  @UiThread
  public ColumnPayForSubscribeActivity_ViewBinding(ColumnPayForSubscribeActivity target) {
    // Uses the decor view as the root, so the lookups search the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ColumnPayForSubscribeActivity_ViewBinding(final ColumnPayForSubscribeActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, so the layout
    // and the annotations must stay in step.
    target.vgPayContent = Utils.findRequiredViewAsType(source, R.id.column_content_pay_for_subscribe_content, "field 'vgPayContent'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.column_content_pay_for_subscribe_close, "field 'vgClose' and method 'closePayDialog'");
    target.vgClose = Utils.castView(view, R.id.column_content_pay_for_subscribe_close, "field 'vgClose'", ViewGroup.class);
    view2131689806 = view;
    // DebouncingOnClickListener drops clicks that follow too quickly, so a quick double tap on
    // commit starts only one payment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closePayDialog();
      }
    });
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.column_content_pay_for_subscribe_money_tv, "field 'tvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.column_content_pay_for_subscribe_choose_pay_way_content, "field 'vgChoose' and method 'choosePayWay'");
    target.vgChoose = Utils.castView(view, R.id.column_content_pay_for_subscribe_choose_pay_way_content, "field 'vgChoose'", ViewGroup.class);
    view2131689808 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choosePayWay();
      }
    });
    target.tvPayWay = Utils.findRequiredViewAsType(source, R.id.column_content_pay_for_subscribe_wechat_tv, "field 'tvPayWay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.column_content_pay_for_subscribe_commit_btn, "field 'btnCommit' and method 'commitPay'");
    target.btnCommit = Utils.castView(view, R.id.column_content_pay_for_subscribe_commit_btn, "field 'btnCommit'", Button.class);
    view2131689810 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commitPay();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ColumnPayForSubscribeActivity target = this.target;
    // A second call finds target null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vgPayContent = null;
    target.vgClose = null;
    target.tvMoney = null;
    target.vgChoose = null;
    target.tvPayWay = null;
    target.btnCommit = null;

    view2131689806.setOnClickListener(null);
    view2131689806 = null;
    view2131689808.setOnClickListener(null);
    view2131689808 = null;
    view2131689810.setOnClickListener(null);
    view2131689810 = null;
  }
}
