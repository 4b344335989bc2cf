/*
 * Argument-free callback for the view-catalogue action.
 */
package cn.zalvetro.android.company.moudel.column.impl;

/**
 * 查看课程目录的回调
 *
 */
public interface OnViewCategroyClickListener {

    void viewCategroyClickListener();

}
