/*
 * Drives the purse screen end to end under Robolectric against the in-process server store held by
 * AppHarness. Each test logs in as user 10000001, opens the fourth home tab and then the purse,
 * and checks what the list shows against what the store holds. No WeChat app answers in tests, so
 * the recharge tests complete a payment by marking the order paid with Payments.markPaid and then
 * handing the activity a successful PayResp. The history test writes courses and orders straight
 * into store tables, which must happen before purse() opens the screen.
 */
package cn.zalvetro.android.company.moudel.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import appserver.Payments;

import cn.zalvetro.android.company.AppHarness;
import cn.zalvetro.android.company.R;
import cn.zalvetro.android.company.moudel.column.activity.Column_InfoActivity;
import cn.zalvetro.android.company.moudel.main.activity.HomeActivity;
import cn.zalvetro.android.company.moudel.mine.activity.MineRechargeMoneyActivity;
import cn.zalvetro.android.company.moudel.mine.activity.Mine_PurseActivity;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.brisanex.android.frame.publisher.SharedPrePublisher;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;

/** The purse from the me tab, logged in as 小明: balance, pay history with load more, recharging coins. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class PurseJobsTest {

    /**
     * Created anew for every test; app.server.store() gives direct access to the tables the
     * screens read and write.
     */
    private AppHarness app;

    @Before
    public void setUp() throws Exception {
        app = new AppHarness();
    }

    @After
    public void tearDown() {
        // Runs after every test, passed or failed, so each harness is stopped before the next one
        // is built.
        app.stop();
    }

    @Test
    public void rechargeStaysUnpaidUntilTheOrderIsPaid() {
        Activity purse = purse();
        assertTrue(AppHarness.shows(list(purse), "0"));

        // the title row's button opens the amounts; 66.00 buys 68.00 coins
        RecyclerView list = list(purse);
        // Adapter position 0 is the title row, which holds both the balance and the recharge
        // button.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.purse_item_title_view_pay_btn).performClick();
        Activity recharge = app.follow(purse);
        assertEquals(MineRechargeMoneyActivity.class, recharge.getClass());
        RecyclerView amounts = AppHarness.view(recharge, R.id.purse_pay_for_coin_rv);
        layOut(amounts);
        row(amounts, "¥66.00").performClick();
        app.click(recharge, R.id.purse_pay_for_coin_commit_btn);

        // an order for 66.00 is handed to WeChat, which is not here: it stays unpaid
        JSONArray orders = app.server.store().table("orders");
        // Orders are appended, so the newest order, the one just committed, is the table's last
        // entry.
        JSONObject order = orders.getJSONObject(orders.size() - 1);
        assertEquals("coin", order.getString("kind"));
        assertEquals("66.00", order.getString("price"));
        // Committing only creates the order; without a payment reply it stays unpaid, the screen
        // shows the failure text and the coin balance is unchanged.
        assertEquals("0", order.getString("paid"));
        assertTrue(AppHarness.shows(recharge.getWindow().getDecorView(), "支付失败"));
        assertEquals("0", app.server.store().userById("10000001").getString("coin"));

        // the tests' paid path: the order is paid and WeChat answers success
        Payments.markPaid(app.server.store(), order.getString("order_id"));
        ((MineRechargeMoneyActivity) recharge).onResp(paidResp());
        // markPaid has to come before onResp so that the order is already paid when the activity
        // handles the success reply; settle then runs the posted work that shows the dialog and
        // finishes the activity.
        app.settle();
        // getLatestDialog returns the most recently shown dialog, here the success notice.
        assertTrue(AppHarness.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "支付成功"));
        assertTrue(recharge.isFinishing());
        // The 66.00 option credits 68.00 coins, so 0 + 68.00 gives "68.00" in the store.
        assertEquals("68.00", app.server.store().userById("10000001").getString("coin"));
    }

    @Test
    public void backFromAPaidRechargeThePurseShowsTheExactSum() {
        // The balance is written before purse() so that the first load of the screen already shows
        // 99.99.
        app.server.store().userById("10000001").put("coin", "99.99");
        Activity purse = purse();
        RecyclerView list = list(purse);
        assertNotNull(row(list, "99.99"));
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.purse_item_title_view_pay_btn).performClick();
        Activity recharge = app.follow(purse);
        RecyclerView amounts = AppHarness.view(recharge, R.id.purse_pay_for_coin_rv);
        layOut(amounts);
        row(amounts, "¥30.00").performClick();
        app.click(recharge, R.id.purse_pay_for_coin_commit_btn);
        JSONArray orders = app.server.store().table("orders");
        Payments.markPaid(app.server.store(), orders.getJSONObject(orders.size() - 1).getString("order_id"));
        ((MineRechargeMoneyActivity) recharge).onResp(paidResp());
        app.settle();

        // back on the purse: 99.99 + 30.00 shows as the money sum, as the server holds it (not 129.98999)
        backTo(purse);
        // The server keeps the sum as the exact two-decimal string 99.99 + 30.00 = "129.99".
        assertEquals("129.99", app.server.store().userById("10000001").getString("coin"));
        // The list found before recharging is reused; after the pause and resume the test expects
        // it to show the new balance, not a floating-point rendering such as 129.98999.
        assertNotNull("the balance shows 129.99", row(list, "129.99"));
    }

    @Test
    public void purseShowsBalanceAndHistoryWithLoadMoreAndARowOpensItsCourse() {
        // earlier purchases: eleven other courses paid by WeChat, then 色彩设计入门 with coins
        for (int i = 1; i <= 11; i++) {
            JSONObject course = new JSONObject();
            // Course ids run "101" to "1011" ("10" + i), so they never clash with course "1",
            // which the test expects to be titled 色彩设计入门.
            course.put("course_id", "10" + i);
            course.put("title", "课程" + i);
            course.put("price", "9.9");
            course.put("teacherid", "10000003");
            app.server.store().table("courses").add(course);
            paidOrder("10" + i, "9.9", "1");
        }
        paidOrder("1", "19.9", "0");
        app.server.store().userById("10000001").put("coin", "5.10");

        Activity purse = purse();
        RecyclerView list = list(purse);
        assertTrue(AppHarness.shows(list.findViewHolderForAdapterPosition(0).itemView, "5.10"));
        // The first page is 11 items: the title row plus ten orders. 课程2, the second order added,
        // is one of the two left for load more.
        assertEquals(11, list.getAdapter().getItemCount());
        assertNotNull(row(list, "色彩设计入门"));
        assertTrue(AppHarness.shows(row(list, "色彩设计入门"), "学习币支付"));
        assertTrue(AppHarness.shows(row(list, "课程11"), "微信支付"));
        assertNull(row(list, "课程2"));

        // load more: the rest
        AppHarness.<TwinklingRefreshLayout>view(purse, R.id.mine_purse_refresh_layout).startLoadMore();
        app.settle();
        // Load more adds the remaining two orders: 1 + 12 = 13 items.
        assertEquals(13, list.getAdapter().getItemCount());
        assertNotNull(row(list, "课程2"));

        // a row opens its course
        row(list, "色彩设计入门").findViewById(R.id.mine_purse_item_content).performClick();
        Activity info = app.follow(purse);
        assertEquals(Column_InfoActivity.class, info.getClass());
        assertTrue(AppHarness.shows(info.getWindow().getDecorView(), "色彩设计入门"));
    }

    // ---- helpers

    /** From the launcher, the me tab, then its purse. */
    private Activity purse() {
        // Logging in has to happen before launch so the home screen starts as this user.
        app.logInAs("10000001");
        // Set before launch; with this flag the launch is asserted to land on HomeActivity.
        SharedPrePublisher.getInstance().put("has_enter_recommend", "1");
        Activity home = app.launch();
        assertEquals(HomeActivity.class, home.getClass());
        // Index 3 is the fourth tab, the me tab.
        AppHarness.<BottomNavigationBar>view(home, R.id.home_bottom_navigation_bar).selectTab(3);
        app.settle();
        app.click(home, R.id.mine_info_my_purse_vg);
        Activity purse = app.follow(home);
        assertEquals(Mine_PurseActivity.class, purse.getClass());
        // Laying out the list gives it child views, which row() and
        // findViewHolderForAdapterPosition depend on.
        layOut(list(purse));
        return purse;
    }

    /** The screen comes back to the front (paused and resumed), as after the page it opened closes. */
    private void backTo(Activity activity) {
        // Pause and then resume, in the order the platform uses when a screen returns to the
        // front, so the purse's resume handling runs.
        ShadowInstrumentation.getInstrumentation().callActivityOnPause(activity);
        ShadowInstrumentation.getInstrumentation().callActivityOnResume(activity);
        app.settle();
    }

    private void paidOrder(String courseId, String price, String paymentType) {
        JSONObject order = new JSONObject();
        // nextId hands out the next free order_id, so seeded orders never share an id and sort in
        // the order they are added.
        order.put("order_id", app.server.store().nextId("orders", "order_id"));
        order.put("user_id", "10000001");
        order.put("kind", "course");
        order.put("course_id", courseId);
        order.put("price", price);
        order.put("payment_type", paymentType);
        order.put("paid", "1");
        // Every seeded order has the same pay time, so only their order of creation tells them
        // apart.
        order.put("pay_time", "1765900000");
        app.server.store().table("orders").add(order);
    }

    private static RecyclerView list(Activity purse) {
        return AppHarness.view(purse, R.id.mine_purse_recycler_view);
    }

    private static void layOut(RecyclerView list) {
        // A fixed 720 by 4000 pixel size is tall enough that every row of these short lists gets a
        // bound child view; rows outside it would not exist as children.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
    }

    /** The row of the list showing the words, laid out; null when none. */
    private static View row(RecyclerView list, String words) {
        layOut(list);
        // Only the laid-out children are scanned, so a row that is not bound cannot be found and
        // the method returns null.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppHarness.shows(list.getChildAt(i), words)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static PayResp paidResp() {
        PayResp resp = new PayResp();
        // ERR_OK is the WeChat SDK's success code, the reply a completed payment sends.
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        return resp;
    }
}
