/*
 * Holds an image component of a reading page. content is a list of images, and each image has a
 * path, a source size given as decimal strings, and a caption object. ColumnType6_DoubleImg reuses
 * this exact shape.
 */
package cn.zalvetro.android.company.moudel.column.bean;

import java.util.List;

/**
 * Description：阅读页组件 ctype "5"，单图
 * <p>
 * {"ctype":"5","content":[{"url":"..","width":"800","height":"600","desc":{"txt":".."}},..]}
 */
public class ColumnType5_SingleImg {

    private String ctype;
    /**
     * A list even though this component shows one image. It may be null or empty, so index it only
     * after a size check.
     */
    private List<ContentBean> content;

    public String getCtype() {
        return ctype;
    }

    public void setCtype(String ctype) {
        this.ctype = ctype;
    }

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    public static class ContentBean {

        /**
         * Relative to the image host.
         */
        private String url;
        /**
         * Source size in pixels, as decimal strings.
         */
        private String width;
        /**
         * Sent as a string, like width. To keep the aspect ratio, parse both: width "800" and
         * height "600" give a scaled height of 0.75 times the shown width. Integer.parseInt throws
         * on null or "".
         */
        private String height;
        private DescBean desc;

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

        public DescBean getDesc() {
            return desc;
        }

        public void setDesc(DescBean desc) {
            this.desc = desc;
        }

        /**
         * The caption is wrapped in an object with a txt key rather than given as a bare string.
         */
        public static class DescBean {

            private String txt;

            public String getTxt() {
                return txt;
            }

            public void setTxt(String txt) {
                this.txt = txt;
            }
        }
    }
}
