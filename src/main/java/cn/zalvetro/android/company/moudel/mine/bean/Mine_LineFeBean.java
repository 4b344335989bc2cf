package cn.zalvetro.android.company.moudel.mine.bean;

/**
 * Has no fields, so all instances are alike in content.
 */
public class Mine_LineFeBean {
}
