/*
 * Callback for a long click on a course item, with its position.
 */
package cn.zalvetro.android.company.moudel.subscribe.impl;

import cn.zalvetro.android.company.moudel.subscribe.bean.SubscribeCourse;

public interface OnSubscribeItemLongClickListener {
    void onItemLongClickListener(SubscribeCourse.CourseBean courseItem, int position);
}
