/*
 * Holds one picture quiz component of a reading page. The question stays text, but each of the
 * three options is an OptionBean that carries only an image path. The answer key and the
 * explanation list have the same form as in ColumnType1_TxtTest, so the explanation cards can be
 * handled by the same code for both quiz kinds.
 */
package cn.zalvetro.android.company.moudel.column.bean;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

/**
 * Description：阅读页组件 ctype "2"，图片测试题
 * <p>
 * {"ctype":"2","content":{"question":"..","optiona":{"url":".."},"optionb":{"url":".."},
 * "optionc":{"url":".."},"answer":"1","explain":[{"ctype":"4",..},..]}}
 */
public class ColumnType2_ImgTest {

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
     * The quiz body, which differs from the text quiz only in the type of its options.
     */
    public static class ContentBean {

        private String question;
        /**
         * Each option is an object with a url key, not a bare string. The JSON must therefore nest
         * {"url": ..} under optiona, optionb and optionc.
         */
        private OptionBean optiona;
        private OptionBean optionb;
        private OptionBean optionc;
        /**
         * The same string key form as the text quiz: in the sample, "1" refers to optiona.
         */
        private String answer;
        /**
         * Explanation cards, each a whole component object with its own ctype.
         */
        private List<JSONObject> explain;

        public String getQuestion() {
            return question;
        }

        public void setQuestion(String question) {
            this.question = question;
        }

        public OptionBean getOptiona() {
            return optiona;
        }

        public void setOptiona(OptionBean optiona) {
            this.optiona = optiona;
        }

        public OptionBean getOptionb() {
            return optionb;
        }

        public void setOptionb(OptionBean optionb) {
            this.optionb = optionb;
        }

        public OptionBean getOptionc() {
            return optionc;
        }

        public void setOptionc(OptionBean optionc) {
            this.optionc = optionc;
        }

        public String getAnswer() {
            return answer;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        /**
         * Raw JSONObjects, each read later by its own ctype. The list is null when the reply omits
         * explain.
         */
        public List<JSONObject> getExplain() {
            return explain;
        }

        public void setExplain(List<JSONObject> explain) {
            this.explain = explain;
        }

        /**
         * One image option; url is relative to the image host.
         */
        public static class OptionBean {

            /**
             * The only property of an option. An option object without url leaves it null, so an
             * image load should check for null first.
             */
            private String url;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
