/*
 * Carries no data; each instance only marks a row where Column_ContentAdapter places a line
 * between chapters.
 */
package cn.zalvetro.android.company.moudel.column.bean;

/**
 * Description：专栏目录界面每个单元下面的横线实体类
 *
 */

public class Column_LineBean {

    public Column_LineBean() {

    }
}
