/*
 * Stand-in for the camera and microphone behind a short-video recorder SDK, which no registry
 * serves and which are device parts. Written from this app's record screen only: the "camera"
 * is one existing video file, named by whoever sets the device up (a test, for instance). With no
 * file named, the camera counts as unavailable and recording fails with ERROR_NO_CAMERA.
 */
package shortvideo.sdk;

import java.io.File;

public final class CameraFeed {

    private static File source;

    private CameraFeed() {
    }

    /** The video file every recorded section is taken from; null makes the camera unavailable. */
    public static void setSource(File file) {
        source = file;
    }

    static File getSource() {
        return source;
    }

    static boolean isAvailable() {
        return source != null && source.isFile();
    }
}
