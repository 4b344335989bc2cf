package cn.zalvetro.android.company.moudel.mine.impl;

import cn.zalvetro.android.company.moudel.mine.bean.Mine_HostBean;

/**
 * 动态itemSection点击监听
 */

public interface OnDynamicSectionItemClickListener {
    /**
     * 面板点击
     *
     * @param position 位置
     * @param model    实体类
     */
    void dynamicSectionItemClickListener(int position, Mine_HostBean.DynamicBean model);
}
