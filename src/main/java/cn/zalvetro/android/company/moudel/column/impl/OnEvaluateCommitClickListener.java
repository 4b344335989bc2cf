/*
 * Comment-submit callback passing a list position and the entered text.
 */
package cn.zalvetro.android.company.moudel.column.impl;

/**
 * 提交评论 回调
 */
public interface OnEvaluateCommitClickListener {
    void commitEvaluateListener(int position, String content);
}
