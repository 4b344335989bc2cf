/*
 * Callback reporting a dynamic item together with its position in the list.
 */
package cn.zalvetro.android.company.moudel.subscribe.impl;

import cn.zalvetro.android.company.moudel.subscribe.bean.SubscribeDynamicBean;

public interface OnSubscribeDynamicListener {
    void subscribeDynamicListener(int position, SubscribeDynamicBean.DynamicBean subscribeDynamicItem);
}
