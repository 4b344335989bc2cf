/*
 * Holds one row of a study-notes list that mixes section rows and note rows. Note rows carry a
 * note's content, its public flag and the course, chapter and unit it belongs to, all as strings.
 * Section rows come from the two-argument constructor with only mType and sectionStr set. mType is
 * compared against SECTION (1) and ITEM (0), and sectionPosition, listPosition and isItemLast are
 * public fields that callers read and write directly. The class only stores values and applies no
 * checks or conversions.
 */
package cn.zalvetro.android.company.moudel.mine.bean;

public class Mine_StudyNotesDataBean {

    private String datetime;
    private String itemCount;
    private String note_id;
    private String content;
    /**
     * Kept as a String here, whereas the collection bean stores its createtime as an int.
     */
    private String createtime;
    /**
     * A string, not a boolean, so any check on it is a text comparison made by the caller.
     */
    private String ispublic;
    private String section_id;
    private String section_version;
    private String course_title;
    private String course_pic;
    private String chapter_part;
    private String chapter_title;
    private String unit_title;

    public String getDatetime() {
        return datetime;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public String getItemCount() {
        return itemCount;
    }

    public void setItemCount(String itemCount) {
        this.itemCount = itemCount;
    }

    /**
     * Reads the public isItemLast field declared further down; the field and this accessor refer
     * to the same value.
     */
    public boolean isItemLast() {
        return isItemLast;
    }

    public void setItemLast(boolean itemLast) {
        isItemLast = itemLast;
    }

    public String getNote_id() {
        return note_id;
    }

    public void setNote_id(String note_id) {
        this.note_id = note_id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getIspublic() {
        return ispublic;
    }

    public void setIspublic(String ispublic) {
        this.ispublic = ispublic;
    }

    public String getSection_id() {
        return section_id;
    }

    public void setSection_id(String section_id) {
        this.section_id = section_id;
    }

    public String getSection_version() {
        return section_version;
    }

    public void setSection_version(String section_version) {
        this.section_version = section_version;
    }

    public String getCourse_title() {
        return course_title;
    }

    public void setCourse_title(String course_title) {
        this.course_title = course_title;
    }

    public String getCourse_pic() {
        return course_pic;
    }

    public void setCourse_pic(String course_pic) {
        this.course_pic = course_pic;
    }

    public String getChapter_part() {
        return chapter_part;
    }

    public void setChapter_part(String chapter_part) {
        this.chapter_part = chapter_part;
    }

    public String getChapter_title() {
        return chapter_title;
    }

    public void setChapter_title(String chapter_title) {
        this.chapter_title = chapter_title;
    }

    public String getUnit_title() {
        return unit_title;
    }

    public void setUnit_title(String unit_title) {
        this.unit_title = unit_title;
    }

    public static final int SECTION = 1;   //定义常量
    public static final int ITEM = 0;
    public int mType;      //item进行标记

    public int sectionPosition;  //item进行标记
    public int listPosition;  //item进行标记

    public boolean isItemLast;

    public String sectionStr;

    /**
     * Leaves mType at 0, which equals ITEM, so a default-built bean counts as an item row.
     */
    public Mine_StudyNotesDataBean(){}

    public Mine_StudyNotesDataBean(int mType, String sectionStr) {
        this.mType = mType;
        this.sectionStr = sectionStr;
    }

}
