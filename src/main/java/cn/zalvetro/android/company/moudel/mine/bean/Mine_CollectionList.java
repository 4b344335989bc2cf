/*
 * Groups collected entries under a single datetime value, with the entries held in a list of the
 * nested CollectdataBean type. The outer getter and setter store and return the list reference as
 * given, with no copying, so a caller that changes the returned list changes this object's
 * contents. CollectdataBean carries the same per-entry fields as Mine_CollectionDataBean but none
 * of its row-type tags or position fields, so turning these entries into mixed list rows means
 * copying each field across.
 */
package cn.zalvetro.android.company.moudel.mine.bean;

import java.util.List;

public class Mine_CollectionList {

    private String datetime;
    /**
     * Stays null until setCollectdata is called, so callers iterating it must check for null
     * first.
     */
    private List<CollectdataBean> collectdata;

    public String getDatetime() {
        return datetime;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public List<CollectdataBean> getCollectdata() {
        return collectdata;
    }

    public void setCollectdata(List<CollectdataBean> collectdata) {
        this.collectdata = collectdata;
    }

    /**
     * Static nested class, so it can be created without an outer Mine_CollectionList instance.
     */
    public static class CollectdataBean {

        private String collect_id;
        /**
         * An int, while the other entry fields are strings; an unset value reads as 0.
         */
        private int createtime;
        private String section_id;
        private String course_title;
        private String course_pic;
        private String chapter_part;
        private String chapter_title;
        private String unit_title;
        private String VERSION;

        public String getCollect_id() {
            return collect_id;
        }

        public void setCollect_id(String collect_id) {
            this.collect_id = collect_id;
        }

        public int getCreatetime() {
            return createtime;
        }

        public void setCreatetime(int createtime) {
            this.createtime = createtime;
        }

        public String getSection_id() {
            return section_id;
        }

        public void setSection_id(String section_id) {
            this.section_id = section_id;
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

        public String getVERSION() {
            return VERSION;
        }

        public void setVERSION(String VERSION) {
            this.VERSION = VERSION;
        }
    }
}
