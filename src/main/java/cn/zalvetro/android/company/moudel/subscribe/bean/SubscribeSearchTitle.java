package cn.zalvetro.android.company.moudel.subscribe.bean;

/**
 * 搜索
 */

public class SubscribeSearchTitle {
}
