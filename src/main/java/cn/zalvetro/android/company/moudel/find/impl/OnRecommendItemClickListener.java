/*
 * Callback that receives a tapped recommended user, as a UsersBean, with its position.
 */
package cn.zalvetro.android.company.moudel.find.impl;

import cn.zalvetro.android.company.moudel.find.bean.FindRecommendDynamicBean;

public interface OnRecommendItemClickListener {
    void recommendItemClickListener(int pos, FindRecommendDynamicBean.UsersBean userItem);
}
