package cn.zalvetro.android.company.request.tag;

/**
 * 请求网络 标签微信所有请求都会使用的方法
 */

public class ZalvetroCommonTag {

}
