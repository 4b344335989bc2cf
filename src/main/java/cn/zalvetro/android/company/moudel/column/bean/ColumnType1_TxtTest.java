/*
 * Holds one text quiz component of a reading page. ctype names the component kind. content carries
 * the question, three string options, the answer key and a list of explanation cards. The getter
 * and setter names follow the JSON keys exactly (getOptiona for "optiona"), so renaming a property
 * changes which key it binds to. The explanation cards are left as raw JSONObjects, so each card
 * can later be read as the bean that matches its own ctype.
 */
package cn.zalvetro.android.company.moudel.column.bean;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

/**
 * Description：阅读页组件 ctype "1"，文字测试题
 * <p>
 * {"ctype":"1","content":{"question":"..","optiona":"..","optionb":"..","optionc":"..",
 * "answer":"2","explain":[{"ctype":"4",..},..]}}
 */
public class ColumnType1_TxtTest {

    /**
     * Kept as received; nothing here checks that it is "1".
     */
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
     * The quiz body. The question and all three options are plain strings here, whereas
     * ColumnType2_ImgTest wraps each option in an object.
     */
    public static class ContentBean {

        private String question;
        private String optiona;
        private String optionb;
        private String optionc;
        /**
         * "1", "2" or "3" for option A, B or C.
         */
        private String answer;
        /**
         * Explanation cards: each element is a whole component object with its own ctype, shown
         * after the answer by ColumnTypeAdapter.showTestExplain.
         */
        private List<JSONObject> explain;

        public String getQuestion() {
            return question;
        }

        public void setQuestion(String question) {
            this.question = question;
        }

        public String getOptiona() {
            return optiona;
        }

        public void setOptiona(String optiona) {
            this.optiona = optiona;
        }

        public String getOptionb() {
            return optionb;
        }

        public void setOptionb(String optionb) {
            this.optionb = optionb;
        }

        public String getOptionc() {
            return optionc;
        }

        public void setOptionc(String optionc) {
            this.optionc = optionc;
        }

        /**
         * The key is a string, so compare it with equals: "2" stands for optionb, not for a
         * zero-based index 2.
         */
        public String getAnswer() {
            return answer;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        /**
         * Stays null when the key is absent, because no default list is created. Callers should
         * check for null before looping, since an empty reply and a missing key look different
         * here.
         */
        public List<JSONObject> getExplain() {
            return explain;
        }

        public void setExplain(List<JSONObject> explain) {
            this.explain = explain;
        }
    }
}
