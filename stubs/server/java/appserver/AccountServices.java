/*
 * Part of the app server stand-in (see AppServer): the logged-in user's own account — who they
 * follow and who follows them (SocialServices' "follows" table), users recommended to invite or
 * follow, the avatar, phone, password and third-party bindings.
 *
 * Follow rows get an "aid" (one more than the largest so far, in table order) the first time a
 * list shows them; lists are newest first and page by last_id = the last aid shown.
 * Third-party bindings are the user row's "third" map {type: openid} (type "1" WeChat, "2" Weibo,
 * "3" QQ); Store.userInfo shows them as `bind`.
 */
package appserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;

class AccountServices {

    static final int PAGE_SIZE = 10;

    private final AppServer server;
    private final Store store;

    private AccountServices(AppServer server, Store store) {
        this.server = server;
        this.store = store;
    }

    static void register(AppServer server, Store store) {
        AccountServices s = new AccountServices(server, store);
        server.register("User.GetUserAttentionList", r -> UserServices.loggedIn(r, u -> s.followList(r, u, true)));
        server.register("User.GetAttentionUserList", r -> UserServices.loggedIn(r, u -> s.followList(r, u, false)));
        server.register("User.GetRecommendUser", r -> UserServices.loggedIn(r, u -> s.recommendUsers(r, u)));
        server.register("User.UploadHeadImg", r -> UserServices.loggedIn(r, u -> s.uploadHead(r, u)));
        server.register("User.ResetTel", r -> UserServices.loggedIn(r, u -> s.resetTel(r, u)));
        server.register("User.ChangePassword", r -> UserServices.loggedIn(r, u -> s.changePassword(r, u)));
        server.register("User_Register.UnBind", r -> UserServices.loggedIn(r, u -> s.unbind(r, u)));
        // Logged in, a third-party sign-in binds that account to the user; otherwise it logs in.
        AppServer.Service login = server.service("User_Login.ThirdParty");
        server.register("User_Login.ThirdParty", r -> r.user() != null ? s.bind(r, r.user()) : login.handle(r));
    }

    // ---- follows

    /** Users the user follows (mine) or the user's followers, newest first; isfriend "1" when the user follows the row's user. */
    private Reply followList(Request r, JSONObject user, boolean mine) {
        String me = user.getString("user_id");
        long lastId = parseLong(r.param("last_id"), Long.MAX_VALUE);
        int size = (int) Math.max(1, parseLong(r.param("num"), PAGE_SIZE));
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject row : rows("follows")) {
            if (!row.containsKey("aid")) {
                row.put("aid", store.nextId("follows", "aid"));
            }
            if (me.equals(row.getString(mine ? "user_id" : "target_user_id")) && row.getLongValue("aid") < lastId) {
                rows.add(row);
            }
        }
        rows.sort(Comparator.comparing((JSONObject row) -> -row.getLongValue("aid")));
        JSONArray info = new JSONArray();
        for (JSONObject row : rows.subList(0, Math.min(size, rows.size()))) {
            JSONObject other = store.userById(row.getString(mine ? "target_user_id" : "user_id"));
            if (other == null) {
                continue;
            }
            JSONObject item = new JSONObject(true);
            item.put("aid", row.getString("aid"));
            item.put("uid", other.getString("user_id"));
            item.put("nickname", other.getString("nickname"));
            item.put("head_img", store.url(other.getString("head_img")));
            item.put("sign", other.getString("sign"));
            item.put("isfriend", SocialServices.follows(store, me, other.getString("user_id")) ? "1" : "0");
            item.put("fans", String.valueOf(followers(other.getString("user_id"))));
            info.add(item);
        }
        return Reply.ok(info);
    }

    /** Users the user doesn't follow yet, most followed first, page by page (page from 1). */
    private Reply recommendUsers(Request r, JSONObject user) {
        String me = user.getString("user_id");
        int page = (int) Math.max(1, parseLong(r.param("page"), 1));
        int size = (int) Math.max(1, parseLong(r.param("page_size"), PAGE_SIZE));
        List<JSONObject> users = new ArrayList<>();
        for (JSONObject other : rows("users")) {
            if (!me.equals(other.getString("user_id")) && !SocialServices.follows(store, me, other.getString("user_id"))) {
                users.add(other);
            }
        }
        users.sort(Comparator.comparing((JSONObject u) -> -followers(u.getString("user_id"))));
        JSONArray info = new JSONArray();
        for (int i = (page - 1) * size; i < Math.min(page * size, users.size()); i++) {
            JSONObject other = users.get(i);
            JSONObject item = new JSONObject(true);
            item.put("user_id", other.getString("user_id"));
            item.put("sorder", String.valueOf(i + 1));
            item.put("nickname", other.getString("nickname"));
            item.put("head_img", store.url(other.getString("head_img")));
            item.put("experience", other.getString("experience") == null ? "0" : other.getString("experience"));
            item.put("fans", String.valueOf(followers(other.getString("user_id"))));
            item.put("level", other.getString("level"));
            item.put("sign", other.getString("sign"));
            info.add(item);
        }
        return Reply.ok(info);
    }

    private int followers(String userId) {
        int count = 0;
        for (JSONObject row : rows("follows")) {
            count += userId.equals(row.getString("target_user_id")) ? 1 : 0;
        }
        return count;
    }

    // ---- profile

    /** Keeps the picture (multipart "file", or base64 "img64") and makes it the avatar; data.path is its address. */
    private Reply uploadHead(Request r, JSONObject user) {
        byte[] bytes = null;
        for (Request.Upload upload : r.uploads()) {
            bytes = upload.bytes;
        }
        if (bytes == null && r.param("img64") != null) {
            try {
                bytes = Base64.getMimeDecoder().decode(r.param("img64"));
            } catch (IllegalArgumentException e) {
                bytes = null;
            }
        }
        if (bytes == null || bytes.length == 0) {
            return Reply.fail("请选择图片");
        }
        String ext = r.param("ext", "png").replaceAll("[^A-Za-z0-9]", "");
        String name = "head_" + user.getString("user_id") + "_" + System.nanoTime() + "." + ext;
        String url = server.url() + store.saveFile(name, bytes);
        user.put("head_img", url);
        return Reply.ok("上传成功", null).with("path", url);
    }

    /** A new phone number, confirmed by the code sent to it (the screen asks for SMS type 2). */
    private Reply resetTel(Request r, JSONObject user) {
        String tel = r.param("tel");
        if (tel == null || !tel.matches("1\\d{10}")) {
            return Reply.fail("手机号码格式不正确");
        }
        if (!store.smsCodeMatches(tel, UserServices.SMS_BIND, r.param("code"))) {
            return Reply.fail("验证码错误");
        }
        JSONObject owner = store.find("users", "telephone", tel);
        if (owner != null && owner != user) {
            return Reply.fail("该手机号已被其他账号使用");
        }
        user.put("telephone", tel);
        return Reply.ok("修改成功", null);
    }

    private Reply changePassword(Request r, JSONObject user) {
        if (!store.passwordMatches(user, r.param("oldpassword"))) {
            return Reply.fail("原密码错误");
        }
        String password = r.param("newpassword");
        if (password == null || password.isEmpty()) {
            return Reply.fail("请输入新密码");
        }
        store.setPassword(user, password);
        return Reply.ok("修改成功", null);
    }

    // ---- third-party bindings

    private Reply unbind(Request r, JSONObject user) {
        JSONObject third = user.getJSONObject("third");
        if (third == null || third.remove(r.param("type", "")) == null) {
            return Reply.fail("尚未绑定该账号");
        }
        return Reply.ok("解绑成功", null);
    }

    private Reply bind(Request r, JSONObject user) {
        String type = r.param("type");
        String openid = r.param("openid");
        if (type == null || openid == null || openid.isEmpty() || "null".equals(openid)) {
            return Reply.fail("第三方账号无效");
        }
        for (JSONObject other : rows("users")) {
            JSONObject third = other.getJSONObject("third");
            if (other != user && third != null && openid.equals(third.getString(type))) {
                return Reply.fail("该账号已绑定其他用户");
            }
        }
        JSONObject third = user.getJSONObject("third");
        if (third == null) {
            third = new JSONObject();
            user.put("third", third);
        }
        third.put(type, openid);
        return Reply.ok("绑定成功", store.userInfo(user, r.header("accessid")));
    }

    // ----

    private List<JSONObject> rows(String table) {
        List<JSONObject> rows = new ArrayList<>();
        for (int i = 0; i < store.table(table).size(); i++) {
            rows.add(store.table(table).getJSONObject(i));
        }
        return rows;
    }

    private static long parseLong(String text, long fallback) {
        try {
            return text == null || text.isEmpty() ? fallback : Long.parseLong(text);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
