/* Stand-in for OkGo's FileCallback (com.lzy.okgo.callback), which no registry serves: saves the
 * reply body into the app's external Downloads folder, named after the URL's last path segment.
 * Written from this app's calls only. */
package com.lzy.okgo.callback;

import android.app.Application;
import android.os.Environment;

import com.lzy.okgo.OkGo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import okhttp3.Response;
import okhttp3.ResponseBody;

public abstract class FileCallback extends AbsCallback<File> {

    public FileCallback() {
    }

    @Override
    public File convertResponse(Response response) throws Exception {
        File dir = downloadDir();
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File file = new File(dir, fileName(response));
        ResponseBody body = response.body();
        long total = body.contentLength();
        InputStream in = body.byteStream();
        OutputStream out = new FileOutputStream(file);
        try {
            byte[] buffer = new byte[8192];
            long current = 0;
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                current += n;
                postProgress(false, current, total);
            }
            if (total < 0) {
                postProgress(false, current, current);
            }
        } finally {
            out.close();
            in.close();
        }
        return file;
    }

    /**
     * This stub saves into the app's own external Downloads folder, falling back to its files
     * folder, while OkGo's no-argument FileCallback writes to a download folder at the root of
     * external storage and takes the name from a Content-Disposition header before the URL.
     */
    private static File downloadDir() {
        Application app = OkGo.getInstance().getContext();
        File dir = app == null ? null : app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null && app != null) {
            dir = new File(app.getFilesDir(), Environment.DIRECTORY_DOWNLOADS);
        }
        if (dir == null) {
            dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        }
        return dir;
    }

    private static String fileName(Response response) {
        List<String> segments = response.request().url().pathSegments();
        String name = segments.isEmpty() ? "" : segments.get(segments.size() - 1);
        return name.isEmpty() ? "download_" + System.currentTimeMillis() : name;
    }
}
