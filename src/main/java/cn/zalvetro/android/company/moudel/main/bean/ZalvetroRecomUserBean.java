/*
 * Holds one recommended user as plain strings behind getters and setters (id, nickname, avatar
 * image, signature and two flags), with no parsing, defaults or checks, so any key the data lacks
 * stays null.
 */
package cn.zalvetro.android.company.moudel.main.bean;

/**
 * 推荐的用户：服务端 User.Recommend 的 info[]
 */
public class ZalvetroRecomUserBean {

    /**
     * Every field is a String, so flags such as creator_verity and is_attention are compared as
     * text, never as booleans or numbers.
     */
    private String user_id;
    private String nickname;
    private String head_img;
    private String sign;
    private String creator_verity;
    private String is_attention;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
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

    public String getCreator_verity() {
        return creator_verity;
    }

    public void setCreator_verity(String creator_verity) {
        this.creator_verity = creator_verity;
    }

    public String getIs_attention() {
        return is_attention;
    }

    public void setIs_attention(String is_attention) {
        this.is_attention = is_attention;
    }
}
