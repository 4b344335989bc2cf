/*
 * Callback for a click on a course item, with its list position.
 */
package cn.zalvetro.android.company.moudel.subscribe.impl;

import cn.zalvetro.android.company.moudel.subscribe.bean.SubscribeCourse;

public interface OnSubscribeItemClickListener {
    void onItemClick(SubscribeCourse.CourseBean courseItem, int position);
}
