package cn.zalvetro.android.company.moudel.mine.impl;

import cn.zalvetro.android.company.moudel.mine.bean.MineCommentDataBean;

/**
 * 评论点赞监听
 */
public interface OnCommentDataLikeClickListener {
    /**
     * item点击
     *
     * @param position 位置
     * @param data     数据集合
     */
    void dataLikeClikListener(int position, MineCommentDataBean.CommentBean data);
}
