package cn.zalvetro.android.company.moudel.mine.impl;

/**
 * 关注列表关注切换监听
 */
public interface OnAttentionChangeClickListener {
    /**
     * 关注状态切换
     *
     * @param position   位置
     * @param model      实体类
     * @param attentFlag 关注标识
     */
    void attentionChangeClickListener(int position ,Object model, boolean attentFlag);
}
