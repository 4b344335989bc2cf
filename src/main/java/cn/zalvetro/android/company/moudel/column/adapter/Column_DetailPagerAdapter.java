package cn.zalvetro.android.company.moudel.column.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.brisanex.android.frame.subscriber.BaseSubscriberLazyFragment;

import java.util.List;

/**
 * 专栏详情页的分页：简介、内容列表、相关推荐。titles[i] is the tab title of fragments.get(i).
 */
public class Column_DetailPagerAdapter extends FragmentPagerAdapter {

    private List<BaseSubscriberLazyFragment> fragments;
    private String[] titles;

    public Column_DetailPagerAdapter(FragmentManager fm, List<BaseSubscriberLazyFragment> fragments, String[] titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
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
