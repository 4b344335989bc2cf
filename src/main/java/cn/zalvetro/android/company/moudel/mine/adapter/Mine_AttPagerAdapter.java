package cn.zalvetro.android.company.moudel.mine.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.brisanex.android.frame.subscriber.BaseSubscriberLazyFragment;

import java.util.List;

/**
 * Tab pages of the mine module (follow lists, collections); titles[i] names fragments.get(i).
 */
public class Mine_AttPagerAdapter extends FragmentPagerAdapter {

    private String[] titles;
    private List<BaseSubscriberLazyFragment> fragments;

    public Mine_AttPagerAdapter(FragmentManager fm, String[] titles, List<BaseSubscriberLazyFragment> fragments) {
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
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
