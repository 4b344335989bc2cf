/*
 * Callback used by SubscribeWishHolder for both click and long-click on a wish course.
 */
package cn.zalvetro.android.company.moudel.subscribe.impl;

import cn.zalvetro.android.company.moudel.subscribe.bean.SubscribeCourse;

public interface OnWishCourseListener {
    void wishCourseListener(SubscribeCourse.WishBean wishItem, int position);
}
