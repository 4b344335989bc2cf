package cn.zalvetro.android.company.moudel.mine.impl;

import cn.zalvetro.android.company.moudel.mine.bean.Mine_HostBean;

/**
 * 动态列表 操作弹窗点击监听
 */

public interface OnDynamicOperateClickListener {

    /**
     * 操作点击
     *
     * @param position 位置
     * @param model    实体类
     */
    void dynamicOperateClickListener(int position, Mine_HostBean.DynamicBean model);
}
