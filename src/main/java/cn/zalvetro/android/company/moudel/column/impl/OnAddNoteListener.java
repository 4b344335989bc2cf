/*
 * Callback that receives a new note's title and contents as two strings.
 */
package cn.zalvetro.android.company.moudel.column.impl;

/**
 * 添加笔记 回调
 */
public interface OnAddNoteListener {
    void addNoteListener(String title, String contents);
}
