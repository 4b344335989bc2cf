/*
 * Checks SearchHistoryUtils, which keeps its bean through SharedPrePublisher; setUp initializes
 * that store on the Robolectric application before each test. The bean helper builds a
 * Zalvetro_FindSearchBean with the given "last" list and a fixed "hot" list, so what is read back
 * can be compared with what was saved.
 */
package cn.zalvetro.android.company.moudel.find.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import cn.zalvetro.android.company.moudel.find.bean.Zalvetro_FindSearchBean;

import com.brisanex.android.frame.publisher.SharedPrePublisher;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The search history is one bean kept under one key: each add replaces it, null is ignored, and the
 * lists come back in their saved order. The page clears history by saving a bean without "last".
 */
@RunWith(RobolectricTestRunner.class)
public class SearchHistoryUtilsTest {

    @Before
    public void setUp() {
        SharedPrePublisher.initialize(RuntimeEnvironment.getApplication());
    }

    private static Zalvetro_FindSearchBean bean(String... last) {
        Zalvetro_FindSearchBean bean = new Zalvetro_FindSearchBean();
        // The words are copied into an ArrayList so the saved list can be changed.
        bean.setLast(new ArrayList<>(Arrays.asList(last)));
        bean.setHot(Arrays.asList("交互", "产品"));
        return bean;
    }

    @Test
    public void keepsOnlyTheLastSavedBeanWithItsOrder() {
        // With nothing saved yet, get returns null.
        assertNull(SearchHistoryUtils.get());

        SearchHistoryUtils.add(bean("b", "a"));
        SearchHistoryUtils.add(bean("c", "b", "a"));
        // Adding null is ignored, so get still returns the second bean with its order "c", "b",
        // "a".
        SearchHistoryUtils.add(null);

        Zalvetro_FindSearchBean saved = SearchHistoryUtils.get();
        assertEquals(Arrays.asList("c", "b", "a"), saved.getLast());
        assertEquals(Arrays.asList("交互", "产品"), saved.getHot());
    }

    @Test
    public void savingWithoutLastClearsTheHistory() {
        SearchHistoryUtils.add(bean("a"));
        Zalvetro_FindSearchBean cleared = SearchHistoryUtils.get();
        // The "last" list is set to null before saving; it reads back as an empty list, while
        // "hot" is kept.
        cleared.setLast(null);
        SearchHistoryUtils.add(cleared);

        Zalvetro_FindSearchBean saved = SearchHistoryUtils.get();
        assertTrue(saved.getLast().isEmpty());
        assertEquals(Arrays.asList("交互", "产品"), saved.getHot());
    }
}
