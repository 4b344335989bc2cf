package cn.zalvetro.android.company.moudel.mine.bean;

/**
 * The "comments and likes" list of the message page. The server sends the same shape as a post's
 * comment list, so this is {@link Mine_DynamicDetailCommentBean} under the name that page uses;
 * MineCommentDataBean.CommentBean is Mine_DynamicDetailCommentBean.CommentBean.
 */
public class MineCommentDataBean extends Mine_DynamicDetailCommentBean {
}
