/*
 * Stand-in for a short-video editor SDK (filter preview and saving an edited video), which no
 * registry serves. Written from this app's edit screen only.
 *
 * The picture is not processed: there is no decoder here. setFilter() only records the chosen
 * filter name (getFilter()), and save() writes a byte copy of the source file to the output,
 * chunk by chunk on the main thread, with progress callbacks.
 */
package shortvideo.sdk;

import android.opengl.GLSurfaceView;

import java.io.File;
import java.util.Collections;

public class ShortVideoEditor {

    public static final String FILTER_NONE = "none";

    private static final String[] FILTERS = {FILTER_NONE, "warm", "cool", "mono", "vivid"};

    private final GLSurfaceView preview;
    private final File source;
    private String filter = FILTER_NONE;
    private ChunkedWriter writer;

    public ShortVideoEditor(GLSurfaceView preview, String sourcePath) {
        this.preview = preview;
        this.source = new File(sourcePath);
        Preview.attach(preview);
    }

    /** The built-in filter names, FILTER_NONE first. */
    public static String[] getFilterNames() {
        return FILTERS.clone();
    }

    public void setFilter(String name) {
        filter = name;
    }

    public String getFilter() {
        return filter;
    }

    public void resume() {
        preview.onResume();
    }

    public void pause() {
        preview.onPause();
    }

    public void save(File dest, VideoSaveListener listener) {
        writer = new ChunkedWriter(Collections.singletonList(source), dest, listener);
        writer.start();
    }

    /** Stops a running save; its output is deleted and no callback follows. */
    public void destroy() {
        if (writer != null) {
            writer.cancel();
        }
    }
}
