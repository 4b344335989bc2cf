package cn.zalvetro.android.company.moudel.mine.impl;

/**
 * 头像点击监听
 */
public interface OnHeaderNickClickListener {
    /**
     * 面板点击
     *
     * @param uid uid
     */
    void headerNickClickListener(String uid);
}
