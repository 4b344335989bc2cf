/* Part of the app server stand-in (see AppServer): courses ("columns") — a course's detail with its
 * reviews, review likes, the wish list, the contents, reading a section (Course.Study), bookmarks
 * and notes of sections, and the user's courses. Tables: courses, course_chapters, course_units,
 * course_sections (content items by ctype 1–9), course_comments, course_comment_likes, wishes,
 * user_courses (studying, paid, last section, studied sections), section_collections,
 * section_notes, types (the categories).
 *
 * The free preview: a course with price 0, or one the user has paid for (user_courses.paid "1",
 * set only by a payment), is open in full; otherwise only its first chapter is. A section outside
 * it is answered without its content (type 4). */
package appserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

class CourseServices {

    /** Reviews the course detail carries, and the default page of more reviews. */
    static final int COMMENT_PAGE = 3;

    static final String TYPE_OK = "1";
    static final String TYPE_UNIT_END = "2";
    static final String TYPE_CHAPTER_END = "3";
    static final String TYPE_LOCKED = "4";
    static final String TYPE_BOOK_END = "5";

    private final Store store;

    CourseServices(Store store) {
        this.store = store;
    }

    static void register(AppServer server, Store store) {
        CourseServices s = new CourseServices(store);
        server.register("Course.GetCourseInfo", r -> s.withCourse(r, c -> s.info(c, r.user())));
        server.register("Course.GetCourseComment", r -> s.withCourse(r, c -> Reply.ok(s.comments(c, r.user(), r.param("last_id"),
                (int) parseLong(r.param("page_num"), COMMENT_PAGE)))));
        server.register("Course.LikeCourseComment", r -> UserServices.loggedIn(r, u -> s.likeComment(r, u)));
        server.register("Course.AddCourseToWish", r -> UserServices.loggedIn(r, u -> s.withCourse(r, c -> s.addWish(c, u))));
        server.register("Course.DelFromWish", r -> UserServices.loggedIn(r, u -> s.delWish(r, u)));
        server.register("Course.AddCourseComment", r -> UserServices.loggedIn(r, u -> s.withCourse(r, c -> s.addComment(r, c, u))));
        server.register("Course.GetCourseMenu", r -> s.withCourse(r, c -> s.menu(c, r.user())));
        server.register("Course.Study", r -> UserServices.loggedIn(r, u -> s.withCourse(r, c -> s.study(r, c, u))));
        server.register("Course.AddCollection", r -> UserServices.loggedIn(r, u -> s.addCollection(r, u)));
        server.register("Course.DelCollection", r -> UserServices.loggedIn(r, u -> s.delCollection(r, u)));
        server.register("Course.AddSectionNotes", r -> UserServices.loggedIn(r, u -> s.addNote(r, u)));
        server.register("Course.GetUserCourse", r -> UserServices.loggedIn(r, u -> s.userCourses(r, u)));
        server.register("Course.DelUserCourse", r -> UserServices.loggedIn(r, u -> s.delUserCourse(r, u)));
    }

    interface CourseAction {
        Reply apply(JSONObject course);
    }

    private Reply withCourse(Request r, CourseAction action) {
        JSONObject course = store.find("courses", "course_id", r.param("course_id"));
        return course == null ? Reply.fail("课程不存在") : action.apply(course);
    }

    // ---- the course detail and its reviews

    private Reply info(JSONObject course, JSONObject user) {
        String id = course.getString("course_id");
        JSONObject teacher = teacherOf(course);
        JSONObject info = new JSONObject(true);
        info.put("course_id", id);
        info.put("title", course.getString("title"));
        info.put("pic", store.url(course.getString("pic")));
        info.put("intro", course.getString("intro"));
        JSONArray flex = new JSONArray();
        for (Object pic : course.getJSONArray("flex")) {
            flex.add(store.url((String) pic));
        }
        info.put("flex", flex);
        info.put("teacherid", course.getString("teacherid"));
        info.put("head_img", store.url(teacher.getString("head_img")));
        info.put("nickname", teacher.getString("nickname"));
        info.put("complexity", course.getString("complexity"));
        info.put("sectionsum", String.valueOf(sectionsOf(id).size()));
        info.put("studynum", String.valueOf(learners(id)));
        info.put("commentnum", String.valueOf(rowsOf("course_comments", "course_id", id).size()));
        info.put("isstudy", flag(studies(user, id)));
        info.put("wish", flag(user != null && wishOf(user, id) != null));
        info.put("comment", comments(course, user, null, COMMENT_PAGE));
        return Reply.ok(info);
    }

    /** Reviews newest first (by id), those before last_id when given. */
    private JSONArray comments(JSONObject course, JSONObject user, String lastId, int size) {
        long before = parseLong(lastId, Long.MAX_VALUE);
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject c : rowsOf("course_comments", "course_id", course.getString("course_id"))) {
            if (c.getLongValue("comment_id") < before) {
                rows.add(c);
            }
        }
        rows.sort(Comparator.comparingLong((JSONObject c) -> c.getLongValue("comment_id")).reversed());
        JSONArray page = new JSONArray();
        for (JSONObject c : rows.subList(0, Math.min(Math.max(size, 0), rows.size()))) {
            JSONObject author = store.userById(c.getString("user_id"));
            JSONObject row = new JSONObject(true);
            row.put("comment_id", c.getString("comment_id"));
            row.put("user_id", c.getString("user_id"));
            row.put("head_img", author == null ? "" : store.url(author.getString("head_img")));
            row.put("nickname", author == null ? "" : author.getString("nickname"));
            row.put("star", c.getString("star"));
            row.put("content", c.getString("content"));
            row.put("createtime", c.getString("createtime"));
            row.put("likes", String.valueOf(rowsOf("course_comment_likes", "comment_id", c.getString("comment_id")).size()));
            row.put("islike", flag(user != null && likeOf(c.getString("comment_id"), user.getString("user_id")) != null));
            page.add(row);
        }
        return page;
    }

    /** Likes the review, or takes the like back when the user already liked it. */
    private Reply likeComment(Request r, JSONObject user) {
        JSONObject comment = store.find("course_comments", "comment_id", r.param("comment_id"));
        if (comment == null) {
            return Reply.fail("评论不存在");
        }
        String me = user.getString("user_id");
        JSONObject like = likeOf(comment.getString("comment_id"), me);
        boolean liked = like == null;
        if (!liked) {
            store.table("course_comment_likes").remove(like);
        } else {
            like = new JSONObject(true);
            like.put("comment_id", comment.getString("comment_id"));
            like.put("user_id", me);
            like.put("createtime", String.valueOf(store.now()));
            store.table("course_comment_likes").add(like);
        }
        JSONObject info = new JSONObject(true);
        info.put("islike", flag(liked));
        info.put("likes", String.valueOf(rowsOf("course_comment_likes", "comment_id", comment.getString("comment_id")).size()));
        return Reply.ok(liked ? "点赞成功" : "已取消点赞", info);
    }

    /** Only a user who studies the course may review it: a star from 1 to 5 and some words. */
    private Reply addComment(Request r, JSONObject course, JSONObject user) {
        if (!studies(user, course.getString("course_id"))) {
            return Reply.fail("学习这门课程后才能评价");
        }
        int star = (int) parseLong(r.param("star"), 0);
        String content = r.param("content", "").trim();
        if (star < 1 || star > 5) {
            return Reply.fail("请给课程打分");
        }
        if (content.isEmpty()) {
            return Reply.fail("评价内容不能为空");
        }
        JSONObject comment = new JSONObject(true);
        comment.put("comment_id", store.nextId("course_comments", "comment_id"));
        comment.put("course_id", course.getString("course_id"));
        comment.put("user_id", user.getString("user_id"));
        comment.put("star", String.valueOf(star));
        comment.put("content", content);
        comment.put("createtime", String.valueOf(store.now()));
        store.table("course_comments").add(comment);
        return Reply.ok("评价成功", null);
    }

    private Reply addWish(JSONObject course, JSONObject user) {
        if (wishOf(user, course.getString("course_id")) == null) {
            JSONObject wish = new JSONObject(true);
            wish.put("user_id", user.getString("user_id"));
            wish.put("course_id", course.getString("course_id"));
            wish.put("createtime", String.valueOf(store.now()));
            store.table("wishes").add(wish);
        }
        return Reply.ok("已加入心愿单", null);
    }

    private Reply delWish(Request r, JSONObject user) {
        JSONObject wish = wishOf(user, r.param("course_id"));
        if (wish == null) {
            return Reply.fail("心愿单里没有这门课程");
        }
        store.table("wishes").remove(wish);
        return Reply.ok("已从心愿单删除", null);
    }

    // ---- the contents

    private Reply menu(JSONObject course, JSONObject user) {
        String id = course.getString("course_id");
        JSONObject mine = user == null ? null : userCourse(user, id);
        List<String> studied = studiedOf(mine);
        JSONObject last = mine == null ? null : store.find("course_sections", "section_id", mine.getString("last_section_id"));
        List<JSONObject> sections = sectionsOf(id);
        JSONObject at = last != null ? last : sections.isEmpty() ? null : sections.get(0);
        JSONObject info = new JSONObject(true);
        if (at != null) {
            JSONObject unit = store.find("course_units", "unit_id", at.getString("unit_id"));
            JSONObject chapter = store.find("course_chapters", "chapter_id", unit.getString("chapter_id"));
            JSONObject footer = new JSONObject(true);
            footer.put("chapter_order", chapter.getString("chapter_order"));
            footer.put("unit_order", unit.getString("unit_order"));
            footer.put("unit_title", unit.getString("title"));
            footer.put("chapter_pic", store.url(chapter.getString("pic")));
            info.put("footer", footer);
        }
        info.put("iscomment", flag(user != null && match("course_comments", "course_id", id, "user_id", user.getString("user_id")) != null));
        info.put("imgUrlStr", store.url(course.getString("pic")));
        info.put("authorName", teacherOf(course).getString("nickname"));
        info.put("price", course.getString("price"));
        info.put("subscribed", flag(subscribed(user, course)));
        info.put("isstudy", flag(studies(user, id)));
        info.put("wentstudy", flag(last != null));
        info.put("sectionid", at == null ? "" : at.getString("section_id"));
        JSONArray list = new JSONArray();
        for (JSONObject chapter : chaptersOf(id)) {
            JSONArray units = new JSONArray();
            int cards = 0;
            int tests = 0;
            boolean done = true;
            for (JSONObject unit : unitsOf(chapter)) {
                List<JSONObject> inUnit = sectionsOfUnit(unit);
                int read = 0;
                for (JSONObject section : inUnit) {
                    read += studied.contains(section.getString("section_id")) ? 1 : 0;
                    for (Object item : section.getJSONArray("content")) {
                        String ctype = ((JSONObject) item).getString("ctype");
                        tests += "1".equals(ctype) || "2".equals(ctype) ? 1 : 0;
                    }
                }
                cards += inUnit.size();
                done &= read == inUnit.size();
                JSONObject row = new JSONObject(true);
                row.put("unit_id", unit.getString("unit_id"));
                row.put("unit_num", unit.getString("unit_order"));
                row.put("section_id", inUnit.isEmpty() ? "" : inUnit.get(0).getString("section_id"));
                row.put("unit_title", unit.getString("title"));
                row.put("cardsum", String.valueOf(inUnit.size()));
                row.put("schedule", String.valueOf(read));
                row.put("update", "0");
                units.add(row);
            }
            JSONObject row = new JSONObject(true);
            row.put("chapter_id", chapter.getString("chapter_id"));
            row.put("title", chapter.getString("title"));
            row.put("pic", store.url(chapter.getString("pic")));
            row.put("down", flag(done));
            row.put("cardsum", String.valueOf(cards));
            row.put("testsum", String.valueOf(tests));
            row.put("unit", units);
            list.add(row);
        }
        info.put("list", list);
        return Reply.ok(info);
    }

    // ---- reading

    /**
     * One section with where it stands (its unit and chapter, the next unit and chapter) and what
     * comes after it: type 1 another section of the unit, 2 the end of the unit, 3 the end of the
     * chapter, 5 the end of the course; 4 when the section lies past the free preview, without its
     * content. Reading a section records it as studied (unless add is "0").
     */
    private Reply study(Request r, JSONObject course, JSONObject user) {
        String courseId = course.getString("course_id");
        JSONObject section = store.find("course_sections", "section_id", r.param("section_id"));
        if (section == null || !courseId.equals(section.getString("course_id"))) {
            return Reply.fail("小节不存在");
        }
        JSONObject unit = store.find("course_units", "unit_id", section.getString("unit_id"));
        JSONObject chapter = store.find("course_chapters", "chapter_id", unit.getString("chapter_id"));
        List<JSONObject> chapters = chaptersOf(courseId);
        List<JSONObject> units = unitsOf(chapter);
        List<JSONObject> inUnit = sectionsOfUnit(unit);
        List<JSONObject> all = sectionsOf(courseId);
        int at = indexOf(all, section);
        int chapterAt = indexOf(chapters, chapter);
        int unitAt = indexOf(units, unit);
        boolean open = readable(user, course, section);
        if (open && !"0".equals(r.param("add"))) {
            record(user, courseId, section.getString("section_id"));
        }
        JSONObject mine = userCourse(user, courseId);
        JSONObject collection = collectionOf(user, section.getString("section_id"));
        JSONObject next = at + 1 < all.size() ? all.get(at + 1) : null;
        JSONObject nextUnit = unitAt + 1 < units.size() ? units.get(unitAt + 1) : null;
        JSONObject nextChapter = chapterAt + 1 < chapters.size() ? chapters.get(chapterAt + 1) : null;

        JSONObject info = new JSONObject(true);
        info.put("type", !open ? TYPE_LOCKED : next == null ? TYPE_BOOK_END
                : indexOf(inUnit, section) + 1 < inUnit.size() ? TYPE_OK : nextUnit != null ? TYPE_UNIT_END : TYPE_CHAPTER_END);
        info.put("now_section_content", open ? section.getJSONArray("content") : new JSONArray());
        info.put("version", section.getString("version"));
        info.put("iscollection", flag(collection != null));
        info.put("collectionid", collection == null ? "" : collection.getString("collection_id"));
        info.put("chapter_now", chapter.getString("chapter_order"));
        info.put("chapter_name", chapter.getString("title"));
        info.put("chapter_unit_count", String.valueOf(units.size()));
        info.put("chapter_section_count", String.valueOf(sectionsOfChapter(chapter).size()));
        info.put("unit_now", unit.getString("unit_order"));
        info.put("unit_name", unit.getString("title"));
        info.put("section_now", section.getString("section_order"));
        info.put("section_sum", String.valueOf(inUnit.size()));
        info.put("next_unit_title", nextUnit == null ? "" : nextUnit.getString("title"));
        info.put("next_unit_section_count", nextUnit == null ? "" : String.valueOf(sectionsOfUnit(nextUnit).size()));
        info.put("next_chapter_order", nextChapter == null ? "" : nextChapter.getString("chapter_order"));
        info.put("next_chapter_title", nextChapter == null ? "" : nextChapter.getString("title"));
        info.put("next_chapter_unit_count", nextChapter == null ? "" : String.valueOf(unitsOf(nextChapter).size()));
        info.put("next_chapter_section_count", nextChapter == null ? "" : String.valueOf(sectionsOfChapter(nextChapter).size()));
        info.put("before_section_id", at > 0 ? all.get(at - 1).getString("section_id") : "0");
        info.put("next_section_id", next == null ? "0" : next.getString("section_id"));
        // the end-of-course card: sections read, notes written, and content items read (each ~0.4 min)
        int items = 0;
        for (String id : studiedOf(mine)) {
            JSONObject read = store.find("course_sections", "section_id", id);
            items += read == null ? 0 : read.getJSONArray("content").size();
        }
        info.put("section_count", String.valueOf(studiedOf(mine).size()));
        info.put("comment_count", String.valueOf(notesOf(user, courseId)));
        info.put("study_count", String.valueOf(items));
        return Reply.ok(info);
    }

    private void record(JSONObject user, String courseId, String sectionId) {
        JSONObject mine = userCourse(user, courseId);
        if (mine == null) {
            mine = new JSONObject(true);
            mine.put("user_id", user.getString("user_id"));
            mine.put("course_id", courseId);
            mine.put("paid", "0");
            mine.put("studied", new JSONArray());
            mine.put("createtime", String.valueOf(store.now()));
            store.table("user_courses").add(mine);
        }
        mine.put("studying", "1");
        mine.put("last_section_id", sectionId);
        if (!mine.getJSONArray("studied").contains(sectionId)) {
            mine.getJSONArray("studied").add(sectionId);
        }
    }

    // ---- bookmarks and notes of sections

    private Reply addCollection(Request r, JSONObject user) {
        JSONObject section = store.find("course_sections", "section_id", r.param("section_id"));
        if (section == null) {
            return Reply.fail("小节不存在");
        }
        if (!readable(user, store.find("courses", "course_id", section.getString("course_id")), section)) {
            return Reply.fail("订阅课程后才能收藏");
        }
        JSONObject collection = collectionOf(user, section.getString("section_id"));
        if (collection == null) {
            collection = new JSONObject(true);
            collection.put("collection_id", store.nextId("section_collections", "collection_id"));
            collection.put("user_id", user.getString("user_id"));
            collection.put("course_id", section.getString("course_id"));
            collection.put("section_id", section.getString("section_id"));
            collection.put("version", r.param("version", section.getString("version")));
            collection.put("createtime", String.valueOf(store.now()));
            store.table("section_collections").add(collection);
        }
        JSONObject info = new JSONObject(true);
        info.put("collectionid", collection.getString("collection_id"));
        return Reply.ok("收藏成功", info);
    }

    private Reply delCollection(Request r, JSONObject user) {
        JSONObject collection = store.find("section_collections", "collection_id", r.param("collection_id"));
        if (collection == null || !user.getString("user_id").equals(collection.getString("user_id"))) {
            return Reply.fail("收藏不存在");
        }
        store.table("section_collections").remove(collection);
        return Reply.ok("已取消收藏", null);
    }

    private Reply addNote(Request r, JSONObject user) {
        JSONObject section = store.find("course_sections", "section_id", r.param("section_id"));
        if (section == null) {
            return Reply.fail("小节不存在");
        }
        if (!readable(user, store.find("courses", "course_id", section.getString("course_id")), section)) {
            return Reply.fail("订阅课程后才能记笔记");
        }
        String content = r.param("content", "").trim();
        if (content.isEmpty()) {
            return Reply.fail("笔记内容不能为空");
        }
        JSONObject note = new JSONObject(true);
        note.put("note_id", store.nextId("section_notes", "note_id"));
        note.put("user_id", user.getString("user_id"));
        note.put("course_id", section.getString("course_id"));
        note.put("section_id", section.getString("section_id"));
        note.put("version", r.param("version", section.getString("version")));
        note.put("ispublic", "0".equals(r.param("ispublic")) ? "0" : "1");
        note.put("content", content);
        note.put("createtime", String.valueOf(store.now()));
        store.table("section_notes").add(note);
        JSONObject info = new JSONObject(true);
        info.put("note_id", note.getString("note_id"));
        return Reply.ok("0".equals(note.getString("ispublic")) ? "私密笔记已保存" : "笔记已保存", info);
    }

    // ---- the user's courses and wish list

    /** info.course: the courses the user (user_id, or the session's) studies; info.wish: their wish list. */
    private Reply userCourses(Request r, JSONObject user) {
        JSONObject owner = r.param("user_id") == null ? user : store.userById(r.param("user_id"));
        if (owner == null) {
            return Reply.fail("用户不存在");
        }
        String ownerId = owner.getString("user_id");
        JSONArray courses = new JSONArray();
        for (JSONObject mine : rowsOf("user_courses", "user_id", ownerId)) {
            JSONObject course = store.find("courses", "course_id", mine.getString("course_id"));
            if (course != null && "1".equals(mine.getString("studying"))) {
                JSONObject row = courseRow(course, ownerId);
                int total = sectionsOf(course.getString("course_id")).size();
                row.put("progress_rate", String.valueOf(total == 0 ? 0 : studiedOf(mine).size() * 100 / total));
                row.put("last_study_id", mine.getString("last_section_id"));
                courses.add(row);
            }
        }
        JSONArray wishes = new JSONArray();
        for (JSONObject wish : rowsOf("wishes", "user_id", ownerId)) {
            JSONObject course = store.find("courses", "course_id", wish.getString("course_id"));
            if (course != null) {
                JSONObject row = courseRow(course, ownerId);
                JSONObject mine = userCourse(owner, course.getString("course_id"));
                row.put("progress_rate", "0");
                row.put("last_study_id", mine == null ? firstSection(course) : mine.getString("last_section_id"));
                wishes.add(row);
            }
        }
        JSONObject info = new JSONObject(true);
        info.put("course", courses);
        info.put("wish", wishes);
        return Reply.ok(info);
    }

    private JSONObject courseRow(JSONObject course, String ownerId) {
        JSONObject row = new JSONObject(true);
        row.put("course_id", course.getString("course_id"));
        row.put("cid", course.getString("course_id"));
        row.put("title", course.getString("title"));
        row.put("pic", store.url(course.getString("pic")));
        row.put("course_update", "0");
        row.put("nickname", teacherOf(course).getString("nickname"));
        row.put("isteacher", flag(ownerId.equals(course.getString("teacherid"))));
        row.put("price", course.getString("price"));
        return row;
    }

    /** Takes the course off the user's list; a payment made for it stays. */
    private Reply delUserCourse(Request r, JSONObject user) {
        JSONObject mine = userCourse(user, r.param("course_id"));
        if (mine == null || !"1".equals(mine.getString("studying"))) {
            return Reply.fail("没有学习这门课程");
        }
        mine.put("studying", "0");
        return Reply.ok("已删除", null);
    }

    // ---- rules

    /** Open in full: a free course, or one the user has paid for. */
    private boolean subscribed(JSONObject user, JSONObject course) {
        if (new BigDecimal(course.getString("price")).signum() <= 0) {
            return true;
        }
        JSONObject mine = user == null ? null : userCourse(user, course.getString("course_id"));
        return mine != null && "1".equals(mine.getString("paid"));
    }

    /** The first chapter is the free preview; the rest needs a subscription. */
    boolean readable(JSONObject user, JSONObject course, JSONObject section) {
        if (subscribed(user, course)) {
            return true;
        }
        JSONObject unit = store.find("course_units", "unit_id", section.getString("unit_id"));
        List<JSONObject> chapters = chaptersOf(course.getString("course_id"));
        return !chapters.isEmpty() && chapters.get(0).getString("chapter_id").equals(unit.getString("chapter_id"));
    }

    private boolean studies(JSONObject user, String courseId) {
        JSONObject mine = user == null ? null : userCourse(user, courseId);
        return mine != null && "1".equals(mine.getString("studying"));
    }

    // ---- look-ups

    private List<JSONObject> chaptersOf(String courseId) {
        return sorted(rowsOf("course_chapters", "course_id", courseId), "chapter_order");
    }

    private List<JSONObject> unitsOf(JSONObject chapter) {
        return sorted(rowsOf("course_units", "chapter_id", chapter.getString("chapter_id")), "unit_order");
    }

    private List<JSONObject> sectionsOfUnit(JSONObject unit) {
        return sorted(rowsOf("course_sections", "unit_id", unit.getString("unit_id")), "section_order");
    }

    private List<JSONObject> sectionsOfChapter(JSONObject chapter) {
        List<JSONObject> sections = new ArrayList<>();
        for (JSONObject unit : unitsOf(chapter)) {
            sections.addAll(sectionsOfUnit(unit));
        }
        return sections;
    }

    /** All sections of the course in reading order. */
    private List<JSONObject> sectionsOf(String courseId) {
        List<JSONObject> sections = new ArrayList<>();
        for (JSONObject chapter : chaptersOf(courseId)) {
            sections.addAll(sectionsOfChapter(chapter));
        }
        return sections;
    }

    private String firstSection(JSONObject course) {
        List<JSONObject> sections = sectionsOf(course.getString("course_id"));
        return sections.isEmpty() ? "" : sections.get(0).getString("section_id");
    }

    private int learners(String courseId) {
        int n = 0;
        for (JSONObject mine : rowsOf("user_courses", "course_id", courseId)) {
            n += "1".equals(mine.getString("studying")) ? 1 : 0;
        }
        return n;
    }

    private int notesOf(JSONObject user, String courseId) {
        int n = 0;
        for (JSONObject note : rowsOf("section_notes", "user_id", user.getString("user_id"))) {
            n += courseId.equals(note.getString("course_id")) ? 1 : 0;
        }
        return n;
    }

    private JSONObject userCourse(JSONObject user, String courseId) {
        return match("user_courses", "user_id", user.getString("user_id"), "course_id", courseId);
    }

    private JSONObject wishOf(JSONObject user, String courseId) {
        return match("wishes", "user_id", user.getString("user_id"), "course_id", courseId);
    }

    private JSONObject likeOf(String commentId, String userId) {
        return match("course_comment_likes", "comment_id", commentId, "user_id", userId);
    }

    private JSONObject collectionOf(JSONObject user, String sectionId) {
        return match("section_collections", "user_id", user.getString("user_id"), "section_id", sectionId);
    }

    private JSONObject teacherOf(JSONObject course) {
        JSONObject teacher = store.userById(course.getString("teacherid"));
        return teacher != null ? teacher : new JSONObject();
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
        for (JSONObject row : rows(store, table)) {
            if (value != null && value.equals(row.getString(field))) {
                rows.add(row);
            }
        }
        return rows;
    }

    private static List<JSONObject> sorted(List<JSONObject> rows, String orderField) {
        rows.sort(Comparator.comparingLong(row -> row.getLongValue(orderField)));
        return rows;
    }

    private static int indexOf(List<JSONObject> rows, JSONObject row) {
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i) == row) {
                return i;
            }
        }
        return -1;
    }

    private static List<String> studiedOf(JSONObject mine) {
        return mine == null ? new ArrayList<>() : mine.getJSONArray("studied").toJavaList(String.class);
    }

    private static List<JSONObject> rows(Store store, String table) {
        List<JSONObject> rows = new ArrayList<>();
        for (int i = 0; i < store.table(table).size(); i++) {
            rows.add(store.table(table).getJSONObject(i));
        }
        return rows;
    }

    private static long parseLong(String text, long fallback) {
        try {
            return text == null || text.isEmpty() ? fallback : Long.parseLong(text.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static String flag(boolean value) {
        return value ? "1" : "0";
    }
}
