/*
 * These tests rebuild the request sign by hand from the rule in the class comment and compare it
 * with getSignParams. Then each included value is altered in turn, to check that it is covered by
 * the sign. A map filled in reverse insertion order is checked to give the same result. The params
 * helper returns a new map on each call, so a test can change it freely.
 */
package cn.zalvetro.android.company.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.security.MessageDigest;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The request sign: values ordered by key, empty ones left out, each followed by "$0", all after
 * the prefix "zalvetro", then SHA-1 as 40 lowercase hex digits.
 */
@RunWith(RobolectricTestRunner.class)
public class ZalvetroNetUtilsTest {

    private static String sha1(String text) throws Exception {
        StringBuilder hex = new StringBuilder();
        // The text is hashed as UTF-8, which matters for the non-ASCII nickname; b & 0xff turns
        // the signed byte into 0 to 255, so each byte gives exactly two hex digits.
        for (byte b : MessageDigest.getInstance("SHA-1").digest(text.getBytes("UTF-8"))) {
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }

    private static Map<String, String> params() {
        // The keys are inserted out of sorted order, with an uppercase key, a non-ASCII value, an
        // empty value and a null value, so sorting and skipping both show in the sign.
        Map<String, String> map = new LinkedHashMap<>();
        map.put("user_id", "10000001");
        map.put("B_upper", "x");
        map.put("nickname", "讲师乙");
        map.put("empty", "");
        map.put("missing", null);
        map.put("app", "2");
        return map;
    }

    @Test
    public void signFollowsTheDocumentedSteps() throws Exception {
        // Key order B_upper < app < nickname < user_id (uppercase sorts first); "" and null skipped.
        String expected = sha1("zalvetro" + "x$0" + "2$0" + "讲师乙$0" + "10000001$0");
        assertEquals(expected, ZalvetroNetUtils.getSignParams(params()));
        // With no parameters, only the prefix is hashed.
        assertEquals(sha1("zalvetro"), ZalvetroNetUtils.getSignParams(new HashMap<String, String>()));
    }

    @Test
    public void signDependsOnValuesAndKeyOrderNotInsertionOrder() {
        String sign = ZalvetroNetUtils.getSignParams(params());

        // The same entries are inserted in the opposite order, so only the key sort can make the
        // signs equal.
        Map<String, String> reversed = new LinkedHashMap<>();
        String[] keys = params().keySet().toArray(new String[0]);
        for (int i = keys.length - 1; i >= 0; i--) {
            reversed.put(keys[i], params().get(keys[i]));
        }
        assertEquals(sign, ZalvetroNetUtils.getSignParams(reversed));

        // "1" is appended to each kept value in turn; each change must alter the sign.
        for (String key : new String[]{"user_id", "B_upper", "nickname", "app"}) {
            Map<String, String> changed = params();
            changed.put(key, changed.get(key) + "1");
            assertNotEquals(key, sign, ZalvetroNetUtils.getSignParams(changed));
        }
        Map<String, String> filled = params();
        // The empty value becomes "0", so it is no longer skipped and joins the signed text.
        filled.put("empty", "0");
        assertNotEquals(sign, ZalvetroNetUtils.getSignParams(filled));

        // Renaming a key so it sorts elsewhere moves its value in the signed text.
        Map<String, String> renamed = params();
        renamed.put("zz", renamed.remove("app"));
        assertNotEquals(sign, ZalvetroNetUtils.getSignParams(renamed));
    }
}
