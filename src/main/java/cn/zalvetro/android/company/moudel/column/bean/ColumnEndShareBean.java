/*
 * Holds seven Strings, set together by the only constructor and changed one at a time through
 * setters. Nothing is derived, checked or formatted, so null or empty values are kept and returned
 * exactly as they were given.
 */
package cn.zalvetro.android.company.moudel.column.bean;

/**
 * 章节末尾的分享,需要的对应实体类的数据
 */

public class ColumnEndShareBean {

    /**
     * The count and time values are plain Strings too, so callers pass text already in the form
     * they want to read back.
     */
    private String strHeaderView;
    private String strNickName;
    private String strColumnNum;
    private String strNoteNum;
    private String strTime;

    private String strQuickMark;
    private String strColumnTitle;

    /**
     * All seven parameters are Strings, so swapping two still compiles. The order is header view,
     * nick name, column number, note number, time, quick mark, column title. There is no
     * no-argument constructor.
     */
    public ColumnEndShareBean(String strHeaderView, String strNickName, String strColumnNum, String strNoteNum, String strTime, String strQuickMark, String strColumnTitle) {
        this.strHeaderView = strHeaderView;
        this.strNickName = strNickName;
        this.strColumnNum = strColumnNum;
        this.strNoteNum = strNoteNum;
        this.strTime = strTime;
        this.strQuickMark = strQuickMark;
        this.strColumnTitle = strColumnTitle;
    }

    public String getStrHeaderView() {
        return strHeaderView;
    }

    public void setStrHeaderView(String strHeaderView) {
        this.strHeaderView = strHeaderView;
    }

    public String getStrNickName() {
        return strNickName;
    }

    public void setStrNickName(String strNickName) {
        this.strNickName = strNickName;
    }

    public String getStrColumnNum() {
        return strColumnNum;
    }

    public void setStrColumnNum(String strColumnNum) {
        this.strColumnNum = strColumnNum;
    }

    public String getStrNoteNum() {
        return strNoteNum;
    }

    public void setStrNoteNum(String strNoteNum) {
        this.strNoteNum = strNoteNum;
    }

    public String getStrTime() {
        return strTime;
    }

    public void setStrTime(String strTime) {
        this.strTime = strTime;
    }

    public String getStrQuickMark() {
        return strQuickMark;
    }

    public void setStrQuickMark(String strQuickMark) {
        this.strQuickMark = strQuickMark;
    }

    public String getStrColumnTitle() {
        return strColumnTitle;
    }

    public void setStrColumnTitle(String strColumnTitle) {
        this.strColumnTitle = strColumnTitle;
    }
}
