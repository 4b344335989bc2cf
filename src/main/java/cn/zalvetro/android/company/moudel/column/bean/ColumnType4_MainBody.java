/*
 * Holds a body paragraph of a reading page: the text plus a style object. The style has
 * paragraph-wide settings in MainBean and lists of character ranges written as "start,length"
 * strings. A renderer parses each range string and applies it to the matching span of content. The
 * block-quote flag and the indent flag are ints, so a missing key reads as 0.
 */
package cn.zalvetro.android.company.moudel.column.bean;

import java.util.List;

/**
 * Description：阅读页组件 ctype "4"，正文
 * <p>
 * {"ctype":"4","content":"正文","style":{"blockquote":"0","main":{"ta":"left","ti":"1"},
 * "bold":["0,2"],"i":[],"underline":[],"font":["3,2,#ff0000"],"a":["5,2,link"]}}
 * Each style entry is "start,length" (font and a add a third field).
 */
public class ColumnType4_MainBody {

    private String ctype;
    /**
     * The style offsets index into this string. For "正文" with bold "0,2", start 0 and length 2
     * cover both characters, indices 0 and 1.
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
     * Holds the paragraph's styling. blockquote defaults to 0 when absent, so a paragraph without
     * the key renders as an ordinary paragraph. Each range list is null when its key is missing,
     * not empty.
     */
    public static class StyleBean {

        /**
         * 1 renders the paragraph as a quote block.
         */
        private int blockquote;
        private MainBean main;
        /**
         * Each entry is split on commas into a start and a length. For example, "0,2" marks the
         * characters at indices 0 and 1. An empty list marks nothing.
         */
        private List<String> bold;
        /**
         * Same "start,length" string form as bold; the property name is taken unchanged from the
         * JSON key.
         */
        private List<String> i;
        private List<String> underline;
        /**
         * Entries have three comma-separated fields, such as "3,2,#ff0000": start 3, length 2,
         * then "#ff0000". A split that expects only two fields would drop the third.
         */
        private List<String> font;
        private List<String> a;

        public int getBlockquote() {
            return blockquote;
        }

        public void setBlockquote(int blockquote) {
            this.blockquote = blockquote;
        }

        public MainBean getMain() {
            return main;
        }

        public void setMain(MainBean main) {
            this.main = main;
        }

        public List<String> getBold() {
            return bold;
        }

        public void setBold(List<String> bold) {
            this.bold = bold;
        }

        public List<String> getI() {
            return i;
        }

        public void setI(List<String> i) {
            this.i = i;
        }

        public List<String> getUnderline() {
            return underline;
        }

        public void setUnderline(List<String> underline) {
            this.underline = underline;
        }

        public List<String> getFont() {
            return font;
        }

        public void setFont(List<String> font) {
            this.font = font;
        }

        public List<String> getA() {
            return a;
        }

        public void setA(List<String> a) {
            this.a = a;
        }

        /**
         * Settings for the whole paragraph rather than for ranges. ti is an int and defaults to 0
         * when the key is absent, which leaves the first line unindented.
         */
        public static class MainBean {

            /**
             * Alignment: "left", "center" or "right".
             */
            private String ta;
            /**
             * 1 indents the first line.
             */
            private int ti;

            public String getTa() {
                return ta;
            }

            public void setTa(String ta) {
                this.ta = ta;
            }

            public int getTi() {
                return ti;
            }

            public void setTi(int ti) {
                this.ti = ti;
            }
        }
    }
}
