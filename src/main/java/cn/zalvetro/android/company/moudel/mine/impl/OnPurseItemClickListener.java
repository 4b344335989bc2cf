package cn.zalvetro.android.company.moudel.mine.impl;

import cn.zalvetro.android.company.moudel.mine.bean.Purse_ItemBean;

/**
 * 我的金币 section item点击监听
 */
public interface OnPurseItemClickListener {
    /**
     * 面板点击
     *
     * @param data 集合对象
     */
    void purseItemClickListener(Purse_ItemBean data);
}
