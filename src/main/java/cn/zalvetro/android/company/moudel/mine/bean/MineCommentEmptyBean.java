/*
 * Empty class with no fields; instances carry only their type.
 */
package cn.zalvetro.android.company.moudel.mine.bean;

public class MineCommentEmptyBean {
}
