/*
 * Checks that fastjson fills the mine beans by JSON key name, with each server value kept as a
 * string and nested arrays turned into lists of the nested bean types. The cases read DataUtils'
 * sample replies and short inline replies of the same shape, so a renamed getter or a changed
 * field type breaks the key match here. Each test only parses and asserts, and no state is shared
 * between them.
 */
package cn.zalvetro.android.company.moudel.mine.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cn.zalvetro.android.company.utils.DataUtils;

import com.alibaba.fastjson.JSON;

import org.junit.Test;

import java.util.List;

/**
 * The mine beans take the server's info by key name, as the pages read them (sample replies from
 * DataUtils and short ones of the same shape).
 */
public class MineBeansParseTest {

    @Test
    public void hostPageParsesPostsRepliesAndUser() {
        Mine_HostBean host = DataUtils.getHostBean();
        // Index 1 of dynamic carries nine images, a reply list and a like list, so all three
        // nested arrays are exercised on one post.
        Mine_HostBean.DynamicBean post = host.getDynamic().get(1);
        assertEquals("388", post.getPost_id());
        assertEquals(9, post.getImgs().size());
        assertEquals("8", post.getReplynum());
        assertEquals("意境不错", post.getReply().get(0).getContent());
        assertEquals("用户E", post.getLikes().get(0).getNickname());
        assertEquals("16", host.getUserinfo().getAttentionme());
        assertEquals("Follow you heart", host.getUserinfo().getSign());

        // A reply with only two keys per object; only the keys present are asserted, and the
        // absent ones must not stop the rest from parsing.
        MineHostDynamicBean dynamicPage = JSON.parseObject(
                "{\"userinfo\":{\"isfriend\":\"1\",\"postnum\":\"28\"},\"dynamic\":[{\"post_id\":\"7\",\"type\":\"4\"}]}",
                MineHostDynamicBean.class);
        assertEquals("28", dynamicPage.getUserinfo().getPostnum());
        assertEquals("4", dynamicPage.getDynamic().get(0).getType());
    }

    @Test
    public void commentListsParseTheFlatThreadUnderEitherName() {
        Mine_DynamicDetailCommentBean detail = DataUtils.getCommentBean();
        assertEquals("9", detail.getCommentnum());
        // Index 6 of the flat comment list is checked field by field, and each value, the time
        // included, is compared as a string.
        Mine_DynamicDetailCommentBean.CommentBean reply = detail.getComment().get(6);
        assertEquals("437", reply.getComment_id());
        assertEquals("430", reply.getPid());
        assertEquals("用户A", reply.getTname());
        assertEquals("1492505785", reply.getCommenttime());

        // The same sample string is parsed into a second bean type, which must also read the
        // comment array and the like fields of its first entry.
        MineCommentDataBean mine = JSON.parseObject(DataUtils.dynamicDetailStr, MineCommentDataBean.class);
        List<MineCommentDataBean.CommentBean> comments = mine.getComment();
        assertEquals(9, comments.size());
        assertEquals("1", comments.get(0).getIslike());
        assertEquals("2", comments.get(0).getLikecount());
    }

    @Test
    public void replyThreadParsesRootAndRepliesApart() {
        Mine_ReplyDetailBean thread = DataUtils.getReplyDetailBean();
        assertEquals("2", thread.getReplynum());
        Mine_ReplyDetailBean.CommentBean root = thread.getComment().get(0);
        assertEquals("388", root.getForward_id());
        assertEquals("10000099", root.getUser_id());
        assertEquals(2, thread.getReply().size());
        // The instanceof check holds the list's elements to the nested ReplyBean type, so a change
        // to the generic type of getReply shows here.
        assertTrue(thread.getReply().get(1) instanceof Mine_ReplyDetailBean.ReplyBean);
        assertEquals("10000003", thread.getReply().get(1).getPuser_id());
    }

    @Test
    public void purseAndFollowRowsParse() {
        Purse_ItemBean order = DataUtils.getPurseList().get(0);
        assertEquals("88", order.getOrder_id());
        assertEquals("1", order.getCourse_id());
        assertEquals("0.01", order.getPay_price());
        assertEquals("1489566359", order.getPay_time());
        assertEquals("1", order.getPayment_type());

        String row = "[{\"aid\":\"42\",\"uid\":\"10000003\",\"nickname\":\"A\",\"head_img\":\"h\",\"sign\":\"s\",\"isfriend\":\"0\",\"fans\":\"12\"}]";
        // One row is parsed into both follow beans; putting other into a Mine_MyAttenBean array
        // compiles only while Mine_OtherAttenBean is assignable to it, and the loop checks that
        // both read the same four keys.
        Mine_MyAttenBean mine = JSON.parseArray(row, Mine_MyAttenBean.class).get(0);
        Mine_OtherAttenBean other = JSON.parseArray(row, Mine_OtherAttenBean.class).get(0);
        for (Mine_MyAttenBean bean : new Mine_MyAttenBean[]{mine, other}) {
            assertEquals("42", bean.getAid());
            assertEquals("10000003", bean.getUid());
            assertEquals("0", bean.getIsfriend());
            assertEquals("12", bean.getFans());
        }
    }
}
