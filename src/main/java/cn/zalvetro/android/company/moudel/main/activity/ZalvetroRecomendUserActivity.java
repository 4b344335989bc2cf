/*
 * Shows a list of recommended users, lets the user follow them and then leads on to the home
 * screen. onInit sets the layout and binds the views, then runs initView and initData, which
 * request the list through MainProvider. Replies arrive as EventBus events that are matched by tag
 * to the @Subscriber methods here. Follow taps are queued in two parallel lists, and the
 * follow-reply handler removes one entry from each per reply. Opening this screen stores a
 * preference flag that the start screen reads to decide whether to show it again.
 */
package cn.zalvetro.android.company.moudel.main.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.zalvetro.android.company.R;
import cn.zalvetro.android.company.moudel.main.adapter.ZalvetroRecomUserAdapter;
import cn.zalvetro.android.company.moudel.main.bean.ZalvetroRecomUserBean;
import cn.zalvetro.android.company.moudel.main.holder.ZalvetroRecomUserHolder;
import cn.zalvetro.android.company.moudel.main.impl.OnRecomUserItemClickListener;
import cn.zalvetro.android.company.moudel.other.activity.BaseActivity;
import cn.zalvetro.android.company.provider.MainProvider;
import cn.zalvetro.android.company.provider.MineProvider;
import cn.zalvetro.android.company.view.ZalvetroRefreshNoFooter;
import cn.zalvetro.android.company.view.ZalvetroRefreshNoHeader;

import com.alibaba.fastjson.JSONArray;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.brisanex.android.frame.publisher.HttpMethod;
import com.brisanex.android.frame.publisher.SharedPrePublisher;
import com.brisanex.android.frame.utils.system.ActivityStackManager;

import java.util.LinkedList;
import java.util.List;

import org.simple.eventbus.Subscriber;

/**
 * 推荐用户列表
 */

public class ZalvetroRecomendUserActivity extends BaseActivity {

    /**
     * Preference key that is set to "1" once this screen has opened. The start screen checks it to
     * choose between this screen and home.
     */
    public static final String HAS_ENTER_RECOMMEND_AC = "has_enter_recommend";

    @BindView(R.id.zalvetro_recommend_user_recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.zalvetro_recommend_user_refresh_layout)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.zalvetro_recommend_user_bottom_tv)
    TextView tvEnterNice;

    /**
     * Time of the last back press that showed the exit prompt. It starts at 0, so the first press
     * always prompts.
     */
    private long                    mExitTime = 0;
    private ZalvetroRecomUserAdapter  recomUserAdapter;
    private ZalvetroRecomUserHolder   recomUserHolder;
    private MainProvider            mainProvider;
    private MineProvider            mineProvider;
    /**
     * The bean and position whose follow reply is being applied. The queues below supply these
     * values when each reply arrives.
     */
    private ZalvetroRecomUserBean     currentOprateBean;
    private int                     currentOpratePosition = -1;
    /**
     * Parallel queues: the n-th bean and the n-th position come from the same tap, so both must
     * always be added and polled together.
     */
    private final LinkedList<ZalvetroRecomUserBean> pendingOprateBeans = new LinkedList<>();
    private final LinkedList<Integer> pendingOpratePositions = new LinkedList<>();

    @Override
    protected void onInit(@Nullable Bundle savedInstanceState)
    {

        setContentView(R.layout.zalvetro_recomend_user_activity);

        ButterKnife.bind(this);

        setStatusBar(false, ContextCompat.getColor(this, R.color.zalvetro_titlebar_color));

        initView();
        initData();
    }

    private void initView()
    {

        // Both providers are given this activity's publisher. Their replies come back through the
        // tagged subscriber methods below.
        mineProvider = MineProvider.getInstance().initialize(mHttpPublisher);
        mainProvider = MainProvider.getInstance().initialize(mHttpPublisher);

        // The flag is written as soon as the screen opens, before the user picks anyone, so
        // leaving early still counts as having seen it.
        SharedPrePublisher.getInstance().put(HAS_ENTER_RECOMMEND_AC, "1");

        refreshLayout.setHeaderView(new ZalvetroRefreshNoHeader(this));
        refreshLayout.setBottomView(new ZalvetroRefreshNoFooter(this));
        refreshLayout.setEnableLoadmore(false);
        // Pull-to-refresh and load-more are both off, so the list is filled only by the single
        // request in initData.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setMaxBottomHeight(1000);
        refreshLayout.setMaxHeadHeight(1000);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    private void initData()
    {
        // The adapter starts with no data; getRecommendUserList fills it when the reply arrives.
        recomUserAdapter = new ZalvetroRecomUserAdapter(null);
        recomUserHolder = new ZalvetroRecomUserHolder(this);
        recomUserAdapter.register(ZalvetroRecomUserBean.class, recomUserHolder);
        recyclerView.setAdapter(recomUserAdapter);

        initListener();

        // The tag must match the @Subscriber on getRecommendUserList, or the reply is not
        // delivered to this activity.
        mainProvider.getRecommendUserList("1", "get_user_recommend_list");
    }

    private void initListener()
    {
        recomUserHolder.setRecomUserAttenClickListener(new OnRecomUserItemClickListener() {
            @Override
            public void recomUserItemClickListener(int position, ZalvetroRecomUserBean bean)
            {

                // Each follow is queued, so replies are matched to taps in the order they were sent.
                if (bean != null && position <= recomUserAdapter.getItemCount())
                {
                    currentOprateBean = bean;

                    currentOpratePosition = position;

                    pendingOprateBeans.add(bean);
                    pendingOpratePositions.add(position);

                    // The tag routes the reply to addAttentToUser, which applies the queued tap.
                    mineProvider.addUserAttention(bean.getUser_id(), "add_attention_by_user_id_in_first");
                }
            }
        });
    }

    @Override
    protected void onClick(View v)
    {

    }

    @OnClick(R.id.zalvetro_recommend_user_bottom_tv)
    protected void enterHomePage()
    {
        HomeActivity.startHomeAc(this, true);
        finish();
    }

    // 获取推荐用户列表
    @Subscriber(tag = "get_user_recommend_list")
    protected void getRecommendUserList(HttpMethod method)
    {

        String code = method.data().getString("code");
        String context = method.data().getString("context");

        // Only code "0" counts as success. Any other code shows the server's context text through
        // loadError.
        if ("0".equals(code))
        {

            JSONArray info = method.data().getJSONArray("info");
            // fastjson maps each element of info to a bean, and updateAllData replaces the
            // adapter's contents with the result.
            List<ZalvetroRecomUserBean> recomUserBeanList = info.toJavaList(ZalvetroRecomUserBean.class);
            recomUserAdapter.updateAllData(recomUserBeanList);

        } else
        {

            loadError(context, 2);
        }
    }

    // 加关注
    @Subscriber(tag = "add_attention_by_user_id_in_first")
    protected void addAttentToUser(HttpMethod method)
    {
        // Takes the oldest pending tap. For example, with taps on rows 2 and then 5, the first
        // reply updates row 2 and the second updates row 5. If the queue is empty, the values last
        // set by the tap listener are used.
        if (!pendingOprateBeans.isEmpty())
        {
            currentOprateBean = pendingOprateBeans.poll();
            currentOpratePosition = pendingOpratePositions.poll();
        }
        String code = method.data().getString("code");
        String context = method.data().getString("context");
        if ("0".equals(code))
        {

            method.data().getJSONObject("info");

            // Flips the follow flag: "1" becomes "0", and any other value, including null, becomes
            // "1".
            currentOprateBean.setIs_attention("1".equals(currentOprateBean.getIs_attention())? "0":"1");

            // Only the tapped row is updated, not the whole list.
            recomUserAdapter.updateoneByPosition(currentOpratePosition, currentOprateBean);

        } else
        {
            // On failure the tap has already been taken off the queue, so later replies still line
            // up with later taps.
            loadError(context, 2);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {

        boolean flag;
        // Only the down action of the back key is handled here; every other key keeps the default
        // behaviour.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN)
        {
            // Two back presses within 2000 ms close every activity on the stack. For example, a
            // press at 10000 ms shows the prompt, one at 11500 ms exits, and one at 12500 ms would
            // instead prompt again and reset the timer.
            if ((System.currentTimeMillis() - mExitTime) > 2000)
            {
                toastMsg("再按一次退出程序");
                mExitTime = System.currentTimeMillis();
            } else
            {
                ActivityStackManager.create().finishAllActivity();
            }
            // Returning true consumes the back key, so the default finish never runs for it.
            flag = true;
        } else
        {
            flag = super.onKeyDown(keyCode, event);
        }

        return flag;
    }
}
