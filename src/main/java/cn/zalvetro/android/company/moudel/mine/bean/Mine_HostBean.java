/*
 * Models a user's home page as two parts: a list of posts (DynamicBean) and the owner's profile
 * (UserinfoBean). Each post carries its poster's details, its text, image addresses, counts and
 * flags, an optional group of course and section fields, and short lists of replies and likers.
 * The beans only store values through getters and setters: nothing is parsed, defaulted or
 * checked, and any key the data lacks stays null. For the graph to be serialized, every object it
 * holds must be serializable too, including the inherited reply type and the list implementations.
 */
package cn.zalvetro.android.company.moudel.mine.bean;

import cn.zalvetro.android.company.moudel.subscribe.bean.SubscribeDynamicBean;

import java.io.Serializable;
import java.util.List;

/**
 * A user's home page as the server sends it in info: the user's posts (dynamic) and the user
 * (userinfo). Every value arrives as a string. DynamicBean travels in a Bundle, so it and its
 * lists are Serializable.
 */
public class Mine_HostBean implements Serializable {

    /**
     * Both parts start out null and stay that way if the data omits them, so check them before
     * iterating dynamic or reading userinfo.
     */
    private List<DynamicBean> dynamic;
    private UserinfoBean userinfo;

    public List<DynamicBean> getDynamic() {
        return dynamic;
    }

    public void setDynamic(List<DynamicBean> dynamic) {
        this.dynamic = dynamic;
    }

    public UserinfoBean getUserinfo() {
        return userinfo;
    }

    public void setUserinfo(UserinfoBean userinfo) {
        this.userinfo = userinfo;
    }

    /**
     * One post. likenum and replynum are the full counts; likes and reply hold only some of them.
     */
    public static class DynamicBean implements Serializable {

        private String post_id;
        /**
         * head_img, nickname, user_id and experience repeat the poster's details on every post, so
         * a list row can be drawn from the post alone without reading userinfo.
         */
        private String head_img;
        private String nickname;
        private String user_id;
        private String experience;
        /**
         * is_friend, is_like, is_notes and isunlock are flags kept as strings; compare them with
         * the constant first (constant.equals(field)) so that a missing key, which leaves null,
         * gives false instead of a NullPointerException.
         */
        private String is_friend;
        private String content;
        private List<String> imgs;
        private String createtime;
        /**
         * Counts are strings, so changing one means parsing, adjusting and writing it back:
         * likenum "12" plus a new like becomes 13, stored as "13" through setLikenum.
         */
        private String likenum;
        private String replynum;
        private String is_like;
        /**
         * course_title through isunlock form a group about an attached course section; nothing
         * here ties their presence to is_notes, so callers decide which fields to show.
         */
        private String is_notes;
        private String course_title;
        private String course_img;
        /**
         * sorder is text, so sorting by it directly puts "10" before "9"; parse it first if it is
         * used for ordering.
         */
        private String sorder;
        private String chapter_title;
        private String unit_title;
        private String section_id;
        private String section_notes_id;
        private String section_version;
        private String isunlock;
        private String user_level;
        /**
         * The sizes of reply and likes need not match replynum and likenum: three LikesBean
         * entries can come with likenum "25", so count labels must use the number fields.
         */
        private List<ReplyBean> reply;
        private List<LikesBean> likes;

        public String getPost_id() {
            return post_id;
        }

        public void setPost_id(String post_id) {
            this.post_id = post_id;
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

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getExperience() {
            return experience;
        }

        public void setExperience(String experience) {
            this.experience = experience;
        }

        public String getIs_friend() {
            return is_friend;
        }

        public void setIs_friend(String is_friend) {
            this.is_friend = is_friend;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        /**
         * Getters return the stored list itself, so a caller that changes the list from getImgs,
         * getReply or getLikes also changes this post.
         */
        public List<String> getImgs() {
            return imgs;
        }

        public void setImgs(List<String> imgs) {
            this.imgs = imgs;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getLikenum() {
            return likenum;
        }

        public void setLikenum(String likenum) {
            this.likenum = likenum;
        }

        public String getReplynum() {
            return replynum;
        }

        public void setReplynum(String replynum) {
            this.replynum = replynum;
        }

        /**
         * The like flag and likenum are separate fields, so a local like toggle has to update both
         * for the row to stay consistent.
         */
        public String getIs_like() {
            return is_like;
        }

        public void setIs_like(String is_like) {
            this.is_like = is_like;
        }

        public String getIs_notes() {
            return is_notes;
        }

        public void setIs_notes(String is_notes) {
            this.is_notes = is_notes;
        }

        public String getCourse_title() {
            return course_title;
        }

        public void setCourse_title(String course_title) {
            this.course_title = course_title;
        }

        public String getCourse_img() {
            return course_img;
        }

        public void setCourse_img(String course_img) {
            this.course_img = course_img;
        }

        public String getSorder() {
            return sorder;
        }

        public void setSorder(String sorder) {
            this.sorder = sorder;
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

        public String getSection_id() {
            return section_id;
        }

        public void setSection_id(String section_id) {
            this.section_id = section_id;
        }

        public String getSection_notes_id() {
            return section_notes_id;
        }

        public void setSection_notes_id(String section_notes_id) {
            this.section_notes_id = section_notes_id;
        }

        public String getSection_version() {
            return section_version;
        }

        public void setSection_version(String section_version) {
            this.section_version = section_version;
        }

        public String getIsunlock() {
            return isunlock;
        }

        public void setIsunlock(String isunlock) {
            this.isunlock = isunlock;
        }

        public String getUser_level() {
            return user_level;
        }

        public void setUser_level(String user_level) {
            this.user_level = user_level;
        }

        public List<ReplyBean> getReply() {
            return reply;
        }

        public void setReply(List<ReplyBean> reply) {
            this.reply = reply;
        }

        public List<LikesBean> getLikes() {
            return likes;
        }

        public void setLikes(List<LikesBean> likes) {
            this.likes = likes;
        }

        /**
         * A reply under a post. A reply with no content stands for the "view all" row.
         */
        public static class ReplyBean extends SubscribeDynamicBean.DynamicBean.ReplyBean {
        }

        /**
         * Only the id and display name of a liker are kept, so a liker has no avatar in this bean.
         */
        public static class LikesBean implements Serializable {

            private String user_id;
            private String nickname;

            public String getUser_id() {
                return user_id;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }
        }
    }

    /**
     * Also the base of MineHostDynamicBean.UserinfoBean, so any field added here appears in that
     * type as well.
     */
    public static class UserinfoBean implements Serializable {

        private String user_id;
        private String tel;
        private String nickname;
        private String head_img;
        private String sign;
        private String sex;
        private String experience;
        private String target;
        /**
         * coin, learningtime, myattention, attentionme, notenum, studydays, collection and postnum
         * are counters kept as strings; showing them needs no conversion, but adding to them does,
         * because in Java "7" + 1 gives "71", not 8.
         */
        private String coin;
        private String cover_img;
        private String learningtime;
        private String myattention;
        private String attentionme;
        private String notenum;
        private String bind;
        private String studydays;
        private String collection;
        private String postnum;
        /**
         * Spelled isfriend, unlike DynamicBean's is_friend, so the two keys are not
         * interchangeable when matching the data.
         */
        private String isfriend;
        private String isteacher;
        /**
         * level sits beside experience here, while a post keeps its own copies in user_level and
         * experience, so the two can disagree until the page is loaded again.
         */
        private String level;

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getHead_img() {
            return head_img;
        }

        public void setHead_img(String head_img) {
            this.head_img = head_img;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getExperience() {
            return experience;
        }

        public void setExperience(String experience) {
            this.experience = experience;
        }

        public String getTarget() {
            return target;
        }

        public void setTarget(String target) {
            this.target = target;
        }

        public String getCoin() {
            return coin;
        }

        public void setCoin(String coin) {
            this.coin = coin;
        }

        public String getCover_img() {
            return cover_img;
        }

        public void setCover_img(String cover_img) {
            this.cover_img = cover_img;
        }

        public String getLearningtime() {
            return learningtime;
        }

        public void setLearningtime(String learningtime) {
            this.learningtime = learningtime;
        }

        public String getMyattention() {
            return myattention;
        }

        public void setMyattention(String myattention) {
            this.myattention = myattention;
        }

        public String getAttentionme() {
            return attentionme;
        }

        public void setAttentionme(String attentionme) {
            this.attentionme = attentionme;
        }

        public String getNotenum() {
            return notenum;
        }

        public void setNotenum(String notenum) {
            this.notenum = notenum;
        }

        public String getBind() {
            return bind;
        }

        public void setBind(String bind) {
            this.bind = bind;
        }

        public String getStudydays() {
            return studydays;
        }

        public void setStudydays(String studydays) {
            this.studydays = studydays;
        }

        public String getCollection() {
            return collection;
        }

        public void setCollection(String collection) {
            this.collection = collection;
        }

        public String getPostnum() {
            return postnum;
        }

        public void setPostnum(String postnum) {
            this.postnum = postnum;
        }

        public String getIsfriend() {
            return isfriend;
        }

        public void setIsfriend(String isfriend) {
            this.isfriend = isfriend;
        }

        public String getIsteacher() {
            return isteacher;
        }

        public void setIsteacher(String isteacher) {
            this.isteacher = isteacher;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }
    }
}
