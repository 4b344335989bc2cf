/*
 * Shows the user's studied courses in a three-column grid inside a refresh layout whose pull
 * gestures are turned off, and sends taps to other screens. Course data is pushed in from outside
 * through updateCourseData once the view exists, and until then the adapter holds an empty list. A
 * long press saves the course and its position, then opens a bottom sheet that offers sharing,
 * deletion or inviting friends. Deletion goes through SubscribeProvider, and the event-bus handler
 * deleteCourseResult reads the response and removes the item at the saved position. Share outcomes
 * arrive in the inner ShareCallBackListener, which closes the share dialog and shows a status
 * message.
 */
package cn.zalvetro.android.company.moudel.subscribe.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.zalvetro.android.company.R;
import cn.zalvetro.android.company.moudel.column.activity.ColumnTypeContentActivity;
import cn.zalvetro.android.company.moudel.find.activity.FindColumnActivity;
import cn.zalvetro.android.company.moudel.mine.activity.Mine_InviteFriendActivity;
import cn.zalvetro.android.company.moudel.subscribe.adapter.SubscribeStudyAdapter;
import cn.zalvetro.android.company.moudel.subscribe.bean.SubscribeCourse;
import cn.zalvetro.android.company.moudel.subscribe.impl.OnSubscribeItemClickListener;
import cn.zalvetro.android.company.moudel.subscribe.impl.OnSubscribeItemLongClickListener;
import cn.zalvetro.android.company.provider.SubscribeProvider;
import cn.zalvetro.android.company.view.ZalvetroRefreshNoFooter;
import cn.zalvetro.android.company.view.ZalvetroRefreshNoHeader;
import cn.zalvetro.android.company.view.bean.ZalvetroShareParams;
import cn.zalvetro.android.company.view.dialog.BaseBottomLinearSheetDialog;
import cn.zalvetro.android.company.view.dialog.ZalvetroShareDialog;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.brisanex.android.frame.publisher.HttpMethod;
import com.brisanex.android.frame.subscriber.BaseSubscriberLazyFragment;
import com.brisanex.android.frame.utils.component.ActivitySkipUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.simple.eventbus.Subscriber;

@Deprecated
public class SubscribeStudyFragment extends BaseSubscriberLazyFragment
{

    /**
     * Bound by ButterKnife in onCreateViewLazy and set back to null by unbind in
     * onDestroyViewLazy, so it can be used only between those two calls.
     */
    @BindView(R.id.subscribe_study_refresh_layout)
    TwinklingRefreshLayout studyRefreshLayout;
    @BindView(R.id.subscribe_study_rv_my_course)
    RecyclerView studyRecyclerView;

    /**
     * Taken from the singleton and initialized with the base class's HTTP publisher each time the
     * view is created; the delete action uses it.
     */
    private SubscribeProvider subscribeProvider;
    View view;
    private Unbinder unbinder;
    public static final int COURSE_ITEM_ADD = -1;
    private SubscribeStudyAdapter courseAdapter;
    private ArrayList<SubscribeCourse> courseBeans;
    private ZalvetroShareDialog shareDialog;
    /**
     * Course and adapter position from the most recent long press; deleteCourseResult uses the
     * position to choose which item to remove.
     */
    private SubscribeCourse.CourseBean mCourseBean;
    private int mCoursePostion;

    /**
     * Puts the lazy-load flag in the arguments bundle, which Android keeps across fragment
     * re-creation, instead of passing it to a constructor.
     */
    public static SubscribeStudyFragment newInstance(boolean isLazyLoad)
    {
        Bundle args = new Bundle();
        args.putBoolean("intent_boolean_lazyLoad", isLazyLoad);
        SubscribeStudyFragment fragment = new SubscribeStudyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreateViewLazy(Bundle savedInstanceState)
    {
        // Inflated with no parent and handed to setContentView; binding has to follow at once
        // because initView and initData use the bound fields.
        view = inflater.inflate(R.layout.subscribe_study_fragment, null);
        setContentView(view);
        unbinder = ButterKnife.bind(this, view);
        // The provider has to be ready before initListener installs the delete action that calls
        // it.
        subscribeProvider = SubscribeProvider.getInstance().initialize(mHttpPublisher);
        initView();
        initData();
    }

    @Override
    public void onDestroyViewLazy()
    {
        super.onDestroyViewLazy();
        // Calling unbind a second time throws IllegalStateException, so this must run only once
        // for each view creation.
        unbinder.unbind();
    }

    private void initView()
    {
        studyRefreshLayout.setHeaderView(new ZalvetroRefreshNoHeader(getActivity()));
        studyRefreshLayout.setBottomView(new ZalvetroRefreshNoFooter(getActivity()));
        // Pull-to-refresh and load-more are both off, so this layout never asks for more data, and
        // courses arrive only through updateCourseData.
        studyRefreshLayout.setEnableRefresh(false);
        studyRefreshLayout.setEnableLoadmore(false);
        studyRefreshLayout.setMaxBottomHeight(1000);
        studyRefreshLayout.setMaxHeadHeight(1000);
    }

    private void initData()
    {
        courseBeans = new ArrayList<>();
        courseAdapter = new SubscribeStudyAdapter(getActivity());
        // Three columns per row: for example, seven courses fill two full rows and put one item in
        // a third.
        studyRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        studyRecyclerView.setHasFixedSize(true);
        studyRecyclerView.setAdapter(courseAdapter);
        List<SubscribeCourse.CourseBean> infoBeen = new ArrayList<>();
        // The adapter starts with an empty list, and updateCourseData replaces it with real
        // courses.
        courseAdapter.setCourseDatas(infoBeen);
        initListener();
    }


    private void initListener()
    {
        // The add item opens FindColumnActivity and does not use the course or position it
        // receives.
        courseAdapter.setOnAddClickListener(new OnSubscribeItemClickListener()
        {
            @Override
            public void onItemClick(SubscribeCourse.CourseBean bean, int position)
            {
                ActivitySkipUtil.skipActivity(getActivity(), FindColumnActivity.class);
            }
        });
        courseAdapter.setOnItemClickListener(new OnSubscribeItemClickListener()
        {
            @Override
            public void onItemClick(SubscribeCourse.CourseBean bean,int position)
            {
                // The three extras carry the course id, the id of the last studied section and the
                // course title.
                final Bundle mBundle = new Bundle();
                mBundle.putString("column_course_id", bean.getCourse_id());
                mBundle.putString("column_section_id", bean.getLast_study_id());
                mBundle.putString("column_content_course_name", bean.getTitle());
                ActivitySkipUtil.skipActivity(getActivity(), ColumnTypeContentActivity.class, mBundle);
            }
        });
        courseAdapter.setOnItemLongClickListener(new OnSubscribeItemLongClickListener()
        {
            @Override
            public void onItemLongClickListener(SubscribeCourse.CourseBean bean,int position)
            {
                // Saved for deleteCourseResult, which runs later when the delete response arrives.
                mCoursePostion = position;
                mCourseBean = bean;
                // The share text puts a fixed prefix before the course title and uses the course
                // picture, and the link is a fixed path with the course id appended.
                final ZalvetroShareParams params = new ZalvetroShareParams("我正在学习" + bean.getTitle(), "Learnly，让学习更高效",
                        bean.getPic(), "https://www.learnapp.example/w/learn/intro/" + bean.getCourse_id());
                BaseBottomLinearSheetDialog bottomDialogFrag = new BaseBottomLinearSheetDialog.BottomSheetBuilder()
                        .appendItem("学习分享", new BaseBottomLinearSheetDialog.OnItemClickListener()
                        {
                            @Override
                            public void OnClick(BaseBottomLinearSheetDialog dialog)
                            {
                                dialog.dismiss();
                                // A new share dialog is built for each share, and shareDialog is
                                // reassigned so that ShareCallBackListener dismisses the dialog
                                // that is currently shown.
                                shareDialog = new ZalvetroShareDialog.Builder()
                                        .setShareParams(params)
                                        .setShareListener(new ShareCallBackListener())
                                        .create();
                                shareDialog.show(getChildFragmentManager(), "");
                            }
                        }).appendItem("删除课程", new BaseBottomLinearSheetDialog.OnItemClickListener()
                        {
                            @Override
                            public void OnClick(BaseBottomLinearSheetDialog dialog)
                            {
                                dialog.dismiss();
                                // Shows a progress state, which loadOk or loadError in
                                // deleteCourseResult later ends.
                                loadStart("删除中...");
                                subscribeProvider.deleteUserCourse(bean.getCourse_id());
                            }
                        }).appendItem("邀请好友学习", new BaseBottomLinearSheetDialog.OnItemClickListener()
                        {
                            @Override
                            public void OnClick(BaseBottomLinearSheetDialog dialog)
                            {
                                ActivitySkipUtil.skipActivity(getActivity(), Mine_InviteFriendActivity.class);
                            }
                        }).build();
                bottomDialogFrag.show(getChildFragmentManager(), "");
            }
        });
    }

    @Override
    protected void onClick(View view)
    {

    }

    public void updateCourseData(List<SubscribeCourse.CourseBean> listDatas)
    {
        // If this runs before onCreateViewLazy, the adapter is still null and the list is dropped,
        // not kept for later.
        if(listDatas != null && courseAdapter != null)
        {
            courseAdapter.setCourseDatas(listDatas);
        }
    }

    /**
     * Receives the share outcome; each callback dismisses the current share dialog unless it is
     * hidden, then reports success, failure or cancellation.
     */
    class ShareCallBackListener implements PlatformActionListener
    {

        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap)
        {
            if (!shareDialog.isHidden())
                shareDialog.dismiss();
            loadOk("分享成功");
        }

        @Override
        public void onError(Platform platform, int i, Throwable throwable)
        {
            if (!shareDialog.isHidden())
                shareDialog.dismiss();
            loadError("分享失败");
        }

        @Override
        public void onCancel(Platform platform, int i)
        {
            if (!shareDialog.isHidden())
                shareDialog.dismiss();
            loadError("取消分享");
        }
    }

    /**
     * Handles the delete response posted under this event-bus tag; a code of "0" means success,
     * and the message in context is shown in both cases.
     */
    @Subscriber(tag = "delete_user_study_course_tag")
    protected void deleteCourseResult(HttpMethod method)
    {
        String code = method.data().getString("code");
        String context = method.data().getString("context");
        if("0".equals(code))
        {
            loadOk(context);
            // Removes the item at the position saved on the last long press, not the item that
            // matches a course id.
            courseAdapter.deleteCourseByPosition(mCoursePostion);
        }
        else
        {
            loadError(context, 2);
        }
    }
}
