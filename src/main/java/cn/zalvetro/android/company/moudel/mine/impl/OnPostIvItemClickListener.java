package cn.zalvetro.android.company.moudel.mine.impl;

/**
 * 发表多媒体展示view 点击监听
 */
public interface OnPostIvItemClickListener {
    /**
     * item点击
     *
     * @param position 位置
     */
    void postIvItemClickListener(int position);
}
