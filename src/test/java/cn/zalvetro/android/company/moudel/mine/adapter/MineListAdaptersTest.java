/*
 * Builds the mine module's RecyclerView adapters directly, without an activity, and checks how
 * they turn beans into rows. The host adapter is checked by reducing its items to a sequence of
 * classes: a user-info row, dynamics joined by separator rows, and a placeholder once no dynamic
 * is left. The comment adapter is checked for how many reply rows it exposes. The pay-for-coin
 * adapter is attached to a real RecyclerView and laid out so a tap on one option can be checked.
 */
package cn.zalvetro.android.company.moudel.mine.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.zalvetro.android.company.moudel.mine.bean.Mine_HostBean;
import cn.zalvetro.android.company.moudel.mine.bean.Mine_HostDynamicEmptyBean;
import cn.zalvetro.android.company.moudel.mine.bean.Mine_LineFeBean;
import cn.zalvetro.android.company.moudel.mine.bean.Purse_PayForCoinBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Row building of the mine module's RecyclerView adapters.
 */
@RunWith(RobolectricTestRunner.class)
public class MineListAdaptersTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Reduces rows to their classes so the whole order of row kinds can be compared in a single
     * assertEquals.
     */
    private static List<Class<?>> classes(List<?> rows) {
        List<Class<?>> result = new ArrayList<>();
        for (Object row : rows) result.add(row.getClass());
        return result;
    }

    private static List<Mine_HostBean.DynamicBean> dynamics(int n) {
        List<Mine_HostBean.DynamicBean> list = new ArrayList<>();
        for (int i = 0; i < n; i++) list.add(new Mine_HostBean.DynamicBean());
        return list;
    }

    @Test
    public void hostAdapterPutsSeparatorsBetweenDynamicsAndAPlaceholderWhenNoneAreLeft() {
        Mine_HostAdapter adapter = new Mine_HostAdapter(context, null, 2001);
        Mine_HostBean bean = new Mine_HostBean();
        bean.setUserinfo(new Mine_HostBean.UserinfoBean());
        bean.setDynamic(dynamics(3));
        adapter.updateAllData(bean);
        Class<?> u = Mine_HostBean.UserinfoBean.class, d = Mine_HostBean.DynamicBean.class, l = Mine_LineFeBean.class;
        // Three dynamics give two separators, one between each pair: user row, then d, l, d, l, d.
        assertEquals(Arrays.<Class<?>>asList(u, d, l, d, l, d), classes(adapter.getItems()));

        adapter.loadData(dynamics(2));
        // loadData appends to the existing rows and keeps the separators: 3 + 2 dynamics with 4
        // separators after the user row make 10 rows.
        assertEquals(Arrays.<Class<?>>asList(u, d, l, d, l, d, l, d, l, d), classes(adapter.getItems()));

        bean.setDynamic(dynamics(1));
        adapter.updateAllData(bean);
        // Position 1 is the only dynamic after the user row; deleting it leaves an empty-state
        // placeholder in its place.
        adapter.deleteDynamicByPosition(1);
        assertEquals(Arrays.<Class<?>>asList(u, Mine_HostDynamicEmptyBean.class), classes(adapter.getItems()));
        assertEquals(101, ((Mine_HostDynamicEmptyBean) adapter.getItems().get(1)).getInfoPage());
    }

    @Test
    public void hostCommentAdapterShowsTwoRepliesThenAViewAllRow() {
        List<Mine_HostBean.DynamicBean.ReplyBean> replies = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            Mine_HostBean.DynamicBean.ReplyBean reply = new Mine_HostBean.DynamicBean.ReplyBean();
            reply.setContent("reply " + i);
            replies.add(reply);
        }
        Mine_HostCommentAdapter three = new Mine_HostCommentAdapter(context);
        three.updateAllData(replies);
        // Three replies give three items: the first two are the reply objects themselves, and the
        // third is a separate bean with no content used as the view-all row.
        assertEquals(3, three.getItemCount());
        assertSame(replies.get(1), three.getItems().get(1));
        assertNull(((Mine_HostBean.DynamicBean.ReplyBean) three.getItems().get(2)).getContent());

        Mine_HostCommentAdapter one = new Mine_HostCommentAdapter(context);
        one.updateAllData(replies.subList(0, 1));
        // A single reply gives a single row and no view-all row.
        assertEquals(1, one.getItemCount());
    }

    @Test
    public void payForCoinAdapterKeepsOneOptionSelected() {
        // The third constructor argument marks 18.00 as selected from the start; the 66.00 option
        // credits 68.00.
        List<Purse_PayForCoinBean> options = Arrays.asList(new Purse_PayForCoinBean("18.00", "18.00", true),
                new Purse_PayForCoinBean("30.00", "30.00"), new Purse_PayForCoinBean("66.00", "68.00"));
        RecyclerView grid = new RecyclerView(context);
        Purse_PayForCoinAdapter adapter = new Purse_PayForCoinAdapter(options, context, grid);
        grid.setLayoutManager(new LinearLayoutManager(context));
        grid.setAdapter(adapter);
        // Before any tap, the selected pay option is the one that started out selected.
        assertSame(options.get(0), adapter.getSelectPay());

        // Measuring and laying out the grid creates the child views that can then be clicked.
        grid.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 480, 1600);
        // Child 2 is the third option, 66.00.
        grid.getChildAt(2).performClick();

        assertEquals("66.00", adapter.getSelectPay().getMoney());
        // Selecting a new option clears the flag on the option selected before it, so only one
        // stays selected.
        assertEquals(false, options.get(0).isSelect());
    }
}
