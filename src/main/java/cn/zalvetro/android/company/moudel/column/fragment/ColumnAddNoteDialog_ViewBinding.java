/*
 * Fills ColumnAddNoteDialog's six view fields with views looked up by id in the given source view,
 * and clears them again on unbind. Each lookup fails if its view is missing or of the wrong type,
 * and the field name in the message identifies which one failed.
 */
package cn.zalvetro.android.company.moudel.column.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zalvetro.android.company.R;
import cn.zalvetro.android.company.view.ZalvetroTextView;

public class ColumnAddNoteDialog_ViewBinding implements Unbinder {
    private ColumnAddNoteDialog target;

    @UiThread
    public ColumnAddNoteDialog_ViewBinding(ColumnAddNoteDialog target, View source) {
        this.target = target;

        // Each lookup throws rather than returning null, so once this constructor finishes, every
        // field is non-null.
        target.vgContent = Utils.findRequiredViewAsType(source, R.id.column_content_add_note_content, "field 'vgContent'", ViewGroup.class);
        target.ivOperate = Utils.findRequiredViewAsType(source, R.id.column_content_add_note_operate_iv, "field 'ivOperate'", ImageView.class);
        target.tvOperate = Utils.findRequiredViewAsType(source, R.id.column_content_add_note_operate_tv, "field 'tvOperate'", TextView.class);
        target.etNote = Utils.findRequiredViewAsType(source, R.id.column_content_add_note_et, "field 'etNote'", EditText.class);
        target.tvClose = Utils.findRequiredViewAsType(source, R.id.column_content_add_note_close_tv, "field 'tvClose'", ZalvetroTextView.class);
        target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.column_content_add_note_confirm_tv, "field 'btnConfirm'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ColumnAddNoteDialog target = this.target;
        // unbind can succeed only once. After the first call target is null, so a second call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding's own reference is cleared first, then every view field on the dialog is set
        // to null.
        this.target = null;

        target.vgContent = null;
        target.ivOperate = null;
        target.tvOperate = null;
        target.etNote = null;
        target.tvClose = null;
        target.btnConfirm = null;
    }
}
