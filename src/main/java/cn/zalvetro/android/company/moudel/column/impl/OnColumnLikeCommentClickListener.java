/*
 * Like callback carrying the comment's list position, its comment bean and the `isLike` flag.
 */
package cn.zalvetro.android.company.moudel.column.impl;

import cn.zalvetro.android.company.moudel.column.bean.Column_IntroduceBean;

/**
 * 点赞 回调
 */
public interface OnColumnLikeCommentClickListener {
    void likeCommentClickListener(int position, Column_IntroduceBean.CommentBean commentBean, boolean isLike);
}
