/*
 * Immutable holder for one answer key. The key is set only through the constructor, and there is
 * no setter.
 */
package cn.zalvetro.android.company.moudel.column.bean;

/**
 * Description：测试题作答后显示的正确答案行；answer 为 "1"、"2"、"3"
 */
public class ColumnType_TestAnswer {

    private String answer;

    public ColumnType_TestAnswer(String answer) {
        this.answer = answer;
    }

    public String getAnswer() {
        return answer;
    }
}
