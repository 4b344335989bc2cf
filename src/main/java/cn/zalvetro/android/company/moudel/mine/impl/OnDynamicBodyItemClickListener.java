package cn.zalvetro.android.company.moudel.mine.impl;

import cn.zalvetro.android.company.moudel.mine.bean.Mine_HostBean;

/**
 * 动态列表 body点击监听
 */

public interface OnDynamicBodyItemClickListener {
    /**
     * body点击
     *
     * @param position 位置
     * @param model    实体类
     */
    void bodyItemClickListener(int position, Mine_HostBean.DynamicBean model);
}
