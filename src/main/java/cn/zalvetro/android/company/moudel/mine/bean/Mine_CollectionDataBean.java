/*
 * Holds one row of a collection list that mixes section rows and item rows. Item rows copy the
 * per-record fields of a collected entry, while section rows are built with the two-argument
 * constructor and carry only a type tag and heading text. The public mType is compared against the
 * SECTION (1) and ITEM (0) constants. The position fields and the isItemLast flag are plain public
 * fields that callers fill in and read directly. The class holds no logic beyond storing values.
 */
package cn.zalvetro.android.company.moudel.mine.bean;

public class Mine_CollectionDataBean {

    private String datetime;
    private String itemCount;
    private String collect_id;
    /**
     * Unlike the other fields this is an int, so a missing value reads as 0.
     */
    private int createtime;
    private String section_id;
    private String course_title;
    private String course_pic;
    private String chapter_part;
    private String chapter_title;
    private String unit_title;
    private String VERSION;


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

    public String getCollect_id() {
        return collect_id;
    }

    public void setCollect_id(String collect_id) {
        this.collect_id = collect_id;
    }

    public int getCreatetime() {
        return createtime;
    }

    public void setCreatetime(int createtime) {
        this.createtime = createtime;
    }

    public String getSection_id() {
        return section_id;
    }

    public void setSection_id(String section_id) {
        this.section_id = section_id;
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

    public String getVERSION() {
        return VERSION;
    }

    public void setVERSION(String VERSION) {
        this.VERSION = VERSION;
    }

    /**
     * Type tags for mType; a bean from the no-argument constructor has mType 0, which equals ITEM.
     */
    public static final int SECTION = 1;   //定义常量

    public static final int ITEM = 0;

    public int mType;  //item进行标记

    public int sectionPosition;  //item进行标记

    public int listPosition;  //item进行标记

    public String sectionStr;

    /**
     * Public, so it can be set through setItemLast or directly; both paths write the same field.
     */
    public boolean isItemLast;

    public boolean isItemLast() {
        return isItemLast;
    }

    public void setItemLast(boolean itemLast) {
        isItemLast = itemLast;
    }


    public Mine_CollectionDataBean(){}

    /**
     * Builds a header row; every other field stays null, 0 or false.
     */
    public Mine_CollectionDataBean(int mType, String sectionStr) {
                this.mType = mType;
                this.sectionStr = sectionStr;
            }
}
