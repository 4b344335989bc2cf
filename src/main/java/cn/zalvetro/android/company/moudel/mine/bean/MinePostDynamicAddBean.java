/*
 * Empty class with no fields or methods; only its type matters.
 */
package cn.zalvetro.android.company.moudel.mine.bean;

public class MinePostDynamicAddBean {
}
