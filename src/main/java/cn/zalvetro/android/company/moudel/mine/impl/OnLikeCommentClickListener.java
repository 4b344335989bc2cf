package cn.zalvetro.android.company.moudel.mine.impl;

import cn.zalvetro.android.company.moudel.mine.bean.Mine_DynamicDetailCommentBean;

/**
 * 动态评论item点赞监听
 */
public interface OnLikeCommentClickListener {
    /**
     * 评论点赞点击
     *
     * @param position 位置
     * @param data     评论对象
     * @param lickFlag 点赞标识
     */
    void likeCommentClickListener(int position, Mine_DynamicDetailCommentBean.CommentBean data, boolean lickFlag);
}
