/*
 * Shows a column detail screen as three swipeable tabs under a title bar with back and share
 * buttons. A bottom area switches between a go-on bar and a pay bar as the selected tab changes.
 * onInit sets the layout, binds views through Butter Knife, styles the status bar, and then builds
 * the pager in initView. Tapping subscribe opens a payment dialog with a fixed price, and the
 * share button opens a share dialog; both are shown through the activity's support fragment
 * manager.
 */
package cn.zalvetro.android.company.moudel.column.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.zalvetro.android.company.R;
import cn.zalvetro.android.company.moudel.column.adapter.Column_DetailPagerAdapter;
import cn.zalvetro.android.company.moudel.column.fragment.Column_ContentFragment;
import cn.zalvetro.android.company.moudel.column.fragment.Column_IntroduceFragment;
import cn.zalvetro.android.company.moudel.column.fragment.Column_PaySubscribeDialog;
import cn.zalvetro.android.company.moudel.column.fragment.Column_RecommendFragment;
import cn.zalvetro.android.company.moudel.other.activity.BaseActivity;
import cn.zalvetro.android.company.view.dialog.ZalvetroShareDialog;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.brisanex.android.frame.subscriber.BaseSubscriberLazyFragment;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class Column_DetailActivity extends BaseActivity {

    private String TAG = "";

    /*fragment*/
    private List<BaseSubscriberLazyFragment> fragments;
    /*默认Title*/
    String[] titles = {"简介", "内容列表", "相关推荐"};


    @BindView(R.id.column_detail_title_back_content)
    ViewGroup backContent;

    @BindView(R.id.column_detail_tablayout)
    SmartTabLayout tabLayout;

    @BindView(R.id.column_detail_viewpager)
    ViewPager detailViewPager;

    @BindView(R.id.column_detail_pay_for_subscribe_commit_content)
    ViewGroup vgPaySubscribe;

    @BindView(R.id.column_detail_title_share_iv_content)
    ViewGroup vgShareContent;


    @BindView(R.id.column_detaiL_bottom_content)
    View vgKeepOn;

    @BindView(R.id.column_detaiL_bottom_go_on_content)
    ViewGroup vgGoContent;

    @BindView(R.id.columne_detail_content_pay_bottom_content)
    ViewGroup vgPayContent;


    @Override
    protected void onInit(@Nullable Bundle savedInstanceState) {
        // setContentView must come before ButterKnife.bind, which searches the window for these
        // ids. initView must come after the bind because it reads the bound pager and tab layout.
        setContentView(R.layout.zalvetro_column_activity_detail);
        ButterKnife.bind(this);
        setStatusBar(false, getResources().getColor(R.color.zalvetro_404040), false);

        initView();
        initData();
    }

    private void initView()
    {
        // With three pages, a limit of three keeps every fragment alive once it is created, so
        // swiping back does not rebuild them.
        detailViewPager.setOffscreenPageLimit(3);

        // The order of these fragments fixes the page positions that onPageSelected tests, and it
        // must match the order of titles passed with them to the adapter.
        fragments = new ArrayList<>();
        fragments.add(Column_IntroduceFragment.newInstance(true));
        fragments.add(Column_ContentFragment.newInstance(true));
        fragments.add(Column_RecommendFragment.newInstance(true));
        Column_DetailPagerAdapter adapter = new Column_DetailPagerAdapter(getSupportFragmentManager(), fragments, titles);


        detailViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 shows the go-on bar.
                if (0 == position) {
                    vgGoContent.setVisibility(View.VISIBLE);
                    vgPayContent.setVisibility(View.GONE);
                }
                // Page 1 swaps to the pay bar and page 2 hides both bars. Exactly one of the three
                // checks matches each position the three-page adapter can produce.
                if (1 == position) {
                    vgGoContent.setVisibility(View.GONE);
                    vgPayContent.setVisibility(View.VISIBLE);
                }
                if (2 == position) {
                    vgGoContent.setVisibility(View.GONE);
                    vgPayContent.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // setViewPager comes after setAdapter because SmartTabLayout builds its tabs from the
        // pager's adapter.
        detailViewPager.setAdapter(adapter);
        tabLayout.setViewPager(detailViewPager);
    }

    private void initData()
    {

    }

    @Override
    protected void onClick(View view) {

    }


    @OnClick(value = {R.id.column_detail_title_back_content})
    public void finishThisPage()
    {
        finish();
    }

    @OnClick(value = R.id.column_detail_pay_for_subscribe_commit_content)
    public void payForSubscribe()
    {
        /*生成Builder*/
        Column_PaySubscribeDialog.Builder builder = new Column_PaySubscribeDialog.Builder();

        // The amount string is fixed at ¥99.0 rather than read from any data.
        builder.setDialogMoney("¥99.0")
                .show(getSupportFragmentManager(), "");
    }

    @OnClick(value = R.id.column_detail_title_share_iv_content)
    public void showShareDialog()
    {
        // Shows the share dialog with the builder's default settings.
        ZalvetroShareDialog.Builder builder = new ZalvetroShareDialog.Builder();

        builder.show(getSupportFragmentManager(), "");
    }
}
