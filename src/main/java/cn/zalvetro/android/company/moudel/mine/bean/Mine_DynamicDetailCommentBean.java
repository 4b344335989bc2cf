package cn.zalvetro.android.company.moudel.mine.bean;

import java.util.List;

/**
 * The comments of a post as the server sends them in info. Top-level comments and replies share
 * one flat list: a top-level entry has pid "0", a reply names the comment_id it answers in pid and
 * that entry's author in tname. commentnum counts all of them.
 */
public class Mine_DynamicDetailCommentBean {

    private String commentnum;
    private List<CommentBean> comment;

    public String getCommentnum() {
        return commentnum;
    }

    public void setCommentnum(String commentnum) {
        this.commentnum = commentnum;
    }

    public List<CommentBean> getComment() {
        return comment;
    }

    public void setComment(List<CommentBean> comment) {
        this.comment = comment;
    }

    /**
     * One comment. replynum counts the whole thread under a top-level comment; islike "1" means
     * the current user liked it.
     */
    public static class CommentBean {

        private String comment_id;
        private String user_id;
        private String likecount;
        private String content;
        private String pid;
        private String puser_id;
        private String islike;
        private String cname;
        private String cpic;
        private String tname;
        private String commenttime;
        private String replynum;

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

        public String getLikecount() {
            return likecount;
        }

        public void setLikecount(String likecount) {
            this.likecount = likecount;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public String getPuser_id() {
            return puser_id;
        }

        public void setPuser_id(String puser_id) {
            this.puser_id = puser_id;
        }

        public String getIslike() {
            return islike;
        }

        public void setIslike(String islike) {
            this.islike = islike;
        }

        public String getCname() {
            return cname;
        }

        public void setCname(String cname) {
            this.cname = cname;
        }

        public String getCpic() {
            return cpic;
        }

        public void setCpic(String cpic) {
            this.cpic = cpic;
        }

        public String getTname() {
            return tname;
        }

        public void setTname(String tname) {
            this.tname = tname;
        }

        public String getCommenttime() {
            return commenttime;
        }

        public void setCommenttime(String commenttime) {
            this.commenttime = commenttime;
        }

        public String getReplynum() {
            return replynum;
        }

        public void setReplynum(String replynum) {
            this.replynum = replynum;
        }
    }
}
