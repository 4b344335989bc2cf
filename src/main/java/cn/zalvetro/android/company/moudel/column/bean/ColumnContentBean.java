/*
 * Holds one section's data: author details, where the section sits within its unit and chapter,
 * counts, several status values, and the content components of the current, previous and next
 * sections. Every scalar is kept as a String, including counts and yes/no values, so callers must
 * parse or compare text themselves. Items of the current and next sections are typed by the nested
 * classes, while items of the previous section are left untyped. The nested classes only hold
 * values through getters and setters and carry no logic.
 */
package cn.zalvetro.android.company.moudel.column.bean;

import java.util.List;

/**
 * Description：专栏信息
 */

public class ColumnContentBean {

    /**
     * Field names keep the underscore spelling, matching the "section_now" and "section_sum" keys
     * that ColumnTypeAdapter reads from a section's JSON. Renaming a field changes the property
     * name that any name-based mapping looks for.
     */
    private String author_id;
    private String author_name;
    private String author_pic;
    private String unit_name;
    /**
     * unit_now, chapter_now and the count fields are Strings, so arithmetic or ordering needs
     * Integer.parseInt first, which throws NumberFormatException on empty or non-numeric text.
     */
    private String unit_now;
    private String chapter_name;
    private String chapter_now;
    private String chapter_unit_count;
    private String chapter_section_count;
    private String version;
    /**
     * Yes/no values such as has_choosed and iscollection are Strings as well, so a check must
     * compare against the exact text stored. An unset field stays null, and calling equals on it
     * throws.
     */
    private String has_choosed;
    private String iscollection;
    private String collectionid;
    /**
     * The neighbouring section ids sit beside before_section_content and next_section_content
     * below. Each stays null until it is set.
     */
    private String before_section_id;
    /**
     * These are the same two values ColumnTypeAdapter builds its page row from; that row appears
     * only when both are non-empty.
     */
    private String section_sum;
    private String section_now;
    private String next_section_id;
    private String type;
    private String section_count;
    /**
     * isStudyFinish breaks the underscore spelling used by the other fields, so any name-based
     * mapping looks for that exact camel-case key.
     */
    private String isStudyFinish;
    private String study_count;
    private String comment_count;
    /**
     * allow_chat and is_join_group are Strings too, and the same comparison rule applies to them.
     */
    private String allow_chat;
    private String is_join_group;

    /**
     * The current and next lists use different element classes: a current item's content is an
     * object with fields, while a next item's content is a single String.
     */
    private List<NowSectionContentBean> now_section_content;
    /**
     * Elements are untyped, so a reader must check and cast each one before use.
     */
    private List<?> before_section_content;
    private List<NextSectionContentBean> next_section_content;

    public String getAuthor_id() {
        return author_id;
    }

    public void setAuthor_id(String author_id) {
        this.author_id = author_id;
    }

    public String getAuthor_name() {
        return author_name;
    }

    public void setAuthor_name(String author_name) {
        this.author_name = author_name;
    }

    public String getAuthor_pic() {
        return author_pic;
    }

    public void setAuthor_pic(String author_pic) {
        this.author_pic = author_pic;
    }

    public String getUnit_name() {
        return unit_name;
    }

    public void setUnit_name(String unit_name) {
        this.unit_name = unit_name;
    }

    public String getUnit_now() {
        return unit_now;
    }

    public void setUnit_now(String unit_now) {
        this.unit_now = unit_now;
    }

    public String getChapter_name() {
        return chapter_name;
    }

    public void setChapter_name(String chapter_name) {
        this.chapter_name = chapter_name;
    }

    public String getChapter_now() {
        return chapter_now;
    }

    public void setChapter_now(String chapter_now) {
        this.chapter_now = chapter_now;
    }

    public String getChapter_unit_count() {
        return chapter_unit_count;
    }

    public void setChapter_unit_count(String chapter_unit_count) {
        this.chapter_unit_count = chapter_unit_count;
    }

    public String getChapter_section_count() {
        return chapter_section_count;
    }

    public void setChapter_section_count(String chapter_section_count) {
        this.chapter_section_count = chapter_section_count;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getHas_choosed() {
        return has_choosed;
    }

    public void setHas_choosed(String has_choosed) {
        this.has_choosed = has_choosed;
    }

    public String getIscollection() {
        return iscollection;
    }

    public void setIscollection(String iscollection) {
        this.iscollection = iscollection;
    }

    public String getCollectionid() {
        return collectionid;
    }

    public void setCollectionid(String collectionid) {
        this.collectionid = collectionid;
    }

    public String getBefore_section_id() {
        return before_section_id;
    }

    public void setBefore_section_id(String before_section_id) {
        this.before_section_id = before_section_id;
    }

    public String getSection_sum() {
        return section_sum;
    }

    public void setSection_sum(String section_sum) {
        this.section_sum = section_sum;
    }

    public String getSection_now() {
        return section_now;
    }

    public void setSection_now(String section_now) {
        this.section_now = section_now;
    }

    public String getNext_section_id() {
        return next_section_id;
    }

    public void setNext_section_id(String next_section_id) {
        this.next_section_id = next_section_id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSection_count() {
        return section_count;
    }

    public void setSection_count(String section_count) {
        this.section_count = section_count;
    }

    public String getIsStudyFinish() {
        return isStudyFinish;
    }

    public void setIsStudyFinish(String isStudyFinish) {
        this.isStudyFinish = isStudyFinish;
    }

    public String getStudy_count() {
        return study_count;
    }

    public void setStudy_count(String study_count) {
        this.study_count = study_count;
    }

    public String getComment_count() {
        return comment_count;
    }

    public void setComment_count(String comment_count) {
        this.comment_count = comment_count;
    }

    public String getAllow_chat() {
        return allow_chat;
    }

    public void setAllow_chat(String allow_chat) {
        this.allow_chat = allow_chat;
    }

    public String getIs_join_group() {
        return is_join_group;
    }

    public void setIs_join_group(String is_join_group) {
        this.is_join_group = is_join_group;
    }

    public List<NowSectionContentBean> getNow_section_content() {
        return now_section_content;
    }

    public void setNow_section_content(List<NowSectionContentBean> now_section_content) {
        this.now_section_content = now_section_content;
    }

    /**
     * The List<?> return type means nothing but null can be added through this reference without
     * an unchecked cast.
     */
    public List<?> getBefore_section_content() {
        return before_section_content;
    }

    public void setBefore_section_content(List<?> before_section_content) {
        this.before_section_content = before_section_content;
    }

    public List<NextSectionContentBean> getNext_section_content() {
        return next_section_content;
    }

    public void setNext_section_content(List<NextSectionContentBean> next_section_content) {
        this.next_section_content = next_section_content;
    }

    /**
     * One component of the current section. ctype gives its kind as a String, in the same form as
     * the key ColumnTypeAdapter switches on, and content and style are nested objects that stay
     * null if they are not set.
     */
    public static class NowSectionContentBean {

        private String ctype;
        private ContentBean content;
        private StyleBean style;

        public String getCtype() {
            return ctype;
        }

        public void setCtype(String ctype) {
            this.ctype = ctype;
        }

        public ContentBean getContent() {
            return content;
        }

        public void setContent(ContentBean content) {
            this.content = content;
        }

        public StyleBean getStyle() {
            return style;
        }

        public void setStyle(StyleBean style) {
            this.style = style;
        }

        /**
         * Keeps its two values as text and does not parse them. StyleBeanX below has the same
         * fields but is a separate class, so the two types cannot be assigned to each other.
         */
        public static class StyleBean {

            private String fs;
            private String ta;

            public String getFs() {
                return fs;
            }

            public void setFs(String fs) {
                this.fs = fs;
            }

            public String getTa() {
                return ta;
            }

            public void setTa(String ta) {
                this.ta = ta;
            }
        }

        /**
         * width and height are Strings, so any size calculation needs parsing first. Any field
         * that is not set stays null.
         */
        public static class ContentBean {

            private String url;
            private String width;
            private String height;
            private String tit;
            private String desc;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getWidth() {
                return width;
            }

            public void setWidth(String width) {
                this.width = width;
            }

            public String getHeight() {
                return height;
            }

            public void setHeight(String height) {
                this.height = height;
            }

            public String getTit() {
                return tit;
            }

            public void setTit(String tit) {
                this.tit = tit;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }
        }
    }

    /**
     * One component of the next section. Unlike NowSectionContentBean, its content is a plain
     * String rather than a ContentBean.
     */
    public static class NextSectionContentBean {

        private StyleBeanX style;
        private String ctype;
        private String content;

        public StyleBeanX getStyle() {
            return style;
        }

        public void setStyle(StyleBeanX style) {
            this.style = style;
        }

        public String getCtype() {
            return ctype;
        }

        public void setCtype(String ctype) {
            this.ctype = ctype;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        /**
         * Same two fields as StyleBean, kept as its own class so each component class has its own
         * style type.
         */
        public static class StyleBeanX {

            private String fs;
            private String ta;

            public String getFs() {
                return fs;
            }

            public void setFs(String fs) {
                this.fs = fs;
            }

            public String getTa() {
                return ta;
            }

            public void setTa(String ta) {
                this.ta = ta;
            }
        }
    }
}
