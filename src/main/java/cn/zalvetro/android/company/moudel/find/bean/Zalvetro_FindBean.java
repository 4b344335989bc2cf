/*
 * Maps the reply for the find index and for a classify page onto one tree. It holds a single
 * banner, a category list, a list of limited-time free courses, a list of columns each with its
 * own courses, and a list of courses for classify or search pages. Any part missing from a reply
 * stays null, so a screen that uses only some sections must check for null on the others.
 * CoursesBeanX extends TimefreeBean, so both course lists share their common properties.
 */
package cn.zalvetro.android.company.moudel.find.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The "info" of the find index (Zalvetro_FindColumnFrag) and of a classify page
 * (Find_ClassifyActivity), parsed by fastjson. Keys as in DataUtils.classifyData; every value the
 * server sends is a string.
 */
public class Zalvetro_FindBean {
    /**
     * A single object, not a list, even though it feeds a banner.
     */
    private SlideshowBean slideshow;
    /**
     * The categories. Each TypeBean can be put into a Bundle by itself because it is Serializable.
     */
    private List<TypeBean> type;
    /**
     * Courses that are free for a limited time; the list is null when absent.
     */
    private List<TimefreeBean> timefree;
    /**
     * Each column carries its own nested course list, separate from the top-level courses.
     */
    private List<ColumnBean> column;
    /**
     * Uses CoursesBeanX, not ColumnBean.CoursesBean. The two share course_id, title and pic but
     * differ in their other keys.
     */
    private List<CoursesBeanX> courses;

    public SlideshowBean getSlideshow() {
        return slideshow;
    }

    public void setSlideshow(SlideshowBean slideshow) {
        this.slideshow = slideshow;
    }

    public List<TypeBean> getType() {
        return type;
    }

    public void setType(List<TypeBean> type) {
        this.type = type;
    }

    public List<TimefreeBean> getTimefree() {
        return timefree;
    }

    public void setTimefree(List<TimefreeBean> timefree) {
        this.timefree = timefree;
    }

    public List<ColumnBean> getColumn() {
        return column;
    }

    public void setColumn(List<ColumnBean> column) {
        this.column = column;
    }

    public List<CoursesBeanX> getCourses() {
        return courses;
    }

    public void setCourses(List<CoursesBeanX> courses) {
        this.courses = courses;
    }

    /**
     * The banner; ext holds the course id it opens.
     */
    public static class SlideshowBean {
        /**
         * Tells the app how to read ext.
         */
        private String type;
        private String image;
        /**
         * A string. It is null when the banner has no target.
         */
        private String ext;
        private String title;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getExt() {
            return ext;
        }

        public void setExt(String ext) {
            this.ext = ext;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * A column category. Serializable because Find_ClassifyActivity receives it in a Bundle.
     */
    public static class TypeBean implements Serializable {
        /**
         * Every field is a String, so the whole object serializes into a Bundle without needing
         * any other Serializable types.
         */
        private String type_id;
        private String name;
        /**
         * A second name kept next to name.
         */
        private String ename;
        /**
         * The category image, given as a string.
         */
        private String img;

        public String getType_id() {
            return type_id;
        }

        public void setType_id(String type_id) {
            this.type_id = type_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getEname() {
            return ename;
        }

        public void setEname(String ename) {
            this.ename = ename;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }

    /**
     * A course that is free for a limited time.
     */
    public static class TimefreeBean {
        private String course_id;
        private String title;
        private String pic;
        /**
         * A string, so parse it before any arithmetic.
         */
        private String price;
        /**
         * Passed through as a string; nothing here parses it.
         */
        private String subscribed;
        /**
         * Integer.parseInt throws on a decimal such as "4.5", so a floating-point parse handles
         * both whole and decimal values.
         */
        private String avgstar;
        /**
         * Counts arrive as decimal strings, like comments and sections below.
         */
        private String comments;
        private String sections;

        public String getCourse_id() {
            return course_id;
        }

        public void setCourse_id(String course_id) {
            this.course_id = course_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getSubscribed() {
            return subscribed;
        }

        public void setSubscribed(String subscribed) {
            this.subscribed = subscribed;
        }

        public String getAvgstar() {
            return avgstar;
        }

        public void setAvgstar(String avgstar) {
            this.avgstar = avgstar;
        }

        public String getComments() {
            return comments;
        }

        public void setComments(String comments) {
            this.comments = comments;
        }

        public String getSections() {
            return sections;
        }

        public void setSections(String sections) {
            this.sections = sections;
        }
    }

    /**
     * A column with its name, intro and courses.
     */
    public static class ColumnBean {
        /**
         * The display name of the column.
         */
        private String column_name;
        private String column_intro;
        /**
         * Courses nested under this column. The list is null when the column has none.
         */
        private List<CoursesBean> courses;

        public String getColumn_name() {
            return column_name;
        }

        public void setColumn_name(String column_name) {
            this.column_name = column_name;
        }

        public String getColumn_intro() {
            return column_intro;
        }

        public void setColumn_intro(String column_intro) {
            this.column_intro = column_intro;
        }

        public List<CoursesBean> getCourses() {
            return courses;
        }

        public void setCourses(List<CoursesBean> courses) {
            this.courses = courses;
        }

        public static class CoursesBean {
            private String course_id;
            private String title;
            private String pic;
            /**
             * Passed through as a string.
             */
            private String type;

            public String getCourse_id() {
                return course_id;
            }

            public void setCourse_id(String course_id) {
                this.course_id = course_id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getPic() {
                return pic;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }
        }
    }

    /**
     * A course of a classify page or of a search result, of TimefreeBean's shape and a quality,
     * the paging cursor.
     */
    public static class CoursesBeanX extends TimefreeBean {
        /**
         * The only property added to TimefreeBean's eight. As the paging cursor, keep it as the
         * raw string the server sent.
         */
        private String quality;

        /**
         * Read from the last loaded course to ask for the next page.
         */
        public String getQuality() {
            return quality;
        }

        public void setQuality(String quality) {
            this.quality = quality;
        }
    }
}
