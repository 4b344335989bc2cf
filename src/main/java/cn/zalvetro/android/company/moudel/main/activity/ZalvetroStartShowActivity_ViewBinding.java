/*
 * Binds the splash activity's content group and image to their layout ids, throwing if either is
 * missing or has another type. unbind clears both fields. No click listeners are attached, and
 * unbind throws if it is called a second time.
 */
package cn.zalvetro.android.company.moudel.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zalvetro.android.company.R;

public class ZalvetroStartShowActivity_ViewBinding implements Unbinder
{

    private ZalvetroStartShowActivity target;

    @UiThread
    public ZalvetroStartShowActivity_ViewBinding(ZalvetroStartShowActivity target)
    {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ZalvetroStartShowActivity_ViewBinding(ZalvetroStartShowActivity target, View source)
    {
        this.target = target;

        target.vgContent = Utils.findRequiredViewAsType(source, R.id.zalvetro_start_show_content, "field 'vgContent'", ViewGroup.class);
        target.ivShow = Utils.findRequiredViewAsType(source, R.id.zalvetro_start_show_iv, "field 'ivShow'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        ZalvetroStartShowActivity activity = target;
        // target is nulled before the fields are cleared, so a repeat call is caught here.
        if (activity == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        activity.vgContent = null;
        activity.ivShow = null;
    }
}
