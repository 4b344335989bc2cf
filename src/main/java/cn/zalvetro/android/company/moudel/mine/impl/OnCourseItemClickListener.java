package cn.zalvetro.android.company.moudel.mine.impl;

import cn.zalvetro.android.company.moudel.subscribe.bean.SubscribeCourse;

/**
 * 课程点击监听 item  onclick 接口
 */

public interface OnCourseItemClickListener {
    /**
     * 课程点击监听
     *
     * @param position 点击item  下标
     * @param bean     数据源类
     */
    void courseItemClick(int position, SubscribeCourse.CourseBean bean);
}
