/*
 * Feeds hand-built beans to the study-notes and collection list adapters and checks the flat list
 * they keep, where mType 1 marks a date header and mType 0 a row. getCount counts every entry,
 * while getItemCount counts only rows. The tests trace how loadMoreData drops a header that
 * repeats the date the list already ends with, how deleteItemByPosition works on flat positions
 * across every loaded page, and how a collection header colours its text.
 */
package cn.zalvetro.android.company.moudel.mine.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.ListView;
import android.widget.TextView;

import cn.zalvetro.android.company.R;
import cn.zalvetro.android.company.moudel.mine.bean.Mine_CollectionDataBean;
import cn.zalvetro.android.company.moudel.mine.bean.Mine_StudyNotesDataBean;
import cn.zalvetro.android.company.utils.DateUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The study-notes and collection lists: date headers (mType 1) and rows (mType 0) flattened into
 * one list, a date shown once across pages, deletes by row position on every loaded page, and the
 * row count that tells "empty" from "all loaded".
 */
@RunWith(RobolectricTestRunner.class)
public class MineSectionAdaptersTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private static Mine_StudyNotesDataBean note(int type, String date) {
        Mine_StudyNotesDataBean bean = new Mine_StudyNotesDataBean();
        // mType is set directly on the field; it alone decides whether the bean is a header or a
        // row.
        bean.mType = type;
        bean.setDatetime(date);
        return bean;
    }

    private static Mine_CollectionDataBean collected(int type, String date) {
        Mine_CollectionDataBean bean = new Mine_CollectionDataBean();
        bean.mType = type;
        bean.setDatetime(date);
        return bean;
    }

    @Test
    public void studyNotesKeepOneHeaderPerDateAndDeleteOnEveryPage() {
        Mine_StudyNotesAdapter adapter = new Mine_StudyNotesAdapter(context);
        // First page: one header for date 100 and two rows.
        adapter.updateCollectionData(Arrays.asList(note(1, "100"), note(0, "100"), note(0, "100")));
        Mine_StudyNotesDataBean last = note(0, "200");
        // The second page continues date 100, so its header is dropped.
        adapter.loadMoreData(Arrays.asList(note(1, "100"), note(0, "100"), note(1, "200"), last));

        // 3 + 3 = 6 entries after the repeated header is dropped, of which 2 + 1 + 1 = 4 are rows.
        assertEquals(6, adapter.getCount());
        assertEquals(4, adapter.getItemCount());
        // Position 4 is the header for date 200 from the second page.
        assertEquals(1, adapter.getItem(4).mType);

        adapter.deleteItemByPosition(5); // past the 4 rows of the last page
        assertEquals(5, adapter.getCount());
        adapter.deleteItemByPosition(0); // the top header stays
        // With 5 entries the last position is 4, so position 5 deletes nothing and does not throw.
        adapter.deleteItemByPosition(5); // past the end
        assertEquals(5, adapter.getCount());

        // updateCollectionData replaces everything loaded before it instead of appending.
        adapter.updateCollectionData(Arrays.asList(note(1, "100"), note(0, "100")));
        assertEquals(2, adapter.getCount());
        assertEquals(1, adapter.getItemCount());
    }

    @Test
    public void collectionKeepsOneHeaderPerDateAndDeletesOnEveryPage() {
        Mine_CollectionAdapter adapter = new Mine_CollectionAdapter(context);
        adapter.updateCollectionData(Arrays.asList(collected(1, "100"), collected(0, "100")));
        adapter.loadMoreData(Arrays.asList(collected(1, "100"), collected(0, "100"),
                collected(1, "200"), collected(0, "200")));

        // 2 + 3 = 5 entries, since the second page's header for date 100 is dropped; 3 of them are
        // rows.
        assertEquals(5, adapter.getCount());
        assertEquals(3, adapter.getItemCount());

        // Position 3 is the header for date 200.
        Mine_CollectionDataBean kept = adapter.getItem(3);
        // Deleting the row at position 4 leaves the header before it in place.
        adapter.deleteItemByPosition(4);
        assertEquals(4, adapter.getCount());
        assertSame(kept, adapter.getItem(3));

        adapter.updateCollectionData(new ArrayList<Mine_CollectionDataBean>());
        // An empty update gives zero entries and zero rows, unlike a fully loaded list, which
        // still counts its rows.
        assertEquals(0, adapter.getCount());
        assertEquals(0, adapter.getItemCount());
    }

    @Test
    public void collectionHeaderGreysTheTextAfterTheDate() {
        Mine_CollectionAdapter adapter = new Mine_CollectionAdapter(context);
        Mine_CollectionDataBean header = collected(1, "1489566359");
        header.setItemCount("3");
        adapter.updateCollectionData(Arrays.asList(header));

        TextView tv = (TextView) adapter.getView(0, null, new ListView(context))
                .findViewById(R.id.mine_setting_collection_lv_header_tv);
        Spanned text = (Spanned) tv.getText();
        // The formatted date's length marks where the first span should end and the second should
        // begin.
        int dateLength = DateUtils.getFormatTime("1489566359", false).length();
        // Spans covering the first character cover the date part of the header.
        ForegroundColorSpan[] dateSpans = text.getSpans(0, 1, ForegroundColorSpan.class);
        ForegroundColorSpan[] restSpans = text.getSpans(dateLength, dateLength + 1, ForegroundColorSpan.class);
        assertEquals(1, dateSpans.length);
        assertEquals(dateLength, text.getSpanEnd(dateSpans[0]));
        assertEquals(1, restSpans.length);
        assertEquals(dateLength, text.getSpanStart(restSpans[0]));
        // The second span runs from the end of the date to the end of the text, so everything
        // after the date is coloured by one span.
        assertEquals(text.length(), text.getSpanEnd(restSpans[0]));
    }
}
