/*
 * Holds one notification as unparsed strings: who it comes from (nickname, head_img), its text
 * (content, subtitle), when (createtime), whether it was read (is_read), what kind it is
 * (notice_type, sub_type), and, in the nested ExtBean, the object it points to. Nothing is
 * converted or checked here, and every field is null until its setter runs, so callers compare
 * flags and types as text and test for null first.
 */
package cn.zalvetro.android.company.moudel.message.bean;

/**
 * 通知列表的一项：服务端 info.notice[]
 */
public class MessageItemBean {

    private String nid;
    /**
     * notice_type and sub_type are kept as two independent strings; ExtBean.type is a third,
     * separate type field that describes the linked object rather than the notice.
     */
    private String notice_type;
    private String sub_type;
    private String nickname;
    private String head_img;
    private String content;
    private String subtitle;
    /**
     * createtime is stored exactly as received, so this class imposes no time format and any
     * display formatting has to parse it.
     */
    private String createtime;
    /**
     * A local read mark only changes what this bean reports; setIs_read does not reach anything
     * outside the object.
     */
    private String is_read;
    /**
     * ext stays null when the data has no linked object, so read eid or type only after checking
     * getExt() for null.
     */
    private ExtBean ext;

    public String getNid() {
        return nid;
    }

    public void setNid(String nid) {
        this.nid = nid;
    }

    public String getNotice_type() {
        return notice_type;
    }

    public void setNotice_type(String notice_type) {
        this.notice_type = notice_type;
    }

    public String getSub_type() {
        return sub_type;
    }

    public void setSub_type(String sub_type) {
        this.sub_type = sub_type;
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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getIs_read() {
        return is_read;
    }

    public void setIs_read(String is_read) {
        this.is_read = is_read;
    }

    public ExtBean getExt() {
        return ext;
    }

    public void setExt(ExtBean ext) {
        this.ext = ext;
    }

    /**
     * 通知关联的对象：eid 为其 id，type 为其类型
     */
    public static class ExtBean {

        private String eid;
        private String type;

        public String getEid() {
            return eid;
        }

        public void setEid(String eid) {
            this.eid = eid;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
