/*
 * Holds one purse-history row exactly as the server's text: every field is a String, fields stay
 * null until set, and a caller parses prices and times itself.
 */
package cn.zalvetro.android.company.moudel.mine.bean;

/**
 * One purchase in the purse history, as the server sends it in info. pay_time is in seconds;
 * payment_type "0" is study coins, "1" WeChat, "2" Alipay, "3" Apple Pay.
 */
public class Purse_ItemBean {

    /**
     * Identifies the order and the course bought; the code here never checks or converts them.
     */
    private String order_id;
    private String course_id;
    private String title;
    private String pic;
    /**
     * Kept as text, as the server sends them; the list price and the price actually paid may
     * differ.
     */
    private String course_price;
    private String pay_price;
    private String user_id;
    private String head_img;
    private String nickname;
    /**
     * A count of seconds as text, so converting to milliseconds means parsing and multiplying by
     * 1000, e.g. "90" gives 90000 ms.
     */
    private String pay_time;
    /**
     * Held as a string, so compare it with equals against "0" to "3"; no other value has a listed
     * meaning.
     */
    private String payment_type;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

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

    public String getCourse_price() {
        return course_price;
    }

    public void setCourse_price(String course_price) {
        this.course_price = course_price;
    }

    public String getPay_price() {
        return pay_price;
    }

    public void setPay_price(String pay_price) {
        this.pay_price = pay_price;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPay_time() {
        return pay_time;
    }

    public void setPay_time(String pay_time) {
        this.pay_time = pay_time;
    }

    public String getPayment_type() {
        return payment_type;
    }

    public void setPayment_type(String payment_type) {
        this.payment_type = payment_type;
    }
}
