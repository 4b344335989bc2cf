/*
 * Supplies a fixed list of recommended users for the mine module by parsing an embedded JSON
 * string with fastjson, with no server request. The string constant holds the data and
 * getRecommendUser turns it into bean objects on demand, so the class keeps no other state.
 */
package cn.zalvetro.android.company.utils;

import cn.zalvetro.android.company.moudel.mine.bean.Mine_InviteFriendsBean;

import com.alibaba.fastjson.JSON;

import java.util.List;

/**
 * @explain 加载模拟的数据
 */
public class MineDataUtils {

    /**
     * A JSON array of ten user records, each with the same seven keys: user_id, sorder, nickname,
     * head_img, experience, fans and level. Every value is a quoted string, numbers included, and
     * fastjson converts them to whatever types the bean declares. Records are ordered by
     * experience from highest to lowest, 999.0 down to 140.5, and level falls or holds along the
     * way, from 10 to 3. sorder and fans are 0 throughout. The constant is public, so other code
     * can also read the raw text directly.
     */
    public static final String recommendUser = "[\n" +
            "    {\n" +
            "        \"user_id\": \"10000004\",\n" +
            "        \"sorder\": \"0\",\n" +
            "        \"nickname\": \"测试用户01\",\n" +
            "        \"head_img\": \"https://cdn.example//upload/person/10000001_1486989286957.jpg\",\n" +
            "        \"experience\": \"999.0\",\n" +
            "        \"fans\": \"0\",\n" +
            "        \"level\": \"10\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"user_id\": \"10000002\",\n" +
            "        \"sorder\": \"0\",\n" +
            "        \"nickname\": \"测试用户02\",\n" +
            "        \"head_img\": \"https://cdn.example//upload/person/10000002_1487049133062.jpg\",\n" +
            "        \"experience\": \"416.5\",\n" +
            "        \"fans\": \"0\",\n" +
            "        \"level\": \"7\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"user_id\": \"10000074\",\n" +
            "        \"sorder\": \"0\",\n" +
            "        \"nickname\": \"测试用户03\",\n" +
            "        \"head_img\": \"https://cdn.example//upload/person/10000074_1491385130889.jpg\",\n" +
            "        \"experience\": \"396.5\",\n" +
            "        \"fans\": \"0\",\n" +
            "        \"level\": \"7\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"user_id\": \"10000686\",\n" +
            "        \"sorder\": \"0\",\n" +
            "        \"nickname\": \"测试用户04\",\n" +
            "        \"head_img\": \"https://cdn.example//upload/person/1490376058588.jpg\",\n" +
            "        \"experience\": \"259.5\",\n" +
            "        \"fans\": \"0\",\n" +
            "        \"level\": \"6\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"user_id\": \"10000382\",\n" +
            "        \"sorder\": \"0\",\n" +
            "        \"nickname\": \"测试用户05\",\n" +
            "        \"head_img\": \"https://cdn.example//upload/person/1490229325134.jpg\",\n" +
            "        \"experience\": \"180.0\",\n" +
            "        \"fans\": \"0\",\n" +
            "        \"level\": \"4\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"user_id\": \"10002433\",\n" +
            "        \"sorder\": \"0\",\n" +
            "        \"nickname\": \"测试用户06\",\n" +
            "        \"head_img\": \"https://cdn.example//upload/person/1492397754924.jpg\",\n" +
            "        \"experience\": \"161.0\",\n" +
            "        \"fans\": \"0\",\n" +
            "        \"level\": \"4\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"user_id\": \"10000411\",\n" +
            "        \"sorder\": \"0\",\n" +
            "        \"nickname\": \"测试用户07\",\n" +
            "        \"head_img\": \"https://cdn.example//upload/person/1490232257483.jpg\",\n" +
            "        \"experience\": \"153.0\",\n" +
            "        \"fans\": \"0\",\n" +
            "        \"level\": \"4\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"user_id\": \"10002450\",\n" +
            "        \"sorder\": \"0\",\n" +
            "        \"nickname\": \"测试用户08\",\n" +
            "        \"head_img\": \"https://cdn.example//upload/person/1492409628869.jpg\",\n" +
            "        \"experience\": \"143.5\",\n" +
            "        \"fans\": \"0\",\n" +
            "        \"level\": \"3\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"user_id\": \"10000125\",\n" +
            "        \"sorder\": \"0\",\n" +
            "        \"nickname\": \"测试用户09\",\n" +
            "        \"head_img\": \"https://cdn.example//upload/person/1488960754651.jpg\",\n" +
            "        \"experience\": \"141.5\",\n" +
            "        \"fans\": \"0\",\n" +
            "        \"level\": \"3\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"user_id\": \"10000646\",\n" +
            "        \"sorder\": \"0\",\n" +
            "        \"nickname\": \"测试用户10\",\n" +
            "        \"head_img\": \"https://cdn.example//upload/person/1490363296799.jpg\",\n" +
            "        \"experience\": \"140.5\",\n" +
            "        \"fans\": \"0\",\n" +
            "        \"level\": \"3\"\n" +
            "    }\n" +
            "]";

    /**
     * Parses the constant on every call, so each caller gets a new list of new bean objects and
     * changing one result never affects another. The cost is a full parse per call, which is small
     * for ten records.
     */
    public static List<Mine_InviteFriendsBean> getRecommendUser() {
        // fastjson matches JSON keys to bean properties by name. If the text is ever edited into
        // invalid JSON, parseArray throws here instead of returning an empty list.
        return JSON.parseArray(recommendUser, Mine_InviteFriendsBean.class);
    }
}
