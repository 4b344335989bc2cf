/*
 * Shows the signed-in user's wallet: a balance header followed by a paged list of purchase history
 * records. onInit binds the views, builds the adapter with the balance from the application's user
 * info, registers a holder for each bean type and requests the first page. Each reply arrives on
 * the event-bus subscriber tagged "get_user_pay_history_tag", which appends the records and keeps
 * the last order_id so that a pull-up asks for the page after it. On resume, any amount saved
 * under USER_RECHARGE_PAY_MONEY is added to the displayed balance and then cleared.
 */
package cn.zalvetro.android.company.moudel.mine.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zalvetro.android.company.R;
import cn.zalvetro.android.company.moudel.column.activity.Column_InfoActivity;
import cn.zalvetro.android.company.moudel.mine.adapter.Purse_RecyclerViewAdapter;
import cn.zalvetro.android.company.moudel.mine.bean.Purse_EmptyBean;
import cn.zalvetro.android.company.moudel.mine.bean.Purse_ItemBean;
import cn.zalvetro.android.company.moudel.mine.bean.Purse_TitleBean;
import cn.zalvetro.android.company.moudel.mine.holder.Purse_EmptyHolder;
import cn.zalvetro.android.company.moudel.mine.holder.Purse_ItemHolder;
import cn.zalvetro.android.company.moudel.mine.holder.Purse_TitleHolder;
import cn.zalvetro.android.company.moudel.mine.impl.OnPurseItemClickListener;
import cn.zalvetro.android.company.moudel.other.activity.BaseActivity;
import cn.zalvetro.android.company.provider.MineProvider;
import cn.zalvetro.android.company.utils.TitleBar;
import cn.zalvetro.android.company.view.ZalvetroRefreshFooter;
import cn.zalvetro.android.company.view.ZalvetroRefreshNoHeader;

import com.alibaba.fastjson.JSONArray;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.brisanex.android.frame.application.ZalvetroApplication;
import com.brisanex.android.frame.publisher.HttpMethod;
import com.brisanex.android.frame.publisher.SharedPrePublisher;
import com.brisanex.android.frame.user.Mine_RegisterUserInfo;
import com.brisanex.android.frame.utils.component.ActivitySkipUtil;

import java.math.BigDecimal;
import java.util.List;

import org.simple.eventbus.Subscriber;

public class Mine_PurseActivity extends BaseActivity {

    private String TAG = "";
    /**
     * Key of a recharge amount in SharedPrePublisher. onResume adds it to the shown balance and
     * writes "" back, so the same amount is added only once.
     */
    public static final String USER_RECHARGE_PAY_MONEY = "user_recharge_money";

    @BindView(R.id.mine_purse_refresh_layout)
    TwinklingRefreshLayout purseRefreshLayout;
    @BindView(R.id.mine_purse_recycler_view)
    RecyclerView purseRecyclerView;

    private Purse_RecyclerViewAdapter purseAdapter;
    private Purse_TitleHolder titleHolder;
    private Purse_ItemHolder itemHolder;

    private MineProvider mineProvider;
    /**
     * Header balance used when no user info exists; initView replaces it with the user's coin.
     */
    private String coin = "0.00";
    /**
     * Order id of the last record of the latest non-empty page, used as the cursor for the next
     * page. It is null until a non-empty page arrives.
     */
    private String order_id;

    @Override
    protected void onInit(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.mine_activity_purse);
        ButterKnife.bind(this);
        setStatusBar(false, ContextCompat.getColor(this, R.color.zalvetro_titlebar_color));

        // Replies to this provider's requests come back through the @Subscriber method at the end
        // of this class.
        mineProvider = MineProvider.getInstance().initialize(mHttpPublisher);

        // initView must run first because it creates purseAdapter, titleHolder and itemHolder,
        // which initData attaches to the list and wires to listeners.
        initView();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The "" default makes a missing key and a cleared key behave the same way, so nothing is
        // added.
        String rechargeMoney = SharedPrePublisher.getInstance().getString(USER_RECHARGE_PAY_MONEY, "");
        if (!TextUtils.isEmpty(rechargeMoney)){
            // The base is the balance the adapter currently shows, so an amount added earlier in
            // this session is kept.
            String userCoin = purseAdapter.getUserCoin();
            // The balance is added up locally, not refetched. For example, "12.50" plus "10" gives
            // "22.50", the exact decimal sum.
            BigDecimal userMoney = new BigDecimal(userCoin).add(new BigDecimal(rechargeMoney));

            // Swapping in a new header bean makes the list show the new total.
            purseAdapter.updateTitle(new Purse_TitleBean(userMoney.toPlainString()));

            // 充值后清空数据
            SharedPrePublisher.getInstance().put(USER_RECHARGE_PAY_MONEY, "");
        }

    }

    @Override
    protected void onClick(View view) {

    }

    private void initView() {
        TitleBar mTitleBar = new TitleBar(this);
        mTitleBar.setTitle("我的钱包");
        mTitleBar.showNextButton(false);

        purseRefreshLayout.setHeaderView(new ZalvetroRefreshNoHeader(this));
        purseRefreshLayout.setBottomView(new ZalvetroRefreshFooter(this));
        // Paging only moves forward from order_id, so there is no pull-down reload of the first
        // page.
        purseRefreshLayout.setEnableRefresh(false);//禁止刷新
        purseRefreshLayout.setEnableLoadmore(true);//可加载更多
        purseRefreshLayout.setMaxBottomHeight(1000);
        purseRefreshLayout.setMaxHeadHeight(1000);

        Mine_RegisterUserInfo userInfo = ZalvetroApplication.getApplication().getUserInfo();
        if (userInfo != null) {
            // With no signed-in user the header keeps "0.00".
            coin = userInfo.getCoin();
        }

        // The adapter starts with no record list and only the header bean; addLoadData appends
        // history rows later.
        purseAdapter = new Purse_RecyclerViewAdapter(null,new Purse_TitleBean(coin));

        titleHolder = new Purse_TitleHolder(this);
        purseAdapter.register(Purse_TitleBean.class,titleHolder);

        itemHolder = new Purse_ItemHolder(this);
        purseAdapter.register(Purse_ItemBean.class,itemHolder);

        // Each row bean class is registered with the holder that draws it. The empty bean is used
        // when the first reply has no records.
        purseAdapter.register(Purse_EmptyBean.class,new Purse_EmptyHolder(this));

        // 获取历史记录
        mineProvider.getUserPayHistory(null, null);
    }

    private void initData() {
        purseRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        purseRecyclerView.setAdapter(purseAdapter);

        purseRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Each pull-up sends the saved order_id. The reply subscriber calls finishLoadmore
                // to stop the footer.
                super.onLoadMore(refreshLayout);
                // 上拉加载，加载下一页
                mineProvider.getUserPayHistory(order_id, null);
            }
            @Override
            public void onFinishLoadMore() {
                super.onFinishLoadMore();
            }
            @Override
            public void onLoadmoreCanceled() {
                super.onLoadmoreCanceled();
            }
        });

        // After the recharge screen closes, onResume adds any amount stored under
        // USER_RECHARGE_PAY_MONEY to the header.
        titleHolder.setOnTitleClickListener(new Purse_TitleHolder.OnTitleClickListener() {
            @Override
            public void titleClickListener() {
                // 点击充值，跳转到支付界面
                MineRechargeMoneyActivity.startPayForSubscribe(Mine_PurseActivity.this);
            }
        });

        itemHolder.setPurseItemClickListener(new OnPurseItemClickListener() {
            @Override
            public void purseItemClickListener(Purse_ItemBean item) {
                // 跳转专栏课程页面
                Bundle mBundle = new Bundle();
                // The tapped record's course id is passed under "str_course_id" to the column info
                // screen.
                mBundle.putString("str_course_id",item.getCourse_id());
                ActivitySkipUtil.skipActivity(Mine_PurseActivity.this,
                        Column_InfoActivity.class, mBundle);
            }
        });
    }


    /**
     * 获取用户购买历史记录
     *
     * @param httpMethod
     */
    @Subscriber(tag = "get_user_pay_history_tag")
    protected void getUserPayInfoHoistory(HttpMethod httpMethod) {
        // A "code" of "0" means success; "context" carries the server message shown on failure.
        String code = httpMethod.data().getString("code");
        String context = httpMethod.data().getString("context");

        if ("0".equals(code)) {
            // finishLoadmore is called on both branches, so the footer stops after every reply.
            purseRefreshLayout.finishLoadmore();

            JSONArray info = httpMethod.data().getJSONArray("info");
            if (info != null && info.size() > 0) {
                List<Purse_ItemBean> purse_itemBeen = info.toJavaList(Purse_ItemBean.class);
                // The last record of the page becomes the cursor. For example, a page ending with
                // order id "A" makes the next pull-up call getUserPayHistory("A", null).
                Purse_ItemBean itemBean = purse_itemBeen.get(purse_itemBeen.size() - 1);
                // 保存order_id
                order_id = itemBean.getOrder_id();

                purseAdapter.addLoadData(purse_itemBeen);
            } else {
                // An empty page shows the empty layout and turns off load-more only when no
                // records were loaded before. After earlier pages it leaves the list as it is.
                if (purseAdapter.getItemDatas() == null ||
                        purseAdapter.getItemDatas().size() == 0){
                    // 显示空布局
                    purseAdapter.emptyData();
                    // 取消加载更多
                    purseRefreshLayout.setEnableLoadmore(false);
                }
            }
        } else {
            purseRefreshLayout.finishLoadmore();
            // order_id is unchanged here, so the next pull-up asks for the same page again.
            loadError(context, 2);
        }
    }
}
