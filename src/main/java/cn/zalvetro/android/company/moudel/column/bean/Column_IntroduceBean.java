/*
 * Holds the column detail reply. It combines course facts, teacher facts, counters, two "1" flags
 * and the first page of reader comments. Every scalar is a String, including the counts and the
 * flags, so callers parse or compare with equals. The nested CommentBean is the same type that
 * later comment pages are parsed into, so all pages can share one list.
 */
package cn.zalvetro.android.company.moudel.column.bean;

import java.util.List;

/**
 * Description：专栏介绍，课程详情接口返回的 info；comment 为第一页读者评价，
 * 之后的评价列表接口直接返回 CommentBean 数组
 */
public class Column_IntroduceBean {

    /**
     * The id that any follow-up request about this column would carry.
     */
    private String course_id;
    private String title;
    /**
     * Cover image, used when sharing.
     */
    private String pic;
    private String intro;
    /**
     * Addresses of the header pager images.
     */
    private List<String> flex;
    /**
     * The teacher's id, kept next to head_img and nickname so the teacher can be shown without a
     * second lookup.
     */
    private String teacherid;
    /**
     * Teacher avatar.
     */
    private String head_img;
    /**
     * Teacher nickname.
     */
    private String nickname;
    /**
     * "1", "2" or "3": 初级、中级、特级难度.
     */
    private String complexity;
    /**
     * Counts arrive as strings such as "12". Compare them only after parsing, because as text "9"
     * sorts after "12".
     */
    private String sectionsum;
    private String studynum;
    private String commentnum;
    /**
     * "1" when the reader has studied the column and may write an evaluation.
     */
    private String isstudy;
    /**
     * "1" when the column is already in the wish list.
     */
    private String wish;
    /**
     * The first page of reader comments.
     */
    private List<CommentBean> comment;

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

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public List<String> getFlex() {
        return flex;
    }

    public void setFlex(List<String> flex) {
        this.flex = flex;
    }

    public String getTeacherid() {
        return teacherid;
    }

    public void setTeacherid(String teacherid) {
        this.teacherid = teacherid;
    }

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /**
     * Returns the raw key. Turning "2" into 中级 is left to the caller, and an unknown value passes
     * through unchanged.
     */
    public String getComplexity() {
        return complexity;
    }

    public void setComplexity(String complexity) {
        this.complexity = complexity;
    }

    public String getSectionsum() {
        return sectionsum;
    }

    public void setSectionsum(String sectionsum) {
        this.sectionsum = sectionsum;
    }

    public String getStudynum() {
        return studynum;
    }

    public void setStudynum(String studynum) {
        this.studynum = studynum;
    }

    public String getCommentnum() {
        return commentnum;
    }

    public void setCommentnum(String commentnum) {
        this.commentnum = commentnum;
    }

    /**
     * Compare with "1".equals(...). A null value, when the key is absent, then reads as not
     * studied instead of throwing.
     */
    public String getIsstudy() {
        return isstudy;
    }

    public void setIsstudy(String isstudy) {
        this.isstudy = isstudy;
    }

    /**
     * Same "1"-flag convention as isstudy. A local toggle must call setWish to keep the bean in
     * step.
     */
    public String getWish() {
        return wish;
    }

    public void setWish(String wish) {
        this.wish = wish;
    }

    /**
     * Because later pages parse straight into CommentBean, this list and the appended pages share
     * one element type.
     */
    public List<CommentBean> getComment() {
        return comment;
    }

    public void setComment(List<CommentBean> comment) {
        this.comment = comment;
    }

    /**
     * One reader comment. Every value, including the rating and the like count, is a string.
     */
    public static class CommentBean {

        /**
         * Identifies the comment, for example when a like is sent for it.
         */
        private String comment_id;
        private String user_id;
        private String head_img;
        private String nickname;
        /**
         * Rating, a whole number as a string.
         */
        private String star;
        private String content;
        /**
         * Kept exactly as sent. This bean does no date parsing or formatting.
         */
        private String createtime;
        /**
         * Like count as a decimal string.
         */
        private String likes;
        /**
         * "1" when the reader has liked this comment.
         */
        private String islike;

        public String getComment_id() {
            return comment_id;
        }

        public void setComment_id(String comment_id) {
            this.comment_id = comment_id;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getHead_img() {
            return head_img;
        }

        public void setHead_img(String head_img) {
            this.head_img = head_img;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        /**
         * A whole-number string such as "4". Parse it before drawing stars; null or "" makes
         * Integer.parseInt throw.
         */
        public String getStar() {
            return star;
        }

        public void setStar(String star) {
            this.star = star;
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

        /**
         * A local like toggle parses this value, for example "7" to 7, adds or subtracts one, and
         * writes back "8" or "6" with setLikes. It should also flip islike with setIslike so the
         * two stay consistent.
         */
        public String getLikes() {
            return likes;
        }

        public void setLikes(String likes) {
            this.likes = likes;
        }

        /**
         * "1" means liked; compare with equals so that a null value counts as not liked.
         */
        public String getIslike() {
            return islike;
        }

        public void setIslike(String islike) {
            this.islike = islike;
        }
    }
}
