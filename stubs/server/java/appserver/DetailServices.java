/* Part of the app server stand-in (see AppServer): the pages of the "me" tab — a user's page with
 * their posts, one post again, a post's comments and reply threads, comment likes, the notice that
 * leads to a thread, and the comments of a course section.
 *
 * Tables: "comments" (PostServices'), "comment_likes" {comment_id, user_id, createtime},
 * "section_comments" {comment_id, section_id, user_id, pid, puser_id, content, createtime},
 * "section_comment_likes" {comment_id, user_id, createtime}. A comment's pid is "0" when it is on
 * the post (or section) itself, else the id of the comment it answers, and puser_id is that
 * comment's writer. A comment's thread is every comment that answers it, directly or further down.
 * Posts are answered in PostServices' shape. The user rows also carry the me tab's counts
 * dynamicnum, notenum and collection, kept from the tables when the user info is asked for. */
package appserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

class DetailServices {

    /** Posts on a page of a user's page. */
    static final int HOST_PAGE = 5;
    /** Comments (or replies) on a page. */
    static final int COMMENT_PAGE = 10;
    /** Notices of comments, opened by the message list as the comment's reply thread. */
    static final String NOTICE_USER = "3";
    static final String SUB_COMMENTED = "4";
    static final String SUB_REPLIED = "5";
    /** Notice.DealNotice's kind of a post's comment. */
    static final String KIND_POST = "2";

    private final Store store;
    private final PostServices posts;

    private DetailServices(Store store) {
        this.store = store;
        this.posts = new PostServices(store);
    }

    static void register(AppServer server, Store store) {
        DetailServices s = new DetailServices(store);
        s.refreshCounts();
        for (String name : new String[]{"User.Login", "User_Login.GetLoginInfo"}) {
            AppServer.Service userInfo = server.service(name);
            server.register(name, r -> {
                s.refreshCounts();
                return userInfo.handle(r);
            });
        }
        server.register("User.GetUserDynamicList", r -> UserServices.loggedIn(r, u -> s.userPosts(r, u)));
        server.register("Circle.GetCircleSingle", r -> UserServices.loggedIn(r, u -> s.onePost(r, u)));
        server.register("Circle.GetDynamicComment", r -> UserServices.loggedIn(r, u -> s.postComments(r, u)));
        server.register("Circle.LikeDynamicComment", r -> UserServices.loggedIn(r, u ->
                s.likeComment(r, u, "comments", "comment_likes")));
        server.register("Circle.AddDynamicComment", r -> UserServices.loggedIn(r, u -> s.addPostComment(r, u)));
        server.register("Circle.GetDynamicCommentReply", r -> UserServices.loggedIn(r, u -> s.thread(r, u)));
        server.register("Notice.DealNotice", r -> UserServices.loggedIn(r, u -> s.noticeComment(r)));
        server.register("Course.GetSectionComment", r -> UserServices.loggedIn(r, u -> s.sectionComments(r, u)));
        server.register("Course.AddSectionComment", r -> UserServices.loggedIn(r, u -> s.addSectionComment(r, u)));
        server.register("Course.SectionCommentLike", r -> UserServices.loggedIn(r, u ->
                s.likeComment(r, u, "section_comments", "section_comment_likes")));
    }

    /** Every user row's posts, notes and bookmarked sections counts. */
    private void refreshCounts() {
        for (JSONObject user : rows("users")) {
            String userId = user.getString("user_id");
            user.put("dynamicnum", String.valueOf(countOf("posts", "user_id", userId)));
            user.put("notenum", String.valueOf(countOf("section_notes", "user_id", userId)));
            user.put("collection", String.valueOf(countOf("section_collections", "user_id", userId)));
        }
    }

    // ---- a user's page

    /** The user (userinfo) and their posts, newest first, page_size at a time before last_id (a createtime). */
    private Reply userPosts(Request r, JSONObject viewer) {
        JSONObject owner = store.userById(r.param("user_id", viewer.getString("user_id")));
        if (owner == null) {
            return Reply.fail("用户不存在");
        }
        long before = parseLong(r.param("last_id"), 0);
        int size = (int) Math.max(1, parseLong(r.param("page_size"), HOST_PAGE));
        List<JSONObject> theirs = new ArrayList<>();
        for (JSONObject post : rows("posts")) {
            if (owner.getString("user_id").equals(post.getString("user_id"))
                    && (before <= 0 || post.getLongValue("createtime") < before)) {
                theirs.add(post);
            }
        }
        theirs.sort(Comparator.comparingLong((JSONObject p) -> p.getLongValue("createtime")).reversed());
        JSONArray dynamic = new JSONArray();
        for (JSONObject post : theirs.subList(0, Math.min(size, theirs.size()))) {
            dynamic.add(posts.dynamicOf(post, viewer.getString("user_id")));
        }
        JSONObject info = new JSONObject(true);
        info.put("userinfo", userInfoOf(owner, viewer.getString("user_id")));
        info.put("dynamic", dynamic);
        return Reply.ok(info);
    }

    /** The page's user as MineHostDynamicBean.UserinfoBean reads it. */
    private JSONObject userInfoOf(JSONObject owner, String viewerId) {
        SocialServices.refreshCounts(store, owner);
        String ownerId = owner.getString("user_id");
        JSONObject info = new JSONObject(true);
        info.put("user_id", ownerId);
        info.put("nickname", owner.getString("nickname"));
        info.put("head_img", store.url(owner.getString("head_img")));
        info.put("sign", owner.getString("sign") == null ? "" : owner.getString("sign"));
        info.put("sex", owner.getString("sex"));
        info.put("level", owner.getString("level"));
        info.put("myattention", owner.getString("myattention"));
        info.put("attentionme", owner.getString("attentionme"));
        info.put("postnum", String.valueOf(countOf("posts", "user_id", ownerId)));
        info.put("notenum", String.valueOf(countOf("section_notes", "user_id", ownerId)));
        info.put("collection", String.valueOf(countOf("section_collections", "user_id", ownerId)));
        info.put("isfriend", SocialServices.follows(store, viewerId, ownerId) ? "1" : "0");
        info.put("isteacher", "1".equals(owner.getString("creator_verity")) ? "1" : "0");
        return info;
    }

    /** One post again, as a list of one (dynamic[]). */
    private Reply onePost(Request r, JSONObject viewer) {
        JSONObject post = store.find("posts", "post_id", r.param("post_id"));
        if (post == null) {
            return Reply.fail("该动态已被删除");
        }
        JSONArray dynamic = new JSONArray();
        dynamic.add(posts.dynamicOf(post, viewer.getString("user_id")));
        JSONObject info = new JSONObject(true);
        info.put("dynamic", dynamic);
        return Reply.ok(info);
    }

    // ---- a post's comments

    /** Every comment of the post, replies too, oldest first, num at a time after last_id. */
    private Reply postComments(Request r, JSONObject viewer) {
        JSONObject post = store.find("posts", "post_id", r.param("post_id"));
        if (post == null) {
            return Reply.fail("该动态已被删除");
        }
        List<JSONObject> all = scope("comments", "post_id", post.getString("post_id"));
        long after = parseLong(r.param("last_id"), 0);
        List<JSONObject> page = new ArrayList<>();
        for (JSONObject comment : all) {
            if (comment.getLongValue("comment_id") > after) {
                page.add(comment);
            }
        }
        JSONObject info = new JSONObject(true);
        info.put("commentnum", String.valueOf(all.size()));
        info.put("comment", shown(page, pageSize(r), viewer, "comments", "comment_likes"));
        return Reply.ok(info);
    }

    /** A comment on the post (pid absent or "0") or an answer to one of its comments; tells the post's writer or the answered one. */
    private Reply addPostComment(Request r, JSONObject user) {
        JSONObject post = store.find("posts", "post_id", r.param("post_id"));
        if (post == null) {
            return Reply.fail("该动态已被删除");
        }
        String content = r.param("content");
        if (content == null || content.trim().isEmpty()) {
            return Reply.fail("请输入评论内容");
        }
        String pid = r.param("pid", "0");
        JSONObject answered = "0".equals(pid) ? null : store.find("comments", "comment_id", pid);
        if (!"0".equals(pid) && (answered == null || !post.getString("post_id").equals(answered.getString("post_id")))) {
            return Reply.fail("该评论已被删除");
        }
        String me = user.getString("user_id");
        JSONObject comment = newComment("comments", "post_id", post.getString("post_id"), me, answered, content);
        JSONObject ext = new JSONObject();
        ext.put("type", KIND_POST);
        String excerpt = content.length() > 40 ? content.substring(0, 40) : content;
        if (answered == null) {
            ext.put("eid", comment.getString("comment_id"));
            SocialServices.notify(store, post.getString("user_id"), me, NOTICE_USER, SUB_COMMENTED, " 评论了你的动态", excerpt, ext);
        } else {
            ext.put("eid", answered.getString("comment_id"));
            SocialServices.notify(store, answered.getString("user_id"), me, NOTICE_USER, SUB_REPLIED, " 回复了你的评论", excerpt, ext);
        }
        return Reply.ok("评论成功", commentOf(comment, me, "comments", "comment_likes"));
    }

    /** The comment (comment[0], with its post as forward_id) and its thread, oldest first, num at a time after last_id. */
    private Reply thread(Request r, JSONObject viewer) {
        JSONObject comment = store.find("comments", "comment_id", r.param("comment_id"));
        if (comment == null) {
            return Reply.fail("该评论已被删除");
        }
        List<JSONObject> replies = threadOf("comments", comment);
        long after = parseLong(r.param("last_id"), 0);
        List<JSONObject> page = new ArrayList<>();
        for (JSONObject reply : replies) {
            if (reply.getLongValue("comment_id") > after) {
                page.add(reply);
            }
        }
        JSONObject head = commentOf(comment, viewer.getString("user_id"), "comments", "comment_likes");
        head.put("forward_id", comment.getString("post_id"));
        JSONArray heads = new JSONArray();
        heads.add(head);
        JSONObject info = new JSONObject(true);
        info.put("replynum", String.valueOf(replies.size()));
        info.put("comment", heads);
        info.put("reply", shown(page, pageSize(r), viewer, "comments", "comment_likes"));
        return Reply.ok(info);
    }

    /** The comment a notice names (eid), with its post as forward_id, so its thread can open. */
    private Reply noticeComment(Request r) {
        JSONObject comment = store.find("comments", "comment_id", r.param("eid"));
        if (comment == null) {
            return Reply.fail("该评论已被删除");
        }
        JSONObject found = new JSONObject(true);
        found.put("comment_id", comment.getString("comment_id"));
        found.put("post_id", comment.getString("post_id"));
        found.put("forward_id", comment.getString("post_id"));
        JSONObject info = new JSONObject(true);
        info.put("comment", found);
        return Reply.ok(info);
    }

    /** Likes the comment, or takes the like back. */
    private Reply likeComment(Request r, JSONObject user, String table, String likes) {
        JSONObject comment = store.find(table, "comment_id", r.param("comment_id"));
        if (comment == null) {
            return Reply.fail("该评论已被删除");
        }
        String commentId = comment.getString("comment_id");
        JSONObject like = likeOf(likes, commentId, user.getString("user_id"));
        boolean liked = like == null;
        if (liked) {
            like = new JSONObject(true);
            like.put("comment_id", commentId);
            like.put("user_id", user.getString("user_id"));
            like.put("createtime", String.valueOf(store.now()));
            store.table(likes).add(like);
        } else {
            store.table(likes).remove(like);
        }
        JSONObject info = new JSONObject(true);
        info.put("islike", liked ? "1" : "0");
        info.put("likecount", String.valueOf(countOf(likes, "comment_id", commentId)));
        return Reply.ok(liked ? "点赞成功" : "已取消点赞", info);
    }

    // ---- a section's comments

    /** Every comment of the section, replies too, newest first, num at a time before last_id. */
    private Reply sectionComments(Request r, JSONObject viewer) {
        JSONObject section = store.find("course_sections", "section_id", r.param("section_id"));
        if (section == null) {
            return Reply.fail("该章节不存在");
        }
        List<JSONObject> all = scope("section_comments", "section_id", section.getString("section_id"));
        all.sort(Comparator.comparingLong((JSONObject c) -> c.getLongValue("comment_id")).reversed());
        long before = parseLong(r.param("last_id"), 0);
        List<JSONObject> page = new ArrayList<>();
        for (JSONObject comment : all) {
            if (before <= 0 || comment.getLongValue("comment_id") < before) {
                page.add(comment);
            }
        }
        JSONObject info = new JSONObject(true);
        info.put("commentnum", String.valueOf(all.size()));
        info.put("comment", shown(page, pageSize(r), viewer, "section_comments", "section_comment_likes"));
        return Reply.ok(info);
    }

    private Reply addSectionComment(Request r, JSONObject user) {
        JSONObject section = store.find("course_sections", "section_id", r.param("section_id"));
        if (section == null) {
            return Reply.fail("该章节不存在");
        }
        String content = r.param("content");
        if (content == null || content.trim().isEmpty()) {
            return Reply.fail("请输入评论内容");
        }
        String pid = r.param("pid", "0");
        JSONObject answered = "0".equals(pid) ? null : store.find("section_comments", "comment_id", pid);
        if (!"0".equals(pid) && (answered == null || !section.getString("section_id").equals(answered.getString("section_id")))) {
            return Reply.fail("该评论已被删除");
        }
        JSONObject comment = newComment("section_comments", "section_id", section.getString("section_id"),
                user.getString("user_id"), answered, content);
        return Reply.ok("评论成功", commentOf(comment, user.getString("user_id"), "section_comments", "section_comment_likes"));
    }

    // ---- comments of either kind

    private JSONObject newComment(String table, String scopeField, String scopeId, String userId, JSONObject answered, String content) {
        JSONObject comment = new JSONObject(true);
        comment.put("comment_id", store.nextId(table, "comment_id"));
        comment.put(scopeField, scopeId);
        comment.put("user_id", userId);
        comment.put("pid", answered == null ? "0" : answered.getString("comment_id"));
        comment.put("puser_id", answered == null ? "" : answered.getString("user_id"));
        comment.put("content", content);
        comment.put("createtime", String.valueOf(store.now()));
        store.table(table).add(comment);
        return comment;
    }

    /** The first num of the comments, as the app reads them. */
    private JSONArray shown(List<JSONObject> comments, int num, JSONObject viewer, String table, String likes) {
        JSONArray shown = new JSONArray();
        for (JSONObject comment : comments.subList(0, Math.min(num, comments.size()))) {
            shown.add(commentOf(comment, viewer.getString("user_id"), table, likes));
        }
        return shown;
    }

    /** A comment as Mine_DynamicDetailCommentBean.CommentBean reads it, seen by the viewer. */
    private JSONObject commentOf(JSONObject comment, String viewerId, String table, String likes) {
        String commentId = comment.getString("comment_id");
        JSONObject writer = store.userById(comment.getString("user_id"));
        String answeredId = comment.getString("puser_id");
        JSONObject answered = answeredId == null || answeredId.isEmpty() ? null : store.userById(answeredId);
        JSONObject c = new JSONObject(true);
        c.put("comment_id", commentId);
        c.put("user_id", comment.getString("user_id"));
        c.put("pid", comment.getString("pid") == null || comment.getString("pid").isEmpty() ? "0" : comment.getString("pid"));
        c.put("puser_id", answered == null ? "" : answeredId);
        c.put("content", comment.getString("content"));
        c.put("cname", writer == null ? "" : writer.getString("nickname"));
        c.put("cpic", writer == null ? "" : store.url(writer.getString("head_img")));
        c.put("tname", answered == null ? "" : answered.getString("nickname"));
        c.put("commenttime", comment.getString("createtime"));
        c.put("likecount", String.valueOf(countOf(likes, "comment_id", commentId)));
        c.put("islike", likeOf(likes, commentId, viewerId) != null ? "1" : "0");
        c.put("replynum", String.valueOf(threadOf(table, comment).size()));
        return c;
    }

    /** The comments that answer the comment, directly or further down, oldest first. */
    private List<JSONObject> threadOf(String table, JSONObject comment) {
        Set<String> ids = new HashSet<>();
        ids.add(comment.getString("comment_id"));
        List<JSONObject> thread = new ArrayList<>();
        for (boolean grew = true; grew; ) {
            grew = false;
            for (JSONObject row : rows(table)) {
                if (ids.contains(row.getString("pid")) && ids.add(row.getString("comment_id"))) {
                    thread.add(row);
                    grew = true;
                }
            }
        }
        thread.sort(Comparator.comparingLong((JSONObject c) -> c.getLongValue("comment_id")));
        return thread;
    }

    /** The table's rows whose field is the value, by comment_id. */
    private List<JSONObject> scope(String table, String field, String value) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject row : rows(table)) {
            if (value.equals(row.getString(field))) {
                rows.add(row);
            }
        }
        rows.sort(Comparator.comparingLong((JSONObject c) -> c.getLongValue("comment_id")));
        return rows;
    }

    private JSONObject likeOf(String likes, String commentId, String userId) {
        for (JSONObject row : rows(likes)) {
            if (commentId.equals(row.getString("comment_id")) && userId.equals(row.getString("user_id"))) {
                return row;
            }
        }
        return null;
    }

    private int countOf(String table, String field, String value) {
        int n = 0;
        for (JSONObject row : rows(table)) {
            n += value.equals(row.getString(field)) ? 1 : 0;
        }
        return n;
    }

    private static int pageSize(Request r) {
        return (int) Math.max(1, parseLong(r.param("num"), COMMENT_PAGE));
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
