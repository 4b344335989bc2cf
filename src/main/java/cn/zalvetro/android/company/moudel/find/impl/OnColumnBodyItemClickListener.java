/*
 * Callback that receives a tapped column body course as a ColumnBean.CoursesBean.
 */
package cn.zalvetro.android.company.moudel.find.impl;

import cn.zalvetro.android.company.moudel.find.bean.Zalvetro_FindBean;

public interface OnColumnBodyItemClickListener {
    void bodyItemClickListener(Zalvetro_FindBean.ColumnBean.CoursesBean bodyItem);
}
