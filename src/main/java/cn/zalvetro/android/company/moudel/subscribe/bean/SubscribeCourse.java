/*
 * Holds a user's course list and wish list as parsed from a JSON reply, with one nested bean type
 * for each list. Both nested types carry the same ten string fields. Their snake_case getter and
 * setter names mirror the JSON keys, so a JSON library can fill them by property name.
 * Zalvetro_SubscribeFrag converts the "course" and "wish" arrays straight into lists of CourseBean
 * and WishBean.
 */
package cn.zalvetro.android.company.moudel.subscribe.bean;

import java.util.List;

public class SubscribeCourse {
    /**
     * Stays null until setCourse is called. getCourse returns this same list reference, not a
     * copy, so a change made through either side is seen by both.
     */
    private List<CourseBean> course;
    /**
     * Follows the same rule as course: null until set, and the reference is shared.
     */
    private List<WishBean> wish;

    public List<CourseBean> getCourse() {
        return course;
    }

    public void setCourse(List<CourseBean> course) {
        this.course = course;
    }

    public List<WishBean> getWish() {
        return wish;
    }

    public void setWish(List<WishBean> wish) {
        this.wish = wish;
    }

    /**
     * One wish-list entry. It matches CourseBean field for field, so a change to the JSON shape
     * has to be made in both classes.
     */
    public static class WishBean {

        private String course_id;
        private String cid;
        private String title;
        private String pic;
        /**
         * Kept as a String, as are price and isteacher, so any numeric or yes/no reading is left
         * to the code that displays it. A key absent from the JSON leaves the field null.
         */
        private String progress_rate;
        private String course_update;
        private String nickname;
        private String isteacher;
        private String price;
        private String last_study_id;

        public String getCourse_id() {
            return course_id;
        }

        /**
         * The setter keeps the underscore so the property name stays course_id, matching the JSON
         * key.
         */
        public void setCourse_id(String course_id) {
            this.course_id = course_id;
        }


        public String getCid() {
            return cid;
        }

        public void setCid(String cid) {
            this.cid = cid;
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

        public String getProgress_rate() {
            return progress_rate;
        }

        public void setProgress_rate(String progress_rate) {
            this.progress_rate = progress_rate;
        }


        public String getCourse_update() {
            return course_update;
        }

        public void setCourse_update(String course_update) {
            this.course_update = course_update;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }


        public String getIsteacher() {
            return isteacher;
        }

        public void setIsteacher(String isteacher) {
            this.isteacher = isteacher;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getLast_study_id() {
            return last_study_id;
        }

        public void setLast_study_id(String last_study_id) {
            this.last_study_id = last_study_id;
        }
    }


    /**
     * One entry of the user's course list, filled from the "course" array through toJavaList.
     */
    public static class CourseBean {

        private String course_id;
        private String cid;
        private String title;
        private String pic;
        private String progress_rate;
        private String course_update;
        private String nickname;
        private String isteacher;
        private String price;
        private String last_study_id;

        public String getCourse_id() {
            return course_id;
        }

        public void setCourse_id(String course_id) {
            this.course_id = course_id;
        }

        public String getCid() {
            return cid;
        }

        public void setCid(String cid) {
            this.cid = cid;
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

        public String getProgress_rate() {
            return progress_rate;
        }

        public void setProgress_rate(String progress_rate) {
            this.progress_rate = progress_rate;
        }


        public String getCourse_update() {
            return course_update;
        }

        public void setCourse_update(String course_update) {
            this.course_update = course_update;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getIsteacher() {
            return isteacher;
        }

        public void setIsteacher(String isteacher) {
            this.isteacher = isteacher;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getLast_study_id() {
            return last_study_id;
        }

        public void setLast_study_id(String last_study_id) {
            this.last_study_id = last_study_id;
        }
    }
}
