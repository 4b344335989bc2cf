/*
 * Callback that hands a tapped course entry, a Zalvetro_FindBean.CoursesBeanX, to its implementer.
 */
package cn.zalvetro.android.company.moudel.find.impl;

import cn.zalvetro.android.company.moudel.find.bean.Zalvetro_FindBean;

public interface OnClassifyCourseItemClickListener {
    void courseItemClickListener(Zalvetro_FindBean.CoursesBeanX courseItem);
}
