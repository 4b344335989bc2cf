/* Part of the app server stand-in (see AppServer): the find tab — the discover feed of other users'
 * posts with users to follow, "not interested" in a post or a user, the combined search of posts,
 * users and courses, and the course catalogue (slideshow, categories, free courses, course lists
 * and a category's courses page by page).
 *
 * Tables of its own: "unliked_posts" {user_id, post_id, createtime} (the post is no longer
 * recommended to the user) and "unliked_users" {user_id, target_user_id, createtime}. It reads
 * the posts, users and follows tables (posts answered through PostServices.dynamicOf) and the
 * courses' tables of CourseServices (courses, types, course_sections, course_comments,
 * user_courses).
 *
 * Paging: the discover feed by `score` (hotness: the post's time moved an hour later for each like
 * and comment, with the post id as a fraction so no two are equal), posts found by `score`
 * (matches of the keyword, then time), users found by page number, courses found by updatetime,
 * a category's courses by `quality` (the course's time with its id as a fraction, newest first). */
package appserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

class FindServices {

    static final int DISCOVER_PAGE = 10;
    static final int DISCOVER_USERS = 10;
    static final int SEARCH_PAGE = 10;
    /** A category's courses per page (its first page and each Circle.GetCourseList). */
    static final int CATEGORY_PAGE = 4;
    /** Courses in each list of the catalogue (the app shows three). */
    static final int COLUMN_SIZE = 6;
    static final long HOUR = 3600;

    private final Store store;
    private final PostServices posts;

    private FindServices(Store store) {
        this.store = store;
        this.posts = new PostServices(store);
    }

    static void register(AppServer server, Store store) {
        FindServices s = new FindServices(store);
        server.register("Circle.GetDynamicIndex", r -> r.path.startsWith("/v1.1")
                ? s.catalogue(r) : UserServices.loggedIn(r, u -> s.discover(r, u)));
        server.register("Circle.UnlikeCircle", r -> UserServices.loggedIn(r, u -> s.unlikePost(r, u)));
        server.register("User.UnlikeUser", r -> UserServices.loggedIn(r, u -> s.unlikeUser(r, u)));
        server.register("Course.Search", s::search);
        server.register("Circle.GetCourseList", s::courseList);
    }

    // ---- discover

    /** Other users' posts the user has not turned down, hottest first; users to follow on the first page. */
    private Reply discover(Request r, JSONObject user) {
        String me = user.getString("user_id");
        BigDecimal before = decimal(r.param("last_id"));
        int size = (int) parseLong(r.param("page_size"), DISCOVER_PAGE);
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject post : rows("posts")) {
            if (!me.equals(post.getString("user_id")) && match("unliked_posts", "user_id", me, "post_id", post.getString("post_id")) == null) {
                JSONObject d = posts.dynamicOf(post, me);
                long hot = post.getLongValue("createtime") + HOUR * (d.getLongValue("likecount") + d.getLongValue("replycount"));
                d.put("score", new BigDecimal(hot + "." + String.format("%06d", post.getLongValue("post_id"))).toPlainString());
                if (before == null || new BigDecimal(d.getString("score")).compareTo(before) < 0) {
                    found.add(d);
                }
            }
        }
        found.sort(Comparator.comparing((JSONObject d) -> new BigDecimal(d.getString("score"))).reversed());
        JSONArray users = new JSONArray();
        if (before == null) {
            List<JSONObject> others = new ArrayList<>();
            for (JSONObject other : rows("users")) {
                String id = other.getString("user_id");
                if (!me.equals(id) && !SocialServices.follows(store, me, id) && match("unliked_users", "user_id", me, "target_user_id", id) == null) {
                    others.add(other);
                }
            }
            others.sort(Comparator.comparing((JSONObject u) -> !"1".equals(u.getString("creator_verity")))
                    .thenComparing(u -> -u.getIntValue("attentionme"))
                    .thenComparing(u -> u.getString("user_id")));
            for (JSONObject other : others.subList(0, Math.min(DISCOVER_USERS, others.size()))) {
                users.add(userItem(other, me));
            }
        }
        JSONObject info = new JSONObject(true);
        info.put("posts", page(found, 0, size));
        info.put("users", users);
        return Reply.ok(info);
    }

    /** Not interested: the post is no longer in the user's discover feed. */
    private Reply unlikePost(Request r, JSONObject user) {
        JSONObject post = store.find("posts", "post_id", r.param("post_id"));
        if (post == null) {
            return Reply.fail("该动态已被删除");
        }
        String me = user.getString("user_id");
        if (me.equals(post.getString("user_id"))) {
            return Reply.fail("这是你自己的动态");
        }
        if (match("unliked_posts", "user_id", me, "post_id", post.getString("post_id")) == null) {
            JSONObject row = new JSONObject(true);
            row.put("user_id", me);
            row.put("post_id", post.getString("post_id"));
            row.put("createtime", String.valueOf(store.now()));
            store.table("unliked_posts").add(row);
        }
        return Reply.ok("将减少此类推荐", null);
    }

    /** The user (user_id) is no longer recommended to the session's user. */
    private Reply unlikeUser(Request r, JSONObject user) {
        JSONObject target = store.userById(r.param("user_id"));
        if (target == null) {
            return Reply.fail("用户不存在");
        }
        String me = user.getString("user_id");
        if (me.equals(target.getString("user_id"))) {
            return Reply.fail("不能对自己操作");
        }
        if (match("unliked_users", "user_id", me, "target_user_id", target.getString("user_id")) == null) {
            JSONObject row = new JSONObject(true);
            row.put("user_id", me);
            row.put("target_user_id", target.getString("user_id"));
            row.put("createtime", String.valueOf(store.now()));
            store.table("unliked_users").add(row);
        }
        return Reply.ok("将不再推荐该用户", null);
    }

    // ---- the combined search

    /** type 1 posts (content), 2 users (nickname, sign), 3 courses (title, intro) holding the keyword. */
    private Reply search(Request r) {
        String keyword = r.param("keyword", "").trim().toLowerCase();
        if (keyword.isEmpty()) {
            return Reply.fail("请输入关键字");
        }
        JSONObject user = r.user();
        String me = user == null ? "" : user.getString("user_id");
        int size = (int) Math.max(1, parseLong(r.param("page_size"), SEARCH_PAGE));
        JSONObject info = new JSONObject(true);
        info.put("depth", "1");
        switch (r.param("type", "1")) {
            case "1":
                info.put("posts", searchPosts(keyword, me, r.param("last_id"), r.param("depth"), size));
                return Reply.ok(info);
            case "2":
                info.put("users", searchUsers(keyword, me, (int) parseLong(r.param("last_id"), 1), size));
                return Reply.ok(info);
            case "3":
                info.put("course", searchCourses(keyword, r.param("last_id"), size));
                return Reply.ok(info);
            default:
                return Reply.fail("搜索类型不正确");
        }
    }

    /** Most matches first, then newest; after the score last_id (depth "1") or the page last_id. */
    private JSONArray searchPosts(String keyword, String me, String lastId, String depth, int size) {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject post : rows("posts")) {
            int hits = count(post.getString("content"), keyword);
            if (hits > 0) {
                JSONObject d = posts.dynamicOf(post, me);
                d.put("score", new BigDecimal(hits + "." + String.format("%010d%06d",
                        post.getLongValue("createtime"), post.getLongValue("post_id"))).toPlainString());
                found.add(d);
            }
        }
        found.sort(Comparator.comparing((JSONObject d) -> new BigDecimal(d.getString("score"))).reversed());
        int from = 0;
        if ("1".equals(depth) && decimal(lastId) != null) {
            BigDecimal before = decimal(lastId);
            while (from < found.size() && new BigDecimal(found.get(from).getString("score")).compareTo(before) >= 0) {
                from++;
            }
        } else if (lastId != null && !lastId.isEmpty()) {
            from = (int) Math.max(0, (parseLong(lastId, 1) - 1) * size);
        }
        return page(found, from, size);
    }

    /** Nickname matches before sign matches, then by followers; page last_id (from 1). */
    private JSONArray searchUsers(String keyword, String me, int pageNo, int size) {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject other : rows("users")) {
            if (!me.equals(other.getString("user_id"))
                    && (count(other.getString("nickname"), keyword) > 0 || count(other.getString("sign"), keyword) > 0)) {
                found.add(other);
            }
        }
        found.sort(Comparator.comparing((JSONObject u) -> count(u.getString("nickname"), keyword) == 0)
                .thenComparing(u -> -u.getIntValue("attentionme"))
                .thenComparing(u -> u.getString("user_id")));
        List<JSONObject> items = new ArrayList<>();
        for (JSONObject other : found) {
            items.add(userItem(other, me));
        }
        return page(items, Math.max(0, (pageNo - 1) * size), size);
    }

    /** Newest (by updatetime) first, those before the updatetime last_id. */
    private JSONArray searchCourses(String keyword, String lastId, int size) {
        long before = parseLong(lastId, Long.MAX_VALUE);
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject course : rows("courses")) {
            if ((count(course.getString("title"), keyword) > 0 || count(course.getString("intro"), keyword) > 0)
                    && updatetime(course) < before) {
                found.add(course);
            }
        }
        found.sort(Comparator.comparingLong(this::updatetime).reversed());
        List<JSONObject> items = new ArrayList<>();
        for (JSONObject course : found) {
            JSONObject item = new JSONObject(true);
            item.put("course_id", course.getString("course_id"));
            item.put("title", course.getString("title"));
            item.put("pic", store.url(course.getString("pic")));
            item.put("cards", String.valueOf(rowsOf("course_sections", "course_id", course.getString("course_id")).size()));
            item.put("studynum", String.valueOf(learners(course)));
            item.put("price", price(course));
            item.put("commentnum", String.valueOf(rowsOf("course_comments", "course_id", course.getString("course_id")).size()));
            item.put("star", avgStar(course));
            item.put("updatetime", String.valueOf(updatetime(course)));
            items.add(item);
        }
        return page(items, 0, size);
    }

    // ---- the catalogue

    /** maintype_id "0": the catalogue's front; a category's id: that category's first page. */
    private Reply catalogue(Request r) {
        String typeId = r.param("maintype_id", "0");
        List<JSONObject> courses = rows("courses");
        JSONObject info = new JSONObject(true);
        if ("0".equals(typeId)) {
            info.put("slideshow", slide(courses));
            JSONArray types = new JSONArray();
            for (JSONObject type : rows("types")) {
                JSONObject item = new JSONObject(true);
                item.put("type_id", type.getString("type_id"));
                item.put("name", type.getString("name"));
                item.put("ename", type.getString("ename"));
                item.put("img", store.url(type.getString("img")));
                types.add(item);
            }
            info.put("type", types);
            JSONArray free = new JSONArray();
            for (JSONObject course : newestFirst(courses)) {
                if (new BigDecimal(course.getString("price")).signum() <= 0) {
                    JSONObject item = courseStats(course);
                    item.remove("quality");
                    // the app reads a free course's avgstar as a whole number of stars
                    item.put("avgstar", item.getString("avgstar").isEmpty() ? "0"
                            : new BigDecimal(item.getString("avgstar")).setScale(0, RoundingMode.HALF_UP).toPlainString());
                    free.add(item);
                }
            }
            info.put("timefree", free);
            List<JSONObject> popular = newestFirst(courses);
            popular.sort(Comparator.comparingInt(c -> -learners(c)));
            JSONArray column = new JSONArray();
            column.add(column("最新上架", "新鲜出炉的专栏", newestFirst(courses)));
            column.add(column("人气专栏", "大家都在学", popular));
            info.put("column", column);
            info.put("courses", new JSONArray());
            return Reply.ok(info);
        }
        JSONObject type = store.find("types", "type_id", typeId);
        if (type == null) {
            return Reply.fail("分类不存在");
        }
        List<JSONObject> inType = newestFirst(rowsOf("courses", "type_id", typeId));
        info.put("slideshow", slide(inType.isEmpty() ? courses : inType));
        info.put("type", new JSONArray());
        info.put("timefree", new JSONArray());
        info.put("column", new JSONArray());
        info.put("courses", coursePage(inType, null, CATEGORY_PAGE));
        return Reply.ok(info);
    }

    /** More of a category's courses: those whose quality is below last_id, newest first. */
    private Reply courseList(Request r) {
        String typeId = r.param("maintype_id");
        if (store.find("types", "type_id", typeId) == null) {
            return Reply.fail("分类不存在");
        }
        JSONObject info = new JSONObject(true);
        info.put("courses", coursePage(newestFirst(rowsOf("courses", "type_id", typeId)), decimal(r.param("last_id")),
                (int) Math.max(1, parseLong(r.param("page_size"), CATEGORY_PAGE))));
        return Reply.ok(info);
    }

    private JSONArray coursePage(List<JSONObject> courses, BigDecimal before, int size) {
        List<JSONObject> items = new ArrayList<>();
        for (JSONObject course : courses) {
            JSONObject item = courseStats(course);
            if (before == null || new BigDecimal(item.getString("quality")).compareTo(before) < 0) {
                items.add(item);
            }
        }
        return page(items, 0, size);
    }

    /** The most studied course (the newest of equals), as the slideshow shows it. */
    private JSONObject slide(List<JSONObject> courses) {
        List<JSONObject> sorted = newestFirst(courses);
        sorted.sort(Comparator.comparingInt(c -> -learners(c)));
        if (sorted.isEmpty()) {
            return null;
        }
        JSONObject course = sorted.get(0);
        JSONArray flex = course.getJSONArray("flex");
        JSONObject slide = new JSONObject(true);
        slide.put("type", "2");
        slide.put("image", store.url(flex != null && !flex.isEmpty() ? flex.getString(0) : course.getString("pic")));
        slide.put("ext", course.getString("course_id"));
        slide.put("title", course.getString("title"));
        return slide;
    }

    private JSONObject column(String name, String intro, List<JSONObject> courses) {
        JSONArray items = new JSONArray();
        for (JSONObject course : courses.subList(0, Math.min(COLUMN_SIZE, courses.size()))) {
            JSONObject type = store.find("types", "type_id", course.getString("type_id"));
            JSONObject item = new JSONObject(true);
            item.put("course_id", course.getString("course_id"));
            item.put("title", course.getString("title"));
            item.put("pic", store.url(course.getString("pic")));
            item.put("type", type == null ? "" : type.getString("name"));
            items.add(item);
        }
        JSONObject column = new JSONObject(true);
        column.put("column_name", name);
        column.put("column_intro", intro);
        column.put("courses", items);
        return column;
    }

    /** A course in a list with its numbers: learners, average star, reviews, sections; quality its paging key. */
    private JSONObject courseStats(JSONObject course) {
        String star = avgStar(course);
        JSONObject item = new JSONObject(true);
        item.put("course_id", course.getString("course_id"));
        item.put("title", course.getString("title"));
        item.put("pic", store.url(course.getString("pic")));
        item.put("quality", course.getLongValue("createtime") + "." + String.format("%06d", course.getLongValue("course_id")));
        item.put("price", price(course));
        item.put("subscribed", String.valueOf(learners(course)));
        item.put("avgstar", star);
        item.put("comments", String.valueOf(rowsOf("course_comments", "course_id", course.getString("course_id")).size()));
        item.put("sections", String.valueOf(rowsOf("course_sections", "course_id", course.getString("course_id")).size()));
        return item;
    }

    // ---- shared

    /** A user as the app's recommended-user rows read them. */
    private JSONObject userItem(JSONObject other, String me) {
        JSONObject item = new JSONObject(true);
        item.put("user_id", other.getString("user_id"));
        item.put("nickname", other.getString("nickname"));
        item.put("head_img", store.url(other.getString("head_img")));
        item.put("sign", other.getString("sign"));
        item.put("creator_verity", other.getString("creator_verity") == null ? "0" : other.getString("creator_verity"));
        item.put("is_attention", SocialServices.follows(store, me, other.getString("user_id")) ? "1" : "0");
        return item;
    }

    private int learners(JSONObject course) {
        int n = 0;
        for (JSONObject mine : rowsOf("user_courses", "course_id", course.getString("course_id"))) {
            n += "1".equals(mine.getString("studying")) ? 1 : 0;
        }
        return n;
    }

    /** The reviews' average star with one decimal ("4.5"), "" when there is none. */
    private String avgStar(JSONObject course) {
        List<JSONObject> reviews = rowsOf("course_comments", "course_id", course.getString("course_id"));
        if (reviews.isEmpty()) {
            return "";
        }
        long sum = 0;
        for (JSONObject review : reviews) {
            sum += review.getLongValue("star");
        }
        return BigDecimal.valueOf(sum).divide(BigDecimal.valueOf(reviews.size()), 1, RoundingMode.HALF_UP)
                .stripTrailingZeros().toPlainString();
    }

    private static String price(JSONObject course) {
        return new BigDecimal(course.getString("price")).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private long updatetime(JSONObject course) {
        return course.getString("updatetime") != null ? course.getLongValue("updatetime") : course.getLongValue("createtime");
    }

    private List<JSONObject> newestFirst(List<JSONObject> courses) {
        List<JSONObject> sorted = new ArrayList<>(courses);
        sorted.sort(Comparator.comparingLong((JSONObject c) -> c.getLongValue("createtime"))
                .thenComparingLong(c -> c.getLongValue("course_id")).reversed());
        return sorted;
    }

    /** How often the keyword (lower case) occurs in the text, case aside. */
    private static int count(String text, String keyword) {
        if (text == null) {
            return 0;
        }
        String lower = text.toLowerCase();
        int n = 0;
        for (int at = lower.indexOf(keyword); at >= 0; at = lower.indexOf(keyword, at + keyword.length())) {
            n++;
        }
        return n;
    }

    private static JSONArray page(List<JSONObject> items, int from, int size) {
        JSONArray page = new JSONArray();
        for (int i = from; i < Math.min(items.size(), from + size); i++) {
            page.add(items.get(i));
        }
        return page;
    }

    private JSONObject match(String table, String field1, String value1, String field2, String value2) {
        for (JSONObject row : rowsOf(table, field1, value1)) {
            if (value2 != null && value2.equals(row.getString(field2))) {
                return row;
            }
        }
        return null;
    }

    private List<JSONObject> rowsOf(String table, String field, String value) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject row : rows(table)) {
            if (value != null && value.equals(row.getString(field))) {
                rows.add(row);
            }
        }
        return rows;
    }

    private List<JSONObject> rows(String table) {
        List<JSONObject> rows = new ArrayList<>();
        for (int i = 0; i < store.table(table).size(); i++) {
            rows.add(store.table(table).getJSONObject(i));
        }
        return rows;
    }

    private static BigDecimal decimal(String text) {
        try {
            return text == null || text.isEmpty() ? null : new BigDecimal(text.trim());
        } catch (NumberFormatException e) {
            return null;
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
