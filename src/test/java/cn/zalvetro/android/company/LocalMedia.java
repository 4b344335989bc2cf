package cn.zalvetro.android.company;

import android.content.Context;
import android.net.Uri;

import appserver.AppServer;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.HttpUrlFetcher;
import com.bumptech.glide.load.model.GenericLoaderFactory;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.stream.StreamModelLoader;

import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;

/**
 * Pictures the app loads (Glide) from hosts written in the code — its video host, the author site's
 * course code — are answered by the server stand-in instead, with its stored file of the same name
 * (/upload/&lt;last path segment&gt;). So no run reaches those addresses.
 */
final class LocalMedia {

    private LocalMedia() {
    }

    static void routeTo(final AppServer server) {
        Glide.get(RuntimeEnvironment.getApplication()).register(GlideUrl.class, InputStream.class,
                new ModelLoaderFactory<GlideUrl, InputStream>() {
                    @Override
                    public ModelLoader<GlideUrl, InputStream> build(Context context, GenericLoaderFactory factories) {
                        return new StreamModelLoader<GlideUrl>() {
                            @Override
                            public DataFetcher<InputStream> getResourceFetcher(GlideUrl model, int width, int height) {
                                System.out.println("DEBUG glide " + model.toStringUrl() + " -> " + local(model.toStringUrl(), server).toStringUrl());
                                return new HttpUrlFetcher(local(model.toStringUrl(), server));
                            }
                        };
                    }

                    @Override
                    public void teardown() {
                    }
                });
    }

    private static GlideUrl local(String url, AppServer server) {
        Uri uri = Uri.parse(url);
        if (server.url().equals(uri.getScheme() + "://" + uri.getEncodedAuthority())) {
            return new GlideUrl(url);
        }
        return new GlideUrl(server.url() + "/upload/" + uri.getLastPathSegment());
    }
}
