/*
 * Callback that receives a tapped recommend dynamic entry, as SubscribeDynamicBean.DynamicBean,
 * with its position.
 */
package cn.zalvetro.android.company.moudel.find.impl;

import cn.zalvetro.android.company.moudel.subscribe.bean.SubscribeDynamicBean;

public interface OnFindRecommendDynamicClickListener {
    void recommendDynamicClickListener(int pos, SubscribeDynamicBean.DynamicBean body);
}
