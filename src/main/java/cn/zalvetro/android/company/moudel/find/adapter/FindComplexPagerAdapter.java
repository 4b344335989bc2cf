/*
 * Shows search-result fragments as tab pages by passing titles and fragments to
 * SubscribeContentAdapter unchanged.
 */
package cn.zalvetro.android.company.moudel.find.adapter;

import android.support.v4.app.FragmentManager;

import cn.zalvetro.android.company.moudel.subscribe.adapter.SubscribeContentAdapter;

import com.brisanex.android.frame.subscriber.BaseSubscriberLazyFragment;

import java.util.List;

/**
 * 分页标签的页面适配器，与 SubscribeContentAdapter 同一形状
 */
public class FindComplexPagerAdapter extends SubscribeContentAdapter {

    /**
     * The same argument order as the superclass, titles before fragments, unlike
     * Column_DetailPagerAdapter.
     */
    public FindComplexPagerAdapter(FragmentManager fm, String[] titles, List<BaseSubscriberLazyFragment> fragments) {
        super(fm, titles, fragments);
    }
}
