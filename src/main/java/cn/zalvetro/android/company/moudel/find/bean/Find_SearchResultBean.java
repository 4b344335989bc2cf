package cn.zalvetro.android.company.moudel.find.bean;

/**
 * Describe: 全局搜索列表RecyclerView item数据bean
 */
public class Find_SearchResultBean {
}
