package cn.zalvetro.android.company;

import android.content.Context;
import android.net.Uri;

import appserver.AppServer;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.HttpUrlFetcher;
import com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.load.model.GenericLoaderFactory;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.stream.StreamModelLoader;

import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Pictures the app loads (Glide) from hosts written in the code — its video host, the author site's
 * course code — are answered by the server stand-in instead, with its stored file of the same name
 * (/upload/&lt;last path segment&gt;). So no run reaches those addresses.
 */
final class LocalMedia {

    private LocalMedia() {
    }

    static void routeTo(final AppServer server) {
        fresh();
        Glide.get(RuntimeEnvironment.getApplication()).register(GlideUrl.class, InputStream.class,
                new ModelLoaderFactory<GlideUrl, InputStream>() {
                    @Override
                    public ModelLoader<GlideUrl, InputStream> build(Context context, GenericLoaderFactory factories) {
                        return new StreamModelLoader<GlideUrl>() {
                            @Override
                            public DataFetcher<InputStream> getResourceFetcher(GlideUrl model, int width, int height) {
                                return new HttpUrlFetcher(local(model.toStringUrl(), server));
                            }
                        };
                    }

                    @Override
                    public void teardown() {
                    }
                });
    }

    /**
     * A new Glide for the run, with Glide's own disk cache in the app's cache folder (the app's
     * DiskCache.SOURCE loads read the picture back from it). Glide keeps one cache for the process,
     * so the one of an earlier run, whose folder is gone, is dropped first.
     */
    @SuppressWarnings("deprecation")
    private static void fresh() {
        try {
            Method tearDown = Glide.class.getDeclaredMethod("tearDown");
            tearDown.setAccessible(true);
            tearDown.invoke(null);
            Field cache = DiskLruCacheWrapper.class.getDeclaredField("wrapper");
            cache.setAccessible(true);
            cache.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        Glide.setup(new GlideBuilder(RuntimeEnvironment.getApplication())
                .setDiskCache(new InternalCacheDiskCacheFactory(RuntimeEnvironment.getApplication())));
    }

    private static GlideUrl local(String url, AppServer server) {
        Uri uri = Uri.parse(url);
        if (server.url().equals(uri.getScheme() + "://" + uri.getEncodedAuthority())) {
            return new GlideUrl(url);
        }
        return new GlideUrl(server.url() + "/upload/" + uri.getLastPathSegment());
    }
}
