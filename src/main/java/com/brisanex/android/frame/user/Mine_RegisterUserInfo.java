/*
 * Data holder for a user profile: private String fields, with getter and setter pairs and no
 * logic. Unset fields read as null, except dynamicnum, which starts as an empty string. Counts,
 * coin and level are kept as text, so callers must parse them and handle null themselves. interest
 * nests objects of this same type.
 */
package com.brisanex.android.frame.user;

import java.util.List;

/**
 * Setters accept any value, including null, and do no validation or trimming. Nothing here keeps
 * related counters such as notenum and praisenum consistent with each other.
 */
public class Mine_RegisterUserInfo {

    private String maintype_id;

    private String name;
    private String accessid;
    private String level;
    private String myattention;
    private String user_id;
    private String attentionme;

    private String telephone;
    private String notenum;
    /**
     * This is the only field with an initializer. On a new object, getDynamicnum returns an empty
     * string, while every other String getter returns null.
     */
    private String dynamicnum = "";
    private String praisenum;
    private String commentnum;
    private String collection;
    private String studydays;
    private String bind;
    private String coin;
    private String head_img;
    private String nickname;
    private String sign;
    private String studytime;
    private String target;
    private String sex;
    /**
     * Unlike every other field, jpushId has no getter or setter in this class.
     */
    private String jpushId;
    private String rc_token;
    private String qn_token;
    private String unread_notice;//系统或群组消息通知数量
    private String wechatpay;
    /**
     * Each element is also a Mine_RegisterUserInfo, so it can carry its own interest list, and
     * nothing limits how deep this nests.
     */
    private List<Mine_RegisterUserInfo> interest;





    public String getMaintype_id() {
        return maintype_id;
    }

    public void setMaintype_id(String maintype_id) {
        this.maintype_id = maintype_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getAccessid() {
        return accessid;
    }

    public void setAccessid(String accessid) {
        this.accessid = accessid;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getMyattention() {
        return myattention;
    }

    public void setMyattention(String myattention) {
        this.myattention = myattention;
    }

    public String getAttentionme() {
        return attentionme;
    }

    public void setAttentionme(String attentionme) {
        this.attentionme = attentionme;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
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

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    /**
     * coin is text, so arithmetic needs parsing first. For example, a value of "12" needs
     * Integer.parseInt, which throws on null or on text like "12.5".
     */
    public String getCoin() {
        return coin;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public String getStudytime() {
        return studytime;
    }

    public void setStudytime(String studytime) {
        this.studytime = studytime;
    }

    public String getNotenum() {
        return notenum;
    }

    public void setNotenum(String notenum) {
        this.notenum = notenum;
    }

    public String getDynamicnum() {
        return dynamicnum;
    }

    /**
     * Passing null replaces the empty-string default, so getDynamicnum is not guaranteed to be
     * non-null after a set.
     */
    public void setDynamicnum(String dynamicnum) {
        this.dynamicnum = dynamicnum;
    }

    public String getPraisenum() {
        return praisenum;
    }

    public void setPraisenum(String praisenum) {
        this.praisenum = praisenum;
    }

    public String getCommentnum() {
        return commentnum;
    }

    public void setCommentnum(String commentnum) {
        this.commentnum = commentnum;
    }

    public String getCollection() {
        return collection;
    }

    public void setCollection(String collection) {
        this.collection = collection;
    }

    public String getStudydays() {
        return studydays;
    }

    public void setStudydays(String studydays) {
        this.studydays = studydays;
    }

    public String getBind() {
        return bind;
    }

    public void setBind(String bind) {
        this.bind = bind;
    }

    /**
     * Returned exactly as stored, so an unset value is null, not "0".
     */
    public String getUnread_notice() {
        return unread_notice;
    }

    public void setUnread_notice(String unread_notice) {
        this.unread_notice = unread_notice;
    }

    public String getWechatpay() {
        return wechatpay;
    }

    public void setWechatpay(String wechatpay) {
        this.wechatpay = wechatpay;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing elements changes this
     * object's interest; it is null until setInterest is called.
     */
    public List<Mine_RegisterUserInfo> getInterest() {
        return interest;
    }

    /**
     * Stores the caller's reference, so later changes the caller makes to that list show through
     * getInterest.
     */
    public void setInterest(List<Mine_RegisterUserInfo> interest) {
        this.interest = interest;
    }

    public String getRc_token() {
        return rc_token;
    }

    /**
     * Stores the token as given, with no check on its format or emptiness.
     */
    public void setRc_token(String rc_token) {
        this.rc_token = rc_token;
    }

    public String getQn_token() {
        return qn_token;
    }

    public void setQn_token(String qn_token) {
        this.qn_token = qn_token;
    }
}
