/*
 * Carries the page position line, built in code rather than parsed from JSON. Both values are set
 * once in the constructor and have no setters, so the line cannot change after it is created.
 */
package cn.zalvetro.android.company.moudel.column.bean;

/**
 * Description：阅读页末尾的页码行，如 "3" / "12"
 */
public class ColumnType_PageNum {

    private String currentPage;
    private String totalPage;

    public ColumnType_PageNum(String currentPage, String totalPage) {
        this.currentPage = currentPage;
        this.totalPage = totalPage;
    }

    public String getCurrentPage() {
        return currentPage;
    }

    public String getTotalPage() {
        return totalPage;
    }
}
