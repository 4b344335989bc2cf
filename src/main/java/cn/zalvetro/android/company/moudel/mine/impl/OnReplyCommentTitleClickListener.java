package cn.zalvetro.android.company.moudel.mine.impl;

import cn.zalvetro.android.company.moudel.mine.bean.Mine_ReplyDetailBean;

/**
 * 评论回复头部点击监听
 */
public interface OnReplyCommentTitleClickListener {
    /**
     * 评论点击
     *
     * @param position 位置
     * @param data     回复对象
     */
    void replyCommentTitleClickListener(int position, Mine_ReplyDetailBean.CommentBean data, boolean flag);
}
