/*
 * Binds three Button fields of a BottomPopUpDialog and later releases them. The constructor looks
 * each button up by id inside the given source view and assigns it to the target. unbind nulls
 * those fields and works once per binding instance.
 */
package cn.zalvetro.android.company.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zalvetro.android.company.R;

public class BottomPopUpDialog_ViewBinding implements Unbinder {
    private BottomPopUpDialog target;

    @UiThread
    public BottomPopUpDialog_ViewBinding(BottomPopUpDialog target, View source) {
        this.target = target;

        // Each lookup throws, with a message naming the field, if the id is absent from the source
        // or the view is not a Button.
        target.mCancel = Utils.findRequiredViewAsType(source, R.id.mine_setting_dialog_btn_cancle, "field 'mCancel'", Button.class);
        target.man = Utils.findRequiredViewAsType(source, R.id.mine_setting_dialog_btn_man, "field 'man'", Button.class);
        target.female = Utils.findRequiredViewAsType(source, R.id.mine_setting_dialog_btn_female, "field 'female'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BottomPopUpDialog target = this.target;
        // Clearing the stored target first means a second unbind call throws instead of silently
        // running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCancel = null;
        target.man = null;
        target.female = null;
    }
}
