package cn.zalvetro.android.company.moudel.mine.bean;

/**
 * One row of a follow list as the server sends it in info. uid is the user shown, aid the row id
 * used as the paging cursor, isfriend "1" when the current user follows them, fans their follower
 * count.
 */
public class Mine_MyAttenBean {

    private String aid;
    private String uid;
    private String nickname;
    private String head_img;
    private String sign;
    private String isfriend;
    private String fans;

    public String getAid() {
        return aid;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getIsfriend() {
        return isfriend;
    }

    public void setIsfriend(String isfriend) {
        this.isfriend = isfriend;
    }

    public String getFans() {
        return fans;
    }

    public void setFans(String fans) {
        this.fans = fans;
    }
}
