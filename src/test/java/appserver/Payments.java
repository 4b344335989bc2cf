package appserver;

import com.alibaba.fastjson.JSONObject;

import java.math.RoundingMode;

/**
 * The tests' paid path, standing for WeChat's notice that an order was paid: no WeChat exists here,
 * and the server stand-in marks an order paid only when the user's coins cover it. Works on the
 * stand-in's state: the order row, the user's coins (users.coin), the user's course (user_courses).
 */
public final class Payments {

    private Payments() {
    }

    /** Marks the order paid, once: a recharge adds its coins, a course order subscribes the user. */
    public static void markPaid(Store store, String orderId) {
        JSONObject order = store.find("orders", "order_id", orderId);
        if (order == null || "1".equals(order.getString("paid"))) {
            return;
        }
        order.put("paid", "1");
        order.put("pay_time", String.valueOf(store.now()));
        if ("coin".equals(order.getString("kind"))) {
            JSONObject user = store.userById(order.getString("user_id"));
            user.put("coin", PayServices.amount(user.getString("coin")).add(PayServices.amount(order.getString("coin")))
                    .setScale(2, RoundingMode.HALF_UP).toPlainString());
        } else {
            PayServices.subscribe(store, order);
        }
    }
}
