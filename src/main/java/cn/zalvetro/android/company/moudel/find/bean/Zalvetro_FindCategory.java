package cn.zalvetro.android.company.moudel.find.bean;

/**
 * A section header row of the find lists: a title and an optional subtitle.
 */
public class Zalvetro_FindCategory {
    private String categoryTitle;
    private String subCategoryTitle;

    public String getCategoryTitle() {
        return categoryTitle;
    }

    public void setCategoryTitle(String categoryTitle) {
        this.categoryTitle = categoryTitle;
    }

    public String getSubCategoryTitle() {
        return subCategoryTitle;
    }

    public void setSubCategoryTitle(String subCategoryTitle) {
        this.subCategoryTitle = subCategoryTitle;
    }
}
