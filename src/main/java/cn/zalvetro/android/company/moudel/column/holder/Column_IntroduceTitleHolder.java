/*
 * Shows a list item of swipeable images with a tab indicator. Each bind reads every entry of the
 * bound list as an image address string. For each entry it inflates an `ImageView` and starts
 * loading the picture into it. It then puts those views in a fresh pager adapter and links the tab
 * layout to the pager. The holder finds the pager and tab layout once per row. The adapter adds
 * and removes the same `ImageView` instances as pages are created and destroyed.
 */
package cn.zalvetro.android.company.moudel.column.holder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.zalvetro.android.company.R;
import cn.zalvetro.android.company.utils.AllImageConfig;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.brisanex.android.frame.provider.image.ImageLoadProvider;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

/**
 * 课程介绍页面title holder
 *
 */
@Deprecated
public class Column_IntroduceTitleHolder extends ItemViewBinder<List, Column_IntroduceTitleHolder.TitleHolder> {
    private LayoutInflater inflater;
    private Context mContext;

    public Column_IntroduceTitleHolder(Context context) {
        mContext = context;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    protected TitleHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View itemTitle = inflater.inflate(R.layout.column_introduce_item_title, parent, false);
        return new TitleHolder(itemTitle);
    }

    @Override
    protected void onBindViewHolder(@NonNull TitleHolder titleHolder, @NonNull List o) {

        // A new view list is built on every bind. Each entry is cast to `String`, so a non-string
        // element throws `ClassCastException`. An empty list gives a pager with zero pages.
        List<ImageView> imageItems = new ArrayList<>();
        for (Object img : o) {
            // Inflated with no parent, so the root's `layout_` attributes are ignored. The pager
            // supplies its own layout params when it adds the view.
            ImageView iv = (ImageView) inflater.inflate(R.layout.column_introduce_item_title_iv, null);
            // Loads with the module image config and no load callback. The request starts now,
            // before the view is attached to the pager.
            ImageLoadProvider.loadStringRes(iv, (String) img, AllImageConfig.getMoudleImageConfig(), null);
            imageItems.add(iv);
        }
        // A new adapter replaces whatever pages a reused holder showed before.
        ImageTitlePagerAdapter adapter = new ImageTitlePagerAdapter(imageItems);
        titleHolder.vp.setAdapter(adapter);
        // Runs after `setAdapter` because the tab layout builds its tabs from the pager's current
        // adapter. Linking first would create no tabs.
        titleHolder.tabLayout.setViewPager(titleHolder.vp);
    }

    class TitleHolder extends RecyclerView.ViewHolder {
        ViewPager vp;
        SmartTabLayout tabLayout;

        public TitleHolder(View itemView) {
            super(itemView);
            // 同时支持屏幕适配
            AutoUtils.autoSize(itemView);
            vp = (ViewPager) itemView.findViewById(R.id.column_introduce_item_title_vp);
            // Keeps two pages on each side of the current one alive. For example, on page 3 of 6,
            // pages 1 to 5 stay in the pager and are not destroyed.
            vp.setOffscreenPageLimit(2);
            tabLayout = (SmartTabLayout) itemView.findViewById(R.id.column_introduce_item_title_tab_layout);
        }

    }

    class ImageTitlePagerAdapter extends PagerAdapter {

        private List<ImageView> listImages;

        public ImageTitlePagerAdapter(List<ImageView> images) {
            listImages = images;
        }

        @Override
        public int getCount() {
            return listImages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The key returned by `instantiateItem` is the page view itself, so identity
            // comparison is enough to match a view to its key.
            return view == object;
        }

        // 将对应位置的图片加入container并返回该图片
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // `position` runs from 0 to `getCount() - 1`. The same `ImageView` is returned as the
            // page key.
            container.addView(listImages.get(position));
            return listImages.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes by position rather than by `object`. Both refer to the same view because the
            // key is the view.
            container.removeView(listImages.get(position));
        }
    }
}
