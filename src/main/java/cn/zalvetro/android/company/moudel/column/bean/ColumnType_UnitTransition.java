/*
 * Row object that ColumnTypeAdapter.addUnitTransition shows alone in the list. It holds the
 * current unit's number, title and section total as Strings, plus one boolean flag.
 */
package cn.zalvetro.android.company.moudel.column.bean;

/**
 * Description： 单元过渡实体类
 */

public class ColumnType_UnitTransition {

    private String unitNowNum; //当前单元数
    private String currentUnitTitle; //当前单元的名称
    private String currentUnitSectionSumNum; //当前单元的总的章节数

    /**
     * Defaults to false, including for objects built with the empty constructor.
     */
    private boolean isNeedAdd; //是否需要加载上一章节内容

    /**
     * Leaves every String null and the flag false, so values must come from the setters.
     */
    public ColumnType_UnitTransition() {
    }

    public ColumnType_UnitTransition(String unitNowNum, String currentUnitTitle, String currentUnitSectionSumNum, boolean isNeedAdd) {
        this.unitNowNum = unitNowNum;
        this.currentUnitTitle = currentUnitTitle;
        this.currentUnitSectionSumNum = currentUnitSectionSumNum;
        this.isNeedAdd = isNeedAdd;
    }

    public String getUnitNowNum() {
        return unitNowNum;
    }

    public void setUnitNowNum(String unitNowNum) {
        this.unitNowNum = unitNowNum;
    }

    public String getCurrentUnitTitle() {
        return currentUnitTitle;
    }

    public void setCurrentUnitTitle(String currentUnitTitle) {
        this.currentUnitTitle = currentUnitTitle;
    }

    public String getCurrentUnitSectionSumNum() {
        return currentUnitSectionSumNum;
    }

    public void setCurrentUnitSectionSumNum(String currentUnitSectionSumNum) {
        this.currentUnitSectionSumNum = currentUnitSectionSumNum;
    }

    /**
     * The accessors are named isNeedAdd and setNeedAdd, so JavaBeans tooling sees a boolean
     * property called needAdd, not isNeedAdd.
     */
    public boolean isNeedAdd() {
        return isNeedAdd;
    }

    public void setNeedAdd(boolean needAdd) {
        isNeedAdd = needAdd;
    }
}
