package cn.zalvetro.android.company.moudel.find.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.brisanex.android.frame.subscriber.BaseSubscriberLazyFragment;

import java.util.List;

/**
 * Pages of the combined search (dynamic, user, column); titles[i] names fragments[i].
 */
public class FindComplexPagerAdapter extends FragmentPagerAdapter {
    private String[] titles;
    private List<BaseSubscriberLazyFragment> fragments;

    public FindComplexPagerAdapter(FragmentManager fm, String[] titles, List<BaseSubscriberLazyFragment> fragments) {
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
