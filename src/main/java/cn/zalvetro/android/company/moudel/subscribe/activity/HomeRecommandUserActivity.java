/*
 * Lists recommended users, fetched once on start through a tagged request whose result fills the
 * adapter. A row's follow button saves that bean and position, shows a loading state and sends a
 * follow request; the tagged result turns loading off, toggles the follow flag and redraws that
 * row. A row tap opens the user's own post page. Entering the page records a flag in shared
 * preferences, and the page slides in from the bottom and slides back down on finish.
 */
package cn.zalvetro.android.company.moudel.subscribe.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.zalvetro.android.company.R;
import cn.zalvetro.android.company.moudel.find.fragment.FindDynamicFrag;
import cn.zalvetro.android.company.moudel.main.adapter.ZalvetroRecomUserAdapter;
import cn.zalvetro.android.company.moudel.main.bean.ZalvetroRecomUserBean;
import cn.zalvetro.android.company.moudel.main.holder.ZalvetroRecomUserHolder;
import cn.zalvetro.android.company.moudel.main.impl.OnRecomUserItemClickListener;
import cn.zalvetro.android.company.moudel.mine.activity.MineHostDynamic1Activity;
import cn.zalvetro.android.company.moudel.other.activity.BaseActivity;
import cn.zalvetro.android.company.moudel.subscribe.fragment.ZalvetroHomeFragment;
import cn.zalvetro.android.company.provider.MainProvider;
import cn.zalvetro.android.company.provider.MineProvider;
import cn.zalvetro.android.company.view.ZalvetroRefreshNoFooter;
import cn.zalvetro.android.company.view.ZalvetroRefreshNoHeader;

import com.alibaba.fastjson.JSONArray;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.brisanex.android.frame.publisher.HttpMethod;
import com.brisanex.android.frame.publisher.SharedPrePublisher;
import com.brisanex.android.frame.utils.component.ActivitySkipUtil;

import java.util.List;

import org.simple.eventbus.Subscriber;

/**
 * 推荐用户页面
 */

public class HomeRecommandUserActivity extends BaseActivity {

    /**
     * The page slides in from the bottom while the calling page fades out.
     */
    public static void startRecommandUserAc(Activity ac){
        ActivitySkipUtil.skipActivity(ac,HomeRecommandUserActivity.class);
        ac.overridePendingTransition(R.anim.slide_in_from_bottom,android.R.anim.fade_out);
    }

    @BindView(R.id.home_recommand_user_refresh_layout)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.home_recommand_user_recycler_view)
    RecyclerView recyclerView;
    // 完成
    @BindView(R.id.home_recommand_user_finish_content)
    ViewGroup vgFinish;
    // 关闭页面
    @BindView(R.id.home_recommand_user_close_content)
    ViewGroup vgClose;
    // 数据相关
    private ZalvetroRecomUserAdapter recomUserAdapter;
    private ZalvetroRecomUserHolder recomUserHolder;
    private ZalvetroRecomUserBean currentOprateBean;
    /**
     * Stays -1 until the first follow click stores a real row position.
     */
    private int currentOpratePosition = -1;
    // 网络请求
    private MineProvider mineProvider;
    private MainProvider mainProvider;
    @Override
    protected void onInit(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.home_recommand_user_activity);
        ButterKnife.bind(this);
        setStatusBar(false, ContextCompat.getColor(this, R.color.zalvetro_titlebar_color));

        initView();
        initData();
    }

    @Override
    public void finish() {
        // The exit animation is set after super.finish(), so both finish buttons get the
        // slide-down.
        super.finish();
        // 退出时向下滑出
        overridePendingTransition(0, R.anim.slide_out_to_bottom);
    }

    private void initView() {
        mineProvider = MineProvider.getInstance().initialize(mHttpPublisher);
        mainProvider = MainProvider.getInstance().initialize(mHttpPublisher);
        // Records that this page has been entered by storing "1" under the preference key.
        SharedPrePublisher.getInstance().put("has_enter_recommend","1");
        refreshLayout.setHeaderView(new ZalvetroRefreshNoHeader(this));
        refreshLayout.setBottomView(new ZalvetroRefreshNoFooter(this));
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setMaxBottomHeight(1000.0F);
        refreshLayout.setMaxHeadHeight(1000.0F);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }
    private void initData(){
        recomUserAdapter = new ZalvetroRecomUserAdapter(null);
        recomUserHolder = new ZalvetroRecomUserHolder(this);
        // Every ZalvetroRecomUserBean item renders through recomUserHolder, which is where the
        // click listeners are set.
        recomUserAdapter.register(ZalvetroRecomUserBean.class,recomUserHolder);
        recyclerView.setAdapter(recomUserAdapter);
        initListener();
        // The tag must match getRecommendUserList's @Subscriber tag so the response fills this
        // adapter.
        mainProvider.getRecommendUserList("2","get_recommand_user_inner_page");
    }
    private void initListener(){
        recomUserHolder.setRecomUserAttenClickListener(new OnRecomUserItemClickListener() {
            @Override
            public void recomUserItemClickListener(int position, ZalvetroRecomUserBean bean) {
                if(bean != null && position <= recomUserAdapter.getItemCount()){
                    // Saved before the request because addAttentToUser reads these fields;
                    // loadStart is cleared by loadFinish in that handler.
                    currentOprateBean = bean;
                    currentOpratePosition = position;
                    mineProvider.addUserAttention(bean.getUser_id(),"add_attention_user_in_recommand_page_tag");
                    loadStart();
                }
            }
        });
        recomUserHolder.setRecomUserItemClickListener(new OnRecomUserItemClickListener() {
            @Override
            public void recomUserItemClickListener(int position, ZalvetroRecomUserBean bean) {
                MineHostDynamic1Activity.startHostDynamicAc(HomeRecommandUserActivity.this,bean.getUser_id());
            }
        });
    }

    @Override
    protected void onClick(View view) {

    }
    @OnClick(R.id.home_recommand_user_finish_content)
    protected void finishThisPage(){
        finish();
    }
    /**
     * Both close and done go through the overridden finish, so they leave with the same animation.
     */
    @OnClick(R.id.home_recommand_user_close_content)
    protected void finishAlso(){
        finish();
    }

    /**
     * 回调
     */
    /**
     * 获取推荐的用户列表
     *
     * @param method
     */
    @Subscriber(tag = "get_recommand_user_inner_page")
    protected void getRecommendUserList(HttpMethod method) {
        String code = method.data().getString("code");
        String context = method.data().getString("context");
        // On code "0" the "info" array is converted to beans and replaces all adapter data;
        // otherwise the server message is shown.
        if ("0".equals(code)) {
            JSONArray array = method.data().getJSONArray("info");
            List<ZalvetroRecomUserBean> recomUserBeanList = array.toJavaList(ZalvetroRecomUserBean.class);
            recomUserAdapter.updateAllData(recomUserBeanList);
        } else {
            loadError(context, 2);
        }
    }
    /**
     * 添加关注用户 的回调信息
     * @param method
     */
    @Subscriber(tag = "add_attention_user_in_recommand_page_tag")
    protected void addAttentToUser(HttpMethod method){
        String code = method.data().getString("code");
        String context = method.data().getString("context");
        // Loading is turned off before the code is checked, so it closes on success and on
        // failure, and the home and find lists are marked changed either way.
        loadFinish();
        ZalvetroHomeFragment.setUserDynamicHasChanged();
        FindDynamicFrag.setFindUserDynamicHasChanged();
        if ("0".equals(code)) {
            // Toggles the flag: "1" becomes "0", and "0", null or any other value becomes "1".
            currentOprateBean.setIs_attention(
                    "1".equals(currentOprateBean.getIs_attention())
                    ? "0"
                    : "1");
            // Redraws only the row at the saved position, not the whole list.
            recomUserAdapter.updateoneByPosition(currentOpratePosition,currentOprateBean);
        } else {
            loadError(context, 2);
        }
    }
}
