/*
 * Holds one row of a friend list that mixes section rows and user rows, using the same
 * SECTION/ITEM tagging as the collection and notes beans. User rows carry profile strings and a
 * selection flag toggled through setSelect. Header rows come from the two-argument constructor and
 * carry only mType and sectionStr. The one method with logic is getSign, which substitutes fixed
 * text when no signature is stored.
 */
package cn.zalvetro.android.company.moudel.mine.bean;

import android.text.TextUtils;

public class Mine_InviteFriendsBean {
    private String sectionStr;
    private String user_id;
    private String sorder;
    private String nickname;
    private String head_img;
    private String experience;
    private String fans;
    private String level;
    private String sign;

    /**
     * Defaults to false, so rows start unselected.
     */
    private boolean isSelect;


    public String getSectionStr() {
        return sectionStr;
    }

    public void setSectionStr(String sectionStr) {
        this.sectionStr = sectionStr;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getSorder() {
        return sorder;
    }

    public void setSorder(String sorder) {
        this.sorder = sorder;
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

    public String getExperience() {
        return experience;
    }

    public void setExperience(String experience) {
        this.experience = experience;
    }

    public String getFans() {
        return fans;
    }

    public void setFans(String fans) {
        this.fans = fans;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * TextUtils.isEmpty treats both null and "" as empty, so either case returns the fixed Chinese
     * placeholder; a non-empty value, even one of only whitespace, is returned as is.
     */
    public String getSign() {
        return TextUtils.isEmpty(sign) ? "这家伙很懒，什么都没留下！" :sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public static final int SECTION = 1;   //定义常量
    public static final int ITEM = 0;
    public int mType;      //item进行标记

    public int sectionPosition;  //item进行标记
    public int listPosition;  //item进行标记
    public boolean isItemLast;

    public Mine_InviteFriendsBean() {
    }

    /**
     * Header row: every profile field stays null and isSelect stays false.
     */
    public Mine_InviteFriendsBean(int mType, String sectionStr) {
        this.mType = mType;
        this.sectionStr = sectionStr;
    }
}
