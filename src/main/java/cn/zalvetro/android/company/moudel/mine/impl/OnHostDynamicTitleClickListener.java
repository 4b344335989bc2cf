package cn.zalvetro.android.company.moudel.mine.impl;

import cn.zalvetro.android.company.moudel.mine.bean.MineHostDynamicBean;

/**
 * 动态列表头部监听
 */
public interface OnHostDynamicTitleClickListener {
    /**
     * @param position 位置
     * @param data 数据源对象
     */
    void hostDynamicTitleClickListener(int position, MineHostDynamicBean.UserinfoBean data);
}
