package cn.zalvetro.android.company.moudel.find.bean;

/**
 * Describe: 每日一讲01
 */

public class FindLine50 {
}
