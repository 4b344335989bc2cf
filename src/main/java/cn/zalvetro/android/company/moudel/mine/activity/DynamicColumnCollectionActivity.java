/*
 * Shows a collection screen with two swipeable pages, dynamics and column content, each a
 * lazy-loading fragment, under a SmartTabLayout tab strip and a title bar. onInit sets the layout,
 * binds the annotated views through ButterKnife and tints the status bar. It then builds the pager
 * and tabs in initView and finally configures the title bar in initData. The titles array and the
 * fragments list are paired by index, so the first tab labels the dynamics fragment and the second
 * labels the column fragment.
 */
package cn.zalvetro.android.company.moudel.mine.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zalvetro.android.company.R;
import cn.zalvetro.android.company.moudel.mine.adapter.Mine_AttPagerAdapter;
import cn.zalvetro.android.company.moudel.mine.fragment.MineCollectionColumnFrg;
import cn.zalvetro.android.company.moudel.mine.fragment.MineCollectionDynamicFrg;
import cn.zalvetro.android.company.moudel.other.activity.BaseActivity;
import cn.zalvetro.android.company.utils.TitleBar;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.brisanex.android.frame.subscriber.BaseSubscriberLazyFragment;
import com.brisanex.android.frame.utils.component.ActivitySkipUtil;

import java.util.ArrayList;
import java.util.List;

public class DynamicColumnCollectionActivity extends BaseActivity implements TabLayout.OnTabSelectedListener {

    private String TAG = "";
    private MineCollectionDynamicFrg collectionDynamicFrg;    //动态
    private MineCollectionColumnFrg collectionColumnFrg;      //专栏内容
    private Mine_AttPagerAdapter fragmentAda;
    private List<BaseSubscriberLazyFragment> fragments;
    /**
     * Tab labels, read by the adapter by position; their order must match the order in which
     * initView adds the fragments.
     */
    String[] titles = {"动态", "专栏内容"};

    @BindView(R.id.mine_collection_dynamic_column_tab_layout)
    SmartTabLayout tabLayout;
    @BindView(R.id.mine_collection_dynamic_column_view_pager)
    ViewPager vpContainer;

    /**
     * Opens this screen from the given activity through ActivitySkipUtil, passing no extras.
     */
    public static void startCollectionAc(Activity ac){
        ActivitySkipUtil.skipActivity ( ac,DynamicColumnCollectionActivity.class );
    }

    @Override
    protected void onInit(@Nullable Bundle saveInstanceState) {
        // The layout has to be set before ButterKnife.bind, because binding looks up the annotated
        // views in the content view and throws if a required one is absent.
        setContentView (R.layout.mine_collection_dynamic_column_activity );
        ButterKnife.bind (this );
        setStatusBar (false, ContextCompat.getColor(this, R.color.zalvetro_titlebar_color) );
        initView ();

        initData();
    }

    @Override
    protected void onClick(View v) {

    }

    private void initView()
    {
        // With only two pages, a limit of 2 keeps both fragments alive while the user switches
        // between them, so neither is torn down and rebuilt on each swipe.
        vpContainer.setOffscreenPageLimit(2);
        collectionDynamicFrg = MineCollectionDynamicFrg.newInstance(true);
        collectionColumnFrg = MineCollectionColumnFrg.newInstance(true);

        // Insertion order sets page order: index 0 is dynamics and index 1 is column content,
        // matching titles[0] and titles[1].
        fragments = new ArrayList<>();
        fragments.add(collectionDynamicFrg);
        fragments.add(collectionColumnFrg);

        fragmentAda = new Mine_AttPagerAdapter(getSupportFragmentManager(), titles, fragments);

        vpContainer.setAdapter(fragmentAda);
        // SmartTabLayout builds its tabs from the pager's adapter titles, so this call has to come
        // after setAdapter.
        tabLayout.setViewPager(vpContainer);
        vpContainer.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Only the title bar is configured here; nothing is fetched or loaded.
     */
    private void initData(){
        TitleBar titleBar = new TitleBar ( this );
        titleBar.setTitle("收藏集");
        titleBar.showNextButton (false );
        titleBar.showBottomLin ( false );
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }


}
