package cn.zalvetro.android.company.moudel.subscribe.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.brisanex.android.frame.subscriber.BaseSubscriberLazyFragment;

import java.util.List;

/**
 * 分页标签的页面适配器：每页一个懒加载的Fragment，标题依次对应
 */
public class SubscribeContentAdapter extends FragmentPagerAdapter {

    private final String[] titles;
    private final List<BaseSubscriberLazyFragment> fragments;

    public SubscribeContentAdapter(FragmentManager fm, String[] titles, List<BaseSubscriberLazyFragment> fragments) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
