/*
 * Shows two tabs of follow lists, each backed by a lazy fragment in a ViewPager under a
 * SmartTabLayout. onInit sets the layout, binds views and tints the status bar, then initView
 * builds both fragments, hands them with the titles to Mine_AttPagerAdapter and links the tab
 * strip to the pager. Switching pages asks the newly shown fragment to refresh its list, and
 * tapping the back area finishes the activity. The TabLayout tab callbacks are empty.
 */
package cn.zalvetro.android.company.moudel.mine.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.zalvetro.android.company.R;
import cn.zalvetro.android.company.moudel.mine.adapter.Mine_AttPagerAdapter;
import cn.zalvetro.android.company.moudel.mine.fragment.Mine_MeAttenFragment;
import cn.zalvetro.android.company.moudel.mine.fragment.Mine_OtherAttenFragment;
import cn.zalvetro.android.company.moudel.other.activity.BaseActivity;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.brisanex.android.frame.subscriber.BaseSubscriberLazyFragment;

import java.util.ArrayList;
import java.util.List;

public class Mine_AttentionActivity
        extends BaseActivity
        implements TabLayout.OnTabSelectedListener
{
    private String TAG = "";

    @BindView(R.id.mine_attention_tab_layout)
    SmartTabLayout tabLayout;

    @BindView(R.id.mine_vp_attention)
    ViewPager vpContainer;

    @BindView(R.id.mine_atten_back_iv)
    ImageView ivBack;

    @BindView(R.id.mine_atten_back_content)
    ViewGroup vgBack;

    /**
     * Titles and fragments are matched by index: titles[0] labels the first fragment added,
     * titles[1] the second.
     */
    String[] titles = {"我关注的", "关注我的"};
    private List<BaseSubscriberLazyFragment> fragments;
    private Mine_AttPagerAdapter fragmentAda;
    private Mine_MeAttenFragment mine_meAttenFragment;
    private Mine_OtherAttenFragment mine_otherAttenFragment;

    @Override
    protected void onInit(@Nullable Bundle savedInstanceState)
    {
        setContentView(R.layout.mine_activity_attention);
        ButterKnife.bind(this);
        setStatusBar(false, ContextCompat.getColor(this, R.color.zalvetro_titlebar_color));

        initView();
        initData();

    }

    private void initView()
    {
        //ViewPager缓存页面数量
        vpContainer.setOffscreenPageLimit(2);

        mine_meAttenFragment = Mine_MeAttenFragment.newInstance(true);
        mine_otherAttenFragment = Mine_OtherAttenFragment.newInstance(true);

        fragments = new ArrayList<>();
        fragments.add(mine_meAttenFragment);
        fragments.add(mine_otherAttenFragment);

        fragmentAda =
                new Mine_AttPagerAdapter
                        (getSupportFragmentManager(), titles, fragments);

        vpContainer.setAdapter(fragmentAda);
        // The tab strip is linked only after the adapter is set, so it can read the page titles
        // from it.
        tabLayout.setViewPager(vpContainer);


        vpContainer.addOnPageChangeListener(new ViewPager.OnPageChangeListener()
        {
            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels)
            {

            }

            @Override
            public void onPageSelected(int position)
            {
                // Position 0 refreshes the first fragment and position 1 the second; other
                // positions do nothing. onPageSelected does not fire for the page shown at start,
                // so this refresh happens only on switching.
                if (position == 0)
                {
                    mine_meAttenFragment.updateRecyclerViewData();
                }
                else if (position == 1)
                {
                    mine_otherAttenFragment.updateRecyclerViewData();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state)
            {
            }
        });


    }

    private void initData()
    {

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab)
    {

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab)
    {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab)
    {

    }

    @OnClick(R.id.mine_atten_back_content)
    public void finishAttention()
    {
        finish();
    }

    @Override
    protected void onClick(View view)
    {

    }
}
