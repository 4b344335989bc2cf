/*
 * Part of the short-video SDK stand-in (no registry serves the SDK). Writes the given files one
 * after another into one output file, one 64 KB chunk per main-thread step, and reports the share
 * written after each step, then success or failure. The bytes are copied as they are: nothing is
 * decoded or re-encoded.
 */
package shortvideo.sdk;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

class ChunkedWriter implements Runnable {

    private static final int CHUNK = 64 * 1024;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<File> inputs;
    private final File dest;
    private final VideoSaveListener listener;
    private final byte[] buffer = new byte[CHUNK];
    private long total;
    private long written;
    private int index;
    private InputStream in;
    private OutputStream out;
    private boolean cancelled;
    private boolean finished;

    ChunkedWriter(List<File> inputs, File dest, VideoSaveListener listener) {
        this.inputs = inputs;
        this.dest = dest;
        this.listener = listener;
        for (File f : inputs) {
            total += f.length();
        }
    }

    void start() {
        handler.post(this);
    }

    /**
     * Stops before the next step; no further callback is made and the unfinished output is
     * deleted. Does nothing once the writer has succeeded or failed.
     */
    void cancel() {
        if (finished) {
            return;
        }
        cancelled = true;
        handler.removeCallbacks(this);
        close();
        dest.delete();
    }

    @Override
    public void run() {
        if (cancelled) {
            return;
        }
        try {
            if (out == null) {
                out = new FileOutputStream(dest);
            }
            if (in == null) {
                if (index == inputs.size()) {
                    close();
                    finished = true;
                    listener.onSuccess(dest.getAbsolutePath());
                    return;
                }
                in = new FileInputStream(inputs.get(index));
            }
            int n = in.read(buffer);
            if (n < 0) {
                in.close();
                in = null;
                index++;
            } else {
                out.write(buffer, 0, n);
                written += n;
                listener.onProgress(total == 0 ? 1f : (float) written / total);
            }
            handler.post(this);
        } catch (IOException e) {
            close();
            dest.delete();
            finished = true;
            listener.onFailure(ShortVideoRecorder.ERROR_IO);
        }
    }

    private void close() {
        try {
            if (in != null) {
                in.close();
            }
            if (out != null) {
                out.close();
            }
        } catch (IOException ignored) {
        }
        in = null;
        out = null;
    }
}
