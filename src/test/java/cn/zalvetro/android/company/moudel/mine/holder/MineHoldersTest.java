/*
 * Binds single mine rows through their real layouts under Robolectric and checks the text their
 * TextViews end up with. bind registers one binder for one item class in a MultiTypeAdapter,
 * creates the holder for the view type that registration gave position 0, and runs a full bind.
 * The row helpers build a bean, bind it and read the text back by view id.
 */
package cn.zalvetro.android.company.moudel.mine.holder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.zalvetro.android.company.R;
import cn.zalvetro.android.company.moudel.mine.bean.Mine_HostBean;
import cn.zalvetro.android.company.moudel.mine.bean.Purse_ItemBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * Text the mine rows show, bound through their layouts as a list would.
 */
@RunWith(RobolectricTestRunner.class)
public class MineHoldersTest {

    /**
     * Built per test instance and set up through resume, this activity is the context for the
     * RecyclerView and for each binder's inflation.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private <T> RecyclerView.ViewHolder bind(ItemViewBinder<T, ?> binder, Class<T> type, T item) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        MultiTypeAdapter adapter = new MultiTypeAdapter(Collections.singletonList(item));
        adapter.register(type, binder);
        // The RecyclerView with its layout manager is only the parent for inflation; the holder is
        // never attached, and the test reads it straight after the bind.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(0));
        // The empty payload list makes this a full bind, the path a list takes when a row first
        // appears.
        adapter.onBindViewHolder(holder, 0, Collections.emptyList());
        return holder;
    }

    private static Mine_HostBean.DynamicBean.ReplyBean reply(String nickname, String replyUser, String content) {
        Mine_HostBean.DynamicBean.ReplyBean reply = new Mine_HostBean.DynamicBean.ReplyBean();
        reply.setNickname(nickname);
        reply.setReply_user(replyUser);
        reply.setContent(content);
        return reply;
    }

    private String commentLine(Mine_HostBean.DynamicBean.ReplyBean reply) {
        Mine_HostCommentHolder binder = new Mine_HostCommentHolder(activity, new Mine_HostBean.DynamicBean(), 0, 2001);
        RecyclerView.ViewHolder holder = bind(binder, Mine_HostBean.DynamicBean.ReplyBean.class, reply);
        return ((TextView) holder.itemView.findViewById(R.id.mine_host_item_dynamic_comment_tv)).getText().toString();
    }

    @Test
    public void replyLineNamesTheAnsweredUserOrOffersAllComments() {
        // Three cases: nickname Ann, reply_user Bo and content hi give Ann回复Bo:hi; an empty
        // reply_user drops the 回复 part; a bean with none of the three set shows the
        // view-all-comments text instead of a reply.
        assertEquals("Ann回复Bo:hi", commentLine(reply("Ann", "Bo", "hi")));
        assertEquals("Ann:hi", commentLine(reply("Ann", "", "hi")));
        assertEquals("查看全部评论", commentLine(new Mine_HostBean.DynamicBean.ReplyBean()));
    }

    /**
     * Returns the amount text and the info text of one order row; only the payment type varies
     * between calls, so the pair shows how that type is rendered.
     */
    private String[] purseRow(String paymentType) {
        Purse_ItemBean order = new Purse_ItemBean();
        order.setTitle("Course");
        order.setPay_price("9.00");
        order.setPay_time("1489566359");
        order.setPayment_type(paymentType);
        RecyclerView.ViewHolder holder = bind(new Purse_ItemHolder(activity), Purse_ItemBean.class, order);
        return new String[]{
                ((TextView) holder.itemView.findViewById(R.id.mine_purse_recycler_view_item_coin_tv)).getText().toString(),
                ((TextView) holder.itemView.findViewById(R.id.mine_purse_recycler_view_item_info_tv)).getText().toString()};
    }

    @Test
    public void purseRowShowsCoinsBareAndCashWithItsChannel() {
        // Type 0 shows the price as given; type 1 adds a yen sign and a space, 9.00 becoming ¥
        // 9.00; type 3 ends in ApplePay. Only the endings of the info text are compared, so its
        // leading part is not pinned here.
        String[] coin = purseRow("0");
        assertEquals("9.00", coin[0]);
        assertTrue(coin[1].endsWith("购买 •  学习币支付"));
        String[] wechat = purseRow("1");
        assertEquals("¥ 9.00", wechat[0]);
        assertTrue(wechat[1].endsWith("购买 •  微信支付"));
        assertTrue(purseRow("3")[1].endsWith("ApplePay"));
    }
}
