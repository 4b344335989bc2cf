/*
 * Holds an audio component of a reading page: a path, a display name and a duration text. None of
 * these values is parsed here.
 */
package cn.zalvetro.android.company.moudel.column.bean;

/**
 * Description：阅读页组件 ctype "8"，音频
 * <p>
 * {"ctype":"8","content":{"url":"..","name":"..","tim":"03:20"}}
 */
public class ColumnType8_Audio {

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
         * Relative to the audio host.
         */
        private String url;
        /**
         * The label shown for the track. It is null if the key is absent.
         */
        private String name;
        /**
         * Duration text, shown as given.
         */
        private String tim;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Returned as received, for example "03:20". Any arithmetic on progress has to split and
         * parse it first, giving 3 × 60 + 20 = 200 seconds.
         */
        public String getTim() {
            return tim;
        }

        public void setTim(String tim) {
            this.tim = tim;
        }
    }
}
