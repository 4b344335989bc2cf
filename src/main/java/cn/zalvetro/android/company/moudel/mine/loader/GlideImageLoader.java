package cn.zalvetro.android.company.moudel.mine.loader;

/**
 * zalvetro image加载类
 */

public class GlideImageLoader {
}
