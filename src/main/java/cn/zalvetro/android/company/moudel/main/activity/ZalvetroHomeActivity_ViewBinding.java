/*
 * Wires the home activity's bottom bar to its views. The constructor looks up each required view
 * by id, stores it in the activity's field and attaches a debounced click listener that calls the
 * matching activity method. unbind later reverses all of this. The five clickable views are also
 * kept in this object's own fields, so unbind can detach their listeners after it has cleared the
 * activity's fields. Each lookup throws if its view is missing or has another type, so the layout
 * must contain every id used here.
 */
package cn.zalvetro.android.company.moudel.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zalvetro.android.company.R;
import cn.zalvetro.android.company.view.ZalvetroTextView;

public class ZalvetroHomeActivity_ViewBinding implements Unbinder
{
    private ZalvetroHomeActivity target;
    /**
     * These hold the clicked views apart from the activity's fields, because unbind nulls those
     * fields before it removes the listeners.
     */
    private View homePageView, findView, postDynamicView, messageView, mineView;

    @UiThread
    public ZalvetroHomeActivity_ViewBinding(ZalvetroHomeActivity target)
    {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ZalvetroHomeActivity_ViewBinding(final ZalvetroHomeActivity target, View source)
    {
        this.target = target;
        View view;

        // Each block uses one view for both the field and the click handler. The description
        // string only appears in the error raised when the lookup fails.
        view = Utils.findRequiredView(source, R.id.main_home_page_stv, "field 'srbHomePage' and method 'switchHome'");
        this.target.srbHomePage = Utils.castView(view, R.id.main_home_page_stv, "field 'srbHomePage'", ZalvetroTextView.class);
        homePageView = view;
        // A debouncing listener drops taps that arrive before it re-enables itself, so a quick
        // double tap reaches switchHome only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v)
            {
                target.switchHome();
            }
        });

        view = Utils.findRequiredView(source, R.id.main_home_find_stv, "field 'srbFind' and method 'switchFind'");
        this.target.srbFind = Utils.castView(view, R.id.main_home_find_stv, "field 'srbFind'", ZalvetroTextView.class);
        findView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v)
            {
                target.switchFind();
            }
        });

        // The middle post button is bound as a ViewGroup rather than a text view. It opens the
        // post popup instead of switching tabs.
        view = Utils.findRequiredView(source, R.id.main_home_middle_post_vg, "field 'vgPostDynamic' and method 'showPostPopuwindow'");
        this.target.vgPostDynamic = Utils.castView(view, R.id.main_home_middle_post_vg, "field 'vgPostDynamic'", ViewGroup.class);
        postDynamicView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v)
            {
                target.showPostPopuwindow();
            }
        });

        view = Utils.findRequiredView(source, R.id.main_home_message_stv, "field 'srbMessage' and method 'switchMessage'");
        this.target.srbMessage = Utils.castView(view, R.id.main_home_message_stv, "field 'srbMessage'", ZalvetroTextView.class);
        messageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v)
            {
                target.switchMessage();
            }
        });

        view = Utils.findRequiredView(source, R.id.main_home_mine_stv, "field 'srbMine' and method 'switchMine'");
        this.target.srbMine = Utils.castView(view, R.id.main_home_mine_stv, "field 'srbMine'", ZalvetroTextView.class);
        mineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v)
            {
                target.switchMine();
            }
        });

        // These two views get fields but no click handling, so unbind has no listener to remove
        // for them.
        this.target.ivPost = Utils.findRequiredViewAsType(source, R.id.main_home_middle_post_iv, "field 'ivPost'", ImageView.class);
        this.target.tvBadge = Utils.findRequiredViewAsType(source, R.id.main_home_bottom_navigation_tv, "field 'tvBadge'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        ZalvetroHomeActivity activity = target;
        // Because target is cleared first, a second unbind fails fast with IllegalStateException
        // instead of nulling the fields again.
        if (activity == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        activity.srbHomePage = null;
        activity.srbFind = null;
        activity.vgPostDynamic = null;
        activity.srbMessage = null;
        activity.srbMine = null;
        activity.ivPost = null;
        activity.tvBadge = null;

        // Removing each listener drops the anonymous class that captures the activity, so these
        // views stop holding a reference to it.
        homePageView.setOnClickListener(null);
        homePageView = null;
        findView.setOnClickListener(null);
        findView = null;
        postDynamicView.setOnClickListener(null);
        postDynamicView = null;
        messageView.setOnClickListener(null);
        messageView = null;
        mineView.setOnClickListener(null);
        mineView = null;
    }
}
