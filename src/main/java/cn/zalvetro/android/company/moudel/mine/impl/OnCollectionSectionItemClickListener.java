package cn.zalvetro.android.company.moudel.mine.impl;

import cn.zalvetro.android.company.moudel.mine.bean.Mine_CollectionDataBean;

/**
 * 我的收藏 section item点击监听
 */
public interface OnCollectionSectionItemClickListener {
    /**
     * 面板点击
     *
     * @param data 集合对象
     */
    void collectionSectionItemClickListener(Mine_CollectionDataBean data);
}
