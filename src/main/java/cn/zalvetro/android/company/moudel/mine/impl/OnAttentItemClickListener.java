package cn.zalvetro.android.company.moudel.mine.impl;

/**
 * 关注列表item点击监听
 */
public interface OnAttentItemClickListener {
    /**
     * item点击
     *
     * @param position 位置
     * @param model    实体类
     */
    void attentionItemClickListener(int position, Object model);
}
