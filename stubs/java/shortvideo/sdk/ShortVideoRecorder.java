/*
 * Stand-in for a short-video recorder SDK (camera preview, recording in sections, joining the
 * sections), which no registry serves; camera and microphone are device parts. Written from this
 * app's record screen only.
 *
 * Instead of capturing, a section lasts from beginSection() to endSection() by the clock, and when
 * it ends its file is written as a copy of the CameraFeed file. Sections are kept in order with
 * their durations. The total never passes the maximum: when it is reached, the running section
 * ends by itself and onRecordFull() follows. concatSections() writes the section files one after
 * another into one file without remuxing, so the result is a real file holding every section's
 * bytes, but a player sees only the first section in it.
 */
package shortvideo.sdk;

import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class ShortVideoRecorder {

    public static final int ERROR_NO_CAMERA = 1;
    public static final int ERROR_IO = 2;

    /** How often onSectionRecording reports while a section records. */
    private static final long TICK_MS = 50;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<File> sectionFiles = new ArrayList<>();
    private final List<Long> sectionDurations = new ArrayList<>();
    private GLSurfaceView preview;
    private File outputDir;
    private long maxDurationMs;
    private RecordListener listener;
    /** Uptime when the running section began; -1 when none runs. */
    private long sectionStart = -1;
    private boolean frontCamera;
    private boolean flashEnabled;
    private ChunkedWriter concatWriter;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long total = getTotalDurationMs() + SystemClock.uptimeMillis() - sectionStart;
            if (total >= maxDurationMs) {
                endSection();
                return;
            }
            listener.onSectionRecording(total);
            handler.postDelayed(this, TICK_MS);
        }
    };

    /** Section files go to outputDir, which must exist. */
    public void prepare(GLSurfaceView preview, File outputDir, long maxDurationMs) {
        this.preview = preview;
        this.outputDir = outputDir;
        this.maxDurationMs = maxDurationMs;
        Preview.attach(preview);
    }

    public void setRecordListener(RecordListener listener) {
        this.listener = listener;
    }

    public void resume() {
        preview.onResume();
    }

    /** Ends a running section, then stops the preview. */
    public void pause() {
        endSection();
        preview.onPause();
    }

    /** False while a section runs or when the sections already fill the maximum. */
    public boolean beginSection() {
        if (isRecording() || getTotalDurationMs() >= maxDurationMs) {
            return false;
        }
        if (!CameraFeed.isAvailable()) {
            listener.onError(ERROR_NO_CAMERA);
            return false;
        }
        sectionStart = SystemClock.uptimeMillis();
        handler.postDelayed(tick, TICK_MS);
        return true;
    }

    /** False when no section runs. */
    public boolean endSection() {
        if (!isRecording()) {
            return false;
        }
        handler.removeCallbacks(tick);
        long duration = Math.min(SystemClock.uptimeMillis() - sectionStart,
                maxDurationMs - getTotalDurationMs());
        sectionStart = -1;
        File file = new File(outputDir, "section_" + sectionFiles.size() + ".mp4");
        try {
            copy(CameraFeed.getSource(), file);
        } catch (IOException e) {
            file.delete();
            listener.onError(ERROR_IO);
            return false;
        }
        sectionFiles.add(file);
        sectionDurations.add(duration);
        long total = getTotalDurationMs();
        listener.onSectionRecorded(total);
        if (total >= maxDurationMs) {
            listener.onRecordFull();
        }
        return true;
    }

    /** Removes the last section and its file; false while recording or with no section. */
    public boolean deleteLastSection() {
        if (isRecording() || sectionFiles.isEmpty()) {
            return false;
        }
        int last = sectionFiles.size() - 1;
        sectionFiles.remove(last).delete();
        sectionDurations.remove(last);
        listener.onSectionDeleted(getTotalDurationMs());
        return true;
    }

    public boolean isRecording() {
        return sectionStart >= 0;
    }

    public int getSectionCount() {
        return sectionFiles.size();
    }

    /** Sum of the recorded sections, without a running one. */
    public long getTotalDurationMs() {
        long total = 0;
        for (long d : sectionDurations) {
            total += d;
        }
        return total;
    }

    /** Toggles back/front camera; the flash goes off. */
    public void switchCamera() {
        frontCamera = !frontCamera;
        flashEnabled = false;
    }

    /** False when turning it on with the front camera, which has no flash. */
    public boolean setFlashEnabled(boolean enabled) {
        if (enabled && frontCamera) {
            return false;
        }
        flashEnabled = enabled;
        return true;
    }

    public boolean isFlashEnabled() {
        return flashEnabled;
    }

    /**
     * Focuses on a point of the preview (view coordinates). The back camera focuses; the front
     * camera has a fixed focus, so the result is false.
     */
    public void focusAt(int x, int y, final FocusListener focusListener) {
        final boolean focused = !frontCamera;
        handler.post(new Runnable() {
            @Override
            public void run() {
                focusListener.onFocusResult(focused);
            }
        });
    }

    /** Joins the sections, in order, into dest; see the note at the top. */
    public void concatSections(File dest, VideoSaveListener saveListener) {
        concatWriter = new ChunkedWriter(new ArrayList<>(sectionFiles), dest, saveListener);
        concatWriter.start();
    }

    /** Stops a running section without keeping it, and a running join. */
    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        sectionStart = -1;
        if (concatWriter != null) {
            concatWriter.cancel();
        }
    }

    private static void copy(File from, File to) throws IOException {
        InputStream in = new FileInputStream(from);
        try {
            OutputStream out = new FileOutputStream(to);
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
    }
}
