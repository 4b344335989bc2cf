/*
 * An empty placeholder type with no fields or methods.
 */
package cn.zalvetro.android.company.moudel.column.bean;

public class Column_TitleEvaluateBean {
}
