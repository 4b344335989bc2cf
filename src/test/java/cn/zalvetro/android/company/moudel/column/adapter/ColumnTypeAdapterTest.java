/*
 * Checks that the reader adapter maps each component of a section's content array to a typed bean
 * by its ctype. It also checks that the list closes with a page row built from section_now and
 * section_sum. The first test parses one component of every known ctype plus an unknown one, then
 * checks the order, class and key fields of each row. The second registers a holder for the text
 * test, wires its answer callback back into the adapter, binds the row and taps an option, to see
 * the answer and explanation inserted before the page row.
 */
package cn.zalvetro.android.company.moudel.column.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import cn.zalvetro.android.company.R;
import cn.zalvetro.android.company.moudel.column.bean.ColumnType1_TxtTest;
import cn.zalvetro.android.company.moudel.column.bean.ColumnType2_ImgTest;
import cn.zalvetro.android.company.moudel.column.bean.ColumnType3_Title;
import cn.zalvetro.android.company.moudel.column.bean.ColumnType4_MainBody;
import cn.zalvetro.android.company.moudel.column.bean.ColumnType5_SingleImg;
import cn.zalvetro.android.company.moudel.column.bean.ColumnType6_DoubleImg;
import cn.zalvetro.android.company.moudel.column.bean.ColumnType7_Video;
import cn.zalvetro.android.company.moudel.column.bean.ColumnType8_Audio;
import cn.zalvetro.android.company.moudel.column.bean.ColumnType9_ImgTxt;
import cn.zalvetro.android.company.moudel.column.bean.ColumnType_PageNum;
import cn.zalvetro.android.company.moudel.column.bean.ColumnType_TestAnswer;
import cn.zalvetro.android.company.moudel.column.holder.ColumnType1Holder;
import cn.zalvetro.android.company.moudel.column.impl.OnTestItemClickListener;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * A section's now_section_content, as the reader page receives it, becomes one typed row per
 * component, with the page counter last; answering a test inserts its answer and explanation.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ColumnTypeAdapterTest {

    /**
     * One component for each ctype from 1 to 9 in order, then ctype 10, which maps to no bean;
     * style values arrive as strings although some are read back as ints.
     */
    private static final String CONTENT = "["
            + "{'ctype':'1','content':{'question':'Q','optiona':'a','optionb':'b','optionc':'c','answer':'2',"
            + "'explain':[{'ctype':'4','content':'because','style':{'blockquote':'0','main':{'ta':'left','ti':'0'}}}]}},"
            + "{'ctype':'2','content':{'question':'Q2','optiona':{'url':'a.jpg'},'optionb':{'url':'b.jpg'},"
            + "'optionc':{'url':'c.jpg'},'answer':'1','explain':[]}},"
            + "{'ctype':'3','content':'Title','style':{'fs':'1','ta':'center'}},"
            + "{'ctype':'4','content':'Body','style':{'blockquote':'1','main':{'ta':'left','ti':'1'},"
            + "'bold':['0,2'],'font':['1,2,#ff0000']}},"
            + "{'ctype':'5','content':[{'url':'s.jpg','width':'800','height':'600','desc':{'txt':'cap'}}]},"
            + "{'ctype':'6','content':[{'url':'l.jpg','width':'400','height':'300'},"
            + "{'url':'r.jpg','width':'400','height':'300','desc':{'txt':'right'}}]},"
            + "{'ctype':'7','content':{'id':'70','url':'v.mp4','pic':'v.jpg','desc':{'txt':'clip'}}},"
            + "{'ctype':'8','content':{'url':'a.mp3','name':'Talk','tim':'03:20'}},"
            + "{'ctype':'9','content':{'url':'b.jpg','tit':'Big','desc':'sub'}},"
            + "{'ctype':'10','content':'not a known component'}]";

    /**
     * Builds the section info the adapter reads for the page row; a null sum leaves the page total
     * unset.
     */
    private static JSONObject section(String now, String sum) {
        JSONObject info = new JSONObject();
        info.put("section_now", now);
        info.put("section_sum", sum);
        return info;
    }

    @Test
    public void everyCtypeBecomesItsBeanInOrderWithThePageRowLast() {
        ColumnTypeAdapter adapter = new ColumnTypeAdapter(RuntimeEnvironment.application, null);
        // Page 3 of 12 becomes the counter of the page row.
        adapter.updateAllDatas(section("3", "12"), JSON.parseArray(CONTENT));

        List<?> items = adapter.getItems();
        Class<?>[] expected = {ColumnType1_TxtTest.class, ColumnType2_ImgTest.class, ColumnType3_Title.class,
                ColumnType4_MainBody.class, ColumnType5_SingleImg.class, ColumnType6_DoubleImg.class,
                ColumnType7_Video.class, ColumnType8_Audio.class, ColumnType9_ImgTxt.class, ColumnType_PageNum.class};
        // Nine known components plus the page row make ten; the ctype 10 component adds no row.
        assertEquals(expected.length, items.size());
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i], items.get(i).getClass());
        }

        ColumnType1_TxtTest.ContentBean txtTest = ((ColumnType1_TxtTest) items.get(0)).getContent();
        assertEquals("2", txtTest.getAnswer());
        assertEquals("b", txtTest.getOptionb());
        // explanation cards stay whole components, as showTestExplain needs them
        assertEquals("4", ((JSONObject) txtTest.getExplain().get(0)).getString("ctype"));
        assertEquals("b.jpg", ((ColumnType2_ImgTest) items.get(1)).getContent().getOptionb().getUrl());
        assertEquals("center", ((ColumnType3_Title) items.get(2)).getStyle().getTa());
        ColumnType4_MainBody.StyleBean style = ((ColumnType4_MainBody) items.get(3)).getStyle();
        // blockquote and ti arrive as the string "1" and are read back as the int 1.
        assertEquals(1, style.getBlockquote());
        assertEquals(1, style.getMain().getTi());
        // Font entries are kept as their raw comma-separated strings.
        assertEquals("1,2,#ff0000", style.getFont().get(0));
        assertEquals("cap", ((ColumnType5_SingleImg) items.get(4)).getContent().get(0).getDesc().getTxt());
        List<ColumnType6_DoubleImg.ContentBean> pair = ((ColumnType6_DoubleImg) items.get(5)).getContent();
        assertEquals("right", pair.get(1).getDesc().getTxt());
        // The left image has no desc in the reply, so its desc stays null rather than an empty
        // object.
        assertEquals(null, pair.get(0).getDesc());
        assertEquals("clip", ((ColumnType7_Video) items.get(6)).getContent().getDesc().getTxt());
        assertEquals("03:20", ((ColumnType8_Audio) items.get(7)).getContent().getTim());
        assertEquals("sub", ((ColumnType9_ImgTxt) items.get(8)).getContent().getDesc());
        ColumnType_PageNum page = (ColumnType_PageNum) items.get(9);
        assertEquals("3", page.getCurrentPage());
        assertEquals("12", page.getTotalPage());

        // without a page total no page row is added
        adapter.removeAllView();
        adapter.updateAllDatas(section("3", null), JSON.parseArray(CONTENT));
        // With section_sum null, the last row is the ctype 9 component.
        assertEquals(ColumnType9_ImgTxt.class, adapter.getItems().get(adapter.getItems().size() - 1).getClass());
    }

    @Test
    public void answeringATestInsertsTheAnswerAndExplanationBeforeThePageRow() {
        Context context = RuntimeEnvironment.application;
        final ColumnTypeAdapter adapter = new ColumnTypeAdapter(context, null);
        // Only the text test holder is registered, which is enough because only row 0 is bound.
        ColumnType1Holder txtTestHolder = new ColumnType1Holder();
        adapter.register(ColumnType1_TxtTest.class, txtTestHolder);
        // The holder's callback hands the answer and the explanation list back to the adapter, as
        // the reader page does.
        txtTestHolder.setTxtTestItemClickListener(new OnTestItemClickListener() {
            @Override
            public void txtTestItemClickListener(String answer, List explainList) {
                adapter.showTestExplain(answer, explainList);
            }
        });
        // Only the first component is kept, so the list starts as the test row followed by the
        // page row.
        adapter.updateAllDatas(section("1", "4"), new JSONArray(JSON.parseArray(CONTENT).subList(0, 1)));
        final List<String> events = new ArrayList<>();
        // Registered after the fill, so only changes caused by the tap are recorded.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                events.add("changed");
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                events.add("inserted " + positionStart + "+" + itemCount);
            }
        });

        RecyclerView.ViewHolder row = adapter.createViewHolder(new FrameLayout(context), adapter.getItemViewType(0));
        adapter.bindViewHolder(row, 0);
        // Tapping option b fires the callback with the answer "2" and the one explanation card.
        row.itemView.findViewById(R.id.column_detail_type_1_test_item_b_content).performClick();

        List<?> items = adapter.getItems();
        // Test row, answer row, one explanation row and the page row.
        assertEquals(4, items.size());
        assertEquals("2", ((ColumnType_TestAnswer) items.get(1)).getAnswer());
        assertEquals("because", ((ColumnType4_MainBody) items.get(2)).getContent());
        assertEquals(ColumnType_PageNum.class, items.get(3).getClass());
        // only the new rows are announced (the page row stays last), so the tapped row keeps its mark
        assertEquals("[inserted 1+2]", events.toString());
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.column_detail_type_1_test_item_b_result_iv).getVisibility());

        // a second tap is ignored until the page is refreshed
        row.itemView.findViewById(R.id.column_detail_type_1_test_item_c_content).performClick();
        // The count is still four: the second tap added neither an answer nor an explanation.
        assertEquals(4, items.size());
    }
}
