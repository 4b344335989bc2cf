package cn.zalvetro.android.company.moudel.mine.bean;

/**
 * Carries no state, so any two instances hold identical content.
 */
public class Mine_ViewAllBean {
}
