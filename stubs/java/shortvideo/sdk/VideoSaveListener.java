/*
 * Stand-in for a short-video SDK's save callbacks (joining sections, saving an edit), which no
 * registry serves. Written from this app's record and edit screens only. Called on the main
 * thread.
 */
package shortvideo.sdk;

public interface VideoSaveListener {

    /** Share of the output written so far, 0..1. */
    void onProgress(float progress);

    void onSuccess(String path);

    /** ShortVideoRecorder.ERROR_IO. */
    void onFailure(int code);
}
