/* Part of the app server stand-in (see AppServer): posts ("dynamics") — the friends' feed, one post,
 * likes, collections, listens and deleting one's own post. Tables: posts, post_likes,
 * post_collections, comments (shared with the post detail). Each post is answered as the app's
 * SubscribeDynamicBean.DynamicBean, computed for the requesting user. */
package appserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

class PostServices {

    static final int DEFAULT_PAGE_SIZE = 10;
    /** How many of the latest comments a feed row carries. */
    static final int REPLIES_IN_ROW = 3;
    /** The notice kind the message list opens as the post's detail: notice_type "3", sub_type "7". */
    static final String NOTICE_USER = "3";
    static final String SUB_POST = "7";

    private final Store store;

    PostServices(Store store) {
        this.store = store;
    }

    static void register(AppServer server, Store store) {
        PostServices s = new PostServices(store);
        server.register("Circle.GetCircleList", r -> UserServices.loggedIn(r, u -> s.circleList(r, u)));
        server.register("Circle.GetDynamicOne", r -> UserServices.loggedIn(r, u -> s.dynamicOne(r, u)));
        server.register("Circle.LikeDynamic", r -> UserServices.loggedIn(r, u -> s.like(r, u)));
        server.register("Circle.Collection", r -> UserServices.loggedIn(r, u -> s.collect(r, u)));
        server.register("Circle.DelDynamic", r -> UserServices.loggedIn(r, u -> s.delete(r, u)));
        server.register("Circle.Listen", r -> UserServices.loggedIn(r, u -> s.listen(r)));
    }

    /** The feed: the user's own posts and those of the users they follow, newest first, paged by createtime. */
    private Reply circleList(Request r, JSONObject user) {
        String me = user.getString("user_id");
        Set<String> authors = new HashSet<>(followedBy(me));
        authors.add(me);
        long before = parseLong(r.param("last_id"), Long.MAX_VALUE);
        int size = (int) Math.max(1, parseLong(r.param("page_size"), DEFAULT_PAGE_SIZE));
        List<JSONObject> posts = new ArrayList<>();
        for (JSONObject post : rows("posts")) {
            if (authors.contains(post.getString("user_id")) && post.getLongValue("createtime") < before) {
                posts.add(post);
            }
        }
        posts.sort(Comparator.comparingLong((JSONObject p) -> p.getLongValue("createtime")).reversed());
        JSONArray dynamic = new JSONArray();
        for (JSONObject post : posts.subList(0, Math.min(size, posts.size()))) {
            dynamic.add(dynamicOf(post, me));
        }
        JSONObject info = new JSONObject(true);
        info.put("dynamic", dynamic);
        return Reply.ok(info);
    }

    private Reply dynamicOne(Request r, JSONObject user) {
        JSONObject post = store.find("posts", "post_id", r.param("post_id"));
        if (post == null) {
            return Reply.fail("该动态已被删除");
        }
        return Reply.ok(dynamicOf(post, user.getString("user_id")));
    }

    /** Likes the post, or takes the like back when the user already likes it. */
    private Reply like(Request r, JSONObject user) {
        JSONObject post = store.find("posts", "post_id", r.param("post_id"));
        if (post == null) {
            return Reply.fail("该动态已被删除");
        }
        String me = user.getString("user_id");
        JSONObject like = pair("post_likes", post.getString("post_id"), me);
        if (like != null) {
            store.table("post_likes").remove(like);
        } else {
            store.table("post_likes").add(row(post.getString("post_id"), me));
            notifyAuthor(post, me, " 赞了你的动态");
        }
        JSONObject info = new JSONObject(true);
        info.put("islike", like == null ? "1" : "0");
        info.put("likecount", String.valueOf(count("post_likes", post.getString("post_id"))));
        return Reply.ok(like == null ? "点赞成功" : "已取消点赞", info);
    }

    /** type "1" collects the post, "0" takes it out; without a type it toggles. */
    private Reply collect(Request r, JSONObject user) {
        JSONObject post = store.find("posts", "post_id", r.param("post_id"));
        if (post == null) {
            return Reply.fail("该动态已被删除");
        }
        String me = user.getString("user_id");
        JSONObject held = pair("post_collections", post.getString("post_id"), me);
        boolean collect = r.param("type") == null ? held == null : "1".equals(r.param("type"));
        if (collect && held == null) {
            store.table("post_collections").add(row(post.getString("post_id"), me));
        } else if (!collect && held != null) {
            store.table("post_collections").remove(held);
        }
        JSONObject info = new JSONObject(true);
        info.put("is_collection", collect ? "1" : "0");
        return Reply.ok(collect ? "收藏成功" : "已取消收藏", info);
    }

    /** Deletes one's own post with its likes, collections and comments. */
    private Reply delete(Request r, JSONObject user) {
        JSONObject post = store.find("posts", "post_id", r.param("post_id"));
        if (post == null) {
            return Reply.fail("该动态已被删除");
        }
        if (!post.getString("user_id").equals(user.getString("user_id"))) {
            return Reply.fail("只能删除自己的动态");
        }
        String postId = post.getString("post_id");
        store.table("posts").remove(post);
        for (String table : new String[]{"post_likes", "post_collections", "comments"}) {
            store.table(table).removeIf(o -> postId.equals(((JSONObject) o).getString("post_id")));
        }
        return Reply.ok("删除成功", null);
    }

    /** One more listen of the post's audio. */
    private Reply listen(Request r) {
        JSONObject post = store.find("posts", "post_id", r.param("post_id"));
        if (post == null) {
            return Reply.fail("该动态已被删除");
        }
        post.put("listen", String.valueOf(post.getLongValue("listen") + 1));
        JSONObject info = new JSONObject(true);
        info.put("listen", post.getString("listen"));
        return Reply.ok(info);
    }

    /** The post as the app reads it (SubscribeDynamicBean.DynamicBean), seen by the viewer. */
    JSONObject dynamicOf(JSONObject post, String viewer) {
        String postId = post.getString("post_id");
        JSONObject author = store.userById(post.getString("user_id"));
        JSONObject d = new JSONObject(true);
        d.put("post_id", postId);
        d.put("user_id", post.getString("user_id"));
        d.put("nickname", author == null ? "" : author.getString("nickname"));
        d.put("head_img", author == null ? "" : store.url(author.getString("head_img")));
        d.put("sign", author == null ? "" : author.getString("sign"));
        d.put("creator_verity", author == null ? "0" : author.getString("creator_verity"));
        d.put("type", post.getString("type"));
        d.put("content", post.getString("content"));
        JSONArray imgs = new JSONArray();
        JSONArray stored = post.getJSONArray("imgs");
        for (int i = 0; stored != null && i < stored.size(); i++) {
            imgs.add(store.url(stored.getString(i)));
        }
        d.put("imgs", imgs);
        d.put("video", store.url(post.getString("video")));
        d.put("video_img", store.url(post.getString("video_img")));
        d.put("video_long", post.getString("video_long") == null ? "0" : post.getString("video_long"));
        d.put("video_type", post.getString("video_type") == null ? "" : post.getString("video_type"));
        d.put("listen", post.getString("listen") == null ? "0" : post.getString("listen"));
        d.put("reads", post.getString("reads") == null ? "0" : post.getString("reads"));
        d.put("createtime", post.getString("createtime"));
        d.put("likecount", String.valueOf(count("post_likes", postId)));
        d.put("islike", pair("post_likes", postId, viewer) != null ? "1" : "0");
        d.put("is_collection", pair("post_collections", postId, viewer) != null ? "1" : "0");
        d.put("is_attention", SocialServices.follows(store, viewer, post.getString("user_id")) ? "1" : "0");
        putCourseCard(d, post);
        List<JSONObject> comments = new ArrayList<>();
        for (JSONObject comment : rows("comments")) {
            if (postId.equals(comment.getString("post_id"))) {
                comments.add(comment);
            }
        }
        d.put("replycount", String.valueOf(comments.size()));
        comments.sort(Comparator.comparingLong((JSONObject c) -> c.getLongValue("createtime")).reversed());
        JSONArray reply = new JSONArray();
        for (JSONObject comment : comments.subList(0, Math.min(REPLIES_IN_ROW, comments.size()))) {
            reply.add(replyOf(comment));
        }
        d.put("reply", reply);
        return d;
    }

    /** A comment as a feed row's reply; both the list's names (ReplyBean) and the detail's (comment_id, cname …). */
    private JSONObject replyOf(JSONObject comment) {
        JSONObject writer = store.userById(comment.getString("user_id"));
        String repliedId = comment.getString("puser_id");
        JSONObject replied = repliedId == null || repliedId.isEmpty() || "0".equals(repliedId) ? null : store.userById(repliedId);
        JSONObject reply = new JSONObject(true);
        reply.put("re_id", comment.getString("comment_id"));
        reply.put("comment_id", comment.getString("comment_id"));
        reply.put("post_id", comment.getString("post_id"));
        reply.put("user_id", comment.getString("user_id"));
        reply.put("nickname", writer == null ? "" : writer.getString("nickname"));
        reply.put("cname", reply.getString("nickname"));
        reply.put("content", comment.getString("content"));
        reply.put("createtime", comment.getString("createtime"));
        reply.put("commenttime", comment.getString("createtime"));
        reply.put("reply_user_id", replied == null ? "" : repliedId);
        reply.put("puser_id", replied == null ? "" : repliedId);
        reply.put("reply_user", replied == null ? "" : replied.getString("nickname"));
        reply.put("tname", reply.getString("reply_user"));
        return reply;
    }

    /** A post that carries a course section: the card's titles, from the courses' tables (the post's own when missing there). */
    private void putCourseCard(JSONObject d, JSONObject post) {
        if (post.getString("section_id") == null && post.getString("course_id") == null) {
            return;
        }
        JSONObject section = store.find("course_sections", "section_id", post.getString("section_id"));
        String courseId = section != null ? section.getString("course_id") : post.getString("course_id");
        JSONObject course = store.find("courses", "course_id", courseId);
        JSONObject unit = section == null ? null : store.find("course_units", "unit_id", section.getString("unit_id"));
        JSONObject chapter = unit == null ? null : store.find("course_chapters", "chapter_id", unit.getString("chapter_id"));
        d.put("course_id", courseId);
        d.put("section_id", post.getString("section_id"));
        d.put("course_title", course != null ? course.getString("title") : post.getString("course_title"));
        d.put("course_img", store.url(course != null ? course.getString("pic") : post.getString("course_img")));
        d.put("chapter_title", chapter != null ? chapter.getString("title") : post.getString("chapter_title"));
        d.put("unit_title", unit != null ? unit.getString("title") : post.getString("unit_title"));
    }

    /** Tells the post's author that another user acted on it: a notice "3"/"7" that opens the post. */
    private void notifyAuthor(JSONObject post, String actorId, String subtitle) {
        JSONObject ext = new JSONObject();
        ext.put("eid", post.getString("post_id"));
        ext.put("type", post.getString("type"));
        String content = post.getString("content") == null ? "" : post.getString("content");
        SocialServices.notify(store, post.getString("user_id"), actorId, NOTICE_USER, SUB_POST, subtitle,
                content.length() > 40 ? content.substring(0, 40) : content, ext);
    }

    /** The ids of the users that the user follows (SocialServices' follows table). */
    private Set<String> followedBy(String userId) {
        Set<String> ids = new HashSet<>();
        for (JSONObject follow : rows("follows")) {
            if (userId.equals(follow.getString("user_id"))) {
                ids.add(follow.getString("target_user_id"));
            }
        }
        return ids;
    }

    private JSONObject pair(String table, String postId, String userId) {
        for (JSONObject row : rows(table)) {
            if (postId.equals(row.getString("post_id")) && userId.equals(row.getString("user_id"))) {
                return row;
            }
        }
        return null;
    }

    private int count(String table, String postId) {
        int n = 0;
        for (JSONObject row : rows(table)) {
            if (postId.equals(row.getString("post_id"))) {
                n++;
            }
        }
        return n;
    }

    private JSONObject row(String postId, String userId) {
        JSONObject row = new JSONObject(true);
        row.put("post_id", postId);
        row.put("user_id", userId);
        row.put("createtime", String.valueOf(store.now()));
        return row;
    }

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
