package cn.zalvetro.android.company.moudel.mine.impl;

import cn.zalvetro.android.company.moudel.mine.bean.Mine_DynamicDetailCommentBean;

/**
 * 动态评论 item点击监听
 */
public interface OnDynamicCommentItemClickListener {
    /**
     * item点击
     *
     * @param position 位置
     * @param data     数据集合
     */
    void commentItemClickListener(int position, Mine_DynamicDetailCommentBean.CommentBean data);
}
