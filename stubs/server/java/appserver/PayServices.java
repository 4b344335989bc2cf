/* Part of the app server stand-in (see AppServer): paying for a course, buying coins, the purse.
 * Tables: orders (order_id, user_id, kind "course"|"coin", course_id, price, coin, payment_type
 * "1" WeChat | "0" coins, paid "0"|"1", createtime, pay_time), coin_options (the recharge amounts:
 * price paid, coins received). A user's coins are users.coin.
 *
 * WeChat pay is a stand-in: an order gets made-up prepay fields for the app's PayReq, and since no
 * WeChat exists here nothing ever reports it paid, so it stays unpaid; this server has no way to
 * mark it paid (only the tests' own helper, under src/test, does). Coin pay (Course.BuyCourse) is
 * the one payment made here, and only when the user's coins cover the price. A paid course order
 * subscribes the user by setting user_courses.paid "1", the row CourseServices reads. */
package appserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

public class PayServices {

    static final int HISTORY_PAGE = 10;

    static final String KIND_COURSE = "course";
    static final String KIND_COIN = "coin";
    static final String PAID_BY_COIN = "0";
    static final String PAID_BY_WECHAT = "1";

    /** The made-up merchant the prepay fields name (no real WeChat account). */
    static final String APP_ID = "wx0standin0appid";
    static final String PARTNER_ID = "1900000000";
    static final String MERCHANT_KEY = "standin-merchant-key";

    private final Store store;

    private PayServices(Store store) {
        this.store = store;
    }

    static void register(AppServer server, Store store) {
        PayServices s = new PayServices(store);
        server.register("Pay.BuyCourse", r -> UserServices.loggedIn(r, u -> s.orderCourse(r, u)));
        server.register("Course.BuyCourse", r -> UserServices.loggedIn(r, u -> s.buyWithCoins(r, u)));
        server.register("Pay.buyCoin", r -> UserServices.loggedIn(r, u -> s.orderCoins(r, u)));
        server.register("User.GetUserPayHistory", r -> UserServices.loggedIn(r, u -> s.history(r, u)));
    }

    /** A WeChat order for the course: the prepay fields, unpaid until WeChat would report it. */
    private Reply orderCourse(Request r, JSONObject user) {
        JSONObject course = store.find("courses", "course_id", r.param("course_id"));
        if (course == null) {
            return Reply.fail("课程不存在");
        }
        if (subscribed(store, user, course)) {
            return Reply.fail("您已订阅该课程");
        }
        JSONObject order = newOrder(user, KIND_COURSE, PAID_BY_WECHAT, course.getString("price"));
        order.put("course_id", course.getString("course_id"));
        return Reply.ok("订单已创建", prepay(order));
    }

    /** Pays the course with the user's coins when they cover the price, and subscribes the user. */
    private Reply buyWithCoins(Request r, JSONObject user) {
        JSONObject course = store.find("courses", "course_id", r.param("course_id"));
        if (course == null) {
            return Reply.fail("课程不存在");
        }
        if (subscribed(store, user, course)) {
            return Reply.fail("您已订阅该课程");
        }
        BigDecimal price = amount(course.getString("price"));
        BigDecimal coins = amount(user.getString("coin"));
        if (coins.compareTo(price) < 0) {
            return Reply.fail("学习币余额不足，请先充值");
        }
        user.put("coin", coins.subtract(price).setScale(2, RoundingMode.HALF_UP).toPlainString());
        JSONObject order = newOrder(user, KIND_COURSE, PAID_BY_COIN, course.getString("price"));
        order.put("course_id", course.getString("course_id"));
        order.put("paid", "1");
        order.put("pay_time", String.valueOf(store.now()));
        subscribe(store, order);
        JSONObject info = new JSONObject(true);
        info.put("order_id", order.getString("order_id"));
        info.put("coin", user.getString("coin"));
        return Reply.ok("购买成功", info);
    }

    /** A WeChat order for one of the recharge amounts; the coins come only once it is paid. */
    private Reply orderCoins(Request r, JSONObject user) {
        JSONObject option = null;
        for (JSONObject row : rows(store, "coin_options")) {
            if (r.param("price") != null && amount(r.param("price")).compareTo(amount(row.getString("price"))) == 0) {
                option = row;
            }
        }
        if (option == null) {
            return Reply.fail("请选择充值金额");
        }
        JSONObject order = newOrder(user, KIND_COIN, PAID_BY_WECHAT, option.getString("price"));
        order.put("coin", option.getString("coin"));
        return Reply.ok("订单已创建", prepay(order));
    }

    /** The user's paid course orders, newest first, page_size (10) at a time after last_id ("0" or none: the first). */
    private Reply history(Request r, JSONObject user) {
        long before = parseLong(r.param("last_id"), 0);
        int size = (int) Math.max(1, parseLong(r.param("page_size"), HISTORY_PAGE));
        List<JSONObject> orders = new ArrayList<>();
        for (JSONObject order : rows(store, "orders")) {
            if (user.getString("user_id").equals(order.getString("user_id")) && KIND_COURSE.equals(order.getString("kind"))
                    && "1".equals(order.getString("paid")) && (before <= 0 || order.getLongValue("order_id") < before)) {
                orders.add(order);
            }
        }
        orders.sort(Comparator.comparingLong((JSONObject o) -> o.getLongValue("order_id")).reversed());
        JSONArray page = new JSONArray();
        for (JSONObject order : orders.subList(0, Math.min(size, orders.size()))) {
            JSONObject course = store.find("courses", "course_id", order.getString("course_id"));
            JSONObject teacher = course == null ? null : store.userById(course.getString("teacherid"));
            JSONObject row = new JSONObject(true);
            row.put("order_id", order.getString("order_id"));
            row.put("course_id", order.getString("course_id"));
            row.put("title", course == null ? "" : course.getString("title"));
            row.put("pic", course == null ? "" : store.url(course.getString("pic")));
            row.put("course_price", course == null ? "" : course.getString("price"));
            row.put("pay_price", order.getString("price"));
            row.put("user_id", teacher == null ? "" : teacher.getString("user_id"));
            row.put("head_img", teacher == null ? "" : store.url(teacher.getString("head_img")));
            row.put("nickname", teacher == null ? "" : teacher.getString("nickname"));
            row.put("pay_time", order.getString("pay_time"));
            row.put("payment_type", order.getString("payment_type"));
            page.add(row);
        }
        return Reply.ok(page);
    }

    // ---- orders and subscriptions

    private JSONObject newOrder(JSONObject user, String kind, String paymentType, String price) {
        JSONObject order = new JSONObject(true);
        order.put("order_id", store.nextId("orders", "order_id"));
        order.put("user_id", user.getString("user_id"));
        order.put("kind", kind);
        order.put("course_id", "");
        order.put("price", price);
        order.put("coin", "0");
        order.put("payment_type", paymentType);
        order.put("paid", "0");
        order.put("createtime", String.valueOf(store.now()));
        order.put("pay_time", "");
        store.table("orders").add(order);
        return order;
    }

    /** The fields the app copies into WeChat's PayReq, signed as WeChat would check them (with a made-up key). */
    private JSONObject prepay(JSONObject order) {
        JSONObject info = new JSONObject(true);
        info.put("order_id", order.getString("order_id"));
        info.put("appid", APP_ID);
        info.put("partnerid", PARTNER_ID);
        info.put("prepayid", "wx" + order.getString("createtime") + order.getString("order_id"));
        info.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
        info.put("timestamp", String.valueOf(store.now()));
        info.put("package", "Sign=WXPay");
        String text = "appid=" + info.getString("appid") + "&noncestr=" + info.getString("noncestr")
                + "&package=" + info.getString("package") + "&partnerid=" + info.getString("partnerid")
                + "&prepayid=" + info.getString("prepayid") + "&timestamp=" + info.getString("timestamp")
                + "&key=" + MERCHANT_KEY;
        info.put("sign", Store.hex("MD5", text).toUpperCase());
        order.put("prepayid", info.getString("prepayid"));
        return info;
    }

    /** Sets user_courses.paid "1" for the order's user and course (a new row, not yet studied, when none). */
    static void subscribe(Store store, JSONObject order) {
        JSONObject mine = userCourse(store, order.getString("user_id"), order.getString("course_id"));
        if (mine == null) {
            mine = new JSONObject(true);
            mine.put("user_id", order.getString("user_id"));
            mine.put("course_id", order.getString("course_id"));
            mine.put("studying", "0");
            mine.put("studied", new JSONArray());
            mine.put("createtime", String.valueOf(store.now()));
            store.table("user_courses").add(mine);
        }
        mine.put("paid", "1");
    }

    /** As CourseServices has it: a free course, or one the user has paid for. */
    private static boolean subscribed(Store store, JSONObject user, JSONObject course) {
        if (amount(course.getString("price")).signum() <= 0) {
            return true;
        }
        JSONObject mine = userCourse(store, user.getString("user_id"), course.getString("course_id"));
        return mine != null && "1".equals(mine.getString("paid"));
    }

    private static JSONObject userCourse(Store store, String userId, String courseId) {
        for (JSONObject row : rows(store, "user_courses")) {
            if (userId.equals(row.getString("user_id")) && courseId.equals(row.getString("course_id"))) {
                return row;
            }
        }
        return null;
    }

    // ---- helpers

    private static List<JSONObject> rows(Store store, String table) {
        List<JSONObject> rows = new ArrayList<>();
        for (int i = 0; i < store.table(table).size(); i++) {
            rows.add(store.table(table).getJSONObject(i));
        }
        return rows;
    }

    static BigDecimal amount(String text) {
        try {
            return text == null || text.trim().isEmpty() ? BigDecimal.ZERO : new BigDecimal(text.trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    private static long parseLong(String text, long fallback) {
        try {
            return text == null || text.isEmpty() ? fallback : Long.parseLong(text.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
