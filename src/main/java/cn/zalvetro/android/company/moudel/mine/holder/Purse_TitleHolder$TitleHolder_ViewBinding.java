/*
 * Binds the two views of a purse title row to its holder: the constructor finds the money text
 * view and the pay button in the source view by id and stores them on the holder's fields, and
 * unbind sets those fields back to null.
 */
package cn.zalvetro.android.company.moudel.mine.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zalvetro.android.company.R;

public class Purse_TitleHolder$TitleHolder_ViewBinding implements Unbinder {
    private Purse_TitleHolder.TitleHolder target;

    @UiThread
    public Purse_TitleHolder$TitleHolder_ViewBinding(Purse_TitleHolder.TitleHolder target, View source) {
        this.target = target;

        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.purse_item_title_view_money_tv, "field 'tvMoney'", TextView.class);
        target.btnPay = Utils.findRequiredViewAsType(source, R.id.purse_item_title_view_pay_btn, "field 'btnPay'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Purse_TitleHolder.TitleHolder target = this.target;
        // The first unbind nulls target, so a second call throws here instead of clearing the
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvMoney = null;
        target.btnPay = null;
    }
}
