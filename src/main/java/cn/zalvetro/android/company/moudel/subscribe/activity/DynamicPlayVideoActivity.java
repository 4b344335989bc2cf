/*
 * Shows one feed post, passed in the launch bundle, as a single-row list whose row plays video,
 * and handles that row's comment, share, like and follow buttons. Like and follow clicks save the
 * clicked bean and position, then send a request through the provider with a string tag. The
 * @Subscriber method with the same tag receives the response and uses the saved pair to update the
 * flags and redraw that row. Share builds share parameters and opens a dialog; the dialog's
 * platform callbacks post a message to shareHandler, which closes it. The lifecycle overrides pass
 * pause, resume and destroy on to the video player so playback follows the page.
 */
package cn.zalvetro.android.company.moudel.subscribe.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.zalvetro.android.company.R;
import cn.zalvetro.android.company.moudel.find.fragment.FindDynamicFrag;
import cn.zalvetro.android.company.moudel.mine.activity.HostDynamicDetailActivity;
import cn.zalvetro.android.company.moudel.other.activity.BaseActivity;
import cn.zalvetro.android.company.moudel.subscribe.adapter.SubscribePlayVideoAdapter;
import cn.zalvetro.android.company.moudel.subscribe.bean.SubscribeDynamicBean;
import cn.zalvetro.android.company.moudel.subscribe.fragment.ZalvetroHome1Fragment;
import cn.zalvetro.android.company.moudel.subscribe.fragment.ZalvetroHomeFragment;
import cn.zalvetro.android.company.moudel.subscribe.holder.SubscribePlayVideoHolder;
import cn.zalvetro.android.company.moudel.subscribe.impl.OnSubscribeDynamicListener;
import cn.zalvetro.android.company.provider.MineProvider;
import cn.zalvetro.android.company.view.ZalvetroRefreshNoFooter;
import cn.zalvetro.android.company.view.ZalvetroRefreshNoHeader;
import cn.zalvetro.android.company.view.bean.ZalvetroShareParams;
import cn.zalvetro.android.company.view.dialog.ZalvetroShareDialog;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.brisanex.android.frame.application.ZalvetroApplication;
import com.brisanex.android.frame.publisher.HttpMethod;
import com.brisanex.android.frame.user.Mine_RegisterUserInfo;
import com.brisanex.android.frame.utils.component.ActivitySkipUtil;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.GSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.HashMap;

import org.simple.eventbus.Subscriber;

public class DynamicPlayVideoActivity extends BaseActivity implements PlatformActionListener{


    /**
     * Bundle key used by startPlayVideoAc to write the bean and by initData to read it back, so
     * both sides must use this same constant.
     */
    public static final String SUBSCRIBE_DYNAMIC_BEAN = "subscribe_dynamic_bean";
    /**
     * Launches this page with the post stored via putSerializable, so the bean type must be
     * serializable to travel in the bundle.
     */
    public static void startPlayVideoAc(Activity activity
            , SubscribeDynamicBean.DynamicBean bean){
        Bundle mBundle = new Bundle();
        mBundle.putSerializable(SUBSCRIBE_DYNAMIC_BEAN,bean);
        ActivitySkipUtil.skipActivity(activity,DynamicPlayVideoActivity.class,mBundle);
    }

    @BindView(R.id.dynamic_play_video_refresh_layout)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.dynamic_play_video_recycler_view)
    RecyclerView playVideoRv;
    @BindView(R.id.title_bar_back_content)
    ViewGroup vgBack;
    /**
     * Recreated on every share click; shareHandler reads whichever dialog was created last.
     */
    private ZalvetroShareDialog shareDialog;//分享弹窗
    private SubscribePlayVideoAdapter playVideoAdapter;
    private SubscribePlayVideoHolder playVideoHolder;
    // 当前正在操作的动态及其位置
    private SubscribeDynamicBean.DynamicBean currentOprateBean;
    /**
     * Each like or follow click overwrites this pair, and the next matching result event is
     * applied to the pair stored at that moment.
     */
    private int currentOpratePosi;

    private MineProvider mineProvider;
    @Override
    protected void onInit(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.subscribe_dynamic_play_video_activity);
        // Binding must follow setContentView because it looks the views up in the inflated layout;
        // initView and initData then use the bound views.
        ButterKnife.bind(this);
        setStatusBar(false, ContextCompat.getColor(this, R.color.zalvetro_titlebar_color));
        initView();
        initData();
    }

    @Override
    public void onBackPressed() {
        // When the video is in window full screen, back only leaves full screen and the page stays
        // open.
        if (StandardGSYVideoPlayer.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        GSYVideoManager.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        GSYVideoManager.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases every player so no video keeps playing after the page is gone.
        GSYVideoPlayer.releaseAllVideos();
    }
    private void initView() {
        // The provider sends requests through this activity's publisher; responses come back as
        // events delivered to the tagged @Subscriber methods below.
        mineProvider = MineProvider.getInstance().initialize(mHttpPublisher);
        refreshLayout.setHeaderView(new ZalvetroRefreshNoHeader(this));
        refreshLayout.setBottomView(new ZalvetroRefreshNoFooter(this));
        // Pull-to-refresh and load-more are both turned off, so the layout only gives an
        // overscroll bounce up to the 1000 limits set below.
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setMaxBottomHeight(1000.0F);
        refreshLayout.setMaxHeadHeight(1000.0F);
    }

    private void initData() {
        // The adapter starts with no data; registering the holder for DynamicBean makes every item
        // render through playVideoHolder, the same object the listeners are attached to.
        playVideoAdapter = new SubscribePlayVideoAdapter(null);
        playVideoHolder = new SubscribePlayVideoHolder(this);
        playVideoAdapter.register(SubscribeDynamicBean.DynamicBean.class,playVideoHolder);
        playVideoRv.setLayoutManager(new LinearLayoutManager(this));
        playVideoRv.setAdapter(playVideoAdapter);
        // If the extra is missing, getSerializableExtra returns null and that null is passed to
        // the adapter.
        SubscribeDynamicBean.DynamicBean bean =
                (SubscribeDynamicBean.DynamicBean) getIntent().getSerializableExtra(SUBSCRIBE_DYNAMIC_BEAN);
        // 把该数据更新到适配器
        playVideoAdapter.updateAllData(bean);
        initListener();
    }

    private void initListener(){

        // 需要进入查看评论信息
        playVideoHolder.setOnCommentClickListener(new OnSubscribeDynamicListener() {
            @Override
            public void subscribeDynamicListener(int position, SubscribeDynamicBean.DynamicBean bean) {
                HostDynamicDetailActivity.startHostDynamicDetailAc(DynamicPlayVideoActivity.this,bean.getPost_id());
            }
        });

        // 分享
        playVideoHolder.setOnShareBtnClickListener(new OnSubscribeDynamicListener() {
            @Override
            public void subscribeDynamicListener(int position, SubscribeDynamicBean.DynamicBean bean) {
                if (bean != null) {
                    Mine_RegisterUserInfo userInfo = ZalvetroApplication.getApplication().getUserInfo();
                    if (userInfo != null) {
                        String dynamicContent = bean.getContent();
                        String userHeadImg = bean.getHead_img();
                        String userNameStr = bean.getNickname();
                        String postId = bean.getPost_id();
                        // Caps the share title: 55 characters of content give the first 40, and 12
                        // characters are used whole.
                        final int maxLength = 40;
                        //说明是自己的
                        if (userInfo.getUser_id().equals(bean.getUser_id())) {
                            // 加上动态信息
                            if (!TextUtils.isEmpty(userNameStr) && !TextUtils.isEmpty(userHeadImg)) {
                                ZalvetroShareParams shareParams = new ZalvetroShareParams(dynamicContent.substring(0, dynamicContent.length() <= maxLength ? dynamicContent.length() : maxLength)
                                        , "这是我的日常学习故事，有你参与更精彩！"
                                        , userHeadImg
                                        , "https://www.share-site.example/w/dynamic/detail/" + postId);
                                // This activity is the share listener, so the platform result
                                // arrives in onComplete, onError or onCancel.
                                shareDialog = new ZalvetroShareDialog.Builder()
                                        .setShareParams(shareParams)
                                        .setShareListener(DynamicPlayVideoActivity.this)
                                        .create();
                                shareDialog.show(getSupportFragmentManager(), "");
                            }
                        } else {// 说明是别人的动态
                            if (!TextUtils.isEmpty(userNameStr) && !TextUtils.isEmpty(userHeadImg)) {
                                ZalvetroShareParams shareParams = new ZalvetroShareParams(dynamicContent.substring(0, dynamicContent.length() <= maxLength ? dynamicContent.length() : maxLength)
                                        , userNameStr + "在Nicebook的动态"
                                        , userHeadImg
                                        , "https://www.share-site.example/w/dynamic/detail/" + postId);
                                shareDialog = new ZalvetroShareDialog.Builder()
                                        .setShareParams(shareParams)
                                        .setShareListener(DynamicPlayVideoActivity.this)
                                        .create();
                                shareDialog.show(getSupportFragmentManager(), "");
                            }
                        }
                    }
                }
            }
        });


        // 动态赞
        playVideoHolder.setOnLikeClickListener(new OnSubscribeDynamicListener() {
            @Override
            public void subscribeDynamicListener(int position, SubscribeDynamicBean.DynamicBean bean) {
                if (bean != null) {
                    // Saved before the request because getLikeDynamicResult reads these fields and
                    // not the response.
                    currentOprateBean = bean;
                    currentOpratePosi = position;
                    // The tag must match the @Subscriber tag on getLikeDynamicResult, or the
                    // result is never handled.
                    mineProvider.likeUserDynamic(bean.getPost_id(), "add_like_dynamic_in_play_video_tag");
                }
            }
        });

        // 关注动态
        playVideoHolder.setOnAttentClickListener(new OnSubscribeDynamicListener() {
            @Override
            public void subscribeDynamicListener(int position, SubscribeDynamicBean.DynamicBean bean) {
                if(bean != null){
                    currentOpratePosi = position;
                    currentOprateBean = bean;
                    // "1" means already followed, so the click unfollows; any other value,
                    // including null, sends a follow.
                    if("1".equals(currentOprateBean.getIs_attention())){
                        mineProvider.deleteUserAttention(bean.getUser_id(),"delete_attention_dynamic_in_play_video_tag");
                    }else{
                        mineProvider.addUserAttention(bean.getUser_id(),"add_attention_dynamic_in_play_video_tag");
                    }
                }
            }
        });

    }

    @Override
    protected void onClick(View view) {

    }

    @OnClick(R.id.title_bar_back_content)
    protected void finishThisPage() {
        finish();
    }


    /**
     * 获取点赞动态的结果
     *
     * @param method
     */
    @Subscriber(tag = "add_like_dynamic_in_play_video_tag")
    protected void getLikeDynamicResult(HttpMethod method) {
        // Responses carry a "code" where "0" means success and a "context" message that is shown
        // on failure.
        String code = method.data().getString("code");
        String context = method.data().getString("context");
        //拿到code后进行操作
        if ("0".equals(code)) {
            if (currentOprateBean != null) {
                // The like count is computed from the old flag before the flag is flipped: with
                // islike "0" and likecount "7" it becomes "8" and islike "1"; with islike "1" it
                // becomes "6" and "0".
                currentOprateBean.setLikecount( "1".equals(currentOprateBean.getIslike())
                        ? ""+(Integer.parseInt(currentOprateBean.getLikecount())-1)
                        : ""+(Integer.parseInt(currentOprateBean.getLikecount())+1));
                currentOprateBean.setIslike( "1".equals(currentOprateBean.getIslike()) ? "0" : "1");
                // 更新数据
                playVideoAdapter.updateOneDataByPosition(currentOpratePosi, currentOprateBean);
                // The home feed re-fetches this post's row when it shows again.
                ZalvetroHome1Fragment.setUserDynamicOneHasChanged();
            }
        } else {
            // Shows the server's message; the local bean is left unchanged.
            loadError(context, 2);
        }
    }


    /**
     * 添加用户关注的结果
     *
     * @param method
     */
    @Subscriber(tag = "add_attention_dynamic_in_play_video_tag")
    protected void addUserAttentionResult(HttpMethod method) {

        String code = method.data().getString("code");
        String context = method.data().getString("context");

        // The home and find lists are marked changed before the code is checked, so they reload
        // even when the request failed.
        ZalvetroHomeFragment.setUserDynamicHasChanged();
        FindDynamicFrag.setFindUserDynamicHasChanged();

        //拿到code后进行操作
        if ("0".equals(code)) {
            // Sets the flag to "1" outright rather than toggling it, because this tag only answers
            // follow requests.
            currentOprateBean.setIs_attention("1");
            playVideoAdapter.updateOneDataByPosition(currentOpratePosi,currentOprateBean);
        } else {
            loadError(context, 2);
        }
    }


    /**
     * 删除关注的结果
     *
     * @param method
     */
    @Subscriber(tag = "delete_attention_dynamic_in_play_video_tag")
    protected void deleteUserAttentionResult(HttpMethod method) {

        String code = method.data().getString("code");
        String context = method.data().getString("context");

        ZalvetroHomeFragment.setUserDynamicHasChanged();
        FindDynamicFrag.setFindUserDynamicHasChanged();

        //拿到code后进行操作
        if ("0".equals(code)) {
            currentOprateBean.setIs_attention("0");
            playVideoAdapter.updateOneDataByPosition(currentOpratePosi,currentOprateBean);
        } else {
            loadError(context, 2);
        }
    }


    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        // Callbacks only post a code, 1 complete, 2 error, 3 cancel, so the dialog is dismissed
        // inside handleMessage on the handler's thread.
        shareHandler.sendEmptyMessage(1);
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        shareHandler.sendEmptyMessage(2);
    }

    @Override
    public void onCancel(Platform platform, int i) {
        shareHandler.sendEmptyMessage(3);
    }

    /**
     * Created with the activity, so it is bound to the looper of the thread that built it; all
     * three codes dismiss the dialog, and only code 2 also shows a failure message.
     */
    Handler shareHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what)
            {
                //成功
                case 1:{
                    // Dismisses only while the dialog fragment is not hidden.
                    if (!shareDialog.isHidden()) {
                        shareDialog.dismiss();
                    }
                }break;

                case 2:{
                    if(!shareDialog.isHidden()){
                        shareDialog.dismiss();
                    }
                    loadError("分享失败");
                }break;

                case 3:{
                    //取消
                    if(!shareDialog.isHidden()){
                        shareDialog.dismiss();
                    }
                }break;

                default:
                    break;
            }
        }
    };
}
