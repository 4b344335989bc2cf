/*
 * A public, non-final static integer setting, so any code can reassign it.
 */
package com.brisanex.android.frame.provider.cache;

public class CacheConfig {

    //缓存相应图片的目录
    public static int IMG_DIR = 1;
}
