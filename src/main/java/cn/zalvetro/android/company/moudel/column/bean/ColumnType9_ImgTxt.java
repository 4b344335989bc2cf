/*
 * Holds an image-and-text component of a reading page. It pairs one image path with a title and a
 * subtitle, and all three are plain strings.
 */
package cn.zalvetro.android.company.moudel.column.bean;

/**
 * Description：阅读页组件 ctype "9"，图文结合
 * <p>
 * {"ctype":"9","content":{"url":"..","tit":"标题","desc":"副标题"}}
 */
public class ColumnType9_ImgTxt {

    private String ctype;
    private ContentBean content;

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

    public static class ContentBean {

        /**
         * Relative to the image host.
         */
        private String url;
        private String tit;
        /**
         * A bare string here, unlike the desc objects with a txt key in the image and video
         * components.
         */
        private String desc;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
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
