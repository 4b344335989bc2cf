package cn.zalvetro.android.company.moudel.find.bean;

/**
 * 描述：发现页面的栏目分类(例如最新，每日一讲等。。。)
 */
public class Find_ColumnClassifyBean {
}
