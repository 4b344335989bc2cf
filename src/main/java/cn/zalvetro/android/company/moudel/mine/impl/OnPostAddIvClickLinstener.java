package cn.zalvetro.android.company.moudel.mine.impl;

/**
 * 多媒体展示view 添加图片点击监听
 */
public interface OnPostAddIvClickLinstener {
    /**
     * item点击
     */
    void addIvClickListener();
}
