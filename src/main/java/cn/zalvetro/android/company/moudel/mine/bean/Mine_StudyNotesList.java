/*
 * Wraps a batch of study notes: a datetime string, an itemCount string and a list of nested
 * NotedataBean entries. The getter and setter pass the list reference through unchanged, so edits
 * made through the returned list show in this object. NotedataBean has the same note fields as
 * Mine_StudyNotesDataBean but no row-type tag, position fields or header text. Building a mixed
 * list from it therefore requires copying each field into the row bean.
 */
package cn.zalvetro.android.company.moudel.mine.bean;

import java.util.List;

public class Mine_StudyNotesList {

    private String datetime;
    /**
     * Held as a string, so it must be parsed before any arithmetic, and nothing here checks it
     * against the actual list size.
     */
    private String itemCount;
    /**
     * Null until setNotedata runs; an empty list and a null list are distinct states for callers.
     */
    private List<NotedataBean> notedata;

    public String getDatetime() {
        return datetime;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public String getItemCount() {
        return itemCount;
    }

    public void setItemCount(String itemCount) {
        this.itemCount = itemCount;
    }

    public List<NotedataBean> getNotedata() {
        return notedata;
    }

    /**
     * Stores the caller's list without copying, so later changes to that list are visible here.
     */
    public void setNotedata(List<NotedataBean> notedata) {
        this.notedata = notedata;
    }

    /**
     * Static nested class, so instances can exist without an outer list object.
     */
    public static class NotedataBean {

        private String note_id;
        private String content;
        /**
         * A String here, matching the row bean's createtime type.
         */
        private String createtime;
        private String ispublic;
        private String section_id;
        private String section_version;
        private String course_title;
        private String course_pic;
        private String chapter_part;
        private String chapter_title;
        private String unit_title;

        public String getNote_id() {
            return note_id;
        }

        public void setNote_id(String note_id) {
            this.note_id = note_id;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getIspublic() {
            return ispublic;
        }

        public void setIspublic(String ispublic) {
            this.ispublic = ispublic;
        }

        public String getSection_id() {
            return section_id;
        }

        public void setSection_id(String section_id) {
            this.section_id = section_id;
        }

        public String getSection_version() {
            return section_version;
        }

        public void setSection_version(String section_version) {
            this.section_version = section_version;
        }

        public String getCourse_title() {
            return course_title;
        }

        public void setCourse_title(String course_title) {
            this.course_title = course_title;
        }

        public String getCourse_pic() {
            return course_pic;
        }

        public void setCourse_pic(String course_pic) {
            this.course_pic = course_pic;
        }

        public String getChapter_part() {
            return chapter_part;
        }

        public void setChapter_part(String chapter_part) {
            this.chapter_part = chapter_part;
        }

        public String getChapter_title() {
            return chapter_title;
        }

        public void setChapter_title(String chapter_title) {
            this.chapter_title = chapter_title;
        }

        public String getUnit_title() {
            return unit_title;
        }

        public void setUnit_title(String unit_title) {
            this.unit_title = unit_title;
        }
    }
}
