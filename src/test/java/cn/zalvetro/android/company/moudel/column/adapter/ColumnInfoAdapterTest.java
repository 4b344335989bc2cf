/*
 * Feeds parsed server replies into the column info and menu adapters and checks the rows they
 * build. The info test turns one reply into a bean and registers a holder per row class. It then
 * checks the header and comment rows, an appended page of comments, and the text of two bound
 * rows. The menu test walks the adapter's flat item list chapter by chapter against the menu bean,
 * so the expected order is computed from the data rather than fixed.
 */
package cn.zalvetro.android.company.moudel.column.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.zalvetro.android.company.R;
import cn.zalvetro.android.company.moudel.column.bean.Column_IntroduceBean;
import cn.zalvetro.android.company.moudel.column.bean.Column_LineBean;
import cn.zalvetro.android.company.moudel.column.bean.Column_MenuBean;
import cn.zalvetro.android.company.moudel.column.holder.Column_InfoCommentHolder;
import cn.zalvetro.android.company.moudel.column.holder.Column_InfoTitleHolder;
import cn.zalvetro.android.company.utils.DataUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * The column info reply becomes a header row and comment rows; the menu becomes chapter, unit
 * and divider rows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ColumnInfoAdapterTest {

    /**
     * Single-quoted JSON, which fastjson accepts; the info carries the header fields and two
     * comments, the first liked by the reader.
     */
    private static final String INFO_REPLY = "{'code':'0','context':'ok','info':{'course_id':'5','title':'交互设计',"
            + "'pic':'c.jpg','intro':'简介','flex':[],'teacherid':'88','nickname':'老师','complexity':'2',"
            + "'sectionsum':'12','studynum':'300','commentnum':'2','isstudy':'1','wish':'1',"
            + "'comment':[{'comment_id':'11','user_id':'7','nickname':'读者A','star':'4','content':'好',"
            + "'createtime':'1490000000','likes':'3','islike':'1'},"
            + "{'comment_id':'12','user_id':'8','nickname':'读者B','star':'5','content':'很好',"
            + "'createtime':'1490000000','likes':'0','islike':'0'}]}}";

    @Test
    public void infoReplyBecomesTheHeaderThenItsCommentsAndMorePagesAppend() {
        Context context = RuntimeEnvironment.application;
        JSONObject info = JSON.parseObject(INFO_REPLY).getJSONObject("info");
        Column_IntroduceBean bean = JSON.toJavaObject(info, Column_IntroduceBean.class);
        assertEquals("1", bean.getWish());
        assertEquals("88", bean.getTeacherid());
        assertEquals("1", bean.getComment().get(0).getIslike());

        Column_InfoAdapter adapter = new Column_InfoAdapter(context, null);
        // Each bean class gets its own holder, so the header and the comments get different view
        // types.
        adapter.register(Column_IntroduceBean.class, new Column_InfoTitleHolder(context));
        adapter.register(Column_IntroduceBean.CommentBean.class, new Column_InfoCommentHolder(context));
        adapter.updateAllData(bean);
        List<?> items = adapter.getItems();
        // One header row for the bean plus one row for each of its two comments.
        assertEquals(3, items.size());
        assertEquals("12", ((Column_IntroduceBean.CommentBean) items.get(2)).getComment_id());

        // the comment list reply is an array of comments
        String page = "{'code':'0','info':[{'comment_id':'13','star':'3','likes':'1','islike':'0'}]}";
        // The appended comment goes after the existing rows; items is not fetched again, so the
        // list the adapter returned is its live list.
        adapter.loadMoreData(JSON.parseObject(page).getJSONArray("info").toJavaList(Column_IntroduceBean.CommentBean.class));
        assertEquals("13", ((Column_IntroduceBean.CommentBean) items.get(3)).getComment_id());

        FrameLayout parent = new FrameLayout(context);
        RecyclerView.ViewHolder header = adapter.createViewHolder(parent, adapter.getItemViewType(0));
        adapter.bindViewHolder(header, 0);
        // complexity "2" shows as the 中级 difficulty label, followed by the section count 12 and
        // the learner count 300, joined by dots.
        assertEquals("中级难度   •   12张内容卡   •   300人在学习",
                ((TextView) header.itemView.findViewById(R.id.column_info_item_body_page_introduce_tv)).getText().toString());
        RecyclerView.ViewHolder comment = adapter.createViewHolder(parent, adapter.getItemViewType(1));
        adapter.bindViewHolder(comment, 1);
        // likes "3" on the first comment gives the count after the 赞同 label.
        assertEquals("赞同 3", ((TextView) comment.itemView.findViewById(R.id.column_info_comment_like_stv)).getText().toString());
    }

    @Test
    public void menuGivesChapterRowsWithNumberedUnitsAndALineBetweenChapters() {
        Column_MenuBean menu = JSON.toJavaObject(DataUtils.getColumnContent(), Column_MenuBean.class);
        Column_ContentAdapter adapter = new Column_ContentAdapter(RuntimeEnvironment.application, null);
        adapter.updateAllDatas(menu, true);

        List<?> items = adapter.getItems();
        List<Column_MenuBean.ListBean> chapters = menu.getList();
        // rows walks the flat item list: per chapter one chapter row, then its units numbered from
        // 1, then a line row unless it is the last chapter.
        int rows = 0;
        for (int ch = 0; ch < chapters.size(); ch++) {
            Column_MenuBean.ListBean chapter = (Column_MenuBean.ListBean) items.get(rows++);
            assertEquals(ch > 0, chapter.getIsLock());   // only the first chapter is open
            for (int u = 0; u < chapter.getUnit().size(); u++) {
                assertEquals("" + (u + 1), ((Column_MenuBean.ListBean.UnitBean) items.get(rows++)).getUnit_num());
            }
            if (ch < chapters.size() - 1) assertTrue(items.get(rows++) instanceof Column_LineBean);
        }
        // Ending exactly at the list size means nothing follows the last chapter's units.
        assertEquals(rows, items.size());
        // Needs at least two units in the first chapter; a section there counts as first, one from
        // the second chapter does not.
        assertTrue(adapter.isSectionInFirst(chapters.get(0).getUnit().get(1).getSection_id()));
        assertFalse(adapter.isSectionInFirst(chapters.get(1).getUnit().get(0).getSection_id()));

        adapter.updateColumnUnLock();
        // The last chapter row sits just before that chapter's units, with no line after them, so
        // size - 1 - unit count is its index; after updateColumnUnLock it is no longer locked.
        assertFalse(((Column_MenuBean.ListBean) items.get(items.size() - 1 - chapters.get(chapters.size() - 1).getUnit().size())).getIsLock());
    }
}
