package cn.zalvetro.android.company.moudel.mine.impl;

import cn.zalvetro.android.company.moudel.mine.bean.Mine_StudyNotesDataBean;

/**
 * 学习笔记 section item点击监听
 */
public interface OnStudyNoteItemClickListener {
    /**
     * 面板点击
     *
     * @param data 集合对象
     */
    void studyNoteItemClickListener(Mine_StudyNotesDataBean data);
}
