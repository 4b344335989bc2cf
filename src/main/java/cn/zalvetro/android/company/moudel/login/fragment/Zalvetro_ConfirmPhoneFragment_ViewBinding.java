/*
 * Connects the confirm-phone fragment to its layout by looking up each annotated view by id and
 * assigning it to the matching field. The next button and the close area get debouncing click
 * listeners that call confirmNext and closeLoginFrg. unbind clears the fields and listeners so the
 * fragment's views can be released.
 */
package cn.zalvetro.android.company.moudel.login.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zalvetro.android.company.R;
import cn.zalvetro.android.company.view.ZalvetroClearEditText;
import cn.zalvetro.android.company.view.ZalvetroVerfiyEditText;

public class Zalvetro_ConfirmPhoneFragment_ViewBinding implements Unbinder {
    private Zalvetro_ConfirmPhoneFragment target;

    /**
     * These references to the clicked views are kept so that unbind can remove their listeners.
     */
    private View view2131690160;
    private View view2131689990;

    @UiThread
    public Zalvetro_ConfirmPhoneFragment_ViewBinding(final Zalvetro_ConfirmPhoneFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from the layout or the view has the
        // wrong type; the quoted text names the field in that error.
        target.ivRegisterTitle = Utils.findRequiredViewAsType(source, R.id.login_count_title_iv, "field 'ivRegisterTitle'", ImageView.class);
        target.tvRegisterTitle = Utils.findRequiredViewAsType(source, R.id.login_count_title_tv, "field 'tvRegisterTitle'", TextView.class);
        target.ivRegisterClose = Utils.findRequiredViewAsType(source, R.id.login_count_close_iv, "field 'ivRegisterClose'", ImageView.class);
        target.cetPhone = Utils.findRequiredViewAsType(source, R.id.login_confirm_phone_cet, "field 'cetPhone'", ZalvetroClearEditText.class);
        target.cetCode = Utils.findRequiredViewAsType(source, R.id.login_confirm_phone_code_cet, "field 'cetCode'", ZalvetroVerfiyEditText.class);
        // The next button is both a field and a click target, so it is looked up once, cast for
        // the field, and reused for the listener.
        view = Utils.findRequiredView(source, R.id.login_confirm_next_btn, "field 'btnConfirmNext' and method 'confirmNext'");
        target.btnConfirmNext = Utils.castView(view, R.id.login_confirm_next_btn, "field 'btnConfirmNext'", Button.class);
        view2131690160 = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
        // does not send two requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.confirmNext();
            }
        });
        // The close area is used only as a click target and is not stored in any fragment field.
        view = Utils.findRequiredView(source, R.id.login_count_close_content, "method 'closeLoginFrg'");
        view2131689990 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.closeLoginFrg();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        Zalvetro_ConfirmPhoneFragment target = this.target;
        // Clearing target first makes a second unbind throw instead of silently running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivRegisterTitle = null;
        target.tvRegisterTitle = null;
        target.ivRegisterClose = null;
        target.cetPhone = null;
        target.cetCode = null;
        target.btnConfirmNext = null;

        // Removing the listeners drops the anonymous classes that hold the fragment, so the views
        // no longer keep it alive.
        view2131690160.setOnClickListener(null);
        view2131690160 = null;
        view2131689990.setOnClickListener(null);
        view2131689990 = null;
    }
}
