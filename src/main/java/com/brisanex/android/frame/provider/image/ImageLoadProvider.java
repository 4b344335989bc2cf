/*
 * Loads images into ImageViews through Glide. Each public loader starts a Glide request from the
 * view's context. The drawable loaders pass through load, which applies the crop and bitmap
 * choice. All loaders then go through apply for placeholder, error image, cache, priority, size
 * and listener before into starts the load.
 */
package com.brisanex.android.frame.provider.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.BitmapRequestBuilder;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.GenericRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.brisanex.android.frame.provider.impl.LoaderListener;

/**
 * 图片加载的提供者，基于 Glide，按 ImageLoadConfig 配置加载
 */
public class ImageLoadProvider {

    public static void loadStringRes(ImageView view, String url, ImageLoadConfig config, LoaderListener listener) {
        load(view, Glide.with(view.getContext()).load(url), config, listener);
    }

    public static void loadResId(ImageView view, int resId, ImageLoadConfig config, LoaderListener listener) {
        load(view, Glide.with(view.getContext()).load(resId), config, listener);
    }

    public static void loadUri(ImageView view, Uri uri, ImageLoadConfig config, LoaderListener listener) {
        load(view, Glide.with(view.getContext()).load(uri), config, listener);
    }

    public static void loadGif(ImageView view, String url, ImageLoadConfig config, LoaderListener listener) {
        // GIF loads skip load, so cropType and asBitmap have no effect here.
        GenericRequestBuilder builder = Glide.with(view.getContext()).load(url).asGif();
        apply(builder, config, listener).into(view);
    }

    public static void clearTarget(View view) {
        Glide.clear(view);
    }

    public static void clearDiskCache(final Context context) {
        // Glide's clearDiskCache must run off the main thread, so it is run on a new thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Glide.get(context).clearDiskCache();
            }
        }).start();
    }

    private static void load(ImageView view, DrawableTypeRequest<?> request, ImageLoadConfig config, LoaderListener listener) {
        // Without a config, neither asBitmap nor a crop is applied.
        GenericRequestBuilder builder = request;
        if (config != null && config.isAsBitmap()) {
            BitmapRequestBuilder<?, Bitmap> bitmap = request.asBitmap();
            // cropType 0 gives centerCrop; 1 or any other value gives fitCenter.
            builder = config.getCropType() == 0 ? bitmap.centerCrop() : bitmap.fitCenter();
        } else if (config != null) {
            builder = config.getCropType() == 0 ? request.centerCrop() : request.fitCenter();
        }
        apply(builder, config, listener).into(view);
    }

    @SuppressWarnings("unchecked")
    private static GenericRequestBuilder apply(GenericRequestBuilder builder, ImageLoadConfig config, final LoaderListener listener) {
        if (config != null) {
            // Zero ids count as unset and are skipped.
            if (config.getPlaceHolderResId() != 0) {
                builder = builder.placeholder(config.getPlaceHolderResId());
            }
            if (config.getErrorResId() != 0) {
                builder = builder.error(config.getErrorResId());
            }
            // Enum names carry over directly, so DiskCache.RESULT becomes
            // DiskCacheStrategy.RESULT. Both getters must return non-null values, which the
            // builder defaults ensure unless a setter was given null.
            builder = builder.diskCacheStrategy(DiskCacheStrategy.valueOf(config.getDiskCacheStrategy().name()))
                    .priority(Priority.valueOf(config.getPrioriy().name()));
            if (config.getSize() != null) {
                // Fixes the decoded size in pixels instead of taking it from the view.
                builder = builder.override(config.getSize().getWidth(), config.getSize().getHeight());
            }
        }
        if (listener != null) {
            builder = builder.listener(new RequestListener<Object, Object>() {
                @Override
                public boolean onException(Exception e, Object model, Target<Object> target, boolean isFirstResource) {
                    listener.onError();
                    // Returning false lets Glide still put the error drawable into the target
                    // after the listener is told.
                    return false;
                }

                @Override
                public boolean onResourceReady(Object resource, Object model, Target<Object> target,
                                               boolean isFromMemoryCache, boolean isFirstResource) {
                    listener.onSuccess();
                    // Likewise, false lets Glide set the loaded resource on the target as usual.
                    return false;
                }
            });
        }
        return builder;
    }
}
