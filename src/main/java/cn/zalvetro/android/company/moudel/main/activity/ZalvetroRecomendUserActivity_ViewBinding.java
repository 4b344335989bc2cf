/*
 * Connects the recommended-user activity's fields to its layout and makes the bottom text open the
 * home screen. The constructor finds each required view by id and casts it to its field type, and
 * it throws if a view is missing. Only the bottom text gets a debounced click listener, which
 * calls enterHomePage. unbind clears the three fields and that listener, and it may run only once.
 */
package cn.zalvetro.android.company.moudel.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zalvetro.android.company.R;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class ZalvetroRecomendUserActivity_ViewBinding implements Unbinder
{

    private ZalvetroRecomendUserActivity  target;
    /**
     * Kept so unbind can remove the click listener after it has cleared the activity's field.
     */
    private View enterHomeView;

    @UiThread
    public ZalvetroRecomendUserActivity_ViewBinding(ZalvetroRecomendUserActivity target)
    {
        // Searches from the window's decor view, so the content view must be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ZalvetroRecomendUserActivity_ViewBinding(final ZalvetroRecomendUserActivity target, View source)
    {
        this.target = target;
        View view;

        view = Utils.findRequiredView(source, R.id.zalvetro_recommend_user_bottom_tv, "field 'tvEnterNice' and method 'enterHomePage'");
        target.tvEnterNice = Utils.castView(view, R.id.zalvetro_recommend_user_bottom_tv, "field 'tvEnterNice'", TextView.class);
        enterHomeView = view;
        // Debounced, so a fast double tap calls enterHomePage once and the home screen is not
        // started twice.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.enterHomePage();
            }
        });

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.zalvetro_recommend_user_refresh_layout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.zalvetro_recommend_user_recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        ZalvetroRecomendUserActivity target = this.target;
        // A null target means unbind has already run, so a repeat call throws.
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvEnterNice = null;
        target.refreshLayout = null;
        target.recyclerView = null;

        enterHomeView.setOnClickListener(null);
        enterHomeView = null;
    }
}
