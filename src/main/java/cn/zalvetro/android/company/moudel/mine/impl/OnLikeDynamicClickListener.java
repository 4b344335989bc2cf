package cn.zalvetro.android.company.moudel.mine.impl;

import cn.zalvetro.android.company.moudel.mine.bean.Mine_HostBean;

/**
 * 动态列表 点赞点击监听
 */

public interface OnLikeDynamicClickListener {

    /**
     * 点赞点击
     *
     * @param position 位置
     * @param model    实体类
     * @param stutas   当前点赞状态
     */
    void listDynamicClickListener(int position, Mine_HostBean.DynamicBean model, boolean stutas);
}
