package cn.zalvetro.android.company.moudel.find.bean;

/**
 * Describe: 分界线
 */

public class FindLine40 {
}
