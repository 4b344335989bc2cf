package cn.zalvetro.android.company.moudel.mine.impl;

import cn.zalvetro.android.company.moudel.mine.bean.Mine_ReplyDetailBean;

/**
 * 评论回复item点击监听
 */
public interface OnReplyCommentItemClickListener {
    /**
     * 评论点击
     *
     * @param position 位置
     * @param data     回复对象
     */
    void replyCommentItemClickListener(int position, Mine_ReplyDetailBean.ReplyBean data, boolean attetn);
}
