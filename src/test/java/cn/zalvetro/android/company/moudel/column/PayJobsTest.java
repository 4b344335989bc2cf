/*
 * Drives the course purchase flow end to end against an in-process server store. Each test opens
 * the reader on a locked section and taps the lock, which creates an order and opens the pay
 * screen. It then checks which payment outcomes unlock the section. setUp seeds the coin balance
 * and login before each launch, so both tests start from a 10.00 balance; tearDown stops the
 * harness. Helpers read back the newest order and the user's course row from the store, so a real
 * payment can be told apart from a mere screen change.
 */
package cn.zalvetro.android.company.moudel.column;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import appserver.Payments;

import cn.zalvetro.android.company.AppHarness;
import cn.zalvetro.android.company.R;
import cn.zalvetro.android.company.moudel.column.activity.ColumnPayForSubscribeActivity;
import cn.zalvetro.android.company.moudel.column.activity.ColumnTypeContentActivity;
import cn.zalvetro.android.company.moudel.column.fragment.ColumnContentChoosePayDialog;

import com.alibaba.fastjson.JSONObject;
import com.brisanex.android.frame.publisher.SharedPrePublisher;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Paying for a course from the reader's locked section, from the launcher, logged in as 小明, who
 * reads 色彩设计入门 (19.9) without having paid: its second chapter (section 4) is locked.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class PayJobsTest {

    private AppHarness app;
    private Activity home;

    @Before
    public void setUp() throws Exception {
        app = new AppHarness();
        // The balance is written before launch so the app starts at 10.00, below the 19.9 price
        // the coin test needs to begin under.
        app.server.store().userById("10000001").put("coin", "10.00");
        app.logInAs("10000001");
        // Stored before launch, so the flag is already set when the launcher starts.
        SharedPrePublisher.getInstance().put("has_enter_recommend", "1");
        home = app.launch();
    }

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void weChatPayStaysUnpaidAndOnlyAPaidOrderOpensTheCourse() {
        Activity reader = lockedSection();
        ColumnPayForSubscribeActivity pay = tapLock(reader);
        assertTrue(AppHarness.shows(root(pay), "¥19.9"));
        // The tap has just created this order, so it is the newest row; the same object is read
        // again below to watch its paid flag.
        JSONObject order = lastOrder();
        assertEquals("course", order.getString("kind"));
        assertEquals("19.9", order.getString("price"));

        // WeChat pay (the default way): no WeChat app here, so nothing is paid
        app.click(pay, R.id.column_content_pay_for_subscribe_commit_btn);
        // With no WeChat app the commit only shows the not-installed message: the screen stays
        // open and the order's paid flag stays "0".
        assertTrue(AppHarness.shows(root(pay), "未安装微信"));
        assertFalse(pay.isFinishing());
        assertEquals("0", order.getString("paid"));

        // a success the server never heard of opens nothing: opened again, the section is locked
        pay.onResp(paidResp());
        // settle lets the work posted by onResp run before the reader and the store are checked.
        app.settle();
        assertFalse(showsContent(reader, "互补色配色"));
        assertEquals("0", userCourse().getString("paid"));
        // lockedSection asserts the lock view again, so reopening proves the unconfirmed success
        // left the course locked.
        reader = lockedSection();

        // the tests' paid path: the order is paid, and WeChat answers success
        pay = tapLock(reader);
        // Marking the order paid in the store before the success callback is what lets the
        // confirmation go through; the same onResp without it opened nothing above.
        Payments.markPaid(app.server.store(), lastOrder().getString("order_id"));
        pay.onResp(paidResp());
        app.settle();
        assertTrue(pay.isFinishing());
        assertTrue(showsContent(reader, "互补色配色"));
        assertEquals("1", userCourse().getString("paid"));
    }

    @Test
    public void coinPaySubscribesOnlyWhenTheCoinsCoverThePrice() {
        Activity reader = lockedSection();
        ColumnPayForSubscribeActivity pay = tapLock(reader);
        chooseCoins(pay);
        assertTrue(AppHarness.shows(root(pay), "余额支付"));

        // 10.00 coins do not cover 19.9
        app.click(pay, R.id.column_content_pay_for_subscribe_commit_btn);
        // The shortfall shows in a dialog rather than on the pay screen, so the latest dialog's
        // window is searched, and the stored balance must be unchanged.
        assertTrue(AppHarness.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "学习币余额不足"));
        assertEquals("10.00", app.server.store().userById("10000001").getString("coin"));
        assertFalse(showsContent(reader, "互补色配色"));

        // with 25.00 they do: the price is taken off and the reader opens the section
        app.server.store().userById("10000001").put("coin", "25.00");
        app.click(pay, R.id.column_content_pay_for_subscribe_commit_btn);
        assertTrue(pay.isFinishing());
        // 25.00 minus 19.9 leaves 5.10, the balance the store holds after the coin payment.
        assertEquals("5.10", app.server.store().userById("10000001").getString("coin"));
        assertTrue(showsContent(reader, "互补色配色"));
        assertEquals("1", userCourse().getString("paid"));
    }

    // ---- helpers

    /** The reader opened on section 4 (the second chapter), which shows its locked view. */
    private Activity lockedSection() {
        // Course "1", section "4" is the locked section of the second chapter for this unpaid
        // user.
        Intent intent = new Intent(home, ColumnTypeContentActivity.class);
        intent.putExtra(ColumnTypeContentActivity.COLUMN_COURSE_ID, "1");
        intent.putExtra(ColumnTypeContentActivity.COLUMN_SECTION_ID, "4");
        intent.putExtra(ColumnTypeContentActivity.COLUMN_CONTENT_COURSE_NAME, "色彩设计入门");
        home.startActivity(intent);
        // follow returns the activity started from home, which must be the reader.
        Activity reader = app.follow(home);
        assertEquals(ColumnTypeContentActivity.class, reader.getClass());
        assertTrue(lockView(reader).getVisibility() == View.VISIBLE);
        return reader;
    }

    /**
     * The lock view is taken as the parent of the state layout's empty text, so the whole
     * empty-state view is what gets clicked and checked for visibility.
     */
    private static View lockView(Activity reader) {
        View stateLayout = AppHarness.view(reader, R.id.column_content_type_statelayout);
        return (View) stateLayout.findViewById(R.id.frame_widgets_state_empty_tv).getParent();
    }

    /** Taps the locked view: an order is made and the pay screen opens. */
    private ColumnPayForSubscribeActivity tapLock(Activity reader) {
        lockView(reader).performClick();
        Activity pay = app.follow(reader);
        assertEquals(ColumnPayForSubscribeActivity.class, pay.getClass());
        return (ColumnPayForSubscribeActivity) pay;
    }

    private void chooseCoins(ColumnPayForSubscribeActivity pay) {
        app.click(pay, R.id.column_content_pay_for_subscribe_choose_pay_way_content);
        // The pay-way chooser is a support fragment, so every attached fragment is scanned and the
        // balance option is clicked only inside the ColumnContentChoosePayDialog.
        for (Fragment fragment : ((FragmentActivity) pay).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ColumnContentChoosePayDialog) {
                fragment.getView().findViewById(R.id.column_content_choose_pay_remain_content).performClick();
            }
        }
        app.settle();
    }

    private static PayResp paidResp() {
        PayResp resp = new PayResp();
        // ERR_OK is the success code, so this response reports the payment as done.
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        return resp;
    }

    private boolean showsContent(Activity reader, String words) {
        // While the lock view shows, the content is hidden, so the list is not searched.
        if (lockView(reader).getVisibility() == View.VISIBLE) {
            return false;
        }
        RecyclerView list = AppHarness.view(reader, R.id.column_content_type_recycler_view);
        // Measuring and laying out the list at 720 by 2000 pixels makes it create and bind its
        // rows; without a layout the RecyclerView has no children to search.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 2000);
        return AppHarness.shows(list, words);
    }

    private JSONObject lastOrder() {
        // The last row of the orders table, which is the order the latest tapLock created.
        return app.server.store().table("orders").getJSONObject(app.server.store().table("orders").size() - 1);
    }

    private JSONObject userCourse() {
        for (int i = 0; i < app.server.store().table("user_courses").size(); i++) {
            JSONObject row = app.server.store().table("user_courses").getJSONObject(i);
            if ("10000001".equals(row.getString("user_id")) && "1".equals(row.getString("course_id"))) {
                return row;
            }
        }
        // With no row for user 10000001 and course 1, an empty object is returned, and its paid
        // value reads as null.
        return new JSONObject();
    }

    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }
}
