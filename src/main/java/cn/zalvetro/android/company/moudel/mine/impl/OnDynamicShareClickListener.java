package cn.zalvetro.android.company.moudel.mine.impl;

import cn.zalvetro.android.company.moudel.mine.bean.Mine_HostBean;

/**
 * 动态列表 分享点击监听
 */

public interface OnDynamicShareClickListener {
    /**
     * 分享点击
     *
     * @param position 位置
     * @param model    实体类
     * @param shareStatus  分享显示位置
     */
    void dynamicShareClickListener(int position, Mine_HostBean.DynamicBean model, int shareStatus);
}
