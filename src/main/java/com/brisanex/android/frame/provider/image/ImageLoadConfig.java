/*
 * Immutable image-load settings made by Builder and read by ImageLoadProvider, which maps the
 * enums to Glide by name and treats zero resource ids and a null size as unset.
 */
package com.brisanex.android.frame.provider.image;

/**
 * 图片加载的配置，由 Builder 构建
 */
public class ImageLoadConfig {

    /**
     * 磁盘缓存策略
     */
    public enum DiskCache {
        /**
         * Names must match Glide's DiskCacheStrategy constants, because the provider converts them
         * with valueOf on the name.
         */
        NONE, SOURCE, RESULT, ALL
    }

    /**
     * 加载优先级
     */
    public enum LoadPriority {
        /**
         * Likewise mapped to Glide's Priority by name.
         */
        LOW, NORMAL, HIGH, IMMEDIATE
    }

    /**
     * 指定加载的宽高
     */
    public static class OverrideSize {
        private final int width;
        private final int height;

        public OverrideSize(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }

    // 0 为 centerCrop，1 为 fitCenter
    private int cropType;
    private boolean asBitmap;
    /**
     * Zero, the default, means no placeholder is set.
     */
    private int placeHolderResId;
    /**
     * Zero means no error image.
     */
    private int errorResId;
    private DiskCache diskCacheStrategy;
    private LoadPriority prioriy;
    /**
     * Null, the default, means no size override.
     */
    private OverrideSize size;

    /**
     * Copies each value, so later changes to the builder do not reach a config already built.
     */
    private ImageLoadConfig(Builder builder) {
        this.cropType = builder.cropType;
        this.asBitmap = builder.asBitmap;
        this.placeHolderResId = builder.placeHolderResId;
        this.errorResId = builder.errorResId;
        this.diskCacheStrategy = builder.diskCacheStrategy;
        this.prioriy = builder.prioriy;
        this.size = builder.size;
    }

    public int getCropType() {
        return cropType;
    }

    public boolean isAsBitmap() {
        return asBitmap;
    }

    public int getPlaceHolderResId() {
        return placeHolderResId;
    }

    public int getErrorResId() {
        return errorResId;
    }

    public DiskCache getDiskCacheStrategy() {
        return diskCacheStrategy;
    }

    public LoadPriority getPrioriy() {
        return prioriy;
    }

    public OverrideSize getSize() {
        return size;
    }

    public static class Builder {
        /**
         * The default 0 gives centerCrop in the provider; any other value gives fitCenter.
         */
        private int cropType;
        private boolean asBitmap;
        private int placeHolderResId;
        private int errorResId;
        /**
         * These defaults apply when no setter is called: RESULT caching and NORMAL priority.
         */
        private DiskCache diskCacheStrategy = DiskCache.RESULT;
        private LoadPriority prioriy = LoadPriority.NORMAL;
        private OverrideSize size;

        public Builder setCropType(int cropType) {
            this.cropType = cropType;
            return this;
        }

        public Builder setAsBitmap(boolean asBitmap) {
            this.asBitmap = asBitmap;
            return this;
        }

        public Builder setPlaceHolderResId(int placeHolderResId) {
            this.placeHolderResId = placeHolderResId;
            return this;
        }

        public Builder setErrorResId(int errorResId) {
            this.errorResId = errorResId;
            return this;
        }

        public Builder setDiskCacheStrategy(DiskCache diskCacheStrategy) {
            this.diskCacheStrategy = diskCacheStrategy;
            return this;
        }

        public Builder setPrioriy(LoadPriority prioriy) {
            this.prioriy = prioriy;
            return this;
        }

        public Builder setSize(OverrideSize size) {
            this.size = size;
            return this;
        }

        /**
         * Each call makes a new config from the current builder values, so one builder can produce
         * several configs.
         */
        public ImageLoadConfig build() {
            return new ImageLoadConfig(this);
        }
    }
}
