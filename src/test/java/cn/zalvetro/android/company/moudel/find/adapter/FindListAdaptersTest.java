/*
 * Checks how two find-list adapters build their rows, without any network. Find_ColumnAdapter
 * turns one Zalvetro_FindBean into typed rows inside the Items list it was given.
 * FindComplexColumnAdapter appends rows or replaces them all. The helpers build columns with a
 * chosen number of blank courses and map rows to their classes, so a whole layout can be compared
 * as one list.
 */
package cn.zalvetro.android.company.moudel.find.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import cn.zalvetro.android.company.moudel.find.bean.FindComplexColumnBean;
import cn.zalvetro.android.company.moudel.find.bean.FindLine1;
import cn.zalvetro.android.company.moudel.find.bean.FindLine40;
import cn.zalvetro.android.company.moudel.find.bean.Zalvetro_FindBean;
import cn.zalvetro.android.company.moudel.find.bean.Zalvetro_FindCategory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.drakeet.multitype.Items;

/**
 * Row building of the find lists: an adapter made with a null list starts empty, and the rows come
 * in the documented order with their headers and dividers.
 */
@RunWith(RobolectricTestRunner.class)
public class FindListAdaptersTest {

    /**
     * The intro is the name plus " intro", so a header row's subtitle can be matched to its
     * column.
     */
    private static Zalvetro_FindBean.ColumnBean column(String name, int courses) {
        Zalvetro_FindBean.ColumnBean column = new Zalvetro_FindBean.ColumnBean();
        column.setColumn_name(name);
        column.setColumn_intro(name + " intro");
        List<Zalvetro_FindBean.ColumnBean.CoursesBean> list = new ArrayList<>();
        for (int i = 0; i < courses; i++) list.add(new Zalvetro_FindBean.ColumnBean.CoursesBean());
        column.setCourses(list);
        return column;
    }

    private static List<Class<?>> classes(List<?> rows) {
        List<Class<?>> result = new ArrayList<>();
        // Any List row, such as the category tiles, maps to List.class, so the expected layout
        // need not name the concrete list class.
        for (Object row : rows) result.add(row instanceof List ? List.class : row.getClass());
        return result;
    }

    @Test
    public void columnAdapterBuildsTheIndexRows() {
        Items rows = new Items();
        // Built with null as the third argument and an empty Items, so no rows exist until
        // updateAllDatas runs.
        Find_ColumnAdapter adapter = new Find_ColumnAdapter(RuntimeEnvironment.getApplication(), rows, null);
        assertEquals(0, adapter.getItemCount());

        Zalvetro_FindBean bean = new Zalvetro_FindBean();
        bean.setSlideshow(new Zalvetro_FindBean.SlideshowBean());
        bean.setType(Arrays.asList(new Zalvetro_FindBean.TypeBean()));
        bean.setTimefree(Arrays.asList(new Zalvetro_FindBean.TimefreeBean(), new Zalvetro_FindBean.TimefreeBean()));
        // Column A has five courses and B has one, so the layout shows how many course rows a
        // column gets.
        bean.setColumn(Arrays.asList(column("A", 5), column("B", 1)));
        adapter.updateAllDatas(bean);

        // The adapter fills the same Items object it was given instead of making a new one.
        assertSame(rows, adapter.getItems());
        // Expected layout: the slide; a header and the tiles; a header and two free courses split
        // by FindLine1; then FindLine40. After that come A's header and three of its five courses,
        // then FindLine40, then B's header and its single course. No divider follows the last
        // column, and the header at index 8 belongs to A.
        assertEquals(Arrays.<Class<?>>asList(
                Zalvetro_FindBean.SlideshowBean.class, Zalvetro_FindCategory.class, List.class,
                Zalvetro_FindCategory.class, Zalvetro_FindBean.TimefreeBean.class, FindLine1.class,
                Zalvetro_FindBean.TimefreeBean.class, FindLine40.class,
                Zalvetro_FindCategory.class, Zalvetro_FindBean.ColumnBean.CoursesBean.class,
                Zalvetro_FindBean.ColumnBean.CoursesBean.class, Zalvetro_FindBean.ColumnBean.CoursesBean.class,
                FindLine40.class,
                Zalvetro_FindCategory.class, Zalvetro_FindBean.ColumnBean.CoursesBean.class), classes(rows));
        Zalvetro_FindCategory header = (Zalvetro_FindCategory) rows.get(8);
        assertEquals("A", header.getCategoryTitle());
        assertEquals("A intro", header.getSubCategoryTitle());
    }

    @Test
    public void complexColumnRowsShowWithoutAFullUpdateAndANullListKeepsThem() {
        // The first rows arrive through loadMoreData on an adapter made with a null list, and they
        // show without a full update.
        FindComplexColumnAdapter adapter = new FindComplexColumnAdapter(null);
        adapter.loadMoreData(Arrays.asList(new FindComplexColumnBean()));
        assertEquals(1, adapter.getItemCount());

        // A null list leaves the current rows in place; an empty list clears them.
        adapter.updateAllData(null);
        assertEquals(1, adapter.getItemCount());
        adapter.updateAllData(new ArrayList<FindComplexColumnBean>());
        assertTrue(adapter.getItems().isEmpty());
    }
}
