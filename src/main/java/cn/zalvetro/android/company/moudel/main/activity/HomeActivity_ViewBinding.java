/*
 * Fills HomeActivity's bottomNavigationBar and vgContent fields by looking them up by id in a view
 * tree, the window's decor view unless another source is given, and nulls both fields again in
 * unbind, which may run only once per binding.
 */
package cn.zalvetro.android.company.moudel.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zalvetro.android.company.R;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;

/**
 * Binds HomeActivity's bottom bar and fragment container.
 */
public class HomeActivity_ViewBinding implements Unbinder {

    private HomeActivity target;

    @UiThread
    public HomeActivity_ViewBinding(HomeActivity target) {
        // Searching the decor view means the activity's layout must already be set before this
        // constructor runs, or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HomeActivity_ViewBinding(HomeActivity target, View source) {
        this.target = target;

        // The field name in each message lets a missing or mistyped view report which field failed
        // to bind.
        target.bottomNavigationBar = Utils.findRequiredViewAsType(source, R.id.home_bottom_navigation_bar, "field 'bottomNavigationBar'", BottomNavigationBar.class);
        target.vgContent = Utils.findRequiredViewAsType(source, R.id.home_fragment_content, "field 'vgContent'", ViewGroup.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes a second unbind hit the check above and throw
        // instead of running again.
        this.target = null;

        target.bottomNavigationBar = null;
        target.vgContent = null;
    }
}
