/*
 * Row object that ColumnTypeAdapter.addChapterTransition shows as the only item in the list. It
 * holds the current chapter number and three values about the following chapter, all as Strings,
 * and has no logic beyond getters and setters.
 */
package cn.zalvetro.android.company.moudel.column.bean;

/**
 * Description：  章节过渡实体类
 */

public class ColumnType_ChapterTransition {

    /**
     * The number and both counts are text, so they must be parsed before any comparison or
     * arithmetic.
     */
    private String chapterNowNum; //当前的章节数

    private String nextChapterTitle; //下一章的标题
    private String nextChapterUnitCount; //下一章的单元数
    private String nextChapterSectionCount; //下一章的章节数

    /**
     * The four arguments are stored in parameter order: current number, next title, next unit
     * count, next section count. None is validated, and there is no no-argument constructor.
     */
    public ColumnType_ChapterTransition(String cNowNum, String cChapterTitle, String cChapterUnitCount, String cChapterSectionCount) {
        chapterNowNum = cNowNum;
        nextChapterTitle = cChapterTitle;
        nextChapterUnitCount = cChapterUnitCount;
        nextChapterSectionCount = cChapterSectionCount;
    }

    public String getChapterNowNum() {
        return chapterNowNum;
    }

    public void setChapterNowNum(String chapterNowNum) {
        this.chapterNowNum = chapterNowNum;
    }

    public String getNextChapterTitle() {
        return nextChapterTitle;
    }

    public void setNextChapterTitle(String nextChapterTitle) {
        this.nextChapterTitle = nextChapterTitle;
    }

    public String getNextChapterUnitCount() {
        return nextChapterUnitCount;
    }

    public void setNextChapterUnitCount(String nextChapterUnitCount) {
        this.nextChapterUnitCount = nextChapterUnitCount;
    }

    public String getNextChapterSectionCount() {
        return nextChapterSectionCount;
    }

    public void setNextChapterSectionCount(String nextChapterSectionCount) {
        this.nextChapterSectionCount = nextChapterSectionCount;
    }
}
