package cn.zalvetro.android.company.moudel.mine.bean;

import java.util.List;

/**
 * One comment thread as the server sends it in info: the root comment (comment, one entry) and
 * every reply below it (reply), each with the fields of a post comment. CommentBean and ReplyBean
 * are separate classes because the list shows them with different binders.
 */
public class Mine_ReplyDetailBean {

    private String replynum;
    private List<CommentBean> comment;
    private List<ReplyBean> reply;

    public String getReplynum() {
        return replynum;
    }

    public void setReplynum(String replynum) {
        this.replynum = replynum;
    }

    public List<CommentBean> getComment() {
        return comment;
    }

    public void setComment(List<CommentBean> comment) {
        this.comment = comment;
    }

    public List<ReplyBean> getReply() {
        return reply;
    }

    public void setReply(List<ReplyBean> reply) {
        this.reply = reply;
    }

    /**
     * The root comment; forward_id is the post it belongs to.
     */
    public static class CommentBean extends Mine_DynamicDetailCommentBean.CommentBean {

        private String forward_id;

        public String getForward_id() {
            return forward_id;
        }

        public void setForward_id(String forward_id) {
            this.forward_id = forward_id;
        }
    }

    public static class ReplyBean extends Mine_DynamicDetailCommentBean.CommentBean {
    }
}
