/* Part of the app server stand-in (see AppServer): accounts — SMS codes, registration, log in,
 * passwords, third-party log in and the logged-in user's info. */
package appserver;

import com.alibaba.fastjson.JSONObject;

class UserServices {

    static final String SMS_INVITE = "0";
    static final String SMS_REGISTER = "1";
    static final String SMS_BIND = "2";
    static final String SMS_FORGOT = "3";

    /** The head picture a new account gets (the app takes for granted that every user has one). */
    static final String DEFAULT_HEAD = "/upload/avatar_default.png";

    private final Store store;

    private UserServices(Store store) {
        this.store = store;
    }

    static void register(AppServer server, Store store) {
        UserServices s = new UserServices(store);
        server.register("Tools.SendSMS", s::sendSms);
        server.register("User.BeforeReg", s::beforeRegister);
        server.register("User.Reg", s::registerUser);
        server.register("User.Login", s::login);
        server.register("User.ForgetPassword", s::forgetPassword);
        server.register("User.ResetPassword", s::resetPassword);
        server.register("User_Login.ThirdParty", s::thirdParty);
        server.register("User_Register.Supplement", s::supplement);
        server.register("User_Login.GetLoginInfo", r -> loggedIn(r, u -> {
            SocialServices.refreshCounts(store, u);
            return Reply.ok(store.userInfo(u, r.header("accessid")));
        }));
        server.register("User.UpdateUserInfo", r -> loggedIn(r, u -> s.updateUserInfo(r, u)));
    }

    interface UserAction {
        Reply apply(JSONObject user);
    }

    /** Runs the action for the request's user; a request without a session is logged out. */
    static Reply loggedIn(Request request, UserAction action) {
        JSONObject user = request.user();
        return user == null ? Reply.offline("请先登录") : action.apply(user);
    }

    private Reply sendSms(Request r) {
        String tel = r.param("tel");
        String type = r.param("type", SMS_INVITE);
        if (tel == null || !tel.matches("1\\d{10}")) {
            return Reply.fail("手机号码格式不正确");
        }
        boolean registered = store.find("users", "telephone", tel) != null;
        if (SMS_REGISTER.equals(type) && registered) {
            return Reply.fail("该手机号已注册");
        }
        if (SMS_FORGOT.equals(type) && !registered) {
            return Reply.fail("该手机号尚未注册");
        }
        store.sendSmsCode(tel, type);
        return Reply.ok("验证码已发送", null);
    }

    private Reply beforeRegister(Request r) {
        if (!store.smsCodeMatches(r.param("tel"), SMS_REGISTER, r.param("code"))) {
            return Reply.fail("验证码错误");
        }
        return Reply.ok("验证成功", null);
    }

    private Reply registerUser(Request r) {
        String tel = r.param("tel");
        if (!store.smsCodeMatches(tel, SMS_REGISTER, r.param("code"))) {
            return Reply.fail("验证码错误");
        }
        if (store.find("users", "telephone", tel) != null) {
            return Reply.fail("该手机号已注册");
        }
        JSONObject user = newUser(tel, "用户" + tel.substring(7));
        store.setPassword(user, r.param("password"));
        return Reply.ok("注册成功", store.userInfo(user, store.openSession(user)));
    }

    private Reply login(Request r) {
        String name = r.param("username", "");
        JSONObject user = store.find("users", name.contains("@") ? "email" : "telephone", name);
        if (user == null || !store.passwordMatches(user, r.param("password"))) {
            return Reply.fail("账号或密码错误");
        }
        return Reply.ok("登录成功", store.userInfo(user, store.openSession(user)));
    }

    private Reply forgetPassword(Request r) {
        if (!store.smsCodeMatches(r.param("tel"), SMS_FORGOT, r.param("code"))) {
            return Reply.fail("验证码错误");
        }
        return Reply.ok("验证成功", null);
    }

    private Reply resetPassword(Request r) {
        String tel = r.param("tel");
        JSONObject user = store.find("users", "telephone", tel);
        if (user == null || !store.smsCodeMatches(tel, SMS_FORGOT, r.param("code"))) {
            return Reply.fail("验证码错误");
        }
        store.setPassword(user, r.param("password"));
        store.closeSessions(user.getString("user_id"));
        return Reply.ok("密码已重置", null);
    }

    private Reply thirdParty(Request r) {
        JSONObject user = userOfThird(r.param("type"), r.param("openid"));
        if (user == null) {
            return Reply.fail("1008", "请绑定手机号");
        }
        return Reply.ok("登录成功", store.userInfo(user, store.openSession(user)));
    }

    /** Binds a third-party account to a phone: the phone's user, or a new one. */
    private Reply supplement(Request r) {
        String tel = r.param("tel");
        String openid = r.param("openid");
        if (openid == null || openid.isEmpty()) {
            return Reply.fail("第三方账号无效");
        }
        if (!store.smsCodeMatches(tel, SMS_BIND, r.param("code"))) {
            return Reply.fail("验证码错误");
        }
        JSONObject user = store.find("users", "telephone", tel);
        if (user == null) {
            user = newUser(tel, r.param("nickname", "用户" + tel.substring(7)));
            user.put("sex", r.param("sex", "0"));
            user.put("head_img", r.param("head_img", DEFAULT_HEAD));
        }
        JSONObject third = user.getJSONObject("third");
        if (third == null) {
            third = new JSONObject();
            user.put("third", third);
        }
        third.put(r.param("type", ""), openid);
        user.put("bind", String.join(",", third.keySet()));
        return Reply.ok("绑定成功", store.userInfo(user, store.openSession(user)));
    }

    private Reply updateUserInfo(Request r, JSONObject user) {
        for (String[] field : new String[][]{{"nickname", "nickname"}, {"sex", "sex"}, {"user_sign", "sign"}, {"target", "target"}}) {
            if (r.param(field[0]) != null && !r.param(field[0]).isEmpty()) { // an empty value changes nothing
                user.put(field[1], r.param(field[0]));
            }
        }
        return Reply.ok("修改成功", store.userInfo(user, null));
    }

    JSONObject userOfThird(String type, String openid) {
        if (type == null || openid == null || openid.isEmpty()) {
            return null;
        }
        for (int i = 0; i < store.table("users").size(); i++) {
            JSONObject user = store.table("users").getJSONObject(i);
            JSONObject third = user.getJSONObject("third");
            if (third != null && openid.equals(third.getString(type))) {
                return user;
            }
        }
        return null;
    }

    private JSONObject newUser(String tel, String nickname) {
        JSONObject user = new JSONObject(true);
        user.put("user_id", store.nextId("users", "user_id"));
        user.put("telephone", tel);
        user.put("nickname", nickname);
        user.put("head_img", DEFAULT_HEAD);
        user.put("sex", "0");
        user.put("sign", "");
        user.put("target", "0");
        user.put("coin", "0");
        user.put("level", "1");
        user.put("unread_notice", "0");
        user.put("bind", "");
        store.table("users").add(user);
        return user;
    }
}
