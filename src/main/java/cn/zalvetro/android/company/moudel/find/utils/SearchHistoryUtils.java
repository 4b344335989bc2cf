/*
 * Keeps a single search record in shared preferences as a JSON string under one key: add
 * overwrites it with the serialized bean, and get parses it back, returning null when nothing is
 * stored.
 */
package cn.zalvetro.android.company.moudel.find.utils;

import android.text.TextUtils;

import cn.zalvetro.android.company.moudel.find.bean.Zalvetro_FindSearchBean;

import com.alibaba.fastjson.JSON;
import com.brisanex.android.frame.publisher.SharedPrePublisher;

public class SearchHistoryUtils {
    private static final String SEARCHKEY = "search_key";

    public static void add(Zalvetro_FindSearchBean bean) {
        // A null bean is ignored, so the record already stored stays unchanged.
        if (null != bean) {
            SharedPrePublisher.getInstance().put(SEARCHKEY, JSON.toJSONString(bean));
        }
    }

    public static Zalvetro_FindSearchBean get() {
        String searchKey = SharedPrePublisher.getInstance().getString(SEARCHKEY);
        return !TextUtils.isEmpty(searchKey) ? JSON.parseObject(searchKey, Zalvetro_FindSearchBean.class) : null;
    }
}
