/*
 * Shows two tabs, a study list and a wish list, in a ViewPager with a tab strip, and fills both
 * from one request for the user's courses and wishes. onInit inflates the layout, binds views,
 * sets up the two providers, builds the pager and then sends the request. The reply arrives in
 * getUserCourseAndWish, which hands the parsed lists to the two child fragments. The
 * shared-preferences flag COLUMN_PROGRESS_CHANGED is cleared on each successful load. If the flag
 * is set when the fragment is shown again, the request is sent again.
 */
package cn.zalvetro.android.company.moudel.subscribe.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zalvetro.android.company.R;
import cn.zalvetro.android.company.moudel.subscribe.adapter.SubscribeContentAdapter;
import cn.zalvetro.android.company.moudel.subscribe.bean.SubscribeCourse;
import cn.zalvetro.android.company.provider.MineProvider;
import cn.zalvetro.android.company.provider.SubscribeProvider;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.brisanex.android.frame.publisher.HttpMethod;
import com.brisanex.android.frame.publisher.SharedPrePublisher;
import com.brisanex.android.frame.subscriber.BaseSubscriberFragment;
import com.brisanex.android.frame.subscriber.BaseSubscriberLazyFragment;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

/**
 * 课程专栏
 */
@Deprecated
public class Zalvetro_SubscribeFrag extends BaseSubscriberFragment {

    private View view;
    @BindView(R.id.subscribe_content_smart_tablayout)
    SmartTabLayout contentStl;
    @BindView(R.id.subscribe_content_vp)
    ViewPager subscribeVp;
    String[] titles = {"我的学习", "心 愿 单"};
    private List<BaseSubscriberLazyFragment> fragments;
    private SubscribeStudyFragment studyFragment;
    private SubscribeWishFragment wishFragment;
    private SubscribeContentAdapter subscribeContentAdapter;
    private List<SubscribeCourse.WishBean> wishList;
    private MineProvider mineProvider;
    private SubscribeProvider subscribeProvider;

    @Override
    protected View onInit(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = LayoutInflater.from(getActivity()).inflate(R.layout.subscribe_fragment, container, false);
        ButterKnife.bind(this, view);
        // The providers must be set up before initData runs, since initData calls mineProvider.
        subscribeProvider = SubscribeProvider.getInstance().initialize(mHttpPublisher);
        mineProvider = MineProvider.getInstance().initialize(mHttpPublisher);
        initView();
        initData();
        return view;
    }

    private void initView() {
        // With only two pages, a limit of 2 keeps both child fragments alive while the user
        // switches tabs, so the data pushed into each one stays in place.
        subscribeVp.setOffscreenPageLimit(2);
        studyFragment = SubscribeStudyFragment.newInstance(true);
        wishFragment = SubscribeWishFragment.newInstance(true);
        fragments = new ArrayList<>();
        fragments.add(studyFragment);
        fragments.add(wishFragment);
        // titles and fragments are matched by index: the first title goes with studyFragment and
        // the second with wishFragment.
        subscribeContentAdapter = new SubscribeContentAdapter(getChildFragmentManager(), titles, fragments);
        subscribeVp.setAdapter(subscribeContentAdapter);
        contentStl.setViewPager(subscribeVp);
        subscribeVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    protected void initData() {
        //获取用户订阅和课程收藏
        mineProvider.getUserCourseAndWish(null, "1", "get_user_course_tag");
    }


    @Override
    protected void onClick(View v) {

    }

    @Subscriber(tag = "get_user_course_tag")
    protected void getUserCourseAndWish(HttpMethod data) {
        String code = data.data().getString("code");
        String context = data.data().getString("context");
        // Only code "0" counts as success. Any other value, including a missing code (null), goes
        // to loadError with the reply's context text.
        if ("0".equals(code)) {
            // Clearing the flag here means a later onHiddenChanged will not refetch unless
            // something sets the flag to true again.
            SharedPrePublisher.getInstance().put(COLUMN_PROGRESS_CHANGED, false);
            JSONObject info = data.data().getJSONObject("info");
            JSONArray course = info.getJSONArray("course");
            JSONArray wish = info.getJSONArray("wish");
            List<SubscribeCourse.CourseBean> courseList = course.toJavaList(SubscribeCourse.CourseBean.class);
            // wishList is kept as a field, while courseList is only passed on to studyFragment.
            wishList = wish.toJavaList(SubscribeCourse.WishBean.class);
            studyFragment.updateCourseData(courseList);
            wishFragment.updateWishData(wishList);
        } else {
            loadError(context, 2);
        }

    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden) {
            // A refetch happens only when the fragment becomes visible and the flag is true.
            // Hiding the fragment never triggers a request.
            boolean isChanged = SharedPrePublisher.getInstance().getBoolean(COLUMN_PROGRESS_CHANGED);
            if (isChanged) {
                //获取用户订阅和课程收藏
                mineProvider.getUserCourseAndWish(null, "1", "get_user_course_tag");
            }
        }
    }


    public final static String COLUMN_PROGRESS_CHANGED = "column_progress_changed";
    public final static int COURSE_ITEM_ADD = -1;
}
