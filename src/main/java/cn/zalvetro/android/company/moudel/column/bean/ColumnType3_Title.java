/*
 * Holds a title component of a reading page: the title text plus a small style object. The style
 * gives a font-size level and an alignment word. A view has to map both onto real sizes and
 * gravity.
 */
package cn.zalvetro.android.company.moudel.column.bean;

/**
 * Description：阅读页组件 ctype "3"，标题
 * <p>
 * {"ctype":"3","content":"标题文字","style":{"fs":"1","ta":"center"}}
 */
public class ColumnType3_Title {

    private String ctype;
    /**
     * Unlike most components, content here is the bare title string, not a nested object.
     */
    private String content;
    private StyleBean style;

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

    public StyleBean getStyle() {
        return style;
    }

    public void setStyle(StyleBean style) {
        this.style = style;
    }

    /**
     * Both values are strings. fs is a level, not a pixel size, so the view converts it. A missing
     * style object leaves getStyle null.
     */
    public static class StyleBean {

        /**
         * Font size level "1", "2" or "3".
         */
        private String fs;
        /**
         * Alignment: "left", "center" or "right".
         */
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
