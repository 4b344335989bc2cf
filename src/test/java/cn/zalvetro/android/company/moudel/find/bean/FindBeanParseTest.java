/*
 * Binds a fixed server reply to the find beans with fastjson and checks the values, which come
 * through as strings. The reply's "info" holds every section at once: slideshow, type, timefree,
 * column, course, users and an empty posts array. Each test therefore reads only the part it needs
 * from that one object. A second source is the sample bean from DataUtils.getClassifyFindBean,
 * which is checked for empty lists and empty strings.
 */
package cn.zalvetro.android.company.moudel.find.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cn.zalvetro.android.company.utils.DataUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The find beans are read from the reply's "info" the way the receivers read it.
 */
@RunWith(RobolectricTestRunner.class)
public class FindBeanParseTest {

    /**
     * Every number in the reply is a JSON string, so getters return it unchanged, for example
     * "4.5" or "1490000000".
     */
    private static final String REPLY = "{\"code\":\"0\",\"context\":\"ok\",\"info\":{"
            + "\"slideshow\":{\"type\":\"2\",\"image\":\"img\",\"ext\":\"33\",\"title\":\"指南\"},"
            + "\"type\":[{\"type_id\":\"4\",\"name\":\"设计\",\"ename\":\"Design\",\"img\":\"t.png\"}],"
            + "\"timefree\":[{\"course_id\":\"9\",\"title\":\"免费\",\"sections\":\"12\",\"subscribed\":\"340\","
            + "\"comments\":\"3\",\"avgstar\":\"4.5\",\"price\":\"0.00\"}],"
            + "\"column\":[{\"column_name\":\"每日一讲\",\"column_intro\":\"简介\","
            + "\"courses\":[{\"course_id\":\"7\",\"title\":\"第一讲\",\"pic\":\"p\",\"type\":\"音频\"}]}],"
            + "\"course\":[{\"course_id\":\"5\",\"cards\":\"12\",\"studynum\":\"300\",\"price\":\"0.00\","
            + "\"commentnum\":\"8\",\"star\":\"4.5\",\"updatetime\":\"1490000000\"}],"
            + "\"users\":[{\"user_id\":\"10000001\",\"nickname\":\"用户A\",\"head_img\":\"h\",\"sign\":\"s\","
            + "\"creator_verity\":\"1\",\"is_attention\":\"0\"}],"
            + "\"posts\":[]}}";

    @Test
    public void findIndexInfo() {
        // The beans are bound from "info" alone; code and context are wrapper fields outside it.
        JSONObject info = JSON.parseObject(REPLY).getJSONObject("info");
        Zalvetro_FindBean bean = JSON.toJavaObject(info, Zalvetro_FindBean.class);

        assertEquals("33", bean.getSlideshow().getExt());
        Zalvetro_FindBean.TypeBean type = bean.getType().get(0);
        assertEquals("4", type.getType_id());
        assertEquals("Design", type.getEname());
        Zalvetro_FindBean.TimefreeBean free = bean.getTimefree().get(0);
        assertEquals("4.5", free.getAvgstar());
        assertEquals("340", free.getSubscribed());
        Zalvetro_FindBean.ColumnBean column = bean.getColumn().get(0);
        assertEquals("每日一讲", column.getColumn_name());
        assertEquals("音频", column.getCourses().get(0).getType());
    }

    @Test
    public void classifySampleKeepsEmptyListsAndStrings() {
        // The sample has an empty timefree list and seven courses; the second course's avgstar
        // stays an empty string rather than becoming null.
        Zalvetro_FindBean bean = DataUtils.getClassifyFindBean();

        assertTrue(bean.getTimefree().isEmpty());
        assertEquals(7, bean.getCourses().size());
        assertEquals("5", bean.getCourses().get(0).getAvgstar());
        assertEquals("", bean.getCourses().get(1).getAvgstar());
        assertEquals("183", bean.getCourses().get(2).getSections());
    }

    @Test
    public void complexColumnsAndRecommendedUsers() {
        JSONObject info = JSON.parseObject(REPLY).getJSONObject("info");

        // The "course" array is bound to FindComplexColumnBean even though the key and the class
        // name differ.
        FindComplexColumnBean column = info.getJSONArray("course").toJavaList(FindComplexColumnBean.class).get(0);
        assertEquals("1490000000", column.getUpdatetime());
        assertEquals("4.5", column.getStar());

        List<FindRecommendDynamicBean.UsersBean> users = info.getJSONArray("users").toJavaList(FindRecommendDynamicBean.UsersBean.class);
        assertEquals("10000001", users.get(0).getUser_id());
        assertEquals("1", users.get(0).getCreator_verity());
        assertEquals("0", users.get(0).getIs_attention());

        // The same info object is also bound whole to FindRecommendDynamicBean; only its users and
        // posts are checked.
        FindRecommendDynamicBean whole = JSON.toJavaObject(info, FindRecommendDynamicBean.class);
        assertEquals("用户A", whole.getUsers().get(0).getNickname());
        // The empty posts array gives an empty list, not null.
        assertTrue(whole.getPosts().isEmpty());
    }
}
