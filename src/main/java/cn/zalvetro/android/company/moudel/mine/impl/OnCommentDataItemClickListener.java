package cn.zalvetro.android.company.moudel.mine.impl;

import cn.zalvetro.android.company.moudel.mine.bean.MineCommentDataBean;

/**
 * 评论 数据 item点击监听
 */
public interface OnCommentDataItemClickListener {
    /**
     * item点击
     *
     * @param position 位置
     * @param data     数据集合
     */
    void commentDataItemClickListener(int position, MineCommentDataBean.CommentBean data);
}
