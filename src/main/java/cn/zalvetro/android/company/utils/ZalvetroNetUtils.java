/*
 * Builds a request signature: parameter values are ordered by key, joined, prefixed and then
 * hashed with SHA1Utils.SHA1.
 */
package cn.zalvetro.android.company.utils;

import android.text.TextUtils;

import com.brisanex.android.frame.utils.common.SHA1Utils;
import com.brisanex.android.frame.utils.logger.L;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class ZalvetroNetUtils {

    /**
     * 对请求数据生成签名
     *
     * @param mParams 传递的参数
     * @return SHA1 签名
     */
    public static String getSignParams(Map<String, String> mParams) {
        // TreeMap sorts keys in natural order, so the result does not depend on the caller's map
        // order, and the keys themselves are not hashed. With main's map, the key order a, c, cba,
        // d, f gives zalvetrosdf$0sdf$0sdf1321$0sdf$0sdfsdfa$0.
        Map<String, String> newMap = new TreeMap<>(mParams);
        String newParams = "";
        Set<String> keySet = newMap.keySet();
        Iterator<String> iter = keySet.iterator();
        while (iter.hasNext()) {
            String key = iter.next();
            String value = newMap.get(key);
            // Null or empty values are skipped entirely and add no separator.
            if (!TextUtils.isEmpty(value)) {
                newParams += value + "$0";
            }
        }
        newParams = "zalvetro" + newParams;
        L.d(newParams);
        return SHA1Utils.SHA1(newParams);
    }


    public static void main(String[] args) {

        Map<String, String> map = new HashMap<>();
        map.put("c", "sdf");
        map.put("d", "sdf");
        map.put("f", "sdfsdfa");
        map.put("a", "sdf");
        map.put("cba", "sdf1321");
        getSignParams(map);
    }
}
