/*
 * Callback for a catalogue unit item, passing its position and its unit bean.
 */
package cn.zalvetro.android.company.moudel.column.impl;

import cn.zalvetro.android.company.moudel.column.bean.Column_MenuBean;

/**
 * 查看课程目录item的回调
 */
public interface OnUnitItemClickListener {

    void unitItemClickListener(int position, Column_MenuBean.ListBean.UnitBean unitBean);

}
