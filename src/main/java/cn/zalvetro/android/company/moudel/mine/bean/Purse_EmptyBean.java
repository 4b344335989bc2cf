package cn.zalvetro.android.company.moudel.mine.bean;

/**
 * Has no fields; instances differ only in identity.
 */
public class Purse_EmptyBean {
}
