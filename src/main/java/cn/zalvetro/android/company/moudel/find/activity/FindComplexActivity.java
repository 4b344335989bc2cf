/*
 * Runs a combined search screen with three tabbed result pages (dynamic, user and column
 * fragments) in a ViewPager, all driven by one search box. Each text change strips spaces into
 * currentEditStr and posts a delayed SEARCH_WHAT message. searchHandler then queries only the
 * fragment on the current page. Selecting a page runs the same lookup for that page's fragment.
 * Each page remembers the last query it was sent, so it is queried again only when the current
 * text differs from that query. startFindAc opens the screen, and the index it is given picks the
 * first tab shown.
 */
package cn.zalvetro.android.company.moudel.find.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.zalvetro.android.company.R;
import cn.zalvetro.android.company.moudel.find.adapter.FindComplexPagerAdapter;
import cn.zalvetro.android.company.moudel.find.fragment.FindComplexColumnFrag;
import cn.zalvetro.android.company.moudel.find.fragment.FindComplexDynamicFrag;
import cn.zalvetro.android.company.moudel.find.fragment.FindComplexUserFrag;
import cn.zalvetro.android.company.moudel.other.activity.BaseActivity;
import cn.zalvetro.android.company.view.ZalvetroClearEditText;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.brisanex.android.frame.subscriber.BaseSubscriberLazyFragment;
import com.brisanex.android.frame.utils.common.KeyBoardUtils;
import com.brisanex.android.frame.utils.component.ActivitySkipUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 类名称：FindComplexActivity
 */
public class FindComplexActivity extends BaseActivity {

    @BindView(R.id.find_search_complex_info_header_content)
    ViewGroup vgHeader;
    @BindView(R.id.find_search_complex_info_header_clear_et)
    ZalvetroClearEditText sceEidtText;
    @BindView(R.id.find_search_complex_info_header_cancel_tv)
    TextView tvCancel;
    @BindView(R.id.find_complex_info_tab_layout)
    SmartTabLayout complexTabLayout;
    @BindView(R.id.find_complex_info_view_pager)
    ViewPager complexViewPager;

    /**
     * Titles match the fragments list by index, so 0, 1 and 2 mean dynamic, user and column in the
     * adapter, the tab strip and both page switches.
     */
    String[] titles = {"动态", "用户", "专栏"};
    private FindComplexDynamicFrag dynamicFrag;
    private FindComplexUserFrag userFrag;
    private FindComplexColumnFrag columnFrag;
    private List<BaseSubscriberLazyFragment> fragments;
    private FindComplexPagerAdapter fragmentAda;

    /**
     * Each page has its own record of the query it last received. All start as "", so the first
     * non-empty query never matches and always causes a fetch.
     */
    private String lastDynamicEditStr = "";
    private String lastUserEditStr = "";
    private String lastColumnEditStr = "";
    private String currentEditStr = "";
    /**
     * currentItem is the page the screen opened on. currentPageChange follows the selected page
     * and decides which fragment the delayed search queries.
     */
    private int currentItem = 0;
    private int currentPageChange = 0;
    public static final String FIND_COMPLEX_CURRENT_SHOW_PAGE = "find_complex_current_show";
    public static final int SEARCH_WHAT = 100;

    /**
     * activity初始化方法的实现
     *
     * @param savedInstanceState 状态保存bundle
     */
    @Override
    protected void onInit(@Nullable Bundle savedInstanceState) {
        //暂不做其他处理
        this.setContentView(R.layout.find_complex_info_activity);
        ButterKnife.bind(this);

        this.setStatusBar(false, ContextCompat.getColor(this, R.color.zalvetro_titlebar_color));
        this.initView();
        this.initData();
    }

    /**
     * 初始化View
     */
    private void initView() {
        //复合搜索的viewPager初始化
        complexViewPager.setOffscreenPageLimit(3);
        dynamicFrag = FindComplexDynamicFrag.newInstance(false);
        userFrag = FindComplexUserFrag.newInstance(false);
        columnFrag = FindComplexColumnFrag.newInstance(false);

        fragments = new ArrayList<>();
        fragments.add(dynamicFrag);
        fragments.add(userFrag);
        fragments.add(columnFrag);

        fragmentAda = new FindComplexPagerAdapter(this.getSupportFragmentManager(), titles, fragments);
        complexViewPager.setAdapter(fragmentAda);
        complexTabLayout.setViewPager(complexViewPager);

        // The index comes from the extras written by startFindAc and defaults to 0, the dynamic
        // page. currentPageChange starts equal to it, so the first search goes to that page.
        currentItem = this.getIntent().getExtras().getInt(FIND_COMPLEX_CURRENT_SHOW_PAGE, 0);
        currentPageChange = currentItem;
        // The page listener is attached later in initListener, so this initial selection runs no
        // search by itself.
        complexViewPager.setCurrentItem(currentItem);
    }

    /**
     * 初始化生成界面
     */
    private void initData() {
        //文本编辑
        KeyBoardUtils.openKeyboard(this, sceEidtText.getEditText());
        this.initListener();
    }

    /**
     * 初始化监听事件
     */
    private void initListener() {
        //输入框内容监听
        sceEidtText.setOnEditTextAfterTextChangeListener(new ZalvetroClearEditText.OnEditTextAfterTextChangeListener() {
            @Override
            public void afterTextChangeListener(String afterStr) {
                // Removing spaces makes "a b" and "ab" the same query. Each change posts its own
                // message for 1000 ms later, and earlier pending messages stay queued. Example:
                // typing "a" then "ab" quickly queues two messages. The first one to fire searches
                // "ab" and records it, so the second finds no difference and sends nothing.
                currentEditStr = afterStr.replace(" ", "");
                searchHandler.sendEmptyMessageDelayed(SEARCH_WHAT, 1000);
            }
        });

        //viewPager的改变监听
        complexViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Any swipe movement hides the soft keyboard while the pages scroll.
                KeyBoardUtils.closeKeyboard(FindComplexActivity.this);
            }

            @Override
            public void onPageSelected(int position) {
                // Example: after "java" is searched on page 0, selecting page 1 finds
                // lastUserEditStr "" different and loads users for "java". Returning to page 0
                // finds "java" unchanged and skips the request.
                switch (position) {
                    case 0:
                        currentPageChange = 0;
                        //获取数据
                        if (!currentEditStr.equals(lastDynamicEditStr)) {
                            dynamicFrag.getComplexDynamicData(currentEditStr);
                        }
                        // The query is recorded even when no request was made, so it always equals
                        // the text this page last saw.
                        lastDynamicEditStr = currentEditStr;
                        break;
                    case 1:
                        currentPageChange = 1;
                        //获取数据
                        if (!currentEditStr.equals(lastUserEditStr)) {
                            userFrag.getUserListData(currentEditStr);
                        }
                        lastUserEditStr = currentEditStr;
                        break;
                    case 2:
                        currentPageChange = 2;
                        //获取数据
                        if (!currentEditStr.equals(lastColumnEditStr)) {
                            columnFrag.getColumnListData(currentEditStr);
                        }
                        lastColumnEditStr = currentEditStr;
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * view的onClickListener监听器的check事件实现
     *
     * @param v view
     */
    @Override
    protected void onClick(View v) {
        //暂不做其他处理
    }

    /**
     * Runs when the cancel text view is clicked; the keyboard is hidden before the activity
     * finishes.
     */
    @OnClick(R.id.find_search_complex_info_header_cancel_tv)
    public void finishAttention() {
        KeyBoardUtils.closeKeyboard(this);
        this.finish();
    }

    /**
     * Pass 0, 1 or 2 to open on the dynamic, user or column page; the index travels in the extras
     * under FIND_COMPLEX_CURRENT_SHOW_PAGE.
     */
    public static void startFindAc(Activity activity, int currentShow) {
        Bundle bundle = new Bundle();
        bundle.putInt(FIND_COMPLEX_CURRENT_SHOW_PAGE, currentShow);
        ActivitySkipUtil.skipActivity(activity, FindComplexActivity.class, bundle);
    }

    /**
     * The handler is created while the activity is constructed, so it uses the main thread's
     * looper and the fragment calls below run on that thread.
     */
    Handler searchHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == SEARCH_WHAT) {
                //搜索ViewPager的数据
                switch (currentPageChange) {
                    case 0:
                        //获取数据
                        if (!currentEditStr.equals(lastDynamicEditStr)) {
                            currentEditStr = currentEditStr.replace(" ", "");
                            dynamicFrag.getComplexDynamicData(currentEditStr);
                        }
                        lastDynamicEditStr = currentEditStr;
                        break;
                    case 1:
                        //获取数据
                        if (!currentEditStr.equals(lastUserEditStr)) {
                            currentEditStr = currentEditStr.replace(" ", "");
                            userFrag.getUserListData(currentEditStr);
                        }
                        lastUserEditStr = currentEditStr;
                        break;
                    case 2:
                        //获取数据
                        if (!currentEditStr.equals(lastColumnEditStr)) {
                            currentEditStr = currentEditStr.replace(" ", "");
                            columnFrag.getColumnListData(currentEditStr);
                        }
                        lastColumnEditStr = currentEditStr;
                        break;
                    default:
                        break;
                }
            }
        }
    };

    /**
     * Only the remembered indexes change, which redirects the next delayed search; the pager
     * itself is not moved.
     */
    public void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
        this.currentPageChange = currentItem;
    }

    @Override
    protected void onDestroy() {
        // Pending searches are dropped so none reach the fragments after the activity is
        // destroyed.
        searchHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
