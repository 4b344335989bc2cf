package cn.zalvetro.android.company.moudel.column.bean;

/**
 * Description：专栏内容类型
 */

public class ColumnContentTypeBean {
}
