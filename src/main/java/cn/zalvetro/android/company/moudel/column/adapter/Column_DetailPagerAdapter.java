/*
 * Shows a list of fragments as tab pages by passing them to SubscribeContentAdapter. It adds no
 * behaviour of its own and only reorders the constructor arguments.
 */
package cn.zalvetro.android.company.moudel.column.adapter;

import android.support.v4.app.FragmentManager;

import cn.zalvetro.android.company.moudel.subscribe.adapter.SubscribeContentAdapter;

import com.brisanex.android.frame.subscriber.BaseSubscriberLazyFragment;

import java.util.List;

/**
 * 分页标签的页面适配器，与 SubscribeContentAdapter 同一形状
 */
public class Column_DetailPagerAdapter extends SubscribeContentAdapter {

    /**
     * Callers pass fragments before titles, but the superclass takes titles first. Swapping the
     * two lists here would not compile, because their types differ.
     */
    public Column_DetailPagerAdapter(FragmentManager fm, List<BaseSubscriberLazyFragment> fragments, String[] titles) {
        super(fm, titles, fragments);
    }
}
