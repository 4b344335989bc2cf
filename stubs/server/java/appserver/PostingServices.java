/* Part of the app server stand-in (see AppServer): posting a dynamic (its pictures uploaded one by
 * one first), the user's collections (posts and course sections) and study notes, and the plain web
 * page of a section that the app's "content card" screen opens.
 * Tables: posts and post_collections (PostServices' shapes), section_collections and section_notes
 * (CourseServices'), with the courses' chapters, units and sections for titles. */
package appserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;

class PostingServices {

    /** Rows of a page when the app sends no size. */
    static final int DEFAULT_PAGE_SIZE = 10;
    static final int MAX_IMAGES = 9;
    /** Post types as the app's rows read them: 0 one picture, 1 text, 2 pictures, 5 short video. */
    static final String TYPE_ONE_IMAGE = "0";
    static final String TYPE_TEXT = "1";
    static final String TYPE_IMAGES = "2";
    static final String TYPE_VIDEO = "5";
    /** The path of a section's page that MineHostColumnActivity builds: /Course/detail.html?id=<section_id>. */
    static final String SECTION_PAGE = "/Course/detail.html";

    private final AppServer server;
    private final Store store;
    private final PostServices posts;
    private final CourseServices courses;

    private PostingServices(AppServer server, Store store) {
        this.server = server;
        this.store = store;
        this.posts = new PostServices(store);
        this.courses = new CourseServices(store);
    }

    static void register(AppServer server, Store store) {
        PostingServices s = new PostingServices(server, store);
        server.register("Tools.ReceiveStreamFile", r -> UserServices.loggedIn(r, u -> s.receiveFile(r, u)));
        server.register("Circle.PostDynamic", r -> UserServices.loggedIn(r, u -> s.postDynamic(r, u)));
        server.register("Circle.GetUserCollection", r -> UserServices.loggedIn(r, u -> s.collectedPosts(r, u)));
        server.register("User.GetUserSectionCollectList", r -> UserServices.loggedIn(r, u -> s.collectedSections(r, u)));
        server.register("User.GetUserSectionNoteList", r -> UserServices.loggedIn(r, u -> s.notes(r, u)));
        server.register("User.SetSectionNoteStatus", r -> UserServices.loggedIn(r, u -> s.toggleNote(r, u)));
        server.register("Course.DelSectionNote", r -> UserServices.loggedIn(r, u -> s.deleteNote(r, u)));
        server.registerPage(SECTION_PAGE, s::sectionPage);
    }

    // ---- posting

    /** Keeps the uploaded file(s) (multipart "file"); info.image is the first one's address, as the post sends it back. */
    private Reply receiveFile(Request r, JSONObject user) {
        JSONArray urls = new JSONArray();
        for (Request.Upload upload : r.uploads()) {
            if ("file".equals(upload.field) && upload.bytes.length > 0) {
                String name = "post_" + user.getString("user_id") + "_" + System.nanoTime() + "." + extension(upload, r.param("ext"));
                urls.add(server.url() + store.saveFile(name, upload.bytes));
            }
        }
        if (urls.isEmpty()) {
            return Reply.fail("请选择要上传的图片");
        }
        JSONObject info = new JSONObject(true);
        info.put("image", urls.getString(0));
        info.put("images", urls);
        return Reply.ok("上传成功", info);
    }

    /** The file name's extension, else the app's ext, else jpg (letters and digits only). */
    private static String extension(Request.Upload upload, String ext) {
        String name = upload.fileName == null ? "" : upload.fileName;
        String fromName = name.lastIndexOf('.') >= 0 ? name.substring(name.lastIndexOf('.') + 1) : "";
        String chosen = (!fromName.isEmpty() ? fromName : ext == null ? "" : ext).replaceAll("[^A-Za-z0-9]", "").toLowerCase();
        return chosen.isEmpty() ? "jpg" : chosen;
    }

    /**
     * A new post of the user: text, pictures uploaded before (images "url1,url2"), or a video.
     * It then shows in the author's and their followers' feeds and on the author's page.
     */
    private Reply postDynamic(Request r, JSONObject user) {
        String content = r.param("content", "").trim();
        JSONArray imgs = new JSONArray();
        for (String part : r.param("images", "").split(",")) {
            if (part.trim().isEmpty()) {
                continue;
            }
            String stored = storedFile(part.trim());
            if (stored == null) {
                return Reply.fail("图片上传失败，请重新选择");
            }
            imgs.add(stored);
        }
        String video = r.param("video", "");
        if (content.isEmpty() && imgs.isEmpty() && video.isEmpty()) {
            return Reply.fail("请输入要发布的内容");
        }
        if (imgs.size() > MAX_IMAGES) {
            return Reply.fail("最多只能发布" + MAX_IMAGES + "张图片");
        }
        String type = !video.isEmpty() ? TYPE_VIDEO : imgs.isEmpty() ? TYPE_TEXT : imgs.size() == 1 ? TYPE_ONE_IMAGE : TYPE_IMAGES;
        JSONObject post = new JSONObject(true);
        post.put("post_id", store.nextId("posts", "post_id"));
        post.put("user_id", user.getString("user_id"));
        post.put("type", type);
        post.put("content", content);
        post.put("imgs", imgs);
        post.put("video", video.isEmpty() || storedFile(video) == null ? video : storedFile(video));
        String videoImg = r.param("video_img", "");
        post.put("video_img", videoImg.isEmpty() || storedFile(videoImg) == null ? videoImg : storedFile(videoImg));
        post.put("video_long", video.isEmpty() ? "0" : String.valueOf(parseLong(r.param("video_long"), 0)));
        post.put("video_type", video.isEmpty() ? "" : r.param("video_type", "1"));
        post.put("listen", "0");
        post.put("reads", "0");
        post.put("createtime", String.valueOf(store.now()));
        store.table("posts").add(post);
        return Reply.ok("发布成功", posts.dynamicOf(post, user.getString("user_id")));
    }

    /** A file this server keeps, given as its address or path, as the stored path "/upload/<name>"; null otherwise. */
    private String storedFile(String address) {
        String path = address.startsWith(server.url()) ? address.substring(server.url().length()) : address;
        if (!path.startsWith("/upload/")) {
            return null;
        }
        return store.file(path.substring("/upload/".length())) != null ? path : null;
    }

    // ---- collections

    /** The posts the user collected, newest post first, those older than last_id (a post's createtime). */
    private Reply collectedPosts(Request r, JSONObject user) {
        String me = user.getString("user_id");
        long before = cursor(r.param("last_id"));
        List<JSONObject> collected = new ArrayList<>();
        for (JSONObject row : rows("post_collections")) {
            JSONObject post = me.equals(row.getString("user_id")) ? store.find("posts", "post_id", row.getString("post_id")) : null;
            if (post != null && post.getLongValue("createtime") < before) {
                collected.add(post);
            }
        }
        collected.sort(Comparator.comparingLong((JSONObject p) -> p.getLongValue("createtime")).reversed());
        JSONArray dynamic = new JSONArray();
        for (JSONObject post : collected.subList(0, Math.min(pageSize(r.param("page_size")), collected.size()))) {
            dynamic.add(posts.dynamicOf(post, me));
        }
        JSONObject info = new JSONObject(true);
        info.put("dynamic", dynamic);
        return Reply.ok(info);
    }

    /** The sections the user bookmarked in the reader, newest first, grouped by day: [{datetime, collectdata[]}]. */
    private Reply collectedSections(Request r, JSONObject user) {
        List<JSONObject> page = pageOf("section_collections", "collection_id", user, r.param("last_id"), r.param("num"));
        JSONArray days = new JSONArray();
        JSONArray day = null;
        for (JSONObject collection : page) {
            day = dayGroup(days, day, collection, "collectdata");
            JSONObject row = sectionRow(collection);
            row.put("collect_id", collection.getString("collection_id"));
            row.put("VERSION", collection.getString("version"));
            day.add(row);
        }
        return Reply.ok(days);
    }

    // ---- study notes

    /** The notes the user wrote in the reader, newest first, grouped by day: [{datetime, itemCount, notedata[]}]. */
    private Reply notes(Request r, JSONObject user) {
        List<JSONObject> page = pageOf("section_notes", "note_id", user, r.param("last_id"), r.param("num"));
        JSONArray days = new JSONArray();
        JSONArray day = null;
        for (JSONObject note : page) {
            day = dayGroup(days, day, note, "notedata");
            JSONObject row = sectionRow(note);
            row.put("note_id", note.getString("note_id"));
            row.put("content", note.getString("content"));
            row.put("ispublic", note.getString("ispublic"));
            row.put("section_version", note.getString("version"));
            day.add(row);
            days.getJSONObject(days.size() - 1).put("itemCount", String.valueOf(day.size()));
        }
        return Reply.ok(days);
    }

    /** Makes one's own note public when private, private when public. */
    private Reply toggleNote(Request r, JSONObject user) {
        JSONObject note = ownNote(r.param("note_id"), user);
        if (note == null) {
            return Reply.fail("笔记不存在");
        }
        boolean makePublic = "0".equals(note.getString("ispublic"));
        note.put("ispublic", makePublic ? "1" : "0");
        JSONObject info = new JSONObject(true);
        info.put("note_id", note.getString("note_id"));
        info.put("ispublic", note.getString("ispublic"));
        return Reply.ok(makePublic ? "已设为公开笔记" : "已设为私密笔记", info);
    }

    private Reply deleteNote(Request r, JSONObject user) {
        JSONObject note = ownNote(r.param("note_id"), user);
        if (note == null) {
            return Reply.fail("笔记不存在");
        }
        store.table("section_notes").remove(note);
        return Reply.ok("笔记已删除", null);
    }

    private JSONObject ownNote(String noteId, JSONObject user) {
        JSONObject note = store.find("section_notes", "note_id", noteId);
        return note != null && user.getString("user_id").equals(note.getString("user_id")) ? note : null;
    }

    // ---- the section's web page

    /**
     * The section as a plain page: its course, chapter and unit, then its content items. The page
     * has no session, so only what anyone may read is shown in full (a free course, or the free
     * first chapter); other sections show their titles and that they need a subscription.
     */
    private String sectionPage(Request r) {
        JSONObject section = store.find("course_sections", "section_id", r.param("id"));
        JSONObject course = section == null ? null : store.find("courses", "course_id", section.getString("course_id"));
        if (course == null) {
            return null;
        }
        JSONObject titles = sectionRow(section);
        StringBuilder html = new StringBuilder("<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width\"><title>")
                .append(escape(course.getString("title"))).append("</title></head>\n<body>\n");
        html.append("<h1>").append(escape(course.getString("title"))).append("</h1>\n");
        html.append("<h2>").append(escape(titles.getString("chapter_title") + " / " + titles.getString("unit_title"))).append("</h2>\n");
        if (!courses.readable(null, course, section)) {
            html.append("<p class=\"locked\">订阅课程后才能阅读本节内容</p>\n");
        } else {
            for (Object item : section.getJSONArray("content")) {
                appendItem(html, (JSONObject) item);
            }
        }
        return html.append("</body></html>\n").toString();
    }

    private void appendItem(StringBuilder html, JSONObject item) {
        String ctype = item.getString("ctype");
        switch (ctype == null ? "" : ctype) {
            case "3":
                html.append("<h3>").append(escape(item.getString("content"))).append("</h3>\n");
                break;
            case "4":
                html.append("<p>").append(escape(item.getString("content"))).append("</p>\n");
                break;
            case "5":
            case "6":
                for (Object picture : item.getJSONArray("content")) {
                    JSONObject p = (JSONObject) picture;
                    JSONObject desc = p.getJSONObject("desc");
                    html.append("<figure><img src=\"").append(escape(src(p.getString("url")))).append("\">");
                    html.append("<figcaption>").append(escape(desc == null ? "" : desc.getString("txt"))).append("</figcaption></figure>\n");
                }
                break;
            case "9": {
                JSONObject p = item.getJSONObject("content");
                html.append("<figure><img src=\"").append(escape(src(p.getString("url")))).append("\"><figcaption><b>")
                        .append(escape(p.getString("tit"))).append("</b> ").append(escape(p.getString("desc"))).append("</figcaption></figure>\n");
                break;
            }
            case "1":
            case "2": {
                JSONObject quiz = item.getJSONObject("content");
                html.append("<div class=\"quiz\"><p>").append(escape(quiz.getString("question"))).append("</p><ol type=\"A\">");
                for (String key : new String[]{"optiona", "optionb", "optionc", "optiond"}) {
                    Object option = quiz.get(key);
                    if (option instanceof JSONObject) {
                        html.append("<li><img src=\"").append(escape(src(((JSONObject) option).getString("url")))).append("\"></li>");
                    } else if (option != null) {
                        html.append("<li>").append(escape(option.toString())).append("</li>");
                    }
                }
                html.append("</ol></div>\n");
                break;
            }
            case "7": {
                JSONObject v = item.getJSONObject("content");
                JSONObject desc = v.getJSONObject("desc");
                html.append("<video controls src=\"").append(escape(src(v.getString("url")))).append("\" poster=\"")
                        .append(escape(src(v.getString("pic")))).append("\"></video><p>")
                        .append(escape(desc == null ? "" : desc.getString("txt"))).append("</p>\n");
                break;
            }
            case "8": {
                JSONObject a = item.getJSONObject("content");
                html.append("<audio controls src=\"").append(escape(src(a.getString("url")))).append("\"></audio><p>")
                        .append(escape(a.getString("name"))).append(" ").append(escape(a.getString("tim"))).append("</p>\n");
                break;
            }
            default:
                break;
        }
    }

    /** A content item's file ("upload/x", "/upload/x" or a full address) as the page loads it. */
    private static String src(String url) {
        if (url == null || url.isEmpty() || url.startsWith("http://") || url.startsWith("https://") || url.startsWith("/")) {
            return url == null ? "" : url;
        }
        return "/" + url;
    }

    private static String escape(String text) {
        if (text == null) {
            return "";
        }
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    // ---- shared

    /** The titles a collected or noted section shows: course, chapter and unit. */
    private JSONObject sectionRow(JSONObject row) {
        JSONObject section = store.find("course_sections", "section_id", row.getString("section_id"));
        JSONObject course = store.find("courses", "course_id", row.getString("course_id"));
        JSONObject unit = section == null ? null : store.find("course_units", "unit_id", section.getString("unit_id"));
        JSONObject chapter = unit == null ? null : store.find("course_chapters", "chapter_id", unit.getString("chapter_id"));
        JSONObject out = new JSONObject(true);
        out.put("section_id", row.getString("section_id"));
        out.put("createtime", row.getString("createtime"));
        out.put("course_title", course == null ? "" : course.getString("title"));
        out.put("course_pic", course == null ? "" : store.url(course.getString("pic")));
        out.put("chapter_part", chapter == null ? "" : "第" + chapter.getString("chapter_order") + "章");
        out.put("chapter_title", chapter == null ? "" : chapter.getString("title"));
        out.put("unit_title", unit == null ? "" : unit.getString("title"));
        return out;
    }

    /** The user's rows of the table, newest (largest id) first, those below last_id, at most num. */
    private List<JSONObject> pageOf(String table, String idField, JSONObject user, String lastId, String num) {
        long before = cursor(lastId);
        List<JSONObject> mine = new ArrayList<>();
        for (JSONObject row : rows(table)) {
            if (user.getString("user_id").equals(row.getString("user_id")) && row.getLongValue(idField) < before) {
                mine.add(row);
            }
        }
        mine.sort(Comparator.comparingLong((JSONObject row) -> row.getLongValue(idField)).reversed());
        return mine.subList(0, Math.min(pageSize(num), mine.size()));
    }

    /** The day's group for the row: the current one when the row falls on its day, else a new one. */
    private static JSONArray dayGroup(JSONArray days, JSONArray current, JSONObject row, String listKey) {
        String datetime = String.valueOf(dayOf(row.getLongValue("createtime")));
        if (current != null && datetime.equals(days.getJSONObject(days.size() - 1).getString("datetime"))) {
            return current;
        }
        JSONObject group = new JSONObject(true);
        group.put("datetime", datetime);
        JSONArray list = new JSONArray();
        group.put(listKey, list);
        days.add(group);
        return list;
    }

    /** The start of the day (server's time zone) of a time in seconds, in seconds. */
    private static long dayOf(long seconds) {
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(seconds * 1000);
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        return day.getTimeInMillis() / 1000;
    }

    private List<JSONObject> rows(String table) {
        List<JSONObject> rows = new ArrayList<>();
        for (int i = 0; i < store.table(table).size(); i++) {
            rows.add(store.table(table).getJSONObject(i));
        }
        return rows;
    }

    /** A paging cursor; none (or "0") means from the newest. */
    private static long cursor(String lastId) {
        long value = parseLong(lastId, 0);
        return value <= 0 ? Long.MAX_VALUE : value;
    }

    private static int pageSize(String size) {
        long value = parseLong(size, DEFAULT_PAGE_SIZE);
        return (int) (value > 0 ? value : DEFAULT_PAGE_SIZE);
    }

    private static long parseLong(String text, long fallback) {
        try {
            return text == null || text.isEmpty() ? fallback : Long.parseLong(text.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
