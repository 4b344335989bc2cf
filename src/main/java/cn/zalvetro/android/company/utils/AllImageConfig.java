/*
 * Builds the image-loading configs shared across the app with the ImageLoadConfig builder. Each
 * static method assembles a fresh config on every call, so callers never share one instance. Every
 * config loads as a bitmap at high priority and shows the same drawable while loading and on
 * failure. The methods differ only in crop type, an optional override size, the disk cache
 * strategy and which placeholder drawable is used.
 */
package cn.zalvetro.android.company.utils;

import cn.zalvetro.android.company.R;

import com.brisanex.android.frame.provider.image.ImageLoadConfig;

/**
 * @explain 设置app的全局图片加载策略
 */

public class AllImageConfig {


    /**
     * GridView 和 CricleView  中的图片配置
     */
    public static ImageLoadConfig getMoudleImageConfig() {

        // Crop type 0 sets this config apart from the other three methods, which all pass 1. The
        // placeholder doubles as the error image, so a failed load looks the same as a pending
        // one.
        ImageLoadConfig build = new ImageLoadConfig.Builder().setCropType(0)
                                                             .setAsBitmap(true)   //设置为asBitmap格式
                                                             .setPlaceHolderResId(R.mipmap.moudle_place_holder) //加载等待时占位Resource Id
                                                             .setErrorResId(R.mipmap.moudle_place_holder)       //加载失败时占位Resource Id
                                                             .setDiskCacheStrategy(ImageLoadConfig.DiskCache.SOURCE) //加载完成后，会在磁盘中保存原型原大小的图片
                                                             .setPrioriy(ImageLoadConfig.LoadPriority.HIGH)  //加载优先级
                                                             .build();
        return build;
    }


    /**
     * 获取大图显示的配置
     */
    public static ImageLoadConfig getMoudleLargeImageConfig(int w, int h) {
        // w and h go straight into the override size, so the load is requested at the caller's
        // width and height with no check on them here. Apart from that and crop type 1, it matches
        // the grid config.
        return new ImageLoadConfig.Builder().setCropType(1)
                                            .setAsBitmap(true)   //设置为asBitmap格式
                                            .setSize(new ImageLoadConfig.OverrideSize(w, h))
                                            .setPlaceHolderResId(R.mipmap.moudle_place_holder)
                                            .setErrorResId(R.mipmap.moudle_place_holder)       //加载失败时占位Resource Id
                                            .setDiskCacheStrategy(ImageLoadConfig.DiskCache.SOURCE) //加载完成后，会在磁盘中保存原型原大小的图片
                                            .setPrioriy(ImageLoadConfig.LoadPriority.HIGH)  //加载优先级
                                            .build();
    }


    /**
     * 获取课程界面下图片显示的配置方式
     * 缓存方式为 全部缓存
     */
    public static ImageLoadConfig getMoudePostImageConfig() {
        // This is the only config here using DiskCache.ALL rather than SOURCE, matching the method
        // comment's note that course images cache everything.
        return new ImageLoadConfig.Builder().setCropType(1)
                                            .setAsBitmap(true)   //设置为asBitmap格式
                                            .setPlaceHolderResId(R.mipmap.moudle_place_holder) //加载等待时占位Resource Id
                                            .setErrorResId(R.mipmap.moudle_place_holder)       //加载失败时占位Resource Id
                                            .setDiskCacheStrategy(ImageLoadConfig.DiskCache.ALL)
                                            .setPrioriy(ImageLoadConfig.LoadPriority.HIGH)  //加载优先级
                                            .build();

    }

    /**
     * 获取用户头像的图片
     */
    public static ImageLoadConfig getHeaderImageConfig() {

        // Same settings as the post config except SOURCE caching and the header placeholder, so
        // avatars fall back to a header image rather than the module one.
        return new ImageLoadConfig.Builder().setCropType(1)
                                            .setAsBitmap(true)   //设置为asBitmap格式
                                            .setPlaceHolderResId(R.mipmap.mine_header_place_holder) //加载等待时占位Resource Id
                                            .setErrorResId(R.mipmap.mine_header_place_holder)       //加载失败时占位Resource Id
                                            .setDiskCacheStrategy(ImageLoadConfig.DiskCache.SOURCE) //加载完成后，会在磁盘中保存原型原大小的图片
                                            .setPrioriy(ImageLoadConfig.LoadPriority.HIGH)  //加载优先级
                                            .build();
    }
}
