/*
 * Callback that hands back the full course-introduce bean when a course evaluation is added.
 */
package cn.zalvetro.android.company.moudel.column.impl;

import cn.zalvetro.android.company.moudel.column.bean.Column_IntroduceBean;

/**
 * 添加课程评价 回调
 *
 */
public interface OnAddCourseEvaluateListener {
    void addCourseEvaluateListener(Column_IntroduceBean column_introduceBean);
}
