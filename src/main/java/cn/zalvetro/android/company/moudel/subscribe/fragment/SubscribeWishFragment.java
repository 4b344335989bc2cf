/*
 * Shows the user's wished-for courses in a three-column grid wrapped in a state layout that
 * switches between an empty view and the content. Data is pushed in through updateWishData, which
 * may run before the view exists, so the list is kept in mListDatas and initData shows it once the
 * views are bound. Tapping an item opens the course info screen, and a long press saves the course
 * and its position and opens a sheet to share, delete or invite. The fragment itself is the share
 * listener: its callbacks post message codes to shareCalHandler, which dismisses the share dialog
 * and shows the outcome. A delete response arrives through deleteCourseResult, which removes the
 * saved item and shows the empty view when no items remain.
 */
package cn.zalvetro.android.company.moudel.subscribe.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.zalvetro.android.company.R;
import cn.zalvetro.android.company.moudel.column.activity.Column_InfoActivity;
import cn.zalvetro.android.company.moudel.find.activity.FindColumnActivity;
import cn.zalvetro.android.company.moudel.mine.activity.Mine_InviteFriendActivity;
import cn.zalvetro.android.company.moudel.subscribe.adapter.SubscribeWishAdapter;
import cn.zalvetro.android.company.moudel.subscribe.bean.SubscribeCourse;
import cn.zalvetro.android.company.moudel.subscribe.holder.SubscribeWishHolder;
import cn.zalvetro.android.company.moudel.subscribe.impl.OnWishCourseListener;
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
import com.brisanex.android.frame.widget.statelayout.StateLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.simple.eventbus.Subscriber;

@Deprecated
public class SubscribeWishFragment extends BaseSubscriberLazyFragment implements PlatformActionListener
{
    @BindView(R.id.subscribe_wish_state_layout)
    StateLayout stateLayoutWish;
    @BindView(R.id.subscribe_wish_refresh_layout)
    TwinklingRefreshLayout refreshLayoutWish;
    @BindView(R.id.subscribe_wish_rv)
    RecyclerView rvWish;
    private SubscribeProvider subscribeProvider;
    /**
     * Holder registered with the adapter for WishBean items; the click listeners are set on this
     * holder, not on the adapter.
     */
    private SubscribeWishHolder wishHolder;
    private View view;
    private Unbinder unbinder;
    private SubscribeWishAdapter wishAdapter;
    private ArrayList<Object> wishBeans;
    private ZalvetroShareDialog shareDialog;
    /**
     * Message codes for shareCalHandler: 0 for failure, 1 for success and 2 for cancel; they only
     * need to be distinct.
     */
    private final int SHARE_CANCEL = 2;
    private final int SHARE_ERROR = 0;
    private final int SHARE_SUCCESS = 1;
    /**
     * The last list given to updateWishData, kept so that initData can show data that arrived
     * before the view was created.
     */
    private List<SubscribeCourse.WishBean> mListDatas;
    private int mWishPostion;
    private SubscribeCourse.WishBean mWishBean;

    /**
     * Handler() binds to the Looper of the thread that constructs the fragment, so share outcomes
     * reported on any thread are handled on that thread, where the dialog and status views are
     * touched.
     */
    private Handler shareCalHandler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            switch (msg.what)
            {
                case SHARE_ERROR:
                    if (!shareDialog.isHidden())
                        shareDialog.dismiss();
                    loadError("分享失败");
                    break;
                case SHARE_SUCCESS:
                    if (!shareDialog.isHidden())
                        shareDialog.dismiss();
                    loadOk("分享成功");
                    break;
                case SHARE_CANCEL:
                    if (!shareDialog.isHidden())
                        shareDialog.dismiss();
                    loadError("取消分享");
                    break;
                default:
                    break;
            }

        }
    };

    public static SubscribeWishFragment newInstance(boolean isLazyLoad)
    {
        Bundle args = new Bundle();
        args.putBoolean("intent_boolean_lazyLoad", isLazyLoad);
        SubscribeWishFragment fragment = new SubscribeWishFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreateViewLazy(Bundle savedInstanceState)
    {
        // Binding has to follow inflation because initView and initData use the bound fields, and
        // the provider is initialized before the listeners that call it.
        view = inflater.inflate(R.layout.subscribe_wish_fragment, null);
        setContentView(view);
        unbinder = ButterKnife.bind(this, view);
        subscribeProvider = SubscribeProvider.getInstance().initialize(mHttpPublisher);
        initView();
        initData();
    }

    @Override
    public void onDestroyViewLazy()
    {
        super.onDestroyViewLazy();
        // A second unbind throws IllegalStateException; afterwards the bound fields are null, and
        // updateWishData checks for that.
        unbinder.unbind();
    }

    private void initView()
    {
        refreshLayoutWish.setHeaderView(new ZalvetroRefreshNoHeader(getActivity()));
        refreshLayoutWish.setBottomView(new ZalvetroRefreshNoFooter(getActivity()));
        // Pull gestures are off, so new data arrives only through updateWishData.
        refreshLayoutWish.setEnableRefresh(false);
        refreshLayoutWish.setEnableLoadmore(false);
        refreshLayoutWish.setMaxBottomHeight(1000);
        refreshLayoutWish.setMaxHeadHeight(1000);
        // Placeholder dialog with no params, so shareDialog is not null when shareCalHandler reads
        // it; each share replaces it with a real dialog.
        shareDialog = new ZalvetroShareDialog.Builder().create();
    }

    private void initData()
    {
        wishBeans = new ArrayList<>();
        wishAdapter = new SubscribeWishAdapter(getActivity(), null);
        wishHolder = new SubscribeWishHolder();
        // Maps the WishBean class to wishHolder, so every item of that class is shown and clicked
        // through this one holder.
        wishAdapter.register(SubscribeCourse.WishBean.class, wishHolder);
        rvWish.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        rvWish.setHasFixedSize(true);
        rvWish.setAdapter(wishAdapter);
        // The empty view is shown first and is replaced only when cached data exists; its action
        // opens FindColumnActivity.
        stateLayoutWish.showEmptyView();
        stateLayoutWish.setEmptyAction(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                ActivitySkipUtil.skipActivity(getActivity(), FindColumnActivity.class);
            }
        });
        // Example: if updateWishData delivered three courses before this view was created,
        // wishAdapter was still null at that time, so the three courses are shown here instead.
        if(mListDatas != null && mListDatas.size() > 0)
        {
            stateLayoutWish.showContentView();
            wishAdapter.updateAllData(mListDatas);
        }
        initListener();
    }

    private void initListener()
    {
        wishHolder.setOnItemClickListener(new OnWishCourseListener()
        {
            @Override
            public void wishCourseListener(SubscribeCourse.WishBean bean, int position)
            {
                // Column_InfoActivity receives only the course id.
                Bundle mBundle = new Bundle();
                mBundle.putString("str_course_id", bean.getCourse_id());
                ActivitySkipUtil.skipActivity(getActivity(), Column_InfoActivity.class, mBundle);
            }
        });
        wishHolder.setOnItemLongClickListener(new OnWishCourseListener()
        {
            @Override
            public void wishCourseListener(SubscribeCourse.WishBean bean, int position)
            {
                // Saved for deleteCourseResult, which removes the item at this position when the
                // response comes back.
                mWishPostion = position;
                mWishBean = bean;
                final ZalvetroShareParams params = new ZalvetroShareParams("我正在学习" + bean.getTitle(), "Learnly，让学习更高效",
                        bean.getPic(), "https://www.learnapp.example/w/learn/intro/" + bean.getCourse_id());
                BaseBottomLinearSheetDialog bottomDialogFrag = new BaseBottomLinearSheetDialog.BottomSheetBuilder()
                        .appendItem("学习分享", new BaseBottomLinearSheetDialog.OnItemClickListener()
                        {
                            @Override
                            public void OnClick(BaseBottomLinearSheetDialog dialog)
                            {
                                dialog.dismiss();
                                // Replaces the placeholder; passing the fragment as the listener
                                // sends the outcome to onComplete, onError or onCancel.
                                shareDialog = new ZalvetroShareDialog.Builder()
                                        .setShareParams(params)
                                        .setShareListener(SubscribeWishFragment.this)
                                        .create();
                                shareDialog.show(getChildFragmentManager(), "");
                            }
                        }).appendItem("删除课程", new BaseBottomLinearSheetDialog.OnItemClickListener()
                        {
                            @Override
                            public void OnClick(BaseBottomLinearSheetDialog dialog)
                            {
                                dialog.dismiss();
                                loadStart("删除中...");
                                subscribeProvider.deleteUserWishCourse(bean.getCourse_id());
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

    public void updateWishData(List<SubscribeCourse.WishBean> listDatas)
    {
        // Null or empty input shows the empty view, and the stateLayoutWish check covers calls
        // made before binding or after unbind.
        if(listDatas == null || (listDatas != null && listDatas.size() == 0))
        {
            if(stateLayoutWish != null)
            {
                stateLayoutWish.showEmptyView();
            }
        }
        // Stored even when the adapter does not exist yet, so initData can apply it later; a null
        // list is stored too, and initData treats it as empty.
        mListDatas = listDatas;
        if (wishAdapter != null)
        {
            if (listDatas != null && listDatas.size() > 0 && stateLayoutWish != null)
            {
                stateLayoutWish.showContentView();
            }
            // The adapter receives the list even when it is empty or null.
            wishAdapter.updateAllData(mListDatas);
        }
    }

    /**
     * Handles the delete response on this event-bus tag; code "0" means success, and context
     * carries the message that is shown in both cases.
     */
    @Subscriber(tag = "delete_user_wish_course_tag")
    protected void deleteCourseResult(HttpMethod method)
    {
        String code = method.data().getString("code");
        String context = method.data().getString("context");
        if("0".equals(code))
        {
            loadOk(context);
            wishAdapter.deleteWishByPosition(mWishPostion);
            // When the last wish is removed, the state layout switches back to the empty view with
            // its action to FindColumnActivity.
            if (wishAdapter != null && wishAdapter.getItemCount() == 0)
            {
                stateLayoutWish.showEmptyView();
            }
        }
        else
        {
            loadError(context, 2);
        }
    }

    /**
     * The share callbacks only post a message code; all dialog and status work happens in
     * shareCalHandler.
     */
    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap)
    {
        shareCalHandler.sendEmptyMessage(SHARE_SUCCESS);
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable)
    {
        shareCalHandler.sendEmptyMessage(SHARE_ERROR);
    }

    @Override
    public void onCancel(Platform platform, int i)
    {
        shareCalHandler.sendEmptyMessage(SHARE_CANCEL);
    }
}
