/*
 * Part of the app server stand-in (see AppServer): follows, notices and the app version.
 *
 * Tables (seed.json):
 * - "follows": {user_id (who follows), target_user_id (who is followed), createtime}.
 * - "notices": {nid, user_id (receiver), from_user_id ("" for the system), notice_type, sub_type,
 *   subtitle (shown after the sender's name), content, ext {eid, type}, createtime, is_read "0"|"1"}.
 * - "versions": {platform ("2" Android), newest, minimum, type (update way), url, updatetime,
 *   updateinfo}; Tools.GetVersion answers the last row of the asked platform.
 *
 * Notices are made by the server from what other users do to a user. The kinds the app's message
 * list routes (Zalvetro_MessageFrag): notice_type "1"/"2" a course (ext.eid = course id), "3" from
 * a user with sub_type "3" followed you (ext.eid = the follower's user id), "4"/"5"/"6" comments and
 * replies (ext.eid = the comment id, ext.type its kind), "7" about your post (ext.eid = post id);
 * notice_type "4" a system notice. Other areas add one with
 *   SocialServices.notify(store, toUserId, fromUserId, noticeType, subType, subtitle, content, ext)
 * (nothing is made when a user acts on their own things). User.AddAttention makes the "followed
 * you" notice.
 *
 * The user row's counts myattention, attentionme and unread_notice are kept from these tables
 * (refreshCounts), so User.Login and User_Login.GetLoginInfo report them.
 */
package appserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class SocialServices {

    static final String NOTICE_USER = "3";
    static final String SUB_FOLLOWED = "3";
    static final int NOTICE_PAGE = 10;
    static final int RECOMMEND_SIZE = 20;

    private final Store store;

    private SocialServices(Store store) {
        this.store = store;
    }

    static void register(AppServer server, Store store) {
        SocialServices s = new SocialServices(store);
        for (int i = 0; i < store.table("users").size(); i++) {
            refreshCounts(store, store.table("users").getJSONObject(i));
        }
        server.register("User.Recommend", r -> UserServices.loggedIn(r, u -> s.recommend(r, u)));
        server.register("User.AddAttention", r -> UserServices.loggedIn(r, u -> s.addAttention(r, u)));
        server.register("User.DelAttention", r -> UserServices.loggedIn(r, u -> s.delAttention(r, u)));
        server.register("Notice.GetNotice", r -> UserServices.loggedIn(r, u -> s.getNotice(r, u)));
        server.register("Notice.ReadNotice", r -> UserServices.loggedIn(r, u -> s.readNotice(r, u)));
        server.register("Notice.DelNotice", r -> UserServices.loggedIn(r, u -> s.delNotice(r, u)));
        server.register("Notice.AllNoticeRead", r -> UserServices.loggedIn(r, u -> s.allNoticeRead(u)));
        server.register("Tools.GetVersion", s::getVersion);
    }

    // ---- for other areas

    /**
     * Adds a notice for a user about what another user did, and updates the receiver's unread
     * count. Returns the notice, or null when the receiver is unknown or acted on their own thing.
     */
    public static JSONObject notify(Store store, String toUserId, String fromUserId, String noticeType,
                                    String subType, String subtitle, String content, JSONObject ext) {
        JSONObject receiver = store.userById(toUserId);
        if (receiver == null || toUserId.equals(fromUserId)) {
            return null;
        }
        JSONObject notice = new JSONObject(true);
        notice.put("nid", store.nextId("notices", "nid"));
        notice.put("user_id", toUserId);
        notice.put("from_user_id", fromUserId == null ? "" : fromUserId);
        notice.put("notice_type", noticeType);
        notice.put("sub_type", subType);
        notice.put("subtitle", subtitle == null ? "" : subtitle);
        notice.put("content", content == null ? "" : content);
        JSONObject noticeExt = new JSONObject(true);
        noticeExt.put("eid", ext == null ? "" : ext.getString("eid"));
        noticeExt.put("type", ext == null ? "" : ext.getString("type"));
        notice.put("ext", noticeExt);
        notice.put("createtime", String.valueOf(store.now()));
        notice.put("is_read", "0");
        store.table("notices").add(notice);
        refreshCounts(store, receiver);
        return notice;
    }

    /** Whether the user follows the target. */
    public static boolean follows(Store store, String userId, String targetUserId) {
        return follow(store, userId, targetUserId) != null;
    }

    /** Sets the user row's myattention, attentionme and unread_notice from the tables. */
    static void refreshCounts(Store store, JSONObject user) {
        String userId = user.getString("user_id");
        int following = 0;
        int followers = 0;
        for (JSONObject row : rows(store, "follows")) {
            following += userId.equals(row.getString("user_id")) ? 1 : 0;
            followers += userId.equals(row.getString("target_user_id")) ? 1 : 0;
        }
        int unread = 0;
        for (JSONObject notice : rows(store, "notices")) {
            unread += userId.equals(notice.getString("user_id")) && "0".equals(notice.getString("is_read")) ? 1 : 0;
        }
        user.put("myattention", String.valueOf(following));
        user.put("attentionme", String.valueOf(followers));
        user.put("unread_notice", String.valueOf(unread));
    }

    // ---- follows

    /** Users to follow: everyone else, creators first, then by followers; type "2" (in the feed) leaves out those already followed. */
    private Reply recommend(Request r, JSONObject user) {
        String me = user.getString("user_id");
        boolean inFeed = "2".equals(r.param("type"));
        List<JSONObject> users = new ArrayList<>();
        for (JSONObject other : rows(store, "users")) {
            if (!me.equals(other.getString("user_id")) && !(inFeed && follows(store, me, other.getString("user_id")))) {
                users.add(other);
            }
        }
        users.sort(Comparator.comparing((JSONObject u) -> !"1".equals(u.getString("creator_verity")))
                .thenComparing(u -> -u.getIntValue("attentionme")));
        JSONArray info = new JSONArray();
        for (JSONObject other : users.subList(0, Math.min(RECOMMEND_SIZE, users.size()))) {
            JSONObject item = new JSONObject(true);
            item.put("user_id", other.getString("user_id"));
            item.put("nickname", other.getString("nickname"));
            item.put("head_img", store.url(other.getString("head_img")));
            item.put("sign", other.getString("sign"));
            item.put("creator_verity", other.getString("creator_verity") == null ? "0" : other.getString("creator_verity"));
            item.put("is_attention", follows(store, me, other.getString("user_id")) ? "1" : "0");
            info.add(item);
        }
        return Reply.ok(info);
    }

    private Reply addAttention(Request r, JSONObject user) {
        String me = user.getString("user_id");
        JSONObject target = store.userById(r.param("target_user_id"));
        if (target == null) {
            return Reply.fail("用户不存在");
        }
        if (me.equals(target.getString("user_id"))) {
            return Reply.fail("不能关注自己");
        }
        if (follows(store, me, target.getString("user_id"))) {
            return Reply.fail("您已关注该用户");
        }
        JSONObject row = new JSONObject(true);
        row.put("user_id", me);
        row.put("target_user_id", target.getString("user_id"));
        row.put("createtime", String.valueOf(store.now()));
        store.table("follows").add(row);
        refreshCounts(store, user);
        refreshCounts(store, target);
        JSONObject ext = new JSONObject();
        ext.put("eid", me);
        notify(store, target.getString("user_id"), me, NOTICE_USER, SUB_FOLLOWED, " 关注了你", "去看看TA的主页吧", ext);
        return Reply.ok("关注成功", null);
    }

    private Reply delAttention(Request r, JSONObject user) {
        JSONObject row = follow(store, user.getString("user_id"), r.param("target_user_id"));
        if (row == null) {
            return Reply.fail("您还没有关注该用户");
        }
        store.table("follows").remove(row);
        refreshCounts(store, user);
        refreshCounts(store, store.userById(row.getString("target_user_id")));
        return Reply.ok("已取消关注", null);
    }

    private static JSONObject follow(Store store, String userId, String targetUserId) {
        for (JSONObject row : rows(store, "follows")) {
            if (row.getString("user_id").equals(userId) && row.getString("target_user_id").equals(targetUserId)) {
                return row;
            }
        }
        return null;
    }

    // ---- notices

    /** The user's notices, newest first, page_size (10) at a time after last_id; countNumber = unread. */
    private Reply getNotice(Request r, JSONObject user) {
        String me = user.getString("user_id");
        long lastId = parseLong(r.param("last_id"), Long.MAX_VALUE);
        int pageSize = (int) Math.max(1, parseLong(r.param("page_size"), NOTICE_PAGE));
        List<JSONObject> mine = new ArrayList<>();
        for (JSONObject notice : rows(store, "notices")) {
            if (me.equals(notice.getString("user_id")) && notice.getLongValue("nid") < lastId) {
                mine.add(notice);
            }
        }
        mine.sort(Comparator.comparing((JSONObject n) -> -n.getLongValue("nid")));
        JSONArray page = new JSONArray();
        for (JSONObject notice : mine.subList(0, Math.min(pageSize, mine.size()))) {
            page.add(noticeItem(notice));
        }
        refreshCounts(store, user);
        JSONObject info = new JSONObject(true);
        info.put("notice", page);
        info.put("countNumber", user.getString("unread_notice"));
        return Reply.ok(info);
    }

    /** A notice as the app's MessageItemBean reads it, with the sender's name and picture. */
    private JSONObject noticeItem(JSONObject notice) {
        JSONObject from = store.userById(notice.getString("from_user_id"));
        JSONObject item = new JSONObject(true);
        item.put("nid", notice.getString("nid"));
        item.put("notice_type", notice.getString("notice_type"));
        item.put("sub_type", notice.getString("sub_type"));
        item.put("nickname", from == null ? "系统通知" : from.getString("nickname"));
        item.put("head_img", from == null ? "" : store.url(from.getString("head_img")));
        item.put("content", notice.getString("content"));
        item.put("subtitle", notice.getString("subtitle"));
        item.put("createtime", notice.getString("createtime"));
        item.put("is_read", notice.getString("is_read"));
        item.put("ext", notice.getJSONObject("ext"));
        return item;
    }

    private Reply readNotice(Request r, JSONObject user) {
        JSONObject notice = noticeOf(user, r.param("notice_id"));
        if (notice == null) {
            return Reply.fail("通知不存在");
        }
        notice.put("is_read", "1");
        refreshCounts(store, user);
        return Reply.ok("已读", null);
    }

    private Reply delNotice(Request r, JSONObject user) {
        JSONObject notice = noticeOf(user, r.param("notice_id"));
        if (notice == null) {
            return Reply.fail("通知不存在");
        }
        store.table("notices").remove(notice);
        refreshCounts(store, user);
        return Reply.ok("删除成功", null);
    }

    private Reply allNoticeRead(JSONObject user) {
        for (JSONObject notice : rows(store, "notices")) {
            if (user.getString("user_id").equals(notice.getString("user_id"))) {
                notice.put("is_read", "1");
            }
        }
        refreshCounts(store, user);
        return Reply.ok("已全部标为已读", null);
    }

    private JSONObject noticeOf(JSONObject user, String nid) {
        JSONObject notice = store.find("notices", "nid", nid);
        return notice != null && user.getString("user_id").equals(notice.getString("user_id")) ? notice : null;
    }

    // ---- app version

    private Reply getVersion(Request r) {
        String platform = r.param("type", "2");
        JSONObject latest = null;
        for (JSONObject row : rows(store, "versions")) {
            if (platform.equals(row.getString("platform"))) {
                latest = row;
            }
        }
        if (latest == null) {
            return Reply.fail("暂无版本信息");
        }
        JSONObject info = new JSONObject(true);
        for (String key : new String[]{"minimum", "newest", "type", "url", "updatetime", "updateinfo"}) {
            info.put(key, latest.getString(key));
        }
        return Reply.ok(info);
    }

    // ----

    private static List<JSONObject> rows(Store store, String table) {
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
