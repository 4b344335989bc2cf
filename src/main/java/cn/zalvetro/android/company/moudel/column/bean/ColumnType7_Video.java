/*
 * Holds a video component of a reading page. content bundles an id, the video path, a thumbnail
 * path and a caption object. The paths are bare strings, so the code that plays the video or loads
 * the thumbnail has to join them to a host itself.
 */
package cn.zalvetro.android.company.moudel.column.bean;

/**
 * Description：阅读页组件 ctype "7"，视频
 * <p>
 * {"ctype":"7","content":{"id":"..","url":"..","pic":"..","desc":{"txt":".."}}}
 */
public class ColumnType7_Video {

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

    /**
     * Holds the video data. Every value is a string, and any missing key leaves its field null.
     */
    public static class ContentBean {

        /**
         * Kept separate from url, so the video can be referred to without using its path.
         */
        private String id;
        /**
         * Video and thumbnail paths, both relative to the video host.
         */
        private String url;
        private String pic;
        private DescBean desc;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public DescBean getDesc() {
            return desc;
        }

        public void setDesc(DescBean desc) {
            this.desc = desc;
        }

        /**
         * Same txt-wrapper shape as the image caption, but a distinct nested class. The two
         * caption types cannot be used in place of each other.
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
