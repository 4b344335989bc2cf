/*
 * Holds one column from the combined search. Every value, including the price, the counts and the
 * rating, is a string. updatetime serves as the paging cursor, so the last loaded item's value
 * matters when the next page is requested.
 */
package cn.zalvetro.android.company.moudel.find.bean;

/**
 * A column found by the combined search ("info"."course"); updatetime is the paging cursor.
 */
public class FindComplexColumnBean {
    private String course_id;
    private String title;
    private String pic;
    /**
     * Passed through as a string; this bean never parses it.
     */
    private String cards;
    private String studynum;
    /**
     * A string, so show it as given or parse it before doing any arithmetic.
     */
    private String price;
    private String commentnum;
    private String star;
    /**
     * Kept as the raw string the server sent, so it can be sent back unchanged as a cursor.
     * Parsing and reformatting it could change the value.
     */
    private String updatetime;

    public String getCourse_id() {
        return course_id;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getCards() {
        return cards;
    }

    public void setCards(String cards) {
        this.cards = cards;
    }

    public String getStudynum() {
        return studynum;
    }

    public void setStudynum(String studynum) {
        this.studynum = studynum;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getCommentnum() {
        return commentnum;
    }

    public void setCommentnum(String commentnum) {
        this.commentnum = commentnum;
    }

    public String getStar() {
        return star;
    }

    public void setStar(String star) {
        this.star = star;
    }

    /**
     * Read from the last item of a loaded page to build the cursor for the next one.
     */
    public String getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }
}
